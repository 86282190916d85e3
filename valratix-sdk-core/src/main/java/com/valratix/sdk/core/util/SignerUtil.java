/*
 * Builds the canonical string that signatures are computed over. Parameters are sorted by key and
 * joined as k=v pairs separated by &. Fields named sign or signature are always left out, and
 * callers can exclude more fields.
 */
package com.valratix.sdk.core.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;

/**
 * @description: 待签名字符串拼装工具类
 */
public class SignerUtil {

    /**
     * 承载签名本身的字段，不参与签名
     */
    private static final List<String> SIGN_WORDS = Arrays.asList("sign", "signature");

    /**
     * MD5待签名字符串：按key排序的非空参数 k=v&k=v，末尾拼接 &key=md5Key
     */
    public static String getWaitSignStr(Map<String, Object> data, String md5Key) {
        // Example: {b=2, a=1, sign=x, c=""} with key K gives a=1&b=2&key=K. The sign field is
        // always excluded, and c is dropped because ignoreNull is true here.
        return getWaitSignStr(data, null, true) + "&key=" + md5Key;
    }

    /**
     * 待签名字符串：按key排序拼接 k=v&k=v
     *
     * @param noNeedSignWords 不参与签名的字段名
     * @param ignoreNull      是否忽略空字段
     */
    public static String getWaitSignStr(Map<String, Object> data, String[] noNeedSignWords, boolean ignoreNull) {
        // A null skip list is treated as empty rather than failing.
        List<String> skipWords = noNeedSignWords == null ? Collections.emptyList() : Arrays.asList(noNeedSignWords);
        // Copying into a TreeMap sorts the keys in natural String order, so the result does not
        // depend on the input map's iteration order. A null key makes this copy throw. With
        // ignoreNull false, a null value is written as k= with nothing after it.
        return new TreeMap<>(data).entrySet().stream()
                .filter(entry -> !SIGN_WORDS.contains(entry.getKey()) && !skipWords.contains(entry.getKey()))
                .filter(entry -> !ignoreNull || ObjectUtils.isNotEmpty(entry.getValue()))
                .map(entry -> entry.getKey() + "=" + ObjectUtils.defaultIfNull(entry.getValue(), ""))
                .collect(Collectors.joining("&"));
    }
}
