/*
 * Lombok-generated bean holding one HTTP response in raw form (headers, body text, parsed map and
 * signature) next to the deserialized response object.
 */
package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

import java.util.Map;

@Data
public class ApiResponseModel {

    private Map<String, String> responseHead;

    /**
     * 请求返回的原始字符串对象
     */
    private String responseBody;

    /**
     * 请求返回的原始map对象
     */
    private Map<String, Object> responseMap;


    /**
     * 返回的签名字符串
     */
    private String responseSign;

    /**
     * 反序列化后的对象
     */
    private IResponseDefinition response;

}
