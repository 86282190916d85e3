/*
 * The outer response envelope holds the merchant code and the nested business payload; the
 * payload's own signature field is in NestBizResponse.
 */
package com.valratix.sdk.core.client.tempalte.nest.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

/**
 * 基础响应结构体
 *
 * @see IResponseDefinition
 */
@Data
public class NestBaseResponse implements IResponseDefinition {
    private static final long serialVersionUID = -5244829912663227109L;

    /**
     * 商户号
     */
    private String mchntCd;

    /**
     * 业务响应参数
     */
    private NestBizResponse data;
}
