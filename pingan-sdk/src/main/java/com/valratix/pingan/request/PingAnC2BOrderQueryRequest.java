/*
 * Carries the fields of an order-status query: the service distinction code, the original
 * transaction data that identifies the order being asked about, a query mode, and the order number
 * and payment code. The field comments describe those last two as shared by the short-code and
 * merchant-scanned flows. Only the service code and the original data are marked @NotBlank, which
 * a Bean Validation validator rejects when null, empty or whitespace only; the other three may
 * stay null. equals, hashCode and toString walk all five fields in declaration order, with the
 * base class taking part in equals and hashCode.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

/**
 * @Description：C2B订单查询 支持微信扫码的订单查询
 */
public class PingAnC2BOrderQueryRequest extends PingAnBaseRequest {

    private static final long serialVersionUID = 1234567890123456789L;
    /**
     * 服务区别码
     * 服务区别码是服务提供给终端系统的标识号码，由2位字符组成，大小写英文字母均可。
     * 该编码由服务提供者制定，用以区分服务提供商发布的服务/终端所属商户。
     * 洽谈服务提供商时，由服务提供商提供，必输字段。
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;

    /**
     * 原始交易信息
     * 必输字段
     * 用于运营系统调用查询或冲正接口时，表示原交易请求的信息，其中，要素角标从请求要素中取值
     * {
     * “originalElements” : {
     * "cd94" : "000102"//原终端信息
     * "ct10" : " 1706",
     * "cd91": "20180116133824",
     * "cd92": "000366"
     * } ,
     * "msgTypCurrent" : "0200", //原原始交易消息类型
     * "procodeFrom" : 940000,  //原交易类型标识，原请求交易类型
     * “proCodeTo” : “910000”  //标识某一特定类型交易的业务代码。“910000”为标准餐饮定义
     * }
     */
    @NotBlank(message = "原交易信息不能为空")
    private String sOrigDataElemts;

    /**
     * 查询方式编码
     * 采用交易原样返回方式。原值应该是A0
     */
    private String sInquiryMod;

    public String getSServiceDistinctCode() {
        return sServiceDistinctCode;
    }

    /**
     * Returns the original transaction data as one raw string. This class neither parses nor
     * checks its structure; only the non-blank rule applies to it.
     */
    public String getSOrigDataElemts() {
        return sOrigDataElemts;
    }

    public String getSInquiryMod() {
        return sInquiryMod;
    }

    public void setSServiceDistinctCode(String sServiceDistinctCode) {
        this.sServiceDistinctCode = sServiceDistinctCode;
    }

    public void setSOrigDataElemts(String sOrigDataElemts) {
        this.sOrigDataElemts = sOrigDataElemts;
    }

    public void setSInquiryMod(String sInquiryMod) {
        this.sInquiryMod = sInquiryMod;
    }

    /**
     * 短码扫码和主扫共用参数
     */

    /**
     * 短码扫码为原订单号
     * C2B订单查询为下发订单号
     * 远程支付订单查询没这个字段
     */
    private String sOrgOutOrderNo;

    /**
     * 付款码
     */
    private String sTransMedia;

    /**
     * Returns null unless set. No validation rule covers this field or the payment code, so a
     * query can be built without either.
     */
    public String getSOrgOutOrderNo() {
        return sOrgOutOrderNo;
    }


    public String getSTransMedia() {
        return sTransMedia;
    }

    public void setSOrgOutOrderNo(String sOrgOutOrderNo) {
        this.sOrgOutOrderNo = sOrgOutOrderNo;
    }

    public void setSTransMedia(String sTransMedia) {
        this.sTransMedia = sTransMedia;
    }


    @Override
    public String toString() {
        // Prints all five fields, the payment code included, and leaves out base class fields
        // since super.toString() is not called.
        return "PingAnC2BOrderQueryRequest(sServiceDistinctCode=" + getSServiceDistinctCode() + ", sOrigDataElemts=" + getSOrigDataElemts() + ", sInquiryMod=" + getSInquiryMod() + ", sOrgOutOrderNo=" + getSOrgOutOrderNo() + ", sTransMedia=" + getSTransMedia() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PingAnC2BOrderQueryRequest)) return false;
        final PingAnC2BOrderQueryRequest other = (PingAnC2BOrderQueryRequest) o;
        // Deferring to the other object's canEqual means a subclass that narrows canEqual is never
        // reported equal to a plain instance of this class, in either direction.
        if (!other.canEqual(this)) return false;
        // The base class comparison runs before any field here, so a difference there returns
        // false without looking at these fields.
        if (!super.equals(o)) return false;
        final Object this$sServiceDistinctCode = this.getSServiceDistinctCode();
        final Object other$sServiceDistinctCode = other.getSServiceDistinctCode();
        if (this$sServiceDistinctCode == null ? other$sServiceDistinctCode != null : !this$sServiceDistinctCode.equals(other$sServiceDistinctCode))
            return false;
        final Object this$sOrigDataElemts = this.getSOrigDataElemts();
        final Object other$sOrigDataElemts = other.getSOrigDataElemts();
        // Each field check treats two nulls as equal and otherwise uses String.equals, so values
        // differing only in case or whitespace are unequal.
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
        final Object this$sTransMedia = this.getSTransMedia();
        final Object other$sTransMedia = other.getSTransMedia();
        if (this$sTransMedia == null ? other$sTransMedia != null : !this$sTransMedia.equals(other$sTransMedia))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PingAnC2BOrderQueryRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The hash starts from the base hash and folds in each field as result*59 plus its hash,
        // or 43 when null. With a base hash of 0 and all five fields null it runs 43, 2580,
        // 152263, 8983560, 530030083.
        int result = super.hashCode();
        final Object $sServiceDistinctCode = this.getSServiceDistinctCode();
        result = result * PRIME + ($sServiceDistinctCode == null ? 43 : $sServiceDistinctCode.hashCode());
        final Object $sOrigDataElemts = this.getSOrigDataElemts();
        result = result * PRIME + ($sOrigDataElemts == null ? 43 : $sOrigDataElemts.hashCode());
        final Object $sInquiryMod = this.getSInquiryMod();
        result = result * PRIME + ($sInquiryMod == null ? 43 : $sInquiryMod.hashCode());
        final Object $sOrgOutOrderNo = this.getSOrgOutOrderNo();
        result = result * PRIME + ($sOrgOutOrderNo == null ? 43 : $sOrgOutOrderNo.hashCode());
        final Object $sTransMedia = this.getSTransMedia();
        result = result * PRIME + ($sTransMedia == null ? 43 : $sTransMedia.hashCode());
        return result;
    }
}
