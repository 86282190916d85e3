package com.valratix.sdk.core.client.base.handler;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

import java.io.IOException;

/**
 * 请求http接口处理
 */
public interface IHttpRequestHandler {
    /**
     * Api请求实现类
     *
     * @param requestModel
     * @param requestContext
     * @return
     * @throws IOException
     */
    ApiResponseModel httpRequest(ApiRequestModel requestModel, DefaultRequestContext requestContext) throws IOException;
}
