/*
 * Provides SM3 hashing and SM2 signing and verification on the sm2p256v1 curve through the
 * BouncyCastle provider, which the static block registers. Keys arrive as hex: a private scalar,
 * or a public point with or without its 04 prefix. Signing takes the DER (r, s) sequence from the
 * JCA Signature and repacks it as 64 raw bytes before Base64; verification rebuilds DER from those
 * bytes first.
 */
package com.valratix.pingan.component;

import com.valratix.sdk.core.exception.FsApiException;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jcajce.spec.SM2ParameterSpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

/**
 * 平安 SM2 签名与摘要处理器。
 * 这里同时提供 digest 生成、私钥签名、公钥验签三类能力，方便请求加签和响应验签复用。
 *
 */
public class PingAnSm2SignatureHandler {

    /**
     * Byte length of each of r and s on this 256-bit curve; a raw signature is r followed by s, 64
     * bytes in total.
     */
    private static final int RS_LEN = 32;
    private static final X9ECParameters CURVE_PARAMETERS = GMNamedCurves.getByName("sm2p256v1");
    private static final ECParameterSpec EC_PARAMETER_SPEC = new ECParameterSpec(
            CURVE_PARAMETERS.getCurve(),
            CURVE_PARAMETERS.getG(),
            CURVE_PARAMETERS.getN());

