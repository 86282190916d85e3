/*
 * 替身（stand-in）：平安开放银行 SDK com.pingan.openbank.api.sdk.client.ApiClient 的最小可用替代，不是平安的代码。
 */
package com.pingan.openbank.api.sdk.client;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.pingan.openbank.api.sdk.common.helper.SdkSignature;
import com.pingan.openbank.api.sdk.common.http.HttpResult;
import com.pingan.openbank.api.sdk.entity.SdkRequest;

import java.util.Properties;

/**
 * 开放银行接口客户端：把报文体以 JSON POST 到 baseUrl/接口名，
 * 用 appPrivateKey 经 SdkSignature 签名（请求头 x-pab-signature），返回应答原文
 */
public class ApiClient {

    private final Properties properties;

    private ApiClient(Properties properties) {
        this.properties = properties;
    }

    public static ApiClient getInstance(Properties properties) {
        return new ApiClient(properties);
    }

    public HttpResult invoke(SdkRequest request) {
        String body = request.getBody() == null ? "{}" : request.getBody().toJSONString();
        String appId = request.getAppId() == null ? properties.getProperty("appId") : request.getAppId();
        HttpRequest httpRequest = HttpRequest.post(properties.getProperty("baseUrl") + "/" + request.getInterfaceName())
                .timeout(Integer.parseInt(properties.getProperty("readTimeout", "8000")))
                .header("x-pab-appID", appId)
                .header("x-pab-signature", SdkSignature.sign(appId, properties.getProperty("appPrivateKey"), body))
                .body(body, "application/json;charset=UTF-8");
        try (HttpResponse response = httpRequest.execute()) {
            return new HttpResult(response.body());
        }
    }
}
