/*
 * Describes one image attachment by its type, file id, name and suffix, with JSON keys equal to
 * the field names. Lombok @Data adds the accessors, equals and hashCode. @NotBlank makes every
 * field required, but it is checked only when a Bean Validation validator runs.
 */
package com.valratix.pingan.merchant.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 影像资料信息模型
 */
@Data
public class ImageModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 影像类型
     */
    @NotBlank(message = "影像类型不能为空")
    @JsonProperty("imgType")
    private String imgType;

    /**
     * 文件id
     */
    @NotBlank(message = "文件id不能为空")
    @JsonProperty("udmpDocId")
    private String udmpDocId;

    /**
     * 文件名称
     */
    @NotBlank(message = "文件名称不能为空")
    @JsonProperty("imgName")
    private String imgName;

    /**
     * 文件后缀
     */
    @NotBlank(message = "文件后缀不能为空")
    @JsonProperty("imgSuffix")
    private String imgSuffix;
}
