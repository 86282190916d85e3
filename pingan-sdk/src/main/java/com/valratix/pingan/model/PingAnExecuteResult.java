/*
 * Holds the full record of one call: the JSON sent and received, the signing inputs and output,
 * the signature check, and the parsed response of type T.
 */
package com.valratix.pingan.model;

import java.io.Serializable;

import lombok.Data;

/**
 * verifySign is a Boolean, so it reads null until a result is set.
 */
@Data
public class PingAnExecuteResult<T> implements Serializable {
    
    private static final long serialVersionUID = 3532860879763372154L;
    /*
    请求的json
     */
    private String requestJson;
    /*
    响应的json
     */
    private String responseJson;
    /*
    签名前字符串
     */
    private String signPlainJson;
    /*
    签名指纹
     */
    private String signDigest;
    /*
    签名后的signature
     */
    private String signature;
    /*
    验签结果
     */
    private Boolean verifySign;
    /*
    解析后的响应结果对象
     */
    private T response;
    
}
