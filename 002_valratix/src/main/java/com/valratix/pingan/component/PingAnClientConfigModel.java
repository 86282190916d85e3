package com.valratix.pingan.component;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * PingAn 客户端配置对象
 *
 *
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class PingAnClientConfigModel extends DefaultClientConfigModel {

	// 代理商id
	private String fwdInstIdCode;
	/**
	 * 平安证书编号
	 */
	private String signCertId;

	/**
	 * 商户私钥
	 */
	private String merchantPrivateKey;
	/**
	 * 平安公钥
	 */
	private String bankPublicKey;


}
