/*
 * 替身（stand-in）：平安开放银行 SDK com.pingan.openbank.api.sdk.entity.SdkRequest 的最小可用替代，不是平安的代码。
 */
package com.pingan.openbank.api.sdk.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * 开放银行接口请求：接口名、appId、JSON 报文体
 */
public class SdkRequest {

    private String interfaceName;

    private String appId;

    private JSONObject body;

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }
}
