/*
 * Signs request parameters with a private key and verifies response signatures with a public key,
 * using the algorithm from the configured sign type. Both methods build the signing string with
 * SignerUtil from the data map, the context's list of words to leave out, and the config's
 * isSingIgnoreNull flag. No key is appended to that string. Keys come from config as text and are
 * decoded by SecureUtil.decode; signatures travel as Base64. Failures are logged with the full
 * string and rethrown as FsApiException.
 */
package com.valratix.sdk.core.client.component.signer;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.Sign;

import com.valratix.sdk.core.client.base.handler.IApiSignHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.sdk.core.util.SignerUtil;
import com.valratix.sdk.core.util.ValidateUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RSA签名处理类实现
 *
 * @see IApiSignHandler
 */
public class RsaSignHandlerImpl implements IApiSignHandler {
    private static final Logger log = LoggerFactory.getLogger(RsaSignHandlerImpl.class);

    @Override
    public String sign(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws FsApiException {
        String waitSignStr = null;
        try {
            //系统配置参数
            DefaultClientConfigModel apiClientConfig = requestContext.getApiClientConfig();

            // Passed to ValidateUtil.notNull with its message before any signing work; the public
            // key in verifySign gets no such check.
            String privateKey = apiClientConfig.getFubeiPrivateKey();
            ValidateUtil.notNull(privateKey, "商户私钥不能为空");
            Map<String, Object> data = apiRequestModel.getParamMap();

            //拼装待签名字符串
            waitSignStr = SignerUtil.getWaitSignStr(data, requestContext.getNoNeedSignWords(), requestContext.getApiClientConfig().isSingIgnoreNull());
            // Only the private key is given because this instance only signs; the algorithm name
            // comes from getSignTypeEnum, so config decides RSA or RSA2 style hashing.
            Sign sign = new Sign(apiClientConfig.getSignTypeEnum().getAlgorithm(), SecureUtil.decode(privateKey), null);
            byte[] signed = sign.sign(waitSignStr.getBytes(apiClientConfig.getCharset()));
            // Raw signature bytes are Base64-encoded so they can be placed in a text field of the
            // request.
            return Base64.encode(signed);
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求加签失败 >> apiRequestModel={}, waitSignStr={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel, waitSignStr);
            throw new FsApiException("请求加签失败", e);
        }
    }

    @Override
    public Boolean verifySign(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws FsApiException {
        String waitSignStr = null;
        try {
            //系统配置参数
            DefaultClientConfigModel apiClientConfig = requestContext.getApiClientConfig();

            String publicKey = apiClientConfig.getPayCompanyPublicKey();
            Map<String, Object> data = apiResponseModel.getResponseMap();

            //响应参数拼装待签名字符串
            waitSignStr = SignerUtil.getWaitSignStr(data, requestContext.getNoNeedSignWords(), requestContext.getApiClientConfig().isSingIgnoreNull());
            Sign sign = new Sign(apiClientConfig.getSignTypeEnum().getAlgorithm(), null, SecureUtil.decode(publicKey));
            // The response signature is Base64-decoded before checking; a mismatch returns false,
            // while malformed Base64 or a bad key throws and ends in the catch.
            return sign.verify(waitSignStr.getBytes(apiClientConfig.getCharset()), Base64.decode(apiResponseModel.getResponseSign()));
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 响应验签失败 >> apiRequestModel={}, waitSignStr={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), apiResponseModel, waitSignStr);
            throw new FsApiException("请求加签失败", e);
        }
    }
}
