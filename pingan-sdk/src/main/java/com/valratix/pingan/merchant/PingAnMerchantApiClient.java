/*
 * Sends merchant-onboarding requests to Ping An Bank through the bank's own SDK. The base-class
 * hooks work as a chain: buildRequestContext fills in the request time, and buildApiRequestModel
 * turns the request into a JSON body with version, requestTime and orgId. httpRequest sends that
 * body through an SDK ApiClient, and buildApiResponse maps the reply into the API's response
 * class. uploadFile posts a multipart form to the file service. getSignUrl makes a signed,
 * SM4-encrypted token call, then decrypts and verifies the reply. It then builds an H5 signing URL
 * that carries a second encrypted and signed payload.
 */
package com.valratix.pingan.merchant;

import cn.com.agree.cipher.jwt.variant.KeyStore;
import cn.com.agree.cipher.jwt.variant.TemporaryKey;
import cn.com.agree.cipher.jwt.variant.VariantJwe;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valratix.pingan.apienum.MerchantApiDefinitionEnum;
import com.valratix.pingan.merchant.request.GetSignUrlRequest;
import com.valratix.pingan.merchant.request.MerchantBaseRequest;
import com.valratix.pingan.merchant.response.MerchantBaseResponse;
import com.valratix.pingan.merchant.response.UploadFileResponse;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.constant.CommonConstant;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.pingan.openbank.api.sdk.client.ApiClient;
import com.pingan.openbank.api.sdk.common.CAVariantJwe;
import com.pingan.openbank.api.sdk.common.helper.SdkSignature;
import com.pingan.openbank.api.sdk.common.http.HttpResult;
import com.pingan.openbank.api.sdk.entity.SdkRequest;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HttpClientUtil;

/**
 * @describe:
 * 平安商户进件客户端实现
 */
public class PingAnMerchantApiClient extends AbstractApiClient<MerchantBaseRequest, MerchantBaseResponse, MerchantApiDefinitionEnum> {

    private static final Logger log = LoggerFactory.getLogger(PingAnMerchantApiClient.class);

    private static final String SIGN_METHOD_JWS = "JWS";

    private static final String ENCRYPT_METHOD_SM4 = "SM4";

    /**
     * This value is sent as the x-pab-version header in getSignUrl.
     */
    private static final String X_PAB_VERSION = "1.9.133";

    private static final String CLIENT_CREDENTIALS = "client_credentials";

    /**
     * One shared mapper turns requests into maps, writes request bodies and reads the response
     * classes.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * This is kept with its concrete type so the Ping An-specific getters can be called without
     * casting.
     */
    private final PingAnMerchantClientConfigModel config;

    public PingAnMerchantApiClient(PingAnMerchantClientConfigModel apiClientConfig) {
        super(apiClientConfig);
        this.config = apiClientConfig;
    }

    @Override
    public MerchantBaseResponse execute(MerchantBaseRequest request, MerchantApiDefinitionEnum apiDefinition) throws FsApiException {
        return this.doExecute(request, apiDefinition);
    }

    @Override
    public MerchantBaseResponse execute(MerchantBaseRequest request, MerchantApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return this.doExecute(request, apiDefinition, configModel);
    }

    /**
     * Sets the request time on the request object itself, so later steps and the body see the same
     * value. The context always carries this client's own config, and httpRequest reads that
     * config back from the context.
     */
    @Override
    protected DefaultRequestContext buildRequestContext(MerchantApiDefinitionEnum apiDefinition, MerchantBaseRequest request, DefaultClientConfigModel merchantConfig) {
        // 生成时间放到构造上下文的内部处理
        if (StrUtil.isBlank(request.getRequestTime())) {
            request.setRequestTime(DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        }
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(apiDefinition);
        context.setApiClientConfig(this.config);
        context.setClientInfoModel(this.getClientInfo());
        return context;
    }

    @Override
    protected ApiRequestModel buildApiRequestModel(MerchantBaseRequest request, DefaultRequestContext context) {
        try {
            ApiRequestModel apiRequestModel = new ApiRequestModel();
            if (StrUtil.isBlank(request.getOrgId())) {
                request.setOrgId(this.config.getOrgId());
            }
            apiRequestModel.setApiURL(context.getIApiDefinition().getApiURI());
            // 准备请求体
            Map<String, Object> params = new HashMap<>(OBJECT_MAPPER.convertValue(request, Map.class));
            params.put("version", StrUtil.blankToDefault(request.getVersion(), context.getIApiDefinition().getVersion()));
            params.put("requestTime", request.getRequestTime());
            params.put("orgId", request.getOrgId());
            String requestBody = OBJECT_MAPPER.writeValueAsString(params);
            apiRequestModel.setRequest(request);
            apiRequestModel.setRequestBody(requestBody);
            // 准备请求头
            Map<String, String> headMap = new HashMap<>();
            headMap.put("Content-Type", CommonConstant.JSON_CONTENT_TYPE);
            headMap.put("Accept", "application/json");
            apiRequestModel.setHeadMap(headMap);
            return apiRequestModel;
        } catch (Exception e) {
            throw new FsApiException("构建商户进件请求报文失败", e);
        }
    }

    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("平安银行");
        clientInfoModel.setClientCode("pingan-merchant-sdk");
        return clientInfoModel;
    }

