/*
 * Holds the result of closing an order as a Jackson-bound data object whose four fields map
 * "s"-prefixed JSON keys onto a PingAnBaseResponse, with Lombok accessors and equality that also
 * includes the base state.
 */
package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 关闭订单响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnCloseOrderResponse extends PingAnBaseResponse {

    /**
     * Serialization version number for this class, set separately from the query response's.
     */
    private static final long serialVersionUID = 4567890123456789012L;

    /**
     * 货币代码
     */
    @JsonProperty("sCurrcyCodeTrans")
    private String currcyCodeTrans;

    /**
     * 交易参考号
     */
    @JsonProperty("sRetrivlRefNum")
    private String retrivlRefNum;

    /**
     * 收单方机构代码
     */
    @JsonProperty("sAcqInstIdCode")
    private String acqInstIdCode;

    /**
     * 交易媒介
     */
    @JsonProperty("sTransMedia")
    private String transMedia;

    @Override
    public String toString() {
        // Replaces the Lombok toString and lists only these four fields, leaving out inherited
        // state.
        return "PingAnCloseOrderResponse(currcyCodeTrans=" + this.getCurrcyCodeTrans()
            + ", retrivlRefNum=" + this.getRetrivlRefNum()
            + ", acqInstIdCode=" + this.getAcqInstIdCode()
            + ", transMedia=" + this.getTransMedia() + ")";
    }
}
