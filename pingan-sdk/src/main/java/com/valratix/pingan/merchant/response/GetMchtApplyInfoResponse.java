/*
 * Carries the decoded reply of a merchant application lookup: review status and remark, merchant
 * state, main, WeChat and Alipay merchant numbers, terminal numbers and fee entries as PayFeeModel
 * objects.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.valratix.pingan.merchant.model.PayFeeModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Extra JSON keys are skipped rather than failing; equals and hashCode also compare the inherited
 * responseCode and responseMsg, and the merStauts key must stay spelled exactly so to bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class GetMchtApplyInfoResponse extends MerchantBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * 进件编号
     */
    @JsonProperty("applyNo")
    private String applyNo;

    /**
     * 审核状态
     */
    @JsonProperty("auditStatus")
    private String auditStatus;

    /**
     * 审核备注
     */
    @JsonProperty("auditRemark")
    private String auditRemark;

    /**
     * 商户状态
     */
    @JsonProperty("merStauts")
    private String merStauts;

    /**
     * 商户号
     */
    @JsonProperty("mchtNo")
    private String mchtNo;

    /**
     * 微信商户号
     */
    @JsonProperty("wxMchtNo")
    private String wxMchtNo;

    /**
     * 支付宝商户号
     */
    @JsonProperty("aliMchtNo")
    private String aliMchtNo;

    /**
     * 终端号
     */
    @JsonProperty("termNos")
    private List<String> termNos;

    /**
     * 商户费率信息
     */
    @JsonProperty("payfeeList")
    private List<PayFeeModel> payfeeList;
}
