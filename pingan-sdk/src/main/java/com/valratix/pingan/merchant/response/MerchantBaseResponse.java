/*
 * Common base for merchant replies, giving each subclass responseCode and responseMsg bound from
 * JSON, and marking them as SDK response definitions through IResponseDefinition.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@EqualsAndHashCode
@Data
public abstract class MerchantBaseResponse implements IResponseDefinition, Serializable {

    /**
     * Keep at 1L so previously serialized objects still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 响应码
     */
    @JsonProperty("responseCode")
    private String responseCode;

    /**
     * 请求描述
     */
    @JsonProperty("responseMsg")
    private String responseMsg;
}
