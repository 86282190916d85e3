/*
 * Converts between the SDK request and response models and JSON text using fastjson. Incoming
 * response bodies are parsed into the response class that the request context's API definition
 * declares. Outgoing serialization writes only the wrapped request object, not the whole request
 * model.
 */
package com.valratix.sdk.core.client.component.serializable;

import com.alibaba.fastjson.JSON;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.handler.ISerializableHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

/**
 * JSON序列化处理实现
 *
 * @see ISerializableHandler
 */
public class JsonSerializableHandler implements ISerializableHandler {

    @Override
    public IResponseDefinition deserializationResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        IResponseDefinition response = JSON.parseObject(apiResponseModel.getResponseBody(), requestContext.getIApiDefinition().getResponseClass());
        // Stores the parsed object on the response model as well as returning it, so both the
        // model and the caller hold the same instance.
        apiResponseModel.setResponse(response);
        return response;
    }

    @Override
    public String serializeObject(ApiRequestModel object, DefaultRequestContext requestContext) {
        // Only the inner request object is serialized; the model's other fields are not part of
        // the JSON text.
        return JSON.toJSONString(object.getRequest());
    }
}
