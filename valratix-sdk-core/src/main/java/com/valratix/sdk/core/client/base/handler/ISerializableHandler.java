package com.valratix.sdk.core.client.base.handler;

import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

/**
 * 对象序列化处理器 不指定 为json序列化
 */
public interface ISerializableHandler {

    /**
     * 对象反序列化
     *
     * @param apiResponseModel
     * @param apiRequestModel
     * @param requestContext
     * @return
     */
    IResponseDefinition deserializationResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);


    /**
     * 对象序列化
     *
     * @param object
     * @param requestContext
     * @return
     */
    String serializeObject(ApiRequestModel object, DefaultRequestContext requestContext);
}
