/*
 * Holds the fields of a request that binds a sub-appid and a JSAPI payment path under a service
 * distinction code, on top of whatever the base request carries. Callers fill it through setters.
 * The @NotBlank rule on the service code takes effect only when a Bean Validation validator checks
 * the object. equals, hashCode and toString read every field through its getter, and equals and
 * hashCode also include the base class result. A field added here therefore has to be added to all
 * three methods, or equal objects could print or hash differently.
 */
package com.valratix.pingan.request;

import javax.validation.constraints.NotBlank;

public class PingAnBindAppidRequest  extends PingAnBaseRequest {

    private static final long serialVersionUID = 5678901234567890123L;

    /**
     * 服务区别码
     * 服务区别码是服务提供给终端系统的标识号码，由2位字符组成，大小写英文字母均可。
     * 该编码由服务提供者制定，用以区分服务提供商发布的服务/终端所属商户。
     * 洽谈服务提供商时，由服务提供商提供，必输字段。
     */
    @NotBlank(message = "服务区别码不能为空")
    private String sServiceDistinctCode;

    /**
     * 子appid
     */
    private String sSubAppid;

    /**
     * 支付路径
     * 添加网址时需要填写jsapi支付的支付授权目录，也就是商户网站页面中需要调用微信jsapi支付时，页面所在的目录。例如，商户在www.abc.com/pay/index.html页面需要调用jsapi支付，那么需要把该页面所在的目录添加进来https://www.abc.com/pay/
     * 多个值以“, ”分割，最多32域名
     */
    private String sJsapiPath;

    public String getSServiceDistinctCode() {
        return sServiceDistinctCode;
    }

    public String getSSubAppid() {
        return sSubAppid;
    }

    public String getSJsapiPath() {
        return sJsapiPath;
    }

    public void setSServiceDistinctCode(String sServiceDistinctCode) {
        this.sServiceDistinctCode = sServiceDistinctCode;
    }

    public void setSSubAppid(String sSubAppid) {
        this.sSubAppid = sSubAppid;
    }

    public void setSJsapiPath(String sJsapiPath) {
        this.sJsapiPath = sJsapiPath;
    }

    @Override
    public String toString() {
        // Prints only the three fields of this class. Base class fields are left out because
        // super.toString() is not called.
        return "PingAnBindAppidRequest(sServiceDistinctCode=" + getSServiceDistinctCode() + ", sSubAppid=" + getSSubAppid() + ", sJsapiPath=" + getSJsapiPath() + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PingAnBindAppidRequest)) return false;
        final PingAnBindAppidRequest other = (PingAnBindAppidRequest) o;
        // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
        // canEqual to refuse instances of this type.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        final Object this$sServiceDistinctCode = this.getSServiceDistinctCode();
        final Object other$sServiceDistinctCode = other.getSServiceDistinctCode();
        if (this$sServiceDistinctCode == null ? other$sServiceDistinctCode != null : !this$sServiceDistinctCode.equals(other$sServiceDistinctCode))
            return false;
        final Object this$sSubAppid = this.getSSubAppid();
        final Object other$sSubAppid = other.getSSubAppid();
        // Two nulls count as equal, null against a value does not, and non-null values are
        // compared with String.equals.
        if (this$sSubAppid == null ? other$sSubAppid != null : !this$sSubAppid.equals(other$sSubAppid)) return false;
        final Object this$sJsapiPath = this.getSJsapiPath();
        final Object other$sJsapiPath = other.getSJsapiPath();
        if (this$sJsapiPath == null ? other$sJsapiPath != null : !this$sJsapiPath.equals(other$sJsapiPath))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PingAnBindAppidRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeded with the base hash, each field is folded in as result*59 plus its hash, with 43
        // used for null. For example, a base hash of 1 and three null fields gives 1*59+43=102,
        // then 102*59+43=6061, then 6061*59+43=357642.
        int result = super.hashCode();
        final Object $sServiceDistinctCode = this.getSServiceDistinctCode();
        result = result * PRIME + ($sServiceDistinctCode == null ? 43 : $sServiceDistinctCode.hashCode());
        final Object $sSubAppid = this.getSSubAppid();
        result = result * PRIME + ($sSubAppid == null ? 43 : $sSubAppid.hashCode());
        final Object $sJsapiPath = this.getSJsapiPath();
        result = result * PRIME + ($sJsapiPath == null ? 43 : $sJsapiPath.hashCode());
        return result;
    }
}
