/*
 * Holds the two inputs of an order-close request: the service distinction code and the original
 * transaction data that identifies the order to close. Both are marked @NotBlank, so a Bean
 * Validation pass rejects a request that is missing either one. The accessors store and return
 * values with no checks of their own. equals and hashCode combine both fields with the base class
 * result, while toString prints only these two fields.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

public class PingAnCloseOrderRequest extends PingAnBaseRequest {

    private static final long serialVersionUID = 3456789012345678901L;

    /**
     * 服务区别码
     * 服务区别码是服务提供给终端系统的标识号码，由2位字符组成，大小写英文字母均可。
     * 该编码由服务提供者制定，用以区分服务提供商发布的服务/终端所属商户。
     * 洽谈服务提供商时，由服务提供商提供，必输字段。
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;

    /**
     * 原交易信息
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

    public String getSServiceDistinctCode() {
        return sServiceDistinctCode;
    }

    public String getSOrigDataElemts() {
        return sOrigDataElemts;
    }

    public void setSServiceDistinctCode(String sServiceDistinctCode) {
        this.sServiceDistinctCode = sServiceDistinctCode;
    }

    public void setSOrigDataElemts(String sOrigDataElemts) {
        this.sOrigDataElemts = sOrigDataElemts;
    }

    @Override
    public String toString() {
        return "PingAnCloseOrderRequest(sServiceDistinctCode=" + getSServiceDistinctCode() + ", sOrigDataElemts=" + getSOrigDataElemts() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PingAnCloseOrderRequest)) return false;
        final PingAnCloseOrderRequest other = (PingAnCloseOrderRequest) o;
        // Calling canEqual on the other object keeps equals symmetric when a subclass overrides
        // canEqual.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$sServiceDistinctCode = this.getSServiceDistinctCode();
        final Object other$sServiceDistinctCode = other.getSServiceDistinctCode();
        if (this$sServiceDistinctCode == null ? other$sServiceDistinctCode != null : !this$sServiceDistinctCode.equals(other$sServiceDistinctCode))
            return false;
        final Object this$sOrigDataElemts = this.getSOrigDataElemts();
        final Object other$sOrigDataElemts = other.getSOrigDataElemts();
        // Two nulls are equal here, so two requests that have not yet been filled in compare equal
        // if their base parts match.
        if (this$sOrigDataElemts == null ? other$sOrigDataElemts != null : !this$sOrigDataElemts.equals(other$sOrigDataElemts))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PingAnCloseOrderRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting from the base hash, each field adds result*59 plus its hash, or 43 for null. A
        // base hash of 1 with both fields null gives 102, then 6061.
        int result = super.hashCode();
        final Object $sServiceDistinctCode = this.getSServiceDistinctCode();
        result = result * PRIME + ($sServiceDistinctCode == null ? 43 : $sServiceDistinctCode.hashCode());
        final Object $sOrigDataElemts = this.getSOrigDataElemts();
        result = result * PRIME + ($sOrigDataElemts == null ? 43 : $sOrigDataElemts.hashCode());
        return result;
    }
}
