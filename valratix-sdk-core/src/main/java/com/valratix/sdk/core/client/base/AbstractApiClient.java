/*
 * Runs each API call through a fixed sequence. doExecute builds a per-call context, checks the
 * request, then calls the subclass hooks buildApiRequestModel, httpRequest and buildApiResponse in
 * that order. The shared client config is copied for every call, and non-empty merchant values
 * replace four identity fields in that copy, so hooks should read config from the context rather
 * than from the field. Exceptions raised after the context is built are logged with whatever
 * request and response models exist at that point, and they leave as FsApiException.
 */
package com.valratix.sdk.core.client.base;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.sdk.core.util.ReqIdUtil;
import com.valratix.sdk.core.util.ValidateUtil;

import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractApiClient<REQ extends IRequestDefinition, RES extends IResponseDefinition, API extends IApiDefinition>
        implements IApiClient<REQ, RES, API> {

    private static final Logger log = LoggerFactory.getLogger(AbstractApiClient.class);

    /**
     * 全局的
     * 配置
     */
    protected DefaultClientConfigModel apiClientConfig;

    /**
     * The config is validated before it is stored, so a config that fails validation throws and no
     * client is created.
     */
    public AbstractApiClient(DefaultClientConfigModel apiClientConfig) throws FsApiException {
        ValidateUtil.validateWithThrow(apiClientConfig);
        this.apiClientConfig = apiClientConfig;
    }

    /**
     * A null merchant config means buildRequestContext copies only this client's own settings.
     */
    protected RES doExecute(REQ request, API iApiDefinition) throws FsApiException {
        return doExecute(request, iApiDefinition, null);
    }

    protected RES doExecute(REQ request, API iApiDefinition, DefaultClientConfigModel merchantConfigModel) throws FsApiException {
        // The cost logged later runs from here through the HTTP call, so it includes context
        // building, checking and request assembly but not response parsing.
        long beginTime = System.currentTimeMillis();

        LogUtil.info(log, "{} >> 执行请求开始 >> iApiDefinition={}, request={}",
                getClientInfo().getClientDesc(),
                iApiDefinition, request);

        /**
         * 组装上下文
         */
        DefaultRequestContext requestContext = buildRequestContext(iApiDefinition, request, merchantConfigModel);

        // These are declared outside the try so the catch blocks can log whichever models were
        // built before the failure; if checkParam throws, both log as null.
        ApiRequestModel apiRequestModel = null;
        ApiResponseModel apiResponseModel = null;
        try {
            /**
             * 参数校验
             */
            checkParam(request, requestContext);

            /**
             * 组装请求
             */
            apiRequestModel = buildApiRequestModel(request, requestContext);

            /**
             * http
             */
            apiResponseModel = httpRequest(apiRequestModel, requestContext);

            /**
             * request打印
             */
            Object requestBody = ObjectUtils.defaultIfNull(apiRequestModel.getRequestBody(), apiRequestModel.getRequestForm());

            // The logged request is the body string, or the form map when the body is null.
            LogUtil.info(log, "{} >> 请求结束 >> url={}, method={}, request={}, response={}, cost={}ms",
                    requestContext.getClientInfoModel().getClientDesc(),
                    apiRequestModel.getApiURL(), iApiDefinition,
                    requestBody,
                    apiResponseModel.getResponseBody(),
                    System.currentTimeMillis() - beginTime);

            /**
             * 解析返回值
             */
            return buildApiResponse(apiResponseModel, apiRequestModel, requestContext);
        } catch (FsApiException e) {
            //个人sdk异常 这里不做拦截
            LogUtil.error(log, "{} >> 请求异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}",
                    e,
                    requestContext.getClientInfoModel().getClientDesc(),
                    iApiDefinition,
                    request,
                    apiRequestModel,
                    apiResponseModel);
            // SDK exceptions are rethrown unchanged so their message is kept; this catch has to
            // come before the generic one or they would be wrapped a second time.
            throw e;
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求异常 >> apiDefinition={}, bizRequest={}, apiRequestModel={}, apiResponseModel={}",
                    e,
                    requestContext.getClientInfoModel().getClientDesc(),
                    iApiDefinition,
                    request,
                    apiRequestModel,
                    apiResponseModel);
            // Anything else, such as an IOException from httpRequest or a runtime exception from a
            // hook, is wrapped and keeps the original message.
            throw new FsApiException(e.getMessage(), e);
        }
    }

    /**
     * Each call gets a fresh request id and its own config copy, so no two calls share the same
     * context.
     */
    protected DefaultRequestContext buildRequestContext(API iApiDefinition, REQ request, DefaultClientConfigModel merchantConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setRequestId(ReqIdUtil.getId());
        context.setIApiDefinition(iApiDefinition);

        //复制一份 兼容并发
        DefaultClientConfigModel clientConfig = this.apiClientConfig;
        // The copy means per-call merchant overrides never write into the apiClientConfig that
        // concurrent calls share.
        DefaultClientConfigModel config = copyNewConfig(clientConfig);
        // Each of the four fields comes from the merchant only when it is non-empty, and
        // StringUtils.isEmpty treats both null and "" as empty. For example, merchant appId ""
        // with agentId "A1" gives the client's appId and agentId "A1". Password, MD5 key, URL,
        // timeouts and the other fields always come from the client.
        if (merchantConfig != null) {//商户侧自带
            config.setAgentId(StringUtils.isEmpty(merchantConfig.getAgentId()) ? clientConfig.getAgentId() : merchantConfig.getAgentId());
            config.setAppId(StringUtils.isEmpty(merchantConfig.getAppId()) ? clientConfig.getAppId() : merchantConfig.getAppId());
            config.setFubeiPrivateKey(StringUtils.isEmpty(merchantConfig.getFubeiPrivateKey()) ? clientConfig.getFubeiPrivateKey() : merchantConfig.getFubeiPrivateKey());
            config.setPayCompanyPublicKey(StringUtils.isEmpty(merchantConfig.getPayCompanyPublicKey()) ? clientConfig.getPayCompanyPublicKey() : merchantConfig.getPayCompanyPublicKey());
        }
        context.setApiClientConfig(config);
        context.setClientInfoModel(getClientInfo());
        return context;
    }

    /**
     * 复制config
     *
     * @param clientConfigModel
     * @return
     */
    protected DefaultClientConfigModel copyNewConfig(DefaultClientConfigModel clientConfigModel) {
        // Fields are copied one at a time, so a field added to DefaultClientConfigModel is dropped
        // from every call's config unless it is also copied here. The extend map goes into a new
        // HashMap so per-call edits stay out of the shared config. That copy needs getExtendParam
        // to be non-null, because HashMap's copy constructor throws NullPointerException on null.
        DefaultClientConfigModel configModel = new DefaultClientConfigModel();
        configModel.setAppId(clientConfigModel.getAppId());
        configModel.setAgentId(clientConfigModel.getAgentId());
        configModel.setFubeiPrivateKey(clientConfigModel.getFubeiPrivateKey());
        configModel.setPayCompanyPublicKey(clientConfigModel.getPayCompanyPublicKey());
        configModel.setPassword(clientConfigModel.getPassword());
        configModel.setApiParentURL(clientConfigModel.getApiParentURL());
        configModel.setMd5SignKey(clientConfigModel.getMd5SignKey());
        configModel.setSignTypeEnum(clientConfigModel.getSignTypeEnum());
        configModel.setVrifySignResponse(clientConfigModel.isVrifySignResponse());
        configModel.setCheckParam(clientConfigModel.isCheckParam());
        configModel.setConnectionTimeout(clientConfigModel.getConnectionTimeout());
        configModel.setReadTimeout(clientConfigModel.getReadTimeout());
        configModel.setCharset(clientConfigModel.getCharset());
        configModel.setHump(clientConfigModel.isHump());
        configModel.setExtendParam(new HashMap<>(clientConfigModel.getExtendParam()));
        configModel.setSingIgnoreNull(clientConfigModel.isSingIgnoreNull());
        return configModel;
    }

    /**
     * 将对象装配成请求模型
     *
     * @param request
     * @param requestContext
     * @return
     */
    protected abstract ApiRequestModel buildApiRequestModel(REQ request, DefaultRequestContext requestContext);


    /**
     * 获取cient信息
     *
     * @return
     */
    protected abstract ClientInfoModel getClientInfo();

    /**
     * Null request or null API definition fail first, before the class comparison can dereference
     * them.
     */
    protected void checkParam(REQ bizRequest, DefaultRequestContext defaultRequestContext) throws FsApiException {
        ValidateUtil.notNull(bizRequest, "request请求参数不能为空");
        ValidateUtil.notNull(defaultRequestContext.getIApiDefinition(), "request请求方法不能为空");

        //请求对象的类型须与api定义的request类型一致
        boolean checkRequestClass = StringUtils.equals(bizRequest.getClass().getCanonicalName(), defaultRequestContext.getIApiDefinition().getRequestClass().getCanonicalName());

        // The comparison uses canonical names, so an instance of a subclass of the defined request
        // class is rejected. A class with no canonical name, such as an anonymous class, never
        // matches either.
        if (!checkRequestClass) {
            throw new FsApiException("请求参数类型不正确");
        }

        // The flag is read from the shared config, not from the per-call copy in the context.
        if (apiClientConfig.isCheckParam()) {
            ValidateUtil.validateWithThrow(bizRequest);
        }
    }

    /**
     * 解析返回值
     *
     * @param responseModel
     * @param apiRequestModel
     * @param requestContext
     * @return
     */
    protected abstract RES buildApiResponse(ApiResponseModel responseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);

    /**
     * http请求
     *
     * @param apiRequestModel
     * @param requestContext
     * @return
     */
    protected abstract ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException;


    /**
     * Later calls copy from the new config, while calls already past buildRequestContext keep the
     * copy they took.
     */
    public void setApiClientConfig(DefaultClientConfigModel apiClientConfig) {
        this.apiClientConfig = apiClientConfig;
    }
}
