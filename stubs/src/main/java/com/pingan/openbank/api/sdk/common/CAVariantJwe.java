/*
 * 替身（stand-in）：平安开放银行 SDK com.pingan.openbank.api.sdk.common.CAVariantJwe 的最小可用替代，不是平安的代码。
 */
package com.pingan.openbank.api.sdk.common;

import cn.com.agree.cipher.jwt.variant.SmCipher;
import cn.com.agree.cipher.jwt.variant.TemporaryKey;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 用 KeyStore 中的 SM4 临时密钥生成 JWE，格式见 VariantJwe
 */
public final class CAVariantJwe {

    private CAVariantJwe() {
    }

    public static String encryptJweUseKeyStore(String appId, TemporaryKey key, String text) throws Exception {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = encoder.encodeToString(("{\"alg\":\"SM2\",\"enc\":\"SM4GCM\",\"kid\":\"" + appId + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        byte[] iv = SmCipher.randomBytes(12);
        byte[] sealed = SmCipher.sm4Gcm(Cipher.ENCRYPT_MODE, key.getKey(), iv,
                header.getBytes(StandardCharsets.US_ASCII), text.getBytes(StandardCharsets.UTF_8));
        int tagStart = sealed.length - 16;
        return header + "." + encoder.encodeToString(key.getSealedKey()) + "." + encoder.encodeToString(iv)
                + "." + encoder.encodeToString(Arrays.copyOf(sealed, tagStart))
                + "." + encoder.encodeToString(Arrays.copyOfRange(sealed, tagStart, sealed.length));
    }
}
