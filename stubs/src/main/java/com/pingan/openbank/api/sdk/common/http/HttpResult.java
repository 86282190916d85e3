/*
 * 替身（stand-in）：平安开放银行 SDK com.pingan.openbank.api.sdk.common.http.HttpResult 的最小可用替代，不是平安的代码。
 */
package com.pingan.openbank.api.sdk.common.http;

/**
 * 开放银行接口应答：应答原文
 */
public class HttpResult {

    private final String data;

    public HttpResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
