/*
 * Calls the Ping An payment API on top of AbstractApiClient, and the public execute methods hand
 * the work to the base class's doExecute. The overridden hooks build a per-call copy of the client
 * configuration with optional merchant overrides, and fill the request's common fields. They
 * serialize the request's non-blank fields to ordered JSON, sign that body, and serialize again
 * with the signature added. The request is sent through a POST handler, then the reply is checked
 * against its signature and parsed. The sign handler, HTTP handler, static ObjectMapper and
 * skipFields list are shared by every call on one client instance.
 */
package com.valratix.pingan;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.valratix.pingan.apienum.PingAnApiDefinitionEnum;
import com.valratix.pingan.component.PingAnApiSignHandler;
import com.valratix.pingan.component.PingAnClientConfigModel;
import com.valratix.pingan.constant.PingAnConstant;
import com.valratix.pingan.request.PingAnBaseRequest;
import com.valratix.pingan.response.PingAnBaseResponse;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.client.component.http.PostHttpRequestHandler;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 平安支付API客户端
 */
public class PingAnPayApiClient extends AbstractApiClient<PingAnBaseRequest, PingAnBaseResponse, PingAnApiDefinitionEnum> {

    private static final Logger log = LoggerFactory.getLogger(PingAnPayApiClient.class);


    /**
     * One mapper serves every call: it writes the ordered field map to JSON and reads response
     * bodies into the API definition's response class.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * 平安API加签/验签处理器
     */
    private final PingAnApiSignHandler pingAnApiSignHandler;

    /**
     * HTTP请求处理器
     */
    private final IHttpRequestHandler httpRequestHandler;

    /**
     * The base class keeps the config as apiClientConfig, which buildRequestContext later casts
     * back to PingAnClientConfigModel. Both handlers are created once here and reused for every
     * request.
     */
    public PingAnPayApiClient(PingAnClientConfigModel clientConfigModel) {
        super(clientConfigModel);
        this.pingAnApiSignHandler = new PingAnApiSignHandler();
        this.httpRequestHandler = new PostHttpRequestHandler();
    }

    @Override
    public PingAnBaseResponse execute(PingAnBaseRequest request, PingAnApiDefinitionEnum apiDefinition) throws FsApiException {
        return super.doExecute(request, apiDefinition);
    }

    /**
     * The per-call config flows to buildRequestContext as merchantConfig; when non-null it is cast
     * to PingAnClientConfigModel, so any other DefaultClientConfigModel subtype fails with a
     * ClassCastException.
     */
    @Override
    public PingAnBaseResponse execute(PingAnBaseRequest request, PingAnApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return super.doExecute(request, apiDefinition, configModel);
    }

    /**
     * Builds the context from a copy of the client config, so per-call overrides never alter the
     * shared client settings. Only four fields can be overridden, each only when the merchant
     * value is non-blank. For example, a merchant config with only signCertId set keeps the
     * default forward-institution code and both keys.
     */
    @Override
    protected DefaultRequestContext buildRequestContext(PingAnApiDefinitionEnum apiDefinition, PingAnBaseRequest request, DefaultClientConfigModel merchantConfig) {
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(apiDefinition);

        PingAnClientConfigModel defaultConfig = this.copyConfig((PingAnClientConfigModel) this.apiClientConfig);
        if (merchantConfig != null) {
            PingAnClientConfigModel inputConfig = (PingAnClientConfigModel) merchantConfig;
            if (StringUtils.isNotBlank(inputConfig.getFwdInstIdCode())) {
                defaultConfig.setFwdInstIdCode(inputConfig.getFwdInstIdCode());
            }
            if (StringUtils.isNotBlank(inputConfig.getSignCertId())) {
                defaultConfig.setSignCertId(inputConfig.getSignCertId());
            }
            if (StringUtils.isNotBlank(inputConfig.getMerchantPrivateKey())) {
                defaultConfig.setMerchantPrivateKey(inputConfig.getMerchantPrivateKey());
            }
            if (StringUtils.isNotBlank(inputConfig.getBankPublicKey())) {
                defaultConfig.setBankPublicKey(inputConfig.getBankPublicKey());
            }
        }
        context.setApiClientConfig(defaultConfig);
        context.setClientInfoModel(this.getClientInfo());
        return context;
    }

