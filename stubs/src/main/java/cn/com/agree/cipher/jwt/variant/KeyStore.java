/*
 * 替身（stand-in）：agree 加解密库 cn.com.agree.cipher.jwt.variant.KeyStore 的最小可用替代，不是该库的代码。
 */
package cn.com.agree.cipher.jwt.variant;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.crypto.InvalidCipherTextException;

/**
 * 按 appId 保存 SM4 临时密钥，密钥用对方 SM2 公钥加密后随报文发送
 */
public final class KeyStore {

    private static final Map<String, TemporaryKey> KEYS = new ConcurrentHashMap<>();

    private KeyStore() {
    }

    public static TemporaryKey doGetOrStoreKey(String appId, String publicKeyHex) throws InvalidCipherTextException {
        String name = appId + ":" + publicKeyHex;
        TemporaryKey key = KEYS.get(name);
        if (key == null) {
            byte[] sm4Key = SmCipher.randomBytes(16);
            key = new TemporaryKey(sm4Key, SmCipher.encrypt(publicKeyHex, sm4Key));
            KEYS.put(name, key);
        }
        return key;
    }
}
