/*
 * Defines the payment transactions handled by PingAnPayApiClient. All eight constants share the
 * "/cloud" path and version "1.0.0", so the transaction-class code is what tells them apart in a
 * request. The client writes that code into sTransClass when building each request. It also uses
 * the response class to parse the reply body, and each of the eight codes is distinct.
 */
package com.valratix.pingan.apienum;

import com.valratix.pingan.request.PingAnBarcodePayRequest;
import com.valratix.pingan.request.PingAnBindAppidRequest;
import com.valratix.pingan.request.PingAnC2BOrderQueryRequest;
import com.valratix.pingan.request.PingAnCloseOrderRequest;
import com.valratix.pingan.request.PingAnOrderQueryRequest;
import com.valratix.pingan.request.PingAnPreOrderRequest;
import com.valratix.pingan.request.PingAnQueryOpenidRequest;
import com.valratix.pingan.request.PingAnRefundRequest;
import com.valratix.pingan.response.PingAnBarcodePayResponse;
import com.valratix.pingan.response.PingAnBindAppidResponse;
import com.valratix.pingan.response.PingAnC2BOrderQueryResponse;
import com.valratix.pingan.response.PingAnCloseOrderResponse;
import com.valratix.pingan.response.PingAnOrderQueryResponse;
import com.valratix.pingan.response.PingAnPreOrderResponse;
import com.valratix.pingan.response.PingAnQueryOpenidResponse;
import com.valratix.pingan.response.PingAnRefundResponse;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.definition.IResponseDefinition;

/**
 * 平安支付接口定义枚举
 */
public enum PingAnApiDefinitionEnum implements IApiDefinition {
    //------------------------------------------ 二维码 ------------------------------------------
    /**
     * 付款码支付接口
     */
    BARCODE_PAY("付款码支付接口", "/cloud", "1.0.0", PingAnBarcodePayRequest.class, PingAnBarcodePayResponse.class, "9901"),
    /**
     * 订单查询接口
     */
    ORDER_QUERY("订单查询接口", "/cloud", "1.0.0", PingAnOrderQueryRequest.class, PingAnOrderQueryResponse.class, "9912"),
    /**
     * 微信支付宝预下单接口
     */
    PRE_ORDER("微信支付宝预下单接口", "/cloud", "1.0.0", PingAnPreOrderRequest.class, PingAnPreOrderResponse.class, "9602"),
    /**
     * C 扫 B 交易结果查询接口
     */
    C2B_ORDER_QUERY("C 扫 B 交易结果查询接口", "/cloud", "1.0.0", PingAnC2BOrderQueryRequest.class, PingAnC2BOrderQueryResponse.class, "9603"),
    /**
     * 关闭订单接口
     */
    CLOSE_ORDER("关闭订单接口", "/cloud", "1.0.0", PingAnCloseOrderRequest.class, PingAnCloseOrderResponse.class, "9917"),
    /**
     * 商户绑定 APPID/配置支付目录接口
     */
    BIND_APPID("商户绑定 APPID/配置支付目录接口", "/cloud", "1.0.0", PingAnBindAppidRequest.class, PingAnBindAppidResponse.class, "9606"),
    /**
     * 微信授权码查询 OPENID 接口
     */
    QUERY_OPENID("微信授权码查询 OPENID 接口", "/cloud", "1.0.0", PingAnQueryOpenidRequest.class, PingAnQueryOpenidResponse.class, "9604"),
    /**
     * 退货接口
     */
    REFUND("退货接口", "/cloud", "1.0.0", PingAnRefundRequest.class, PingAnRefundResponse.class, "9911");

    /**
     * The arguments follow each constant's order: label, sub-URI, version, request class, response
     * class, transaction-class code.
     */
    PingAnApiDefinitionEnum(String name, String apiSubURI, String version, Class<?> requestClass, Class<?> responseClass, String transClass) {
        this.name = name;
        this.apiSubURI = apiSubURI;
        this.version = version;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
        this.transClass = transClass;
    }

    private final String name;
    /**
     * 接口路径
     */
    private final String apiSubURI;
    /**
     * 版本号
     */
    private final String version;
    /**
     * 请求参数类型
     */
    private final Class<?> requestClass;
    /**
     * 返回参数类型
     */
    private final Class<?> responseClass;
    /**
     * 交易类型
     */
    private final String transClass;

    /**
     * Returns the display label, such as the Chinese name of a refund for REFUND.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Returns "/cloud" for every constant. The client builds the request URL from the config's
     * apiParentURL and does not use this value itself.
     */
    @Override
    public String getApiURI() {
        return this.apiSubURI;
    }

    public String getVersion() {
        return this.version;
    }

    @SuppressWarnings("unchecked")
    public <T extends IRequestDefinition> Class<T> getRequestClass() {
        return (Class<T>) this.requestClass;
    }

    /**
     * buildApiResponse deserializes the body into this class and casts the result to
     * PingAnBaseResponse, so each response class listed here must extend it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IResponseDefinition> Class<T> getResponseClass() {
        return (Class<T>) this.responseClass;
    }

    /**
     * buildApiRequestModel copies this value into the request, overwriting any sTransClass the
     * caller set; for example, REFUND always sends "9911".
     */
    public String getTransClass() {
        return this.transClass;
    }
}
