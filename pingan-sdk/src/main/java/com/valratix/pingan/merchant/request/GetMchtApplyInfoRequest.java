/*
 * Carries the inputs for querying an application's review result. The application serial number is
 * required, non-blank and at most 28 characters. The merchant number is optional: it may be null,
 * since only its length (at most 20) is checked. Both map to JSON keys of the same names.
 */
package com.valratix.pingan.merchant.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获取商户进件审批结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GetMchtApplyInfoRequest extends MerchantBaseRequest {
    private static final long serialVersionUID = 1L;
    /**
     * 进件流水号
     */
    @NotBlank(message = "进件流水号不能为空")
    @Size(max = 28, message = "进件流水号最长28位")
    @JsonProperty("applyNo")
    private String applyNo;
    /**
     * 银联商户号（可选）
     */
    @Size(max = 20, message = "银联商户号最长20位")
    @JsonProperty("mchtNo")
    private String mchtNo;
}