    static {
        // Registers the provider only if it is absent, so the "BC" lookups in sign and verify
        // resolve without adding a duplicate.
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * 生成平安明文报文的 SM3 摘要。
     *
     * @param plainText 平安待签名明文 JSON
     * @return 摘要十六进制字符串
     */
    public String generateSm3Digest(String plainText) {
        // A null text is hashed like an empty one instead of throwing.
        byte[] data = plainText == null ? new byte[0] : plainText.getBytes(StandardCharsets.UTF_8);
        SM3Digest digest = new SM3Digest();
        digest.update(data, 0, data.length);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        // Produces 64 uppercase hex characters from the 32-byte SM3 result; since callers sign
        // these characters, changing their case changes the signature.
        return Hex.toHexString(result).toUpperCase();
    }

    /**
     * 对平安 digest 执行 SM2/SM3 签名。
     *
     * @param digestHex      平安请求报文 SM3 digest 十六进制字符串
     * @param userId         签名 ID
     * @param privateKeyHex  商户私钥
     * @return Base64 编码后的签名值
     */
    public String signDigest(String digestHex, String userId, String privateKeyHex) {
        try {
            BCECPrivateKey privateKey = getPrivateKeyFromHex(privateKeyHex);
            // Signs the UTF-8 bytes of the hex digest text, not the decoded digest bytes;
            // SM3withSM2 hashes them again together with a value derived from the user ID.
            byte[] signatureBytes = sign(digestHex.getBytes(StandardCharsets.UTF_8),
                    userId.getBytes(StandardCharsets.UTF_8), privateKey);
            return Base64.getEncoder().encodeToString(signatureBytes);
        } catch (Exception exception) {
            throw new FsApiException("SM2签名失败", exception);
        }
    }

    /**
     * 对平安 digest 执行 SM2/SM3 验签。
     *
     * @param digestHex        平安响应报文 SM3 digest 十六进制字符串
     * @param userId           签名 ID
     * @param signatureBase64  Base64 编码后的签名值
     * @param publicKeyHex     银行公钥
     * @return true 验签通过，false 验签失败
     */
    public boolean verifyDigest(String digestHex, String userId, String signatureBase64, String publicKeyHex) {
        try {
            // Steps run in order: Base64 decode, key decode, verify; any failure, including a
            // wrongly sized signature, surfaces as FsApiException rather than false.
            byte[] signatureBytes = Base64.getDecoder().decode(signatureBase64);
            PublicKey publicKey = getPublicKeyFromHex(publicKeyHex);
            return verify(digestHex.getBytes(StandardCharsets.UTF_8), userId.getBytes(StandardCharsets.UTF_8),
                    signatureBytes, publicKey);
        } catch (Exception exception) {
            throw new FsApiException("SM2验签失败", exception);
        }
    }

    private BCECPrivateKey getPrivateKeyFromHex(String privateKeyHex) {
        // The hex string is parsed as a base-16 integer and used directly as the private scalar.
        ECPrivateKeySpec ecPrivateKeySpec = new ECPrivateKeySpec(new BigInteger(privateKeyHex, 16), EC_PARAMETER_SPEC);
        return new BCECPrivateKey("EC", ecPrivateKeySpec, BouncyCastleProvider.CONFIGURATION);
    }

    private BCECPublicKey getPublicKeyFromHex(String publicKeyHex) {
        String normalizedPublicKeyHex = publicKeyHex;
        // 128 hex characters are a bare X and Y pair of 32 bytes each; the 04 prefix marks it as
        // an uncompressed point so decodePoint accepts it. Other lengths pass through unchanged.
        if (StringUtils.isNotBlank(normalizedPublicKeyHex) && normalizedPublicKeyHex.length() == 128) {
            normalizedPublicKeyHex = "04" + normalizedPublicKeyHex;
        }
        ECPoint point = CURVE_PARAMETERS.getCurve().decodePoint(Hex.decode(normalizedPublicKeyHex));
        ECPublicKeySpec ecPublicKeySpec = new ECPublicKeySpec(point, EC_PARAMETER_SPEC);
        return new BCECPublicKey("EC", ecPublicKeySpec, BouncyCastleProvider.CONFIGURATION);
    }

    private byte[] sign(byte[] message, byte[] userId, PrivateKey privateKey) {
        try {
            SM2ParameterSpec parameterSpec = new SM2ParameterSpec(userId);
            Signature signature = Signature.getInstance("SM3withSM2", "BC");
            signature.setParameter(parameterSpec);
            signature.initSign(privateKey);
            signature.update(message, 0, message.length);
            // Converts the provider's DER output into the fixed 64-byte r then s form that verify
            // expects back.
            return rsAsn1ToPlainByteArray(signature.sign());
        } catch (Exception exception) {
            throw new FsApiException("SM2签名失败", exception);
        }
    }

    private boolean verify(byte[] message, byte[] userId, byte[] signatureBytes, PublicKey publicKey) {
        try {
            SM2ParameterSpec parameterSpec = new SM2ParameterSpec(userId);
            Signature verifier = Signature.getInstance("SM3withSM2", "BC");
            verifier.setParameter(parameterSpec);
            verifier.initVerify(publicKey);
            verifier.update(message, 0, message.length);
            // The raw r and s bytes are rebuilt as DER because the JCA verifier accepts only that
            // encoding.
            return verifier.verify(rsPlainByteArrayToAsn1(signatureBytes));
        } catch (Exception exception) {
            throw new FsApiException("SM2验签失败", exception);
        }
    }

    private byte[] rsAsn1ToPlainByteArray(byte[] rsDer) throws IOException {
        ASN1Sequence sequence = ASN1Sequence.getInstance(rsDer);
        byte[] r = bigIntToFixedLengthBytes(ASN1Integer.getInstance(sequence.getObjectAt(0)).getValue());
        byte[] s = bigIntToFixedLengthBytes(ASN1Integer.getInstance(sequence.getObjectAt(1)).getValue());
        // Both parts are exactly RS_LEN bytes here, so r fills bytes 0 to 31 and s fills bytes 32
        // to 63.
        byte[] result = new byte[RS_LEN * 2];
        System.arraycopy(r, 0, result, 0, r.length);
        System.arraycopy(s, 0, result, RS_LEN, s.length);
        return result;
    }

    private byte[] rsPlainByteArrayToAsn1(byte[] sign) throws IOException {
        // Anything other than 64 bytes is rejected before splitting, for example a DER signature
        // sent unconverted.
        if (sign.length != RS_LEN * 2) {
            throw new IllegalArgumentException("签名字节长度不正确");
        }
        byte[] rBytes = Arrays.copyOfRange(sign, 0, RS_LEN);
        byte[] sBytes = Arrays.copyOfRange(sign, RS_LEN, RS_LEN * 2);
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // Signum 1 reads each half as positive, so a first byte of 0x80 or above does not yield a
        // negative integer.
        vector.add(new ASN1Integer(new BigInteger(1, rBytes)));
        vector.add(new ASN1Integer(new BigInteger(1, sBytes)));
        return new DERSequence(vector).getEncoded();
    }

    private byte[] bigIntToFixedLengthBytes(BigInteger value) {
        // toByteArray gives minimal two's complement, so a value may come out as 32 bytes, 33 with
        // a leading sign zero, or shorter.
        byte[] bytes = value.toByteArray();
        if (bytes.length == RS_LEN) {
            return bytes;
        }
        // Example: an r whose top byte is 0xA1 encodes as 00 A1 and 31 more bytes; dropping the
        // zero leaves the 32 bytes.
        if (bytes.length == RS_LEN + 1 && bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        // Short values are left-padded with zeros: a 31-byte r lands at offsets 1 to 31 of the
        // result.
        if (bytes.length < RS_LEN) {
            byte[] result = new byte[RS_LEN];
            System.arraycopy(bytes, 0, result, RS_LEN - bytes.length, bytes.length);
            return result;
        }
        throw new IllegalArgumentException("签名值长度超过预期");
    }
}
