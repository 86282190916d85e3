/*
 * Signs outgoing request bodies and verifies bank response bodies through the SM2 handler, using
 * keys and a certificate ID taken from the PingAn client config in the request context. In both
 * directions a JSON string is hashed to an uppercase hex SM3 digest, and that hex text is what
 * gets signed or checked.
 */
package com.valratix.pingan.component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valratix.sdk.core.client.base.handler.IApiSignHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 平安模式签名处理器
 * 算法: Message -> SM3 -> SM2 签名(Base64)
 *
 */
@Slf4j
public class PingAnApiSignHandler implements IApiSignHandler {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    // 签名处理器
    private final PingAnSm2SignatureHandler signHandler = new PingAnSm2SignatureHandler();

    @Override
    public String sign(ApiRequestModel apiRequestModel,
                       DefaultRequestContext requestContext) {
        try {
            PingAnClientConfigModel configModel = (PingAnClientConfigModel) requestContext.getApiClientConfig();
            String requestBody = apiRequestModel.getRequestBody();

            // The body is parsed only to read the certificate ID; the digest below is taken over
            // the original string, so the sent field order and formatting are what get signed.
            LinkedHashMap<String, Object> requestMap = OBJECT_MAPPER.readValue(requestBody,
                    new TypeReference<LinkedHashMap<String, Object>>() {
                    });
            Object signCertIdObject = requestMap.get("sSigncertID");
            // An sSigncertID in the body takes precedence over the configured one; the chosen
            // value becomes the SM2 user ID.
            String signCertId = signCertIdObject == null ? configModel.getSignCertId() : String.valueOf(signCertIdObject);

            String digest = signHandler.generateSm3Digest(requestBody);
            return signHandler.signDigest(digest, signCertId, configModel.getMerchantPrivateKey());
        } catch (Exception exception) {
            throw new FsApiException("平安请求加签失败", exception);
        }
    }

    @Override
    public Boolean verifySign(ApiResponseModel apiResponseModel,
                              ApiRequestModel apiRequestModel,
                              DefaultRequestContext requestContext) {
        try {
            PingAnClientConfigModel configModel = (PingAnClientConfigModel) requestContext.getApiClientConfig();

            LinkedHashMap<String, Object> responseMap = OBJECT_MAPPER.readValue(
                    apiResponseModel.getResponseBody(),
                    new TypeReference<LinkedHashMap<String, Object>>() {
                    });
            // Uses remove rather than get because the signature field must be absent from the map
            // that is re-serialized below as the signed plaintext.
            Object signatureObject = responseMap.remove("sSignature");
            Object signCertIdObject = responseMap.get("sSigncertID");
            // A response without a signature yields FALSE instead of an exception.
            if (signatureObject == null) {
                return Boolean.FALSE;
            }

            // Every value is turned into its String form, so the number 100 is serialized as
            // "100"; LinkedHashMap keeps the response's field order.
            LinkedHashMap<String, String> orderedMap = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : responseMap.entrySet()) {
                orderedMap.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }

            String signPlainJson = OBJECT_MAPPER.writeValueAsString(orderedMap);
            String digest = signHandler.generateSm3Digest(signPlainJson);
            // String.valueOf turns an absent sSigncertID into the text "null", which is then used
            // as the user ID.
            return signHandler.verifyDigest(digest,
                    String.valueOf(signCertIdObject),
                    String.valueOf(signatureObject),
                    configModel.getBankPublicKey());
        } catch (Exception exception) {
            throw new FsApiException("平安响应验签失败", exception);
        }
    }

}
