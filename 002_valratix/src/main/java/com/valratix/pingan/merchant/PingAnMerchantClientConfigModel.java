package com.valratix.pingan.merchant;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 平安银行商户服务的核心配置
 * (1)orgId:机构号
 * (2)fileUploadUrl:文件上传地址
 * (3)baseUrl:请求地址
 * (4)appCertId:证书号
 * (5)appPrivateKey:签名私钥
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnMerchantClientConfigModel extends DefaultClientConfigModel {


    /**
     * 机构号
     */
    private String orgId;

    /**
     * 文件上传地址
     */
    private String fileUploadUrl;

    /**
     * 基础请求地址
     */
    private String baseUrl;

    /**
     * 证书编号
     */
    private String appCertId;

    /**
     * 应用私钥
     */
    private String appPrivateKey;

    /**
     * 应用ID (覆写父类字段以提供@Data生成的getter/setter)
     */
    private String appId;

    /**
     * 文件下载地址
     */
    private String fileDownLoadUrl;

    /**
     *  应用秘钥
     */
    private String appSecret;

    /**
     * 公钥
     */
    private String publicKey;

    /**
     * H5ID
     */
    private String h5Id;

    /**
     * 签名方式 默认 SM2
     */
    private String signMethod = "SM2";

}
