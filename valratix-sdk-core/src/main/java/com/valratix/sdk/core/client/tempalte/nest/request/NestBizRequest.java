package com.valratix.sdk.core.client.tempalte.nest.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import lombok.Data;

/**
 * 业务请求结构体
 *
 * @see IRequestDefinition
 */
@Data
public class NestBizRequest implements IRequestDefinition {
    /**
     * 请求参数数据签名
     */
    private String signature;
}
