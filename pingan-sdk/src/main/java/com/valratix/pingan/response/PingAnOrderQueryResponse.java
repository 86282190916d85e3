/*
 * Holds an order query answer, mapping each s-prefixed JSON key onto an unprefixed String
 * property, so amounts and states arrive as unparsed text. The tests match orgOutOrderNo and
 * tradeNo against the earlier barcode payment and expect orgTransState SUCCESS, then REFUND after
 * a refund.
 */
package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单查询响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnOrderQueryResponse extends PingAnBaseResponse {

    private static final long serialVersionUID = 1234567890123456780L;

    /**
     * 商户订单号
     */
    @JsonProperty("sOrgOutOrderNo")
    private String orgOutOrderNo;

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
     * 交易媒介
     */
    @JsonProperty("sTransMedia")
    private String transMedia;

    /**
     * 平台订单号
     */
    @JsonProperty("sTradeNo")
    private String tradeNo;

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
}
