/*
 * Holds the sub-merchant agreement-signing URL; unlike its sibling replies it lacks the inherited
 * response code and message.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class GetSignUrlResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 子商户签署协议URL
     */
    private String signUrl;

}
