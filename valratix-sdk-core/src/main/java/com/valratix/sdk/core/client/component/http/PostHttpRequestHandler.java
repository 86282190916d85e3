/*
 * Sends one HTTP POST built from the request model, with charset and timeouts taken from the
 * client config in the request context, and returns the response headers and body as an
 * ApiResponseModel. A form, when present, is sent instead of the raw body. Only the first value of
 * each response header is kept.
 */
package com.valratix.sdk.core.client.component.http;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * POST请求处理实现
 *
 * @see IHttpRequestHandler
 */
public class PostHttpRequestHandler implements IHttpRequestHandler {

    @Override
    public ApiResponseModel httpRequest(ApiRequestModel requestModel, DefaultRequestContext requestContext) {
        DefaultClientConfigModel config = requestContext.getApiClientConfig();
        // The config charset sets the request encoding and also feeds the default Content-Type
        // below, so the two match.
        HttpRequest request = HttpRequest.post(requestModel.getApiURL())
                .charset(config.getCharset())
                .setConnectionTimeout(config.getConnectionTimeout())
                .setReadTimeout(config.getReadTimeout());
        if (requestModel.getHeadMap() != null) {
            request.addHeaders(requestModel.getHeadMap());
        }
        //表单 与 请求体 二选一
        if (requestModel.getRequestForm() != null) {
            request.formStr(requestModel.getRequestForm());
        } else {
            // A null, empty or blank contentType falls back to JSON with the config charset. For
            // example, UTF-8 gives "application/json;charset=UTF-8".
            request.body(requestModel.getRequestBody(), StringUtils.defaultIfBlank(requestModel.getContentType(),
                    "application/json;charset=" + config.getCharset()));
        }
        // The body is read and the headers are copied inside the try-with-resources block, because
        // the response is closed when the block exits.
        try (HttpResponse response = request.execute()) {
            ApiResponseModel responseModel = new ApiResponseModel();
            Map<String, String> responseHead = new HashMap<>();
            response.headers().forEach((name, values) -> {
                // Entries with a null name or no values are skipped. For a repeated header such as
                // two Set-Cookie lines, only the first value is kept.
                if (name != null && !values.isEmpty()) {
                    responseHead.put(name, values.get(0));
                }
            });
            responseModel.setResponseHead(responseHead);
            responseModel.setResponseBody(response.body());
            return responseModel;
        }
    }
}
