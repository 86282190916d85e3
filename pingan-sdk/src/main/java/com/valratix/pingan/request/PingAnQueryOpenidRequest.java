/*
 * Carries a service code and an authorization code for looking up an openid. Both fields are
 * @NotBlank, so a validator rejects null, empty or whitespace-only values.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通过授权码查询 openid
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnQueryOpenidRequest extends PingAnBaseRequest {
    private static final long serialVersionUID = 7890123456789012345L;

    /**
     * 服务区别码
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;

    /**
     * 授权码
     */
    @NotBlank(message = "授权码不能为空")
    private String sAuthCode;
}
