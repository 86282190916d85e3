/*
 * Holds the result of a C2B scan-code order query as a data object that Jackson fills from JSON
 * keys with an "s" prefix, each mapped to an unprefixed field by @JsonProperty. Lombok's @Data
 * supplies the accessors. @EqualsAndHashCode(callSuper = true) makes equality also consult the
 * inherited PingAnBaseResponse state, while the hand-written toString reports only the fields
 * declared here.
 */
package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * C2B扫码订单查询响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnC2BOrderQueryResponse extends PingAnBaseResponse {

    /**
     * Fixed version number that Java serialization checks on read, so serialized instances stay
     * readable across recompiles as long as field changes remain compatible.
     */
    private static final long serialVersionUID = 2345678901234567890L;

    /**
     * 商户订单号
     */
    @JsonProperty("sOrgOutOrderNo")
    private String orgOutOrderNo;

    /**
     * 平安云端流水
     */
    @JsonProperty("sVoucherNum")
    private String voucherNum;

    /**
     * 微信授权用户标识
     */
    @JsonProperty("sSubOpenid")
    private String subOpenid;

    /**
     * 促销明细
     */
    @JsonProperty("sPromotionDetail")
    private Object promotionDetail;

    /**
     * 订单金额
     */
    @JsonProperty("sAmtTrans")
    private String amtTrans;

    /**
     * 货币代码
     */
    @JsonProperty("sCurrcyCodeTrans")
    private String currcyCodeTrans;

    /**
     * 金额优惠
     */
    @JsonProperty("sAmtCoupon")
    private String amtCoupon;

    /**
     * 交易媒介
     */
    @JsonProperty("sTransMedia")
    private String transMedia;

    /**
     * 渠道方订单号
     */
    @JsonProperty("sOrigChnOrderNo")
    private String origChnOrderNo;

    /**
     * 平台订单号
     */
    @JsonProperty("sTradeNo")
    private String tradeNo;

    /**
     * 原始数据元
     */
    @JsonProperty("sOrigDataElemts")
    private String origDataElemts;

    /**
     * 原始序列码
     */
    @JsonProperty("sOrigMsgKey")
    private String origMsgKey;

    /**
     * 原交易参考号
     */
    @JsonProperty("sOrgRetrivlRefNum")
    private String orgRetrivlRefNum;

    /**
     * 订单状态
     */
    @JsonProperty("sOrgTransState")
    private String orgTransState;

    /**
     * 第三方返回状态描述
     */
    @JsonProperty("sOrgTransStateMsg")
    private String orgTransStateMsg;

    @Override
    public String toString() {
        // Reads each field through its getter in declaration order. promotionDetail is typed
        // Object, so its text is whatever the bound JSON value's own toString gives, for example a
        // map or list rendering rather than the raw JSON.
        return "PingAnC2BOrderQueryResponse(orgOutOrderNo=" + this.getOrgOutOrderNo()
            + ", voucherNum=" + this.getVoucherNum()
            + ", subOpenid=" + this.getSubOpenid()
            + ", promotionDetail=" + this.getPromotionDetail()
            + ", amtTrans=" + this.getAmtTrans()
            + ", currcyCodeTrans=" + this.getCurrcyCodeTrans()
            + ", amtCoupon=" + this.getAmtCoupon()
            + ", transMedia=" + this.getTransMedia()
            + ", origChnOrderNo=" + this.getOrigChnOrderNo()
            + ", tradeNo=" + this.getTradeNo()
            + ", origDataElemts=" + this.getOrigDataElemts()
            + ", origMsgKey=" + this.getOrigMsgKey()
            + ", orgRetrivlRefNum=" + this.getOrgRetrivlRefNum()
            + ", orgTransState=" + this.getOrgTransState()
            + ", orgTransStateMsg=" + this.getOrgTransStateMsg() + ")";
    }
}
