/*
 * Holds the parameters of an order request as a bean, mostly as strings. Bean validation marks
 * five fields as required: service code, order number, currency, transaction medium and merchant
 * IP. The amount fields carry no annotation, so a validator accepts them when null, and sDetail is
 * an untyped Object.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, toString, equals and hashCode; callSuper makes equality also compare
 * the fields inherited from PingAnBaseRequest.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnPreOrderRequest extends PingAnBaseRequest {
    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = 7890123456789012345L;

    /**
     * 服务区别码
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;

    /**
     * 商户订单号
     */
    @NotBlank(message = "商户订单号不能为空")
    private String sOrderNo;

    /**
     * 交易金额
     */
    private String sAmtTrans;

    /**
     * 交易币种
     */
    @NotBlank(message = "交易币种不能为空")
    private String sCurrcyCodeTrans;

    /**
     * 交易介质
     */
    @NotBlank(message = "交易介质不能为空")
    private String sTransMedia;

    /**
     * 商户终端机器 IP
     */
    @NotBlank(message = "商户终端机器 IP 不能为空")
    private String sMchtIp;

    /**
     * 交易类型
     */
    private String sTradeType;

    /**
     * 公众账号ID
     */
    private String sSubAppid;

    /**
     * 用户在公众号下的唯一标识
     */
    private String sSubOpenid;

    /**
     * 买家 ID
     */
    private String sBuyerId;

    /**
     * 商品标记
     */
    private String sGoodsTag;

    /**
     * 语音设备编号
     */
    private String sVoiceDevNo;

    /**
     * 订单金额
     */
    private String sAmtOrder;

    /**
     * 详情
     */
    private Object sDetail;

    /**
     * 加密密钥
     */
    private String sEncryptKey;

    /**
     * 身份标识
     */
    private String sIdentity;

}
