/*
 * Envelope for a nested request: a merchant number and a signature wrapped around the business
 * payload. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.valratix.sdk.core.client.tempalte.nest.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import lombok.Data;

/**
 * 基础请求结构体
 *
 * @see IRequestDefinition
 */
@Data
public class NestBaseRequest implements IRequestDefinition {
    private static final long serialVersionUID = 3861532950196837215L;

    /**
     * 商户号
     */
    private String mchntCd;

    /**
     * 请求参数数据签名
     */
    private String signature;

    /**
     * 业务请求参数
     */
    private NestBizRequest data;
}
