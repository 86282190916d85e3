/*
 * Describes a file upload: channel ID, file content as a multipart file, file name, charset,
 * expiry time, uuid and authentication token, each bound to a JSON key and constrained by Bean
 * Validation annotations. Charset is the only field without a not-null or not-blank rule and
 * defaults to UTF-8. The uuid must be exactly 32 characters, so a 31- or 36-character value fails
 * validation.
 */
package com.valratix.pingan.merchant.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 上传文件请求类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UploadFileRequest extends MerchantBaseRequest {
    /**
     * When instances are serialized, this fixed ID keeps the stream compatible after field
     * changes, because Java otherwise computes the ID from the class structure.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 请求系统渠道ID
     */
    @NotBlank(message = "请求系统渠道ID不能为空")
    @Size(max = 9, message = "请求系统渠道ID最长9位")
    @JsonProperty("project")
    private String project;

    /**
     * 文件内容
     */
    @NotNull(message = "文件内容不能为空")
    @JsonProperty("file")
    private CommonsMultipartFile file;

    /**
     * 文件名
     */
    @NotBlank(message = "文件名不能为空")
    @Size(max = 100, message = "文件名最长100位")
    @JsonProperty("fileName")
    private String fileName;

    /**
     * 编码集
     */
    @Size(max = 5, message = "编码集最长5位")
    @JsonProperty("charset")
    private String charset = "UTF-8";

    /**
     * 过期时间
     */
    @NotNull(message = "过期时间不能为空")
    @JsonProperty("expiredTime")
    private Long expiredTime;

    /**
     * uuid
     */
    @NotBlank(message = "uuid不能为空")
    @Size(min = 32, max = 32, message = "uuid必须为32位")
    @JsonProperty("uuid")
    private String uuid;

    /**
     * 认证TOKEN
     */
    @NotBlank(message = "认证TOKEN不能为空")
    @Size(max = 512, message = "认证TOKEN最长512位")
    @JsonProperty("weFileToken")
    private String weFileToken;

}
