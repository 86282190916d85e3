/*
 * Adds nothing to the base response; unknown JSON keys are ignored instead of failing
 * deserialisation.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class SubmitMchtInfoResponse extends MerchantBaseResponse {

    private static final long serialVersionUID = 1L;
}
