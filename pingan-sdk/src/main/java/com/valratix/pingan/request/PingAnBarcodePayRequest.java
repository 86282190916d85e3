/*
 * Holds the barcode payment fields on top of the merchant and terminal fields inherited from the
 * base request. Four fields carry @NotBlank and fail bean validation when null, empty or
 * whitespace only. sAmtTrans is in hundredths, written as 12 zero-padded digits, so 1.50 becomes
 * 000000000150.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode also compare the inherited base fields, so two
 * requests that differ only in merchant number are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PingAnBarcodePayRequest extends PingAnBaseRequest {
    private static final long serialVersionUID = 4456586251465001990L;
    /*
    必填，服务区别码
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;
    /*
    必填，单位：12位，左边补零。 如 88.88 元， 则传000000008888
     */
    @NotBlank(message = "交易金额不能为空")
    private String sAmtTrans;
    /*
    必填，如：156 交易币种
     */
    @NotBlank(message = "交易币种不能为空")
    private String sCurrcyCodeTrans;
    /*
    必填，商户终端机器 IP
     */
    @NotBlank(message = "商户终端机器 IP 不能为空")
    private String sMchtIp;
    /*
    微信首字头 1 ,支付宝首字头 28
     */
    private String sAuthCode;
    /*
    可选，(D1、D0)如:2(D1) 3(D0)
     */
    private String sMchtSettleType;
    /*
    可选，外部订单号
     */
    private String sOutOrderNo;
    /*
    可选，0000 L001 L002
     */
    private String sGoodsTag;
    /*
    可选，商户所在区域代号 0086440300
     */
    private String sAreaCode;
    /*
    可选， ZFB_OFFLINE
     */
    private String sTradeType;
    
}
