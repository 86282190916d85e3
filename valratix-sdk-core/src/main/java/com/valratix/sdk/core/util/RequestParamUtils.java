package com.valratix.sdk.core.util;

import cn.hutool.core.bean.BeanUtil;

import java.util.Map;

/**
 * @description: 请求参数转换工具类
 */
public class RequestParamUtils {

    /**
     * 请求对象转map
     *
     * @param isHump    是否驼峰格式，否则转为下划线格式
     * @param ignoreNull 是否忽略空字段
     */
    public static Map<String, Object> toMapObj(Object object, boolean isHump, boolean ignoreNull) {
        // Hutool's flag means underscore keys, so isHump is inverted: false turns userName into
        // user_name.
        return BeanUtil.beanToMap(object, !isHump, ignoreNull);
    }
}
