/*
 * Holds refund parameters as a bean. Bean validation requires five fields: service code, amount,
 * currency, original transaction data and refund mode. The refund order number, reference number
 * and merchant order number are optional, so a validator passes them when null.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退款请求
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnRefundRequest extends PingAnBaseRequest {
    /**
     * Fixed serialization identity; changing it stops previously serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 9012345678901234567L;

    /**
     * 服务区别码
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;

    /**
     * 退款订单号
     */
    private String sOutOrderNo;

    /**
     * 退款金额
     */
    @NotBlank(message = "交易金额不能为空")
    private String sAmtTrans;

    /**
     * 交易币种
     */
    @NotBlank(message = "交易币种不能为空")
    private String sCurrcyCodeTrans;

    /**
     * 原交易信息
     */
    @NotBlank(message = "原交易信息不能为空")
    private String sOrigDataElemts;

    /**
     * 流水号
     */
    private String sRetrivlRefNum;

    /**
     * 退款方式
     */
    @NotBlank(message = "退款方式不能为空")
    private String sInquiryMod;

    /**
     * 商户订单号
     */
    private String sChnOrderNo;
}
