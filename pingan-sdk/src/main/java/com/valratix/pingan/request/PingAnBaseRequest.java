/*
 * Abstract base that carries the channel, timestamp, serial number, merchant, terminal and signing
 * fields shared by all request subclasses. Only the merchant number and the terminal number are
 * marked @NotBlank here. sTransSSN is private while the other fields are protected, so subclasses
 * reach it only through the Lombok-generated getter and setter.
 */
package com.valratix.pingan.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public abstract class PingAnBaseRequest implements IRequestDefinition, Serializable {
    
    private static final Logger log = LoggerFactory.getLogger(PingAnBaseRequest.class);
    
    private static final long serialVersionUID = 2414735563197303514L;
    
    /**
     * 交易客户端 即渠道号
     */
    protected String sTransClass;
    /**
     * 交易代发送日期时间 如：0218170859
     */
    protected String sTransmsnDateTime;
    /**
     * 客户端流水号 可选
     */
    protected String sTermSSN;
    /**
     * 商户普通订单号 可选
     */
    private String sTransSSN;
    /**
     * 商户号 必填
     */
    @NotBlank(message = "商户号不能为空")
    protected String sCardAccptrId;
    /**
     * 商户终端号  必填
     */
    @NotBlank(message = "终端号不能为空")
    protected String sCardAccptrTermnlId;
    /**
     * 商户自定义日志追踪号 可选
     */
    protected String sTranLogTraceNo;
    /**
     * 受理机构标识代码(机构码) 非必填参数
     */
    protected String sFwdInstIdCode;
    /**
     * 加密标识   明文填写 0
     */
    protected String sEncryptFlag;
    /**
     * 签名证书类型
     */
    protected String sSigncertID;
    
}
