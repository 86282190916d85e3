/*
 * Signs request parameters and checks response signatures with an MD5 digest. The digest covers a
 * string that SignerUtil.getWaitSignStr builds from a parameter map together with the configured
 * MD5 sign key. Both methods read the client config from the request context, encode the string in
 * the configured charset, and hex-digest it. Any exception is logged with the string cut before
 * its last "&key=" and rethrown as FsApiException.
 */
package com.valratix.sdk.core.client.component.signer;

import cn.hutool.core.util.StrUtil;
import com.valratix.sdk.core.client.base.handler.IApiSignHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.sdk.core.util.SignerUtil;

import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MD5签名处理类实现
 *
 * @see IApiSignHandler
 */
public class Md5SignHandlerImpl implements IApiSignHandler {
    private static final Logger log = LoggerFactory.getLogger(Md5SignHandlerImpl.class);

    @Override
    public String sign(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws FsApiException {
        // Declared outside the try so the catch block can log it; it stays null if the failure
        // happens before the string is built.
        String waitSignStr = null;
        try {
            //系统配置参数
            DefaultClientConfigModel apiClientConfig = requestContext.getApiClientConfig();

            Map<String, Object> data = apiRequestModel.getParamMap();

            //拼装待签名字符串
            waitSignStr = SignerUtil.getWaitSignStr(data, apiClientConfig.getMd5SignKey());

            //日志中不输出末尾拼接的MD5签名密钥
            LogUtil.info(log, "{} >> 待加签字符串 >> waitSignStr={}", requestContext.getClientInfoModel().getClientDesc(), StrUtil.subBefore(waitSignStr, "&key=", true));

            // Uses the configured charset, so the same parameters give different digests under
            // different charsets; the result is 32 hex characters.
            String md5Hex = DigestUtils.md5Hex(waitSignStr.getBytes(apiClientConfig.getCharset()));
            return md5Hex.toLowerCase();
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 请求加签失败 >> apiRequestModel={}, waitSignStr={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel, StrUtil.subBefore(waitSignStr, "&key=", true));
            throw new FsApiException("请求加签失败", e);
        }
    }

    @Override
    public Boolean verifySign(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws FsApiException {
        String waitSignStr = null;
        try {
            //系统配置参数
            DefaultClientConfigModel apiClientConfig = requestContext.getApiClientConfig();

            // Taken before the string is built; a null value only fails at the comparison below.
            String resSign = apiResponseModel.getResponseSign();

            //响应参数拼装待签名字符串
            waitSignStr = SignerUtil.getWaitSignStr(apiResponseModel.getResponseMap(), apiClientConfig.getMd5SignKey());

            String md5Hex = DigestUtils.md5Hex(waitSignStr.getBytes(apiClientConfig.getCharset())).toLowerCase();
            // Case-insensitive, so an uppercase hex signature from the server still matches; a
            // null response signature throws here and is turned into FsApiException rather than
            // false.
            return resSign.equalsIgnoreCase(md5Hex);
        } catch (Exception e) {
            LogUtil.error(log, "{} >> 响应结果验签失败 >> apiRequestModel={}, waitSignStr={}", e,
                    requestContext.getClientInfoModel().getClientDesc(), apiRequestModel, StrUtil.subBefore(waitSignStr, "&key=", true));
            throw new FsApiException("响应结果验签失败", e);
        }
    }
}
