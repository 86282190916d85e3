/*
 * Loads UTF-8 settings from a classpath properties file and splits the "pay." and "merchant." keys
 * into two maps, which are bound onto config models to build a payment client and a merchant
 * client. With the payment client it sends a barcode payment under a newly generated order number,
 * then queries that same order. With the merchant client it looks up an application by the
 * configured applyNo. Each response is serialized to JSON and printed.
 */
package com.valratix.pingan.example;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.valratix.pingan.PingAnPayApiClient;
import com.valratix.pingan.apienum.MerchantApiDefinitionEnum;
import com.valratix.pingan.apienum.PingAnApiDefinitionEnum;
import com.valratix.pingan.component.PingAnClientConfigModel;
import com.valratix.pingan.constant.PingAnConstant;
import com.valratix.pingan.merchant.PingAnMerchantApiClient;
import com.valratix.pingan.merchant.PingAnMerchantClientConfigModel;
import com.valratix.pingan.merchant.request.GetMchtApplyInfoRequest;
import com.valratix.pingan.request.PingAnBarcodePayRequest;
import com.valratix.pingan.request.PingAnOrderQueryRequest;
import com.valratix.sdk.core.util.RandomStringGenerator;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 示例：按 example.properties 构建支付客户端与商户进件客户端，
 * 依次发起付款码支付、订单查询、商户入网状态查询并打印应答
 */
public class PingAnExample {

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (InputStream in = PingAnExample.class.getResourceAsStream("/example.properties")) {
            // Wrapping the stream in a UTF-8 reader matters because Properties.load(InputStream)
            // decodes as ISO-8859-1, which would garble non-Latin values.
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        // section strips the prefix, so a key such as "pay.xyz" reaches BeanUtil as "xyz" and
        // fills the config property of that name.
        PingAnPayApiClient payClient = new PingAnPayApiClient(BeanUtil.toBean(section(settings, "pay."), PingAnClientConfigModel.class));
        PingAnMerchantApiClient merchantClient = new PingAnMerchantApiClient(BeanUtil.toBean(section(settings, "merchant."), PingAnMerchantClientConfigModel.class));

        //付款码支付
        String orderNo = RandomStringGenerator.getOrderSn();
        PingAnBarcodePayRequest payRequest = new PingAnBarcodePayRequest();
        // merchantNo and terminalNo are unprefixed top-level keys, and the payment and the query
        // send the same two values.
        payRequest.setSCardAccptrId(settings.getProperty("merchantNo"));
        payRequest.setSCardAccptrTermnlId(settings.getProperty("terminalNo"));
        payRequest.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_BARCODE_PAY);
        payRequest.setSOutOrderNo(orderNo);
        payRequest.setSAmtTrans("000000000100");
        payRequest.setSCurrcyCodeTrans(PingAnConstant.DEFAULT_CURRENCY);
        payRequest.setSMchtIp("127.0.0.1");
        payRequest.setSAuthCode("134567890123456789");
        // Each execute call takes the request plus the API definition enum for that operation.
        System.out.println("付款码支付: " + JSON.toJSONString(payClient.execute(payRequest, PingAnApiDefinitionEnum.BARCODE_PAY)));

        //订单查询
        PingAnOrderQueryRequest queryRequest = new PingAnOrderQueryRequest();
        queryRequest.setSCardAccptrId(settings.getProperty("merchantNo"));
        queryRequest.setSCardAccptrTermnlId(settings.getProperty("terminalNo"));
        queryRequest.setSServiceDistinctCode(PingAnConstant.SERVICE_CODE_ORDER_QUERY);
        // The query locates the order through the orderNo the payment sent as its out-order
        // number, so both calls must share it.
        queryRequest.setSOrigDataElemts(orderNo);
        System.out.println("订单查询: " + JSON.toJSONString(payClient.execute(queryRequest, PingAnApiDefinitionEnum.ORDER_QUERY)));

        //商户入网状态查询
        GetMchtApplyInfoRequest applyInfoRequest = new GetMchtApplyInfoRequest();
        applyInfoRequest.setApplyNo(settings.getProperty("applyNo"));
        System.out.println("商户入网状态查询: " + JSON.toJSONString(merchantClient.execute(applyInfoRequest, MerchantApiDefinitionEnum.GET_MCHT_APPLY_INFO)));
    }

    /**
     * 取出以 prefix 开头的设置项，去掉前缀
     */
    private static Map<String, String> section(Properties settings, String prefix) {
        Map<String, String> values = new HashMap<>();
        // "merchantNo" has no dot after "merchant", so it does not match the "merchant." prefix
        // and stays out of the merchant map.
        settings.stringPropertyNames().stream().filter(name -> name.startsWith(prefix))
                .forEach(name -> values.put(name.substring(prefix.length()), settings.getProperty(name)));
        // An empty map is returned when no key carries the prefix.
        return values;
    }
}
