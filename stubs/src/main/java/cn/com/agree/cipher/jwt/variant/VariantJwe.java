/*
 * 替身（stand-in）：agree 加解密库 cn.com.agree.cipher.jwt.variant.VariantJwe 的最小可用替代，不是该库的代码。
 */
package cn.com.agree.cipher.jwt.variant;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * JWE 解密。紧凑格式 header.加密密钥.iv.密文.认证标签（各段 Base64URL）：
 * 加密密钥为 SM2 加密的 SM4 密钥，正文为 SM4-GCM，header 为附加认证数据。
 */
public final class VariantJwe {

    private VariantJwe() {
    }

    public static String decryptJwe(String jwe, String privateKeyHex) throws Exception {
        String[] parts = jwe.trim().split("\\.", -1);
        Base64.Decoder decoder = Base64.getUrlDecoder();
        byte[] key = SmCipher.decrypt(privateKeyHex, decoder.decode(parts[1]));
        byte[] text = decoder.decode(parts[3]);
        byte[] tag = decoder.decode(parts[4]);
        byte[] cipherText = Arrays.copyOf(text, text.length + tag.length);
        System.arraycopy(tag, 0, cipherText, text.length, tag.length);
        byte[] plain = SmCipher.sm4Gcm(Cipher.DECRYPT_MODE, key, decoder.decode(parts[2]),
                parts[0].getBytes(StandardCharsets.US_ASCII), cipherText);
        return new String(plain, StandardCharsets.UTF_8);
    }
}
