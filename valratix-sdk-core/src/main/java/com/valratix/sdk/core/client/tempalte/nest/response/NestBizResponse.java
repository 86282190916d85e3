package com.valratix.sdk.core.client.tempalte.nest.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import lombok.Data;

/**
 * 业务响应结构体
 *
 * @see IResponseDefinition
 */
@Data
public class NestBizResponse implements IResponseDefinition {

    /**
     * 业务响应参数数据签名
     */
    private String signature;
}
