/*
 * Reads the bound sub-appid and JSAPI payment path from the keys sSubAppid and sJsapiPath. Because
 * callSuper is true, equals and hashCode also cover the base response's fields.
 */
package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商户绑定 APPID/配置支付目录响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnBindAppidResponse extends PingAnBaseResponse {

    private static final long serialVersionUID = 5678901234567890124L;

    /**
     * 子appid
     */
    @JsonProperty("sSubAppid")
    private String subAppid;

    /**
     * 支付路径
     */
    @JsonProperty("sJsapiPath")
    private String jsapiPath;
}
