/*
 * Reads sSubOpenid. The test expects a repeated auth code to give the same openid and a different
 * code a different one.
 */
package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 授权码查询 OPENID 响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnQueryOpenidResponse extends PingAnBaseResponse {

    private static final long serialVersionUID = 7890123456789012346L;

    /**
     * 微信授权用户标识
     */
    @JsonProperty("sSubOpenid")
    private String subOpenid;
}
