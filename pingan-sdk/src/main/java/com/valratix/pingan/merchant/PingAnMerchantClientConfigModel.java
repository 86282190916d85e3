/*
 * Holds the Ping An onboarding settings on top of the shared client config. These cover the bank
 * endpoints, the app identity and keys, and the extra secret, public key and H5 id that the
 * signing-URL flow in the merchant client needs.
 */
package com.valratix.pingan.merchant;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @describe:
 * 平安商户进件客户端配置
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class PingAnMerchantClientConfigModel extends DefaultClientConfigModel {

    /**
     * The merchant client copies this into a request's orgId when the request leaves it blank.
     */
    private String orgId; // 机构编号
    private String fileUploadUrl; // 文件前置服务地址
    private String baseUrl; //进件服务地址
    private String appCertId;//银行端证书ID
    private String appPrivateKey;//服务商私钥
    private String appId; //服务商AppId
    private String fileDownLoadUrl;//文件下载地址url

    //代录入商户，需要以下字段
    private String appSecret;//服务商密匙
    private String publicKey;//银行服务器公钥
    private String h5Id;//银行端分配
    /**
     * getSignUrl sends this as the signMethod URL parameter. It is SM2 unless it is configured
     * otherwise.
     */
    private String signMethod = "SM2";//小程序签约签名方式


}
