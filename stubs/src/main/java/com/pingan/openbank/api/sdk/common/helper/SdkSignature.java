/*
 * 替身（stand-in）：平安开放银行 SDK com.pingan.openbank.api.sdk.common.helper.SdkSignature 的最小可用替代，不是平安的代码。
 */
package com.pingan.openbank.api.sdk.common.helper;

import cn.com.agree.cipher.jwt.variant.SmCipher;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 报文签名：分离正文的 JWS（header..签名，Base64URL），SM2 签名，签名 ID 为 header 中的 kid(appId)
 */
public final class SdkSignature {

    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();

    private SdkSignature() {
    }

    public static String sign(String appId, String privateKeyHex, String text) {
        String header = ENCODER.encodeToString(("{\"alg\":\"SM2\",\"kid\":\"" + appId + "\"}").getBytes(StandardCharsets.UTF_8));
        return header + ".." + ENCODER.encodeToString(SmCipher.sign(appId, privateKeyHex, signingInput(header, text)));
    }

    public static boolean verifySign(String sign, String publicKeyHex, String text) {
        String[] parts = sign.split("\\.", -1);
        String appId = JSON.parseObject(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8)).getString("kid");
        return SmCipher.verify(appId, publicKeyHex, signingInput(parts[0], text), Base64.getUrlDecoder().decode(parts[2]));
    }

    private static byte[] signingInput(String header, String text) {
        return (header + "." + ENCODER.encodeToString(text.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.US_ASCII);
    }
}
