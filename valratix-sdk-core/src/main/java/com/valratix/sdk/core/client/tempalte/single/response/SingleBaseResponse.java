package com.valratix.sdk.core.client.tempalte.single.response;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

/**
 * @Description: 单笔基础型响应
 */
public class SingleBaseResponse implements IResponseDefinition {

    /**
     * 签名
     */
    private String signature;

}
