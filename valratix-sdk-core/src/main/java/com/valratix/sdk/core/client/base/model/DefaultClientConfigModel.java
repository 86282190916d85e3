/*
 * Holds the settings one API client needs: the gateway root address, app id, key material, sign
 * type, timeouts, charset and several behaviour flags. The address, id, key and agent fields stay
 * null until set. The rest start with defaults: sign type MD5WithRSA, response-signature checking
 * and parameter pre-checks on, timeouts from CommonConstant, charset GBK, and the camel-case and
 * null-skipping flags off. It is a plain mutable holder whose setters store values without checks,
 * so callers fill it before handing it to a request.
 */
package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.constant.CommonConstant;
import com.valratix.sdk.core.enums.base.SignTypeEnum;
import lombok.Data;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotBlank;

@Data
public class DefaultClientConfigModel {

    /**
     * api客户端网关根地址
     */
    @NotBlank(message = "api客户端网关根地址不能为空")
    protected String apiParentURL;

    /**
     * 商户AppId
     */
    protected String appId;

    /**
     * 商户私钥
     */
    protected String fubeiPrivateKey;

    /**
     * 支付公司公钥
     */
    protected String payCompanyPublicKey;

    /**
     * MD5签名Key
     */
    protected String md5SignKey;

    /**
     * 签名类型
     */
    protected SignTypeEnum signTypeEnum = SignTypeEnum.MD5WithRSA;

    /**
     * 验算响应结果签名
     */
    protected boolean vrifySignResponse = true;

    /**
     * 请求参数预检验
     */
    protected boolean checkParam = true;

    /**
     * 连接超时毫秒数
     */
    protected int connectionTimeout = CommonConstant.DEFAULT_CONNECTION_TIMEOUT;

    /**
     * 读取超时毫秒数
     */
    protected int readTimeout = CommonConstant.DEFAULT_READ_TIMEOUT;

    /**
     * 字符集
     */
    protected String charset = CommonConstant.GBK;

    /**
     * 是否驼峰格式
     */
    protected boolean isHump = false;

    /**
     * 扩展参数
     */
    protected Map<String, String> extendParam = new HashMap<>();

    /**
     * 生成签名是否忽略空字段
     */
    protected boolean isSingIgnoreNull = false;

    /**
     * Unlike the fields above this one is private, so subclasses reach it only through getAgentId
     * and setAgentId.
     */
    private String agentId;

    /**
     * Private like agentId and with no default, so it is null until setPassword is called.
     */
    private String password;


    public String getApiParentURL() {
        return apiParentURL;
    }

    public String getAppId() {
        return appId;
    }

    public String getFubeiPrivateKey() {
        return fubeiPrivateKey;
    }

    public String getPayCompanyPublicKey() {
        return payCompanyPublicKey;
    }

    public String getMd5SignKey() {
        return md5SignKey;
    }

    public SignTypeEnum getSignTypeEnum() {
        return signTypeEnum;
    }

    public boolean isVrifySignResponse() {
        return vrifySignResponse;
    }

    public boolean isCheckParam() {
        return checkParam;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getCharset() {
        return charset;
    }

    /**
     * The accessor pair isHump and setHump drops the field's "is" prefix, so JavaBeans
     * introspection sees a property named hump.
     */
    public boolean isHump() {
        return isHump;
    }

    /**
     * Returns the live map rather than a copy, so entries a caller puts into it change this config
     * directly.
     */
    public Map<String, String> getExtendParam() {
        return extendParam;
    }

    public boolean isSingIgnoreNull() {
        return isSingIgnoreNull;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getPassword() {
        return password;
    }

    public void setApiParentURL(String apiParentURL) {
        this.apiParentURL = apiParentURL;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFubeiPrivateKey(String fubeiPrivateKey) {
        this.fubeiPrivateKey = fubeiPrivateKey;
    }

    public void setPayCompanyPublicKey(String payCompanyPublicKey) {
        this.payCompanyPublicKey = payCompanyPublicKey;
    }

    public void setMd5SignKey(String md5SignKey) {
        this.md5SignKey = md5SignKey;
    }

    public void setSignTypeEnum(SignTypeEnum signTypeEnum) {
        this.signTypeEnum = signTypeEnum;
    }

    public void setVrifySignResponse(boolean vrifySignResponse) {
        this.vrifySignResponse = vrifySignResponse;
    }

    public void setCheckParam(boolean checkParam) {
        this.checkParam = checkParam;
    }

    /**
     * Stored as given with no range check; the value is in milliseconds, per the field's note.
     */
    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setHump(boolean hump) {
        isHump = hump;
    }

    /**
     * Replaces the whole map, including the default empty one, so passing null makes
     * getExtendParam return null.
     */
    public void setExtendParam(Map<String, String> extendParam) {
        this.extendParam = extendParam;
    }

    /**
     * As with isHump, the property seen by bean tools is singIgnoreNull, without the field's "is"
     * prefix.
     */
    public void setSingIgnoreNull(boolean singIgnoreNull) {
        isSingIgnoreNull = singIgnoreNull;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