    @Override
    protected MerchantBaseResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        try {
            // parseObject returns null for a null or empty body, and CollUtil.isNotEmpty(null) is
            // false, so a missing body skips the merge.
            JSONObject responseBodyJson = JSONObject.parseObject(apiResponseModel.getResponseBody());
            if (CollUtil.isNotEmpty(responseBodyJson) && responseBodyJson.getJSONObject("data") != null) {
                // 将data节点的元素合并到顶层（出错的应答可能不带data节点）
                responseBodyJson.putAll(responseBodyJson.getJSONObject("data"));
            }
            // After the merge, the nested values appear both under data and at the top level.
            // Without DisableCircularReferenceDetect, fastjson would write the repeated ones as
            // "$ref" markers, which Jackson cannot map into the response class.
            apiResponseModel.setResponse(OBJECT_MAPPER.readValue(JSON.toJSONString(responseBodyJson, SerializerFeature.DisableCircularReferenceDetect), requestContext.getIApiDefinition().getResponseClass()));
            return (MerchantBaseResponse) apiResponseModel.getResponse();
        } catch (Exception e) {
            throw new FsApiException("构建商户进件响应失败", e);
        }
    }

    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        // The config is taken from the context, not from this.config.
        PingAnMerchantClientConfigModel apiClientConfig = (PingAnMerchantClientConfigModel) requestContext.getApiClientConfig();

        // 1、初始化配置
        ApiClient instance;
        try {
            // A fresh SDK client is built on every call. The config is serialized to JSON and
            // flattened into Properties by convert.
            instance = ApiClient.getInstance(convert(JSONObject.toJSONString(apiClientConfig)));
        } catch (Exception e) {
            throw new FsApiException("解析配置参数异常", e);
        }

        // 2、发起请求获取结果
        SdkRequest request = new SdkRequest();
        request.setInterfaceName(requestContext.getIApiDefinition().getApiURI());
        request.setAppId(apiClientConfig.getAppId());
        // The JSON body string built earlier is parsed back into an object, because the SDK
        // request takes the body as a structured value.
        request.setBody(JSONObject.parseObject(apiRequestModel.getRequestBody()));
        HttpResult httpResult = instance.invoke(request);

        // 3、对结果的重新包装，用于统一返回结构处理
        JSONObject dataJson = JSONObject.parseObject(httpResult.getData());
        ApiResponseModel apiResponseModel = new ApiResponseModel();
        if (CollUtil.isNotEmpty(dataJson)) {
            apiResponseModel.setResponseBody(dataJson.getString("Data"));
        }
        return apiResponseModel;
    }

    /**
     * 自定义文件上传方法
     * 以 multipart 表单 POST 到 fileUploadUrl + UPLOAD_FILE 的地址，应答中的文件id即影像资料的 udmpDocId
     * 
     * @param file 文件对象
     * @param project 项目名称
     * @param expiredTime 过期时间
     * @param uuid UUID
     * @param weFileToken 令牌
     * @return 文件上传响应
     */
    public UploadFileResponse uploadFile(File file, String project, Long expiredTime, String uuid, String weFileToken) throws FsApiException {
        // hutool sends a form that holds a File value as multipart. The form's keys are the field
        // names the file service receives. The read timeout from the config is used as the request
        // timeout.
        try {
            // 构建请求参数
            Map<String, Object> params = new HashMap<>();
            params.put("project", project);
            params.put("expiredTime", expiredTime);
            params.put("uuid", uuid);
            params.put("weFileToken", weFileToken);
            params.put("fileName", file.getName());
            params.put("file", file);
            LogUtil.info(log, "上传文件: {}", file.getName());
            try (HttpResponse response = HttpRequest.post(this.config.getFileUploadUrl() + MerchantApiDefinitionEnum.UPLOAD_FILE.getApiURI())
                    .form(params).timeout(this.config.getReadTimeout()).execute()) {
                // The response body is read straight into UploadFileResponse. Any parse or I/O
                // failure is wrapped into an FsApiException.
                return OBJECT_MAPPER.readValue(response.body(), UploadFileResponse.class);
            }
        } catch (Exception e) {
            throw new FsApiException("上传文件失败", e);
        }
    }

    /**
     * Each value is stored with toString, so nested objects become their map text. Fastjson leaves
     * out null fields by default, so this method does not receive null values from the config.
     */
    public static Properties convert(String jsonStr) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // 解析 JSON 字符串为 Map
        Map<String, Object> map = mapper.readValue(jsonStr, Map.class);
        Properties props = new Properties();
        // 遍历 Map，将每个键值对转换为字符串并添加到 Properties
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // 将值通过 toString 转换为字符串
            props.setProperty(entry.getKey(), entry.getValue().toString());
        }
        return props;
    }

    public String getSignUrl(GetSignUrlRequest getSignUrlRequest, MerchantApiDefinitionEnum merchantApiDefinitionEnum) {
        try {
            // 1、构建请求
            // 1.1、初始化配置
            PingAnMerchantClientConfigModel apiClientConfig = (PingAnMerchantClientConfigModel) this.apiClientConfig;

            // 1.2、初始化请求头
            Map<String, String> headers = new HashMap<>();
            headers.put("x-pab-appID", apiClientConfig.getAppId());
            headers.put("x-pab-version", X_PAB_VERSION);
            Date now = new Date();
            String timeStr = DateUtil.format(now, "yyyyMMddHHmmss");
            // 6位：000000--999999
            String rand = RandomUtil.randomInt(999999) + "";
            String randStr = StringUtils.leftPad(rand, 6, '0');
            headers.put("x-pab-global-seqno", timeStr + randStr);
            headers.put("x-pab-timestamp", DateUtil.format(now, DatePattern.NORM_DATETIME_FORMAT));
            headers.put("x-pab-signMethod", SIGN_METHOD_JWS);
            headers.put("x-pab-encrypt", "true");
            headers.put("x-pab-encryptMethod", ENCRYPT_METHOD_SM4);
            headers.put("x-pab-h5ID", apiClientConfig.getH5Id());

            // 1.3、初始化请求体
            JSONObject params = new JSONObject();
            params.put("grantType", CLIENT_CREDENTIALS);
            params.put("clientSecret", apiClientConfig.getAppSecret());
            String reqBody = JSON.toJSONString(params);

            // 2、发起请求获取结果
            // 2.1、使用SDK签名
            String signJws = SdkSignature.sign(apiClientConfig.getAppId(), apiClientConfig.getAppPrivateKey(), reqBody);
            headers.put("x-pab-signature", signJws);

            // 2.2、生成SM4密钥和对请求体加密
            TemporaryKey sm4Key = KeyStore.doGetOrStoreKey(apiClientConfig.getAppId(), apiClientConfig.getPublicKey());
            String reqBodyEncrypted = CAVariantJwe.encryptJweUseKeyStore(apiClientConfig.getAppId(), sm4Key, reqBody);

            // 2.3、发起请求
            Map<String, Object> resultMap = HttpClientUtil.sendJsonStrHttp(apiClientConfig.getBaseUrl() + merchantApiDefinitionEnum.getApiURI(), reqBodyEncrypted, 10000, 10000, headers);

            // 3_1、解析结果
            if (resultMap == null || !"200".equals(resultMap.get("code"))) {
                LogUtil.error(log, "{} >> 请求异常，签约链接获取失败 >> apiDefinition={}, bizRequest={}, getSignUrlRequest={}, resultMap={}",
                        this.getClientInfo().getClientDesc(), merchantApiDefinitionEnum, getSignUrlRequest, resultMap);
                throw new FsApiException("签约链接获取失败");
            }
            // 3_2、解密
            String data = (String) resultMap.get("data");
            if (StringUtils.isBlank(data)) {
                LogUtil.error(log, "{} >> 请求异常，签约链接获取失败 >> apiDefinition={}, bizRequest={}, getSignUrlRequest={}, resultMap={}",
                        this.getClientInfo().getClientDesc(), merchantApiDefinitionEnum, getSignUrlRequest, resultMap);
                throw new FsApiException("签约链接获取失败");
            }
            // The bank's reply is decrypted with the app private key.
            String respPlain = decryptJwe(data, apiClientConfig.getAppPrivateKey());
            JSONObject respJson = JSON.parseObject(respPlain);
            // A reply without content.result throws a NullPointerException here. That exception is
            // caught below and wrapped.
            JSONObject result = respJson.getJSONObject("content").getJSONObject("result");
            String token = result.getString("access_token");
            String url = result.getString("h5Url");

            // 3_3、验签
            String resultSign = (String) ((Map) resultMap.get("Headers")).get("x-pab-signature");
            if (!SdkSignature.verifySign(resultSign, apiClientConfig.getPublicKey(), respPlain)) {
                LogUtil.error(log, "{} >> 请求异常，签约链接获取验签失败 >> apiDefinition={}, bizRequest={}, getSignUrlRequest={}, resultMap={}",
                            this.getClientInfo().getClientDesc(), merchantApiDefinitionEnum, getSignUrlRequest, resultMap);
                throw new FsApiException("签约链接获取失败");
            }

            // ====================================================================================
            // 4、构建请求
            // 4.1、加密新的请求携带的参数
            String applyToken = getSignUrlRequest.getApplyToken();
            // This reuses the same now as the headers, formatted as yyyyMMddHHmmss.
            String requestTime = DateUtil.format(now, DatePattern.PURE_DATETIME_FORMAT);
            JSONObject bizBodyPlain = new JSONObject();
            JSONObject param = new JSONObject();
            bizBodyPlain.put("applyToken", applyToken);
            bizBodyPlain.put("requestTime", requestTime);
            String bodyPlainStr = bizBodyPlain.toJSONString();

            // 4.1.1、加密
            String body = CAVariantJwe.encryptJweUseKeyStore(apiClientConfig.getAppId(), sm4Key, bodyPlainStr);
            // 4.1.2、签名
            String sign = SdkSignature.sign(apiClientConfig.getAppId(), apiClientConfig.getAppPrivateKey(), bodyPlainStr);
            // 4.1.3、组装参数
            param.put("body", body);
            param.put("sign", sign);
            param.put("appId", apiClientConfig.getAppId());
            param.put("encryptMethod", ENCRYPT_METHOD_SM4);
            // This takes signMethod from the config, which defaults to SM2, while the token
            // request's header used JWS.
            param.put("signMethod", apiClientConfig.getSignMethod());
            param.put("encrypt", true);
            // The access_token from the first stage goes along with the payload, which ties the H5
            // page to that session.
            param.put("token", token);

            // 5_1、返回结果
            return url + buildPathParam(param);
        } catch (FsApiException e) {
            // An FsApiException thrown above is rethrown unchanged, so its message is not wrapped
            // twice. Any other exception is logged and wrapped.
            throw e;
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求异常，签约链接获取出现未知异常 >> apiDefinition={}, bizRequest={}, getSignUrlRequest={}", this.getClientInfo().getClientDesc(), merchantApiDefinitionEnum, getSignUrlRequest);
            throw new FsApiException("签约链接获取失败", e);
        }
    }

    public static String decryptJwe(String jweStr, String priKeyStr) throws Exception {
        return VariantJwe.decryptJwe(jweStr, priKeyStr);
    }

    /**
     * Writes "?" and then key=value pairs joined by "&". If param is empty, the result is just
     * "?". The pair order is whatever the JSONObject's entry set yields.
     */
    private static String buildPathParam(JSONObject param) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder("?");
        boolean isFirst = true;
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append("&");
            }
            // URLEncoder form-encodes keys and values, so a space becomes "+". Values are
            // converted with String.valueOf first, so the boolean true becomes "true".
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

}
