/*
 * Holds one required, non-blank application token, mapped to the JSON key applyToken, for
 * requesting a signing URL. Unlike the other requests, it extends no base class and implements
 * Serializable directly.
 */
package com.valratix.pingan.merchant.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 获取签名URL
 */
@Data
public class GetSignUrlRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 用户进件token
     */
    @NotBlank(message = "进件token不能为空")
    @Size(max = 256, message = "进件token最长16位")
    @JsonProperty("applyToken")
    private String applyToken;
}
