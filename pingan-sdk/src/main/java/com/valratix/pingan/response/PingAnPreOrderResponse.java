package com.valratix.pingan.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预下单应答实体<br>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnPreOrderResponse extends PingAnBaseResponse {

    /** 序列号 */
    private static final long serialVersionUID = 4567890123456789012L;

    /** 平台交易流水号 sOrderNo String Y 供应商产生的唯一订单号 */
    @JsonProperty("sOrderNo")
    private String orderNo;

    /** 渠道交易流水号 sChnOrderNo String N 渠道唯一订单号（自定义字段，可以直接给 orderNo 赋值） */
    @JsonProperty("sChnOrderNo")
    private String chnOrderNo;

    /** 交易金额单位分 sAmtTrans Y 交易金额 */
    @JsonProperty("sAmtTrans")
    private String amtTrans;

    /** 币种代码 sCurrcyCodeTrans String Y API 处理时固定传 156，表示人民币 */
    @JsonProperty("sCurrcyCodeTrans")
    private String currcyCodeTrans;

    /** 转发方标识码 sFwdInstIdCode String Y 调用的供应商平安代码 */
    @JsonProperty("sFwdInstIdCode")
    private String fwdInstIdCode;

    /** 公众号 appid sAppId String Y 由 API 后台配置静态一个公众号 appid */
    @JsonProperty("sAppId")
    private String appId;

    /** 微信支付数据包 sWcPayData String Y 示例（该字符串在 h5 平台进行拼接）：{ ;appId;; ;nonceStr;; ;packageValue;; ;paySign;; ;signType;; ;timeStamp;;} */
    @JsonProperty("sWcPayData")
    private String wcPayData;

    /** 支付供应商订单号 sTradeNo String Y 流水账落到支付供应商的订单号 */
    @JsonProperty("sTradeNo")
    private String tradeNo;
}
