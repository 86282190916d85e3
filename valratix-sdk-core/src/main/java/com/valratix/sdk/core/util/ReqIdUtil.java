/*
 * Produces request IDs by delegating to RandomStringGenerator's UUID string generator.
 */
package com.valratix.sdk.core.util;

/**
 * @description: 请求ID生成工具类
 */
public class ReqIdUtil {

    /**
     * 生成请求ID
     */
    public static String getId() {
        return RandomStringGenerator.genUUIDString();
    }
}
