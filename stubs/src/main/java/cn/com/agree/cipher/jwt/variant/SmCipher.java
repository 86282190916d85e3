/*
 * 替身（stand-in）：agree 加解密库（cn.com.agree.cipher）的内部工具，不是该库的代码。
 * 该库不在任何仓库中提供，这里只写调用方用到的能力，SM2/SM3/SM4 计算全部交给 BouncyCastle。
 */
package cn.com.agree.cipher.jwt.variant;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

/**
 * 国密算法工具：hex 格式的 SM2 密钥（私钥 d，公钥 04||x||y 或 x||y），SM2 签名/加密，SM4-GCM。
 */
public final class SmCipher {

    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN());
    private static final Provider BC = new BouncyCastleProvider();
    private static final SecureRandom RANDOM = new SecureRandom();

    private SmCipher() {
    }

    /**
     * SM2 签名（SM3 摘要，签名 ID 为 id），返回 r||s 64 字节
     */
    public static byte[] sign(String id, String privateKeyHex, byte[] data) {
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE, new SM3Digest());
        ECPrivateKeyParameters key = new ECPrivateKeyParameters(new BigInteger(privateKeyHex, 16), DOMAIN);
        signer.init(true, new ParametersWithID(new ParametersWithRandom(key, RANDOM), id.getBytes(StandardCharsets.UTF_8)));
        signer.update(data, 0, data.length);
        try {
            return signer.generateSignature();
        } catch (CryptoException e) {
            throw new IllegalStateException("SM2签名失败", e);
        }
    }

    /**
     * SM2 验签，signature 为 r||s 64 字节
     */
    public static boolean verify(String id, String publicKeyHex, byte[] data, byte[] signature) {
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE, new SM3Digest());
        signer.init(false, new ParametersWithID(publicKey(publicKeyHex), id.getBytes(StandardCharsets.UTF_8)));
        signer.update(data, 0, data.length);
        return signer.verifySignature(signature);
    }

    /**
     * SM2 公钥加密
     */
    public static byte[] encrypt(String publicKeyHex, byte[] data) throws InvalidCipherTextException {
        SM2Engine engine = new SM2Engine();
        engine.init(true, new ParametersWithRandom(publicKey(publicKeyHex), RANDOM));
        return engine.processBlock(data, 0, data.length);
    }

    /**
     * SM2 私钥解密
     */
    public static byte[] decrypt(String privateKeyHex, byte[] data) throws InvalidCipherTextException {
        SM2Engine engine = new SM2Engine();
        engine.init(false, new ECPrivateKeyParameters(new BigInteger(privateKeyHex, 16), DOMAIN));
        return engine.processBlock(data, 0, data.length);
    }

    /**
     * SM4-GCM 加密(Cipher.ENCRYPT_MODE)或解密(Cipher.DECRYPT_MODE)，密文末尾 16 字节为认证标签
     */
    public static byte[] sm4Gcm(int mode, byte[] key, byte[] iv, byte[] aad, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("SM4/GCM/NoPadding", BC);
        cipher.init(mode, new SecretKeySpec(key, "SM4"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(aad);
        return cipher.doFinal(data);
    }

    /**
     * 随机字节
     */
    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static ECPublicKeyParameters publicKey(String publicKeyHex) {
        String pointHex = publicKeyHex.length() == 128 ? "04" + publicKeyHex : publicKeyHex;
        return new ECPublicKeyParameters(CURVE.getCurve().decodePoint(Hex.decode(pointHex)), DOMAIN);
    }
}
