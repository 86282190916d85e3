/*
 * Tests the MD5 and RSA sign handlers in a round trip. Each handler signs a parameter map, and the
 * signature must verify against a response carrying the same values. It must then fail once a
 * single value changes. Other tests check that the MD5 key never appears in text written to
 * standard error, and that RSA signing without a private key throws. Each test builds a fresh
 * context with a newly generated RSA key pair.
 */
package com.valratix.sdk.core.client.component.signer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;

import com.valratix.sdk.core.client.base.handler.IApiSignHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.ClientInfoModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class SignHandlerTest {

    private static DefaultRequestContext context() {
        // The private and public halves of the same pair are stored, Base64-encoded from their
        // standard encoded forms, so an RSA signature made with one verifies against the other
        // within the test.
        KeyPair keyPair = SecureUtil.generateKeyPair("RSA");
        DefaultClientConfigModel config = new DefaultClientConfigModel();
        config.setMd5SignKey("md5-key");
        config.setFubeiPrivateKey(Base64.encode(keyPair.getPrivate().getEncoded()));
        config.setPayCompanyPublicKey(Base64.encode(keyPair.getPublic().getEncoded()));
        DefaultRequestContext context = new DefaultRequestContext();
        context.setApiClientConfig(config);
        context.setClientInfoModel(new ClientInfoModel());
        return context;
    }

    /**
     * 签名后用同样的数据验签应通过，任一签名值改变后不再通过
     */
    private static void signThenVerify(IApiSignHandler handler) {
        DefaultRequestContext context = context();
        Map<String, Object> data = new HashMap<>();
        data.put("mchntCd", "888000000000001");
        data.put("amount", "100");
        data.put("remark", "测试");
        ApiRequestModel request = new ApiRequestModel();
        request.setParamMap(data);
        ApiResponseModel response = new ApiResponseModel();
        response.setResponseSign(handler.sign(request, context));
        // The response map is a copy, so changing amount below alters only the data being
        // verified, not the request's map.
        response.setResponseMap(new HashMap<>(data));
        assertTrue(handler.verifySign(response, request, context));
        // Changing amount from 100 to 101 changes the string the signature covers, so the
        // unchanged signature must no longer verify.
        response.getResponseMap().put("amount", "101");
        assertFalse(handler.verifySign(response, request, context));
    }

    @Test
    void md5SignVerifiesUntilAValueChanges() {
        signThenVerify(new Md5SignHandlerImpl());
    }

    /**
     * 加签日志与验签失败日志中不出现MD5签名密钥
     */
    @Test
    void md5SignKeyStaysOutOfLogs() {
        DefaultRequestContext context = context();
        ApiRequestModel request = new ApiRequestModel();
        // A mutable single-entry map; the response below shares this same map instance, so
        // verification sees identical data.
        request.setParamMap(new HashMap<>(Collections.singletonMap("mchntCd", "888000000000001")));
        ApiResponseModel response = new ApiResponseModel();
        // No response signature is set, and the test expects verifySign to throw FsApiException in
        // that case.
        response.setResponseMap(request.getParamMap());
        PrintStream err = System.err;
        ByteArrayOutputStream logs = new ByteArrayOutputStream();
        // Redirects standard error into an autoflushing buffer, so whatever is written there
        // during signing and verification can be searched afterwards.
        System.setErr(new PrintStream(logs, true));
        try {
            assertNotNull(new Md5SignHandlerImpl().sign(request, context));
            assertThrows(FsApiException.class, () -> new Md5SignHandlerImpl().verifySign(response, request, context));
        } finally {
            // Restored in finally, so a failing call does not leave standard error redirected for
            // later tests.
            System.setErr(err);
        }
        String logText = new String(logs.toByteArray(), StandardCharsets.UTF_8);
        // Confirms the captured text includes the signed parameters, so the key-absence check
        // below cannot pass just because nothing was captured.
        assertTrue(logText.contains("mchntCd=888000000000001"));
        assertFalse(logText.contains("md5-key"));
    }

    @Test
    void rsaSignVerifiesUntilAValueChanges() {
        signThenVerify(new RsaSignHandlerImpl());
    }

    @Test
    void rsaSignWithoutKeyFails() {
        DefaultRequestContext context = context();
        // Without the private key, signing even an empty map is expected to throw FsApiException.
        context.getApiClientConfig().setFubeiPrivateKey(null);
        ApiRequestModel request = new ApiRequestModel();
        request.setParamMap(new HashMap<>());
        assertThrows(FsApiException.class, () -> new RsaSignHandlerImpl().sign(request, context));
    }
}
