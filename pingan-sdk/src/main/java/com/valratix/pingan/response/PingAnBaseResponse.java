/*
 * Reply fields common to every response type, such as PingAnBarcodePayResponse, which extends this
 * class. Jackson binds each one from the JSON key given in its JsonProperty annotation, and every
 * value stays a string.
 */
package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

import java.io.Serializable;

/**
 * Keys in a reply that match no field are skipped instead of failing deserialization, so extra
 * fields in a reply do not break parsing.
 */
@Data@JsonIgnoreProperties(ignoreUnknown = true)
public class PingAnBaseResponse implements IResponseDefinition, Serializable {


    /**
     * A fixed value keeps the serialization version check passing across rebuilds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = -8218281388239303558L;

    @JsonProperty("sTransClass")
    private String transClass;

    @JsonProperty("sServiceDistinctCode")
    private String serviceDistinctCode;

    @JsonProperty("sTransmsnDateTime")
    private String transmsnDateTime;

    @JsonProperty("sTermSSN")
    private String termSSN;

    @JsonProperty("sRespCode")
    private String respCode;

    @JsonProperty("sTransStateMsg")
    private String transStateMsg;

    @JsonProperty("sCardAccptrId")
    private String cardAccptrId;

    @JsonProperty("sCardAccptrTermnlId")
    private String cardAccptrTermnlId;

    @JsonProperty("sEncryptFlag")
    private String encryptFlag;

    @JsonProperty("sSigncertID")
    private String signcertID;
    @JsonProperty("sSignature")
    private String signature;

}
