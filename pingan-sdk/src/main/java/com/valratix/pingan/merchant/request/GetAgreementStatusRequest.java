/*
 * Carries the application serial number for an agreement-status query. A Bean Validation validator
 * rejects it when it is blank or longer than 50 characters, and Jackson maps it to the JSON key
 * applyNo.
 */
package com.valratix.pingan.merchant.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取开通协议请求类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetAgreementStatusRequest extends MerchantBaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * 进件流水号
     */
    @NotBlank(message = "进件流水号不能为空")
    @Size(max = 50, message = "进件流水号最长50位")
    @JsonProperty("applyNo")
    private String applyNo;
}
