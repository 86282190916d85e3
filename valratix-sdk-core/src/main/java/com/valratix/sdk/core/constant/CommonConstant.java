/*
 * Shared default values: two equal timeout settings, two charset names, and a JSON content type
 * that declares UTF-8.
 */
package com.valratix.sdk.core.constant;

/**
 * @Description: 常用的常量
 */
public class CommonConstant {
    // 默认的连接超时时间
    public static final int DEFAULT_CONNECTION_TIMEOUT = 8000;

    // 默认请求超时时间
    public static final int DEFAULT_READ_TIMEOUT = 8000;

    public static final String UTF_8 = "utf-8";

    public static final String GBK = "GBK";

    public static final String JSON_CONTENT_TYPE = "application/json;charset=utf-8";
}
