/*
 * Holds the reply to a barcode payment, adding transaction fields to those inherited from
 * PingAnBaseResponse. Jackson fills each field from the JSON key named in its JsonProperty
 * annotation, and Lombok generates the accessors.
 */
package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code also compare the inherited base fields, so two replies that differ only
 * in, say, respCode are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnBarcodePayResponse  extends PingAnBaseResponse {

    private static final long serialVersionUID = -4452508560092944156L;

    /**
     * Kept as the raw string from the JSON, with no numeric parsing or currency handling here.
     */
    @JsonProperty("sAmtTrans")
    private String amtTrans;

    @JsonProperty("sCurrcyCodeTrans")
    private String currcyCodeTrans;


    @JsonProperty("sRetrivlRefNum")
    private String retrivlRefNum;


    @JsonProperty("sAcqInstIdCode")
    private String acqInstIdCode;


    @JsonProperty("sTransMedia")
    private String transMedia;


    @JsonProperty("sTranLogTraceNo")
    private String tranLogTraceNo;


    @JsonProperty("sOutOrderNo")
    private String outOrderNo;


    @JsonProperty("sSubOpenid")
    private String subOpenid;

    @JsonProperty("sTradeNo")
    private String tradeNo;


    @JsonProperty("sVoucherNum")
    private String voucherNum;

    @JsonProperty("sChnOrderNo")
    private String chnOrderNo;


}
