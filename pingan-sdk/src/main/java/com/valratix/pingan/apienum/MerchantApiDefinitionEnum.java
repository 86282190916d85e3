/*
 * Lists the merchant-onboarding endpoints as enum constants. Each constant holds a label, a URI
 * path, a version and the request and response classes for that call. Unlike the payment
 * definitions, these carry no transaction-class code. The path strings come in different forms:
 * most start with a version prefix, one ends in ".do", and only GET_SIGN_URL begins with "/". All
 * seven constants use version "1.0".
 */
package com.valratix.pingan.apienum;

import com.valratix.pingan.merchant.request.GetAgreementStatusRequest;
import com.valratix.pingan.merchant.request.GetMchtApplyInfoRequest;
import com.valratix.pingan.merchant.request.GetSignUrlRequest;
import com.valratix.pingan.merchant.request.GetWeFileTokenRequest;
import com.valratix.pingan.merchant.request.SubmitContractInfoRequest;
import com.valratix.pingan.merchant.request.SubmitMchtInfoRequest;
import com.valratix.pingan.merchant.request.UploadFileRequest;
import com.valratix.pingan.merchant.response.GetAgreementStatusResponse;
import com.valratix.pingan.merchant.response.GetMchtApplyInfoResponse;
import com.valratix.pingan.merchant.response.GetSignUrlResponse;
import com.valratix.pingan.merchant.response.GetWeFileTokenResponse;
import com.valratix.pingan.merchant.response.SubmitContractInfoResponse;
import com.valratix.pingan.merchant.response.SubmitMchtInfoResponse;
import com.valratix.pingan.merchant.response.UploadFileResponse;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

/**
 * 商户信息录入接口枚举
 */
public enum MerchantApiDefinitionEnum implements IApiDefinition {
	//------------------------------------------ 商户信息录入 ------------------------------------------
	/**
	 * 获取上传影像身份认证信息
	 */
	GET_WE_FILE_TOKEN("获取上传影像身份认证信息","V1.0/brop-rabp-self-ibank.getWeFileToken", "1.0", GetWeFileTokenRequest.class,GetWeFileTokenResponse.class),

	/**
	 * 上传文件
	 */
	UPLOAD_FILE("影像文件上传","brcp/secfile/sec_wefiles_udmp_upload.do","1.0",UploadFileRequest.class,UploadFileResponse.class),

	/**
	 * 签约
	 */
	SUBMIT_CONTRACT_INFO("商户签约信息提交","V1.0/brop-rabp-self-ibank.submitContractInfo","1.0",SubmitContractInfoRequest.class,SubmitContractInfoResponse.class),

	/**
	 * 获取 H5签约链接
	 */
	GET_SIGN_URL("获取H5签约链接", "/h5/h5/token", "1.0",GetSignUrlRequest.class,GetSignUrlResponse.class),

	/**
	 * 获取商户授权状态
	 */
	GET_AGREEMENT_STATUS("商户授权状态查询","V1.0/brop-rabp-self-ibank.getAgreementStatus", "1.0", GetAgreementStatusRequest.class,GetAgreementStatusResponse.class),

	/**
	 * 商户资料提交
	 */
	SUBMIT_MCHT_INFO("商户入网资料提交","V1.0/brop-rabp-self-ibank.submitMchtInfo", "1.0", SubmitMchtInfoRequest.class,SubmitMchtInfoResponse.class),

	/**
	 * 查询商户入网状态
	 */
	GET_MCHT_APPLY_INFO("商户入网状态查询","V1.0/brop-rabp-self-ibank.getMchtApplyInfo", "1.0", GetMchtApplyInfoRequest.class,GetMchtApplyInfoResponse.class);


	/**
	 * Stores the five constructor values in the order they appear in each constant: label, path,
	 * version, request class, response class.
	 */
	MerchantApiDefinitionEnum(String name, String interfaceName, String version, Class<?> requestClass, Class<?> responseClass) {
		this.name = name;
		this.interfaceName = interfaceName;
		this.version = version;
		this.requestClass = requestClass;
		this.responseClass = responseClass;
	}

	/**
	 * Display label; unlike the payment enum, this enum has no getter for it.
	 */
	private final String name;
	/**
	 * 接口名称
	 */
	private final String interfaceName;
	/**
	 * 版本号
	 */
	private final String version;
	/**
	 * 请求参数类型
	 */
	private final Class<?> requestClass;
	/**
	 * 返回参数类型
	 */
	private final Class<?> responseClass;

	public String getVersion() {
		return this.version;
	}

	/**
	 * The unchecked cast lets the caller pick T; a mismatch between T and the stored class
	 * surfaces only later, as a ClassCastException where the class is used.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IRequestDefinition> Class<T> getRequestClass() {
		return (Class<T>) this.requestClass;
	}


	@Override
	@SuppressWarnings("unchecked")
	public <T extends IResponseDefinition> Class<T> getResponseClass() {
		return (Class<T>) this.responseClass;
	}

	/**
	 * Returns interfaceName exactly as given, so anything joining it to a base URL must handle
	 * both paths with and without a leading slash.
	 */
	@Override
	public String getApiURI() {
		return this.interfaceName;
	}
}
