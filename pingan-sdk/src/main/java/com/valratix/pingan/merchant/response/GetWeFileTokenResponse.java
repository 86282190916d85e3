/*
 * Reads the weFileToken key from a merchant response. The test hands this token to uploadFile, and
 * unknown JSON keys are ignored instead of failing deserialisation.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class GetWeFileTokenResponse extends MerchantBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * 影像上传认证TOKEN
     */
    @JsonProperty("weFileToken")
    private String weFileToken;
}
