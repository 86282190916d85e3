/*
 * 替身（stand-in）：agree 加解密库 cn.com.agree.cipher.jwt.variant.TemporaryKey 的最小可用替代，不是该库的代码。
 */
package cn.com.agree.cipher.jwt.variant;

/**
 * 临时 SM4 密钥，及用对方 SM2 公钥加密后的密钥
 */
public class TemporaryKey {

    private final byte[] key;

    private final byte[] sealedKey;

    public TemporaryKey(byte[] key, byte[] sealedKey) {
        this.key = key;
        this.sealedKey = sealedKey;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getSealedKey() {
        return sealedKey;
    }
}
