/*
 * Carries the state of a single API call: a request id, the client config, the API definition,
 * client info, extra parameters and the names of fields left out of signing. No field has a
 * default, so each is null until its setter runs, and the holder keeps references to what it is
 * given rather than copies.
 */
package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import lombok.Data;

import java.util.HashMap;

@Data
public class DefaultRequestContext {

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * 客户端配置项
     */
    protected DefaultClientConfigModel apiClientConfig;


    /**
     * 接口定义
     */
    protected IApiDefinition iApiDefinition;

    /**
     * 客户端信息
     */
    protected ClientInfoModel clientInfoModel;

    /**
     * 扩展参数
     */
    protected HashMap<String, Object> extendParams;

    /**
     * 不参与签名的字段名
     */
    protected String[] noNeedSignWords;

    public String getRequestId() {
        return requestId;
    }

    public DefaultClientConfigModel getApiClientConfig() {
        return apiClientConfig;
    }

    public IApiDefinition getIApiDefinition() {
        return iApiDefinition;
    }

    public ClientInfoModel getClientInfoModel() {
        return clientInfoModel;
    }

    /**
     * Typed as HashMap rather than Map, so callers must supply that concrete class; it returns the
     * stored map itself, or null if never set.
     */
    public HashMap<String, Object> getExtendParams() {
        return extendParams;
    }

    /**
     * Returns the stored array itself, so a caller changing its elements changes this context too;
     * null until set.
     */
    public String[] getNoNeedSignWords() {
        return noNeedSignWords;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setApiClientConfig(DefaultClientConfigModel apiClientConfig) {
        this.apiClientConfig = apiClientConfig;
    }

    public void setIApiDefinition(IApiDefinition iApiDefinition) {
        this.iApiDefinition = iApiDefinition;
    }

    public void setClientInfoModel(ClientInfoModel clientInfoModel) {
        this.clientInfoModel = clientInfoModel;
    }

    public void setExtendParams(HashMap<String, Object> extendParams) {
        this.extendParams = extendParams;
    }

    public void setNoNeedSignWords(String[] noNeedSignWords) {
        this.noNeedSignWords = noNeedSignWords;
    }
}
