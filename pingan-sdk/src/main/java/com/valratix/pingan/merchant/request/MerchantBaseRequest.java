/*
 * Holds the fields shared by merchant onboarding requests: the interface version, the request time
 * as text in yyyy-MM-dd HH:mm:ss form, and the organisation id. Lombok generates the accessors.
 */
package com.valratix.pingan.merchant.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import lombok.Data;

/**
 * 商户进件请求基类
 */
@Data
public abstract class MerchantBaseRequest implements IRequestDefinition {
    private static final long serialVersionUID = 1L;
    /**
     * 接口版本号
     */
    private String version;
    /**
     * 请求时间 yyyy-MM-dd HH:mm:ss
     */
    private String requestTime;
    /**
     * 机构编号
     */
    private String orgId;
}
