/*
 * Carries the fields of an order query tied to an earlier merchant-scanned barcode payment. These
 * are the service distinction code, the original transaction data, an optional amount with its
 * currency code, the payment code, a query mode, the original order number and an amount-type
 * flag. Only the service code and the original data carry @NotBlank. The other six are unchecked
 * here, so the field comment's rule that an amount needs a currency code is not enforced by this
 * class. All values, amounts included, are strings stored exactly as set. equals and hashCode
 * cover all eight fields plus the base class result, in declaration order.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

/**
 * @Description：订单查询(基础-交易-73) 条码支付(主扫)的支付码
 */
public class PingAnOrderQueryRequest extends PingAnBaseRequest {

    private static final long serialVersionUID = -615610969073801515L;

    /**
     * 服务区别码
     * 服务区别码是服务提供给终端系统的标识号码，由2位字符组成，大小写英文字母均可。
     * 该编码由服务提供者制定，用以区分服务提供商发布的服务/终端所属商户。
     * 洽谈服务提供商时，由服务提供商提供，必输字段。
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;

    /**
     * 交易金额
     * 日结请求可不输
     * 若输入，则必须也要输入币种，否则平台会拒绝交易。
     * 货币按照国际标准化组织（ISO 4217）的代码中规定的格式，采用3位数字表示。
     * 建议修改到postLabel当中
     */
    private String sAmtTrans;

    /**
     * 交易货币代码
     * 发卡行用该币种币别。货币按照国际标准化组织（ISO 4217）的代码中规定的格式，采用3位数字表示。
     * “156” - 人民币；
     * “840”–美元；
     * “978”–欧元；
     * “344”–港币；
     * “392”–日元；
     * “446”–澳门元；
     * “410”–韩元；
     * “490”–台币
     */
    private String sCurrcyCodeTrans;

    /**
     * 付款码
     */
    private String sAuthCode;

    /**
     * 关联条码支付(主扫)的原交易信息
     * "originalElements" : {
     * "cd94" : "000102"//原终端信息
     * "ct10" : " 1706",
     * "cd91": "20180116133824",
     * "cd92": "000366"
     * },
     * "msgTypCurrent" : "0200", //原交易消息类型
     * "procodeFrom" : 940000,  //原交易类型标识，关联处理码；条码支付(主扫),此接口为940000
     * “proCodeTo” : “945000”  //标识某一特定类型交易的业务代码。“945000”为标准餐饮定义
     */
    @NotBlank(message = "原交易信息不能为空")
    private String sOrigDataElemts;

    /**
     * 查询方式编码
     */
    private String sInquiryMod;

    /**
     * 原订单号
     * 短码扫码为原订单号
     * C2B订单查询为下发订单号
     */
    private String sOrgOutOrderNo;

    /**
     * 金额类型标识
     * A0 应收金额
     */
    private String sAmtFeeFlag;


    public String getSServiceDistinctCode() {
        return sServiceDistinctCode;
    }

    /**
     * Returns the amount as the raw string given to the setter; no numeric parsing, scale or sign
     * check is applied here.
     */
    public String getSAmtTrans() {
        return sAmtTrans;
    }

    /**
     * Holds a three-digit ISO 4217 numeric code, such as 156, as a string. Nothing here checks
     * that it is present whenever an amount is.
     */
    public String getSCurrcyCodeTrans() {
        return sCurrcyCodeTrans;
    }

    public String getSAuthCode() {
        return sAuthCode;
    }

    public String getSOrigDataElemts() {
        return sOrigDataElemts;
    }

    public String getSInquiryMod() {
        return sInquiryMod;
    }

    public String getSOrgOutOrderNo() {
        return sOrgOutOrderNo;
    }

    public String getSAmtFeeFlag() {
        return sAmtFeeFlag;
    }

    public void setSServiceDistinctCode(String sServiceDistinctCode) {
        this.sServiceDistinctCode = sServiceDistinctCode;
    }

    /**
     * Setting an amount without also calling setSCurrcyCodeTrans leaves the currency null, and
     * nothing in this class flags the pair as incomplete.
     */
    public void setSAmtTrans(String sAmtTrans) {
        this.sAmtTrans = sAmtTrans;
    }

    public void setSCurrcyCodeTrans(String sCurrcyCodeTrans) {
        this.sCurrcyCodeTrans = sCurrcyCodeTrans;
    }

    public void setSAuthCode(String sAuthCode) {
        this.sAuthCode = sAuthCode;
    }

    public void setSOrigDataElemts(String sOrigDataElemts) {
        this.sOrigDataElemts = sOrigDataElemts;
    }

    public void setSInquiryMod(String sInquiryMod) {
        this.sInquiryMod = sInquiryMod;
    }

    public void setSOrgOutOrderNo(String sOrgOutOrderNo) {
        this.sOrgOutOrderNo = sOrgOutOrderNo;
    }

    public void setSAmtFeeFlag(String sAmtFeeFlag) {
        this.sAmtFeeFlag = sAmtFeeFlag;
    }

