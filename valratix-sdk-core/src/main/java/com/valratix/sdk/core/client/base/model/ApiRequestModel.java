/*
 * Lombok-generated mutable bean describing one outgoing call: the target URL, headers, parameters,
 * the original request object, the signature and the payload. The payload is carried either as a
 * raw body or as a form map.
 */
package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import lombok.Data;

import java.util.Map;

@Data
public class ApiRequestModel {
    private String apiURL;//请求地址

    private Map<String, String> headMap;//请求header参数

    private Map<String, Object> paramMap;//请求的参数列表

    private IRequestDefinition request;//请求的原始对象

    private String requestSign;//请求签名num

    /**
     * content-type application/json
     */
    private String contentType;

    /**
     * 请求的原始字符串
     */
    private String requestBody;


    /**
     * 和requestBody 二选一
     */
    private Map<String, String> requestForm;
}
