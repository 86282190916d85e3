package com.valratix.pingan.merchant;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valratix.pingan.apienum.MerchantApiDefinitionEnum;
import com.valratix.pingan.merchant.request.MerchantBaseRequest;
import com.valratix.pingan.merchant.response.FileUploadResponse;
import com.valratix.pingan.merchant.response.MerchantBaseResponse;
import com.valratix.sdk.core.client.base.AbstractApiClient;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.pingan.openbank.api.sdk.client.ApiClient;
import com.pingan.openbank.api.sdk.common.http.HttpResult;
import com.pingan.openbank.api.sdk.entity.SdkRequest;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 两个核心配置信息
 * requestTime:请求时间,程序自动生成:yyyy-MM-dd HH:mm:ss
 * orgId:机构编号
 */
public class PingAnMerchantApiClient extends AbstractApiClient<MerchantBaseRequest, MerchantBaseResponse, MerchantApiDefinitionEnum> {
    private final static Logger log = LoggerFactory.getLogger(PingAnMerchantApiClient.class);


    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private final PingAnMerchantClientConfigModel config;

    public PingAnMerchantApiClient(PingAnMerchantClientConfigModel config) {
        super(config);
        this.config = config;
    }


    @Override
    public MerchantBaseResponse execute(MerchantBaseRequest request, MerchantApiDefinitionEnum apiDefinition) throws FsApiException {
        return doExecute(request, apiDefinition);
    }

    @Override
    public MerchantBaseResponse execute(MerchantBaseRequest request, MerchantApiDefinitionEnum apiDefinition, DefaultClientConfigModel configModel) throws FsApiException {
        return doExecute(request, apiDefinition, configModel);
    }

    @Override
    protected DefaultRequestContext buildRequestContext(MerchantApiDefinitionEnum apiDefinition, MerchantBaseRequest request, DefaultClientConfigModel merchantConfig) {
        // 生成时间放到构造上下文的内部处理
        if (StrUtil.isBlank(request.getRequestTime())) {
            request.setRequestTime(DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
        }
        
        DefaultRequestContext context = new DefaultRequestContext();
        context.setIApiDefinition(apiDefinition);
        context.setApiClientConfig(config);
        context.setClientInfoModel(getClientInfo());
        return context;
    }

    @Override
    protected ApiRequestModel buildApiRequestModel(MerchantBaseRequest request, DefaultRequestContext context) {
        try {
            ApiRequestModel apiRequestModel = new ApiRequestModel();
            if (StrUtil.isBlank(request.getOrgId())) {
                request.setOrgId(config.getOrgId());
            }
            apiRequestModel.setApiURL(context.getIApiDefinition().getApiURI());
            // 准备请求体
            Map<String, Object> params = new HashMap<>();
            params.put("version", request.getVersion());
            params.put("requestTime", request.getRequestTime());
            params.put("orgId", request.getOrgId());
            String requestBody = OBJECT_MAPPER.writeValueAsString(params);

            apiRequestModel.setRequest(request);
            apiRequestModel.setRequestBody(requestBody);
            // 准备请求头
            Map<String, String> headMap = new HashMap<>();
            headMap.put("Content-Type", "application/json;charset=utf-8");
            headMap.put("Accept", "application/json");
            apiRequestModel.setHeadMap(headMap);
            return apiRequestModel;
        } catch (Exception e) {
            throw new FsApiException("构建商户进件请求报文失败", e);
        }
    }

    @Override
    protected ClientInfoModel getClientInfo() {
        ClientInfoModel clientInfoModel = new ClientInfoModel();
        clientInfoModel.setClientName("平安银行");
        clientInfoModel.setClientCode("pingan-merchant-sdk");
        return clientInfoModel;
    }

    @Override
    protected MerchantBaseResponse buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        try {
            JSONObject responseBodyJson = JSONObject.parseObject(apiResponseModel.getResponseBody());

            if (CollUtil.isNotEmpty(responseBodyJson)) {
                responseBodyJson.putAll(responseBodyJson.getJSONObject("data"));
            }
            apiResponseModel.setResponse(OBJECT_MAPPER.readValue(
                    responseBodyJson.toJSONString(),
                    requestContext.getIApiDefinition().getResponseClass()
            ));
            return (MerchantBaseResponse) apiResponseModel.getResponse();
        } catch (Exception e) {
            throw new FsApiException("构建商户进件响应失败", e);
        }
    }

    @Override
    protected ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        PingAnMerchantClientConfigModel apiClientConfig = (PingAnMerchantClientConfigModel) requestContext.getApiClientConfig();

        ApiClient instance;
        try {
            instance = ApiClient.getInstance(convert(JSONObject.toJSONString(apiClientConfig)));
        } catch (Exception e) {
            throw new FsApiException("解析配置参数异常", e);
        }
        SdkRequest request = new SdkRequest();
        request.setInterfaceName(requestContext.getIApiDefinition().getApiURI());
        request.setAppId(apiClientConfig.getAppId());
        request.setBody(JSONObject.parseObject(apiRequestModel.getRequestBody()));
        HttpResult httpResult = (HttpResult) instance.invoke(request);
        JSONObject dataJson = JSONObject.parseObject(httpResult.getData());
        ApiResponseModel apiResponseModel = new ApiResponseModel();
        if (CollUtil.isNotEmpty(dataJson)) {
            apiResponseModel.setResponseBody(dataJson.getString("Data"));
        }
        return apiResponseModel;
    }

    /**
     * 自定义文件上传方法
     * 目前尚未实现，调用时总是抛出异常
     * 
     * @param file 文件对象
     * @param project 项目名称
     * @param expiredTime 过期时间
     * @param uuid UUID
     * @param weFileToken 令牌
     * @return 文件上传响应
     */
    public FileUploadResponse uploadFile(File file, String project, Long expiredTime, String uuid, String weFileToken) throws FsApiException {
        try {
            // 构建请求参数
            Map<String, Object> params = new HashMap<>();
            params.put("project", project);
            params.put("expiredTime", expiredTime);
            params.put("uuid", uuid);
            params.put("weFileToken", weFileToken);
            params.put("fileName", file.getName());
            LogUtil.info(log, "上传文件: {}", file.getName());
            throw new FsApiException("文件上传功能需要根据实际情况实现");
        } catch (Exception e) {
            throw new FsApiException("上传文件失败", e);
        }
    }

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

}