    @Override
    public String toString() {
        // Prints all eight fields of this class, the payment code included, but none from the base
        // class, because super.toString() is not called.
        return "PingAnOrderQueryRequest(sServiceDistinctCode=" + getSServiceDistinctCode() + ", sAmtTrans=" + getSAmtTrans() + ", sCurrcyCodeTrans=" + getSCurrcyCodeTrans() + ", sAuthCode=" + getSAuthCode() + ", sOrigDataElemts=" + getSOrigDataElemts() + ", sInquiryMod=" + getSInquiryMod() + ", sOrgOutOrderNo=" + getSOrgOutOrderNo() + ", sAmtFeeFlag=" + getSAmtFeeFlag() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PingAnOrderQueryRequest)) return false;
        final PingAnOrderQueryRequest other = (PingAnOrderQueryRequest) o;
        // Deferring to the other object's canEqual keeps equals symmetric when a subclass
        // overrides canEqual to exclude this type.
        if (!other.canEqual(this)) return false;
        // A mismatch in the base class part returns false before any of the eight fields below is
        // compared.
        if (!super.equals(o)) return false;
        final Object this$sServiceDistinctCode = this.getSServiceDistinctCode();
        final Object other$sServiceDistinctCode = other.getSServiceDistinctCode();
        if (this$sServiceDistinctCode == null ? other$sServiceDistinctCode != null : !this$sServiceDistinctCode.equals(other$sServiceDistinctCode))
            return false;
        final Object this$sAmtTrans = this.getSAmtTrans();
        final Object other$sAmtTrans = other.getSAmtTrans();
        // Each field check treats two nulls as equal and otherwise uses String.equals, so an
        // amount of "1.0" and one of "1.00" count as different.
        if (this$sAmtTrans == null ? other$sAmtTrans != null : !this$sAmtTrans.equals(other$sAmtTrans)) return false;
        final Object this$sCurrcyCodeTrans = this.getSCurrcyCodeTrans();
        final Object other$sCurrcyCodeTrans = other.getSCurrcyCodeTrans();
        if (this$sCurrcyCodeTrans == null ? other$sCurrcyCodeTrans != null : !this$sCurrcyCodeTrans.equals(other$sCurrcyCodeTrans))
            return false;
        final Object this$sAuthCode = this.getSAuthCode();
        final Object other$sAuthCode = other.getSAuthCode();
        if (this$sAuthCode == null ? other$sAuthCode != null : !this$sAuthCode.equals(other$sAuthCode)) return false;
        final Object this$sOrigDataElemts = this.getSOrigDataElemts();
        final Object other$sOrigDataElemts = other.getSOrigDataElemts();
        if (this$sOrigDataElemts == null ? other$sOrigDataElemts != null : !this$sOrigDataElemts.equals(other$sOrigDataElemts))
            return false;
        final Object this$sInquiryMod = this.getSInquiryMod();
        final Object other$sInquiryMod = other.getSInquiryMod();
        if (this$sInquiryMod == null ? other$sInquiryMod != null : !this$sInquiryMod.equals(other$sInquiryMod))
            return false;
        final Object this$sOrgOutOrderNo = this.getSOrgOutOrderNo();
        final Object other$sOrgOutOrderNo = other.getSOrgOutOrderNo();
        if (this$sOrgOutOrderNo == null ? other$sOrgOutOrderNo != null : !this$sOrgOutOrderNo.equals(other$sOrgOutOrderNo))
            return false;
        final Object this$sAmtFeeFlag = this.getSAmtFeeFlag();
        final Object other$sAmtFeeFlag = other.getSAmtFeeFlag();
        if (this$sAmtFeeFlag == null ? other$sAmtFeeFlag != null : !this$sAmtFeeFlag.equals(other$sAmtFeeFlag))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        // A subclass instance also passes this test unless that subclass overrides canEqual
        // itself.
        return other instanceof PingAnOrderQueryRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each of the eight fields adds result*59 plus its hash, or 43 for null. With a base hash
        // of 0 and all fields null the running value is 43, 2580, 152263, 8983560, then 530030083
        // after five fields. From the sixth field on it exceeds the int range and wraps around,
        // which Java does without raising an error.
        int result = super.hashCode();
        final Object $sServiceDistinctCode = this.getSServiceDistinctCode();
        result = result * PRIME + ($sServiceDistinctCode == null ? 43 : $sServiceDistinctCode.hashCode());
        final Object $sAmtTrans = this.getSAmtTrans();
        result = result * PRIME + ($sAmtTrans == null ? 43 : $sAmtTrans.hashCode());
        final Object $sCurrcyCodeTrans = this.getSCurrcyCodeTrans();
        result = result * PRIME + ($sCurrcyCodeTrans == null ? 43 : $sCurrcyCodeTrans.hashCode());
        final Object $sAuthCode = this.getSAuthCode();
        result = result * PRIME + ($sAuthCode == null ? 43 : $sAuthCode.hashCode());
        final Object $sOrigDataElemts = this.getSOrigDataElemts();
        result = result * PRIME + ($sOrigDataElemts == null ? 43 : $sOrigDataElemts.hashCode());
        final Object $sInquiryMod = this.getSInquiryMod();
        result = result * PRIME + ($sInquiryMod == null ? 43 : $sInquiryMod.hashCode());
        final Object $sOrgOutOrderNo = this.getSOrgOutOrderNo();
        result = result * PRIME + ($sOrgOutOrderNo == null ? 43 : $sOrgOutOrderNo.hashCode());
        final Object $sAmtFeeFlag = this.getSAmtFeeFlag();
        result = result * PRIME + ($sAmtFeeFlag == null ? 43 : $sAmtFeeFlag.hashCode());
        return result;
    }
}
