/*
 * Client for an API whose requests are wrapped in an envelope. The business request is turned into
 * a parameter map and signed with RSA. It is then wrapped in NestBaseRequest with the merchant
 * code (taken from the config's appId) and the signature, serialized to JSON, and sent by POST.
 * The two execute overloads delegate to AbstractApiClient.doExecute, and the overridden hooks
 * supply request building, transport and response parsing. The three handlers are protected
 * fields, so a subclass can replace the signer, serializer or HTTP handler.
 */
package com.valratix.sdk.core.client.tempalte.nest;

import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.handler.IApiSignHandler;
import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.handler.ISerializableHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.client.component.http.PostHttpRequestHandler;
import com.valratix.sdk.core.client.component.serializable.JsonSerializableHandler;
import com.valratix.sdk.core.client.component.signer.RsaSignHandlerImpl;
import com.valratix.sdk.core.client.tempalte.nest.apienum.NestApiDefinitionEnum;
import com.valratix.sdk.core.client.tempalte.nest.request.NestBaseRequest;
import com.valratix.sdk.core.client.tempalte.nest.request.NestBizRequest;
import com.valratix.sdk.core.client.tempalte.nest.response.NestBaseResponse;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.RequestParamUtils;

import java.io.IOException;

/**
 * 嵌套结构请求的API客户端模板
 *
 * @see AbstractApiClient
 */
public class NestTemplateApiClinet extends AbstractApiClient<NestBizRequest, NestBaseResponse, NestApiDefinitionEnum> {
    /** 签名实现 */
    protected IApiSignHandler iApiSignHandler = new RsaSignHandlerImpl();
    /** 序列化实现 */
    protected ISerializableHandler paramSerializable = new JsonSerializableHandler();
    /** HTTP请求处理实现 */
    protected IHttpRequestHandler httpRequestHandler = new PostHttpRequestHandler();

    /**
     * The handler fields above are assigned only after super(apiClientConfig) returns, as Java
     * runs field initializers after the super constructor.
     */
    public NestTemplateApiClinet(DefaultClientConfigModel apiClientConfig) throws FsApiException {
        super(apiClientConfig);
    }

    @Override
    protected ApiRequestModel buildApiRequestModel(NestBizRequest request, DefaultRequestContext context) {
        DefaultClientConfigModel defaultClientConfigModel = context.getApiClientConfig();
        ApiRequestModel apiRequestModel = new ApiRequestModel();
        // Plain concatenation with no separator added: a parent URL "base/" and URI "pay" give
        // "base/pay".
        apiRequestModel.setApiURL(context.getApiClientConfig().getApiParentURL() + context.getIApiDefinition().getApiURI());
        apiRequestModel.setParamMap(RequestParamUtils.toMapObj(request, defaultClientConfigModel.isHump(), true));
        // Must come after setParamMap because RsaSignHandlerImpl.sign reads getParamMap from this
        // same model.
        apiRequestModel.setRequestSign(iApiSignHandler.sign(apiRequestModel, context));

        NestBaseRequest nestBaseRequest = new NestBaseRequest();
        // The envelope carries the appId as merchant code and the signature computed just above;
        // data is the original request object, not the map.
        nestBaseRequest.setMchntCd(defaultClientConfigModel.getAppId());
        nestBaseRequest.setSignature(apiRequestModel.getRequestSign());
        nestBaseRequest.setData(request);

        // The envelope is set before serializing because serializeObject receives the whole model
        // and produces the body from it.
        apiRequestModel.setRequest(nestBaseRequest);
        String requestBody = paramSerializable.serializeObject(apiRequestModel, context);
        apiRequestModel.setRequestBody(requestBody);

        return apiRequestModel;
    }

    @Override
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        // The description is the kind of value the signers print as their log prefix through
        // getClientDesc.
        clientInfoModel.setClientCode("fuiou-sdk");
        clientInfoModel.setClientDesc("富友分账");
        return clientInfoModel;
    }

    @Override
    protected NestBaseResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        // The cast assumes the JSON handler deserializes into NestBaseResponse; any other type
        // throws ClassCastException here.
        return (NestBaseResponse) paramSerializable.deserializationResponse(apiResponseModel, apiRequestModel, requestContext);
    }

    @Override
    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        return httpRequestHandler.httpRequest(apiRequestModel, requestContext);
    }

    @Override
    public NestBaseResponse execute(NestBizRequest request, NestApiDefinitionEnum apiDefinition) throws FsApiException {
        return super.doExecute(request, apiDefinition);
    }

    /**
     * This overload takes a config per call instead of the one given to the constructor.
     */
    @Override
    public NestBaseResponse execute(NestBizRequest request, NestApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return super.doExecute(request, apiDefinition, configModel);
    }
}
