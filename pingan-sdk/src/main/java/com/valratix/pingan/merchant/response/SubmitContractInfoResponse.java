/*
 * Decodes the reply to a contract-info submission: the base response code and message plus an
 * applyToken for reviewing the merchant application, ignoring unknown JSON keys.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class SubmitContractInfoResponse extends MerchantBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * 商户申请审核token
     */
    @JsonProperty("applyToken")
    private String applyToken;
}
