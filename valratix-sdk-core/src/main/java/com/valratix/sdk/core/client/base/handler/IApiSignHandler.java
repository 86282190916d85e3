package com.valratix.sdk.core.client.base.handler;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

/**
 * 请求的验签
 */
public interface IApiSignHandler {
    /**
     * 加密签名
     *
     * @param apiRequestModel
     * @param requestContext
     * @return
     */
    String sign(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);

    /**
     * 验签
     *
     * @param apiResponseModel
     * @param apiRequestModel
     * @param requestContext
     * @return
     */
    Boolean verifySign(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);
}