    /**
     * 补全公共字段、生成有序JSON报文并加签
     */
    @Override
    protected ApiRequestModel buildApiRequestModel(PingAnBaseRequest request, DefaultRequestContext context) {
        // Every failure in this block, including the FsApiException that toOrderedMap can throw,
        // is rewrapped with the message below and the original as cause.
        try {
            ApiRequestModel apiRequestModel = new ApiRequestModel();
            PingAnClientConfigModel configModel = (PingAnClientConfigModel) context.getApiClientConfig();

            //请求处理
            request.setSTransClass(((PingAnApiDefinitionEnum) context.getIApiDefinition()).getTransClass());
            // A blank transmission time defaults to the current local time as 14 digits, year down
            // to seconds. That value also ends up in the trace number below.
            request.setSTransmsnDateTime(StrUtil.blankToDefault(request.getSTransmsnDateTime(),
                    DateFormatUtils.format(new Date(), "yyyyMMddHHmmss")));
            request.setSTermSSN(StrUtil.blankToDefault(request.getSTermSSN(), RandomUtil.randomString(6)));
            request.setSTransSSN(request.getSTermSSN());
            // The request's forward-institution code wins over the config's; the encrypt flag and
            // signing cert ID are always taken from the constant and config.
            request.setSFwdInstIdCode(StrUtil.blankToDefault(request.getSFwdInstIdCode(), configModel.getFwdInstIdCode()));
            request.setSEncryptFlag(PingAnConstant.DEFAULT_ENCRYPT_FLAG);
            request.setSSigncertID(configModel.getSignCertId());
            // The trace number is plain concatenation of five values in this order. A null part is
            // rendered as the text "null" by Java string concatenation.
            request.setSTranLogTraceNo(request.getSFwdInstIdCode() + request.getSCardAccptrId() + request.getSCardAccptrTermnlId()
                    + request.getSTermSSN() + request.getSTransmsnDateTime());

            // The URL is the config's apiParentURL alone; the definition's sub-URI is not appended
            // here.
            apiRequestModel.setApiURL(configModel.getApiParentURL());
            LinkedHashMap<String, String> orderedMap = new LinkedHashMap<>(this.toOrderedMap(request));
            // This first body has no sSignature key, and it is what the sign handler receives
            // through apiRequestModel.
            String requestBody = OBJECT_MAPPER.writeValueAsString(orderedMap);
            apiRequestModel.setRequest(request);
            apiRequestModel.setRequestBody(requestBody);

            //加签
            String requestSign = pingAnApiSignHandler.sign(apiRequestModel, context);
            // The signature is added after signing, so it is not part of the signed content. Being
            // inserted last in the LinkedHashMap, it becomes the final JSON key in the body that
            // is sent.
            orderedMap.put("sSignature", requestSign);
            apiRequestModel.setRequestSign(requestSign);
            apiRequestModel.setRequestBody(OBJECT_MAPPER.writeValueAsString(orderedMap));

            Map<String, String> headMap = MapUtil.newHashMap();
            headMap.put("Accept-Encoding", "*");
            apiRequestModel.setHeadMap(headMap);

            return apiRequestModel;
        } catch (Exception e) {
            throw new FsApiException("构建平安请求报文失败", e);
        }
    }

    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("平安银行");
        clientInfoModel.setClientCode("pingan-pay-sdk");
        return clientInfoModel;
    }

    @Override
    protected PingAnBaseResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        try {
            PingAnClientConfigModel configModel = (PingAnClientConfigModel) requestContext.getApiClientConfig();
            Boolean verifyResult = pingAnApiSignHandler.verifySign(apiResponseModel, apiRequestModel, requestContext);
            if (configModel.isVrifySignResponse() && !Boolean.TRUE.equals(verifyResult)) {
                throw new FsApiException("平安响应验签失败");
            }
            // The body is parsed into the definition's response class. The cast on the next line
            // needs that class to extend PingAnBaseResponse.
            apiResponseModel.setResponse(OBJECT_MAPPER.readValue(apiResponseModel.getResponseBody(), requestContext.getIApiDefinition().getResponseClass()));
            return (PingAnBaseResponse) apiResponseModel.getResponse();
        } catch (Exception e) {
            throw new FsApiException("构建平安响应失败", e);
        }
    }

    /**
     * 发起HTTP请求
     */
    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        return httpRequestHandler.httpRequest(apiRequestModel, requestContext);
    }

    /**
     * Blank means null, empty or whitespace-only; in any of those cases the default is returned.
     */
    private String defaultIfBlank(String value, String defaultValue) {
        return StringUtils.isBlank(value) ? defaultValue : value;
    }

    /**
     * Returns the value unchanged when non-blank; otherwise it throws FsApiException carrying the
     * given message.
     */
    private String requireValue(String value, String message) {
        if (StringUtils.isBlank(value)) {
            throw new FsApiException(message);
        }
        return value;
    }

    /**
     * Copies field by field. The extendParam map is put into a new HashMap, so changes to the
     * copy's map do not reach the client config; a null map stays null.
     */
    private PingAnClientConfigModel copyConfig(PingAnClientConfigModel source) {
        PingAnClientConfigModel configModel = new PingAnClientConfigModel();
        configModel.setApiParentURL(source.getApiParentURL());
        configModel.setAppId(source.getAppId());
        configModel.setAgentId(source.getAgentId());
        configModel.setPassword(source.getPassword());
        configModel.setSignTypeEnum(source.getSignTypeEnum());
        configModel.setVrifySignResponse(source.isVrifySignResponse());
        configModel.setCheckParam(source.isCheckParam());
        configModel.setConnectionTimeout(source.getConnectionTimeout());
        configModel.setReadTimeout(source.getReadTimeout());
        configModel.setCharset(source.getCharset());
        configModel.setHump(source.isHump());
        configModel.setSingIgnoreNull(source.isSingIgnoreNull());
        configModel.setExtendParam(source.getExtendParam() == null ? null : new HashMap<>(source.getExtendParam()));
        configModel.setFwdInstIdCode(source.getFwdInstIdCode());
        configModel.setSignCertId(source.getSignCertId());
        configModel.setMerchantPrivateKey(source.getMerchantPrivateKey());
        configModel.setBankPublicKey(source.getBankPublicKey());
        return configModel;
    }


    /**
     * Names are matched against simple field names in every class of the request hierarchy. This
     * drops static fields such as a logger or serialVersionUID that getDeclaredFields would
     * otherwise return. The list is public and mutable, and it is shared by all calls on this
     * client.
     */
    public List<String> skipFields = new ArrayList<>(Arrays.asList("log", "serialVersionUID"));

    /**
     * 将请求对象（含父类）的字段按声明顺序转为有序map，跳过skipFields中的字段及空值
     *
     * @param request 请求对象
     */
    public Map<String, String> toOrderedMap(PingAnBaseRequest request) {
        // The request's own class is walked first, then each superclass up to Object, so subclass
        // fields are placed before inherited ones. If two classes declare the same name, the later
        // non-blank value replaces the earlier one but keeps the first position, because
        // LinkedHashMap re-insertion does not move a key.
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        Class<?> clazz = request.getClass();
        List<Field> fieldList = new ArrayList<>();

        while (clazz != null) {
            fieldList.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }
        for (Field field : fieldList) {
            try {
                if (this.skipFields.contains(field.getName())) {
                    continue;
                }
                // Needed because the request fields are read reflectively and may be private.
                field.setAccessible(true);
                putIfNotBlank(paramMap, field.getName(), field.get(request));
            } catch (IllegalAccessException e) {
                // The failure is logged with the request, then reported as a signing failure,
                // since this map feeds the signed body.
                LogUtil.error(log, "toOrderedMap >> 转有序map失败 >> PingAnBaseRequest={}", e, request);
                throw new FsApiException("加签失败");
            }
        }
        return paramMap;
    }

    /**
     * Fields that are null, or whose toString is empty or whitespace, are left out of both the
     * JSON and the signed content. Non-string values go in as their toString, so an Integer 0
     * becomes "0".
     */
    protected void putIfNotBlank(LinkedHashMap<String, String> paramMap, String key, Object value) {
        if (value != null) {
            String valueStr = value.toString();
            if (StringUtils.isNotBlank(valueStr)) {
                paramMap.put(key, valueStr);
            }
        }
    }
}
