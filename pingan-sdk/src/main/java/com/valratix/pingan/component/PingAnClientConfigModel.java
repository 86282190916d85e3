package com.valratix.pingan.component;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PingAn 客户端配置对象
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PingAnClientConfigModel extends DefaultClientConfigModel
{
    /**
     * 机构标识Id
     */
    private String fwdInstIdCode;
    /**
     * 证书id
     */
    private String signCertId;
    /**
     * 商户私钥
     */
    private String merchantPrivateKey;
    /**
     * 银行公钥
     */
    private String bankPublicKey;
}
