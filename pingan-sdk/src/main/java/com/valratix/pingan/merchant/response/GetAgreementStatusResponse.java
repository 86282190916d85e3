/*
 * Holds the decoded reply of an agreement-status query: the inherited response code and message,
 * plus the application number and its signing status, with unknown JSON keys ignored.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class GetAgreementStatusResponse extends MerchantBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * 进件编号
     */
    @JsonProperty("applyNo")
    private String applyNo;

    /**
     * 签约状态
     */
    @JsonProperty("agreementStatus")
    private String agreementStatus;

}
