/*
 * Holds the fixed string codes sent to Ping An Bank: the default currency, the encryption flag,
 * service transaction codes for pay, pre-order, query, close, bind, openId and refund, and the
 * payment-medium codes.
 */
package com.valratix.pingan.constant;

/**
 * @describe:
 * 平安银行常量
 */
public final class PingAnConstant {

    /**
     * The private constructor stops anyone from creating an instance, so the class acts only as a
     * holder of static constants.
     */
    private PingAnConstant() {}

    // 默认币种：人民币
    public static final String DEFAULT_CURRENCY = "156";

    //加密标记
    public static final String DEFAULT_ENCRYPT_FLAG = "1";

    /**
     * 服务交易码（长度为2位字符串）
     * 01:付款
     * 03:预下单
     * =========================================================
     * 交易媒介
     * 微信：01；支付宝：02；银联二维码：04
     */
    public static final String SERVICE_CODE_BARCODE_PAY = "01";
    public static final String SERVICE_CODE_PRE_ORDER = "03";
    public static final String TRANS_MEDIA_WECHAT = "01";
    public static final String TRANS_MEDIA_ALIPAY = "02";
    public static final String TRANS_MEDIA_UNION_QR = "04";

    // 查询交易码
    public static final String SERVICE_CODE_ORDER_QUERY = "99";
    /**
     * This shares the value "03" with the pre-order, close-order, bind-appId and query-openId
     * codes, so a code string alone cannot tell these operations apart.
     */
    public static final String SERVICE_CODE_C2B_ORDER_QUERY = "03";

    // 关闭订单
    public static final String SERVICE_CODE_CLOSE_ORDER = "03";

    // 绑定appId
    public static final String SERVICE_CODE_BIND_APPID = "03";
    // 查询openId
    public static final String SERVICE_CODE_QUERY_OPENID = "03";

    // 退款交易码
    public static final String SERVICE_CODE_REFUND_PASS = "00";
    // B类支付退款
    public static final String SERVICE_CODE_REFUND_B2C = "01";
    public static final String SERVICE_CODE_REFUND_C2B = "03";
}
