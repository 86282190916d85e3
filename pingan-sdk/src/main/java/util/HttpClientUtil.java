/*
 * Sends one JSON POST request with Apache HttpClient and returns a map holding the status code
 * under "code", the UTF-8 body under "data" and a name-to-value header map under "Headers". Any
 * exception while building, sending or reading prints its stack trace and makes the method return
 * null, so callers must check for null.
 */
package util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

    /**
     * 发送一个json字符串类型的post请求
     *
     * @return 包含状态码、响应体和响应头的结果，失败时返回 null
     */
    public static Map<String, Object> sendJsonStrHttp(String URL, String paramString, Integer socketTimeout, Integer connectTimeout, Map<String, String> reqHeaders) throws Exception {
        Map<String, Object> result = new HashMap<>();
        CloseableHttpResponse response = null;
        //创建httpclient对象
        CloseableHttpClient httpClient = HttpClients.createDefault();
        try {
            // The Integer timeouts are unboxed here, so a null one throws inside the try and the
            // method returns null.
            RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(socketTimeout).setConnectTimeout(connectTimeout).build();//设置请求和传输超时时间

            HttpPost httpPost = new HttpPost(URL);
            httpPost.setConfig(requestConfig);

            //放入请求头 key-value形式
            for (Map.Entry<String, String> entry : reqHeaders.entrySet()) {
                httpPost.addHeader(entry.getKey(), entry.getValue());
            }

            // 创建请求内容
            if (paramString != null) {
                StringEntity entity = new StringEntity(paramString, ContentType.APPLICATION_JSON);
                httpPost.setEntity(entity);
            }

            //执行http请求
            response = httpClient.execute(httpPost);
            // The status is stored as text, so 200 becomes "200".
            result.put("code", response.getStatusLine().getStatusCode() + "");
            result.put("data", EntityUtils.toString(
                response.getEntity(), "UTF-8"));
            Map<String, Object> respHeaders = new HashMap<>();

            // The header array's toString looks like "[A: 1, B: 2]", so the brackets are cut off
            // and the rest is split on ", " into "A: 1" and "B: 2". With no headers this leaves
            // one empty piece, which the colon check skips.
            String respHead = Arrays.toString(Arrays.stream(response.getAllHeaders()).toArray());
            respHead = respHead.substring(1, respHead.length() - 1);
            String[] headerList = respHead.split(", ");
            for (String s : headerList) {
                // A limit of 2 keeps later colons in the value, so "X-Time: 10:00" gives "X-Time"
                // and "10:00".
                String[] split = s.split(":", 2);
                // 跳过没有冒号的片段（如被逗号拆开的头部值或空头部）
                if (split.length < 2) {
                    continue;
                }
                // If a header name repeats, the last value wins.
                respHeaders.put(split[0], split[1].trim());
            }
            result.put("Headers", respHeaders);

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        } finally {
            // This runs on the null-return path too, and an error from close escapes through the
            // throws clause.
            if (null != httpClient) {
                httpClient.close();
            }
        }
        return result;
    }

}
