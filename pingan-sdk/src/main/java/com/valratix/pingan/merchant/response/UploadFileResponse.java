/*
 * Reads fileId from the upload answer. The test puts it into ImageModel.udmpDocId and expects it
 * to be null when the token was never issued.
 */
package com.valratix.pingan.merchant.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class UploadFileResponse extends MerchantBaseResponse {

    private static final long serialVersionUID = 1L;

    /**
     * 文件id，即影像资料的 udmpDocId
     */
    @JsonProperty("fileId")
    private String fileId;
}
