/*
 * Builds random strings by drawing characters uniformly from a given alphabet, with digit-only and
 * digit-plus-letter presets. Also makes test order numbers and UUIDs without hyphens.
 */
package com.valratix.sdk.core.util;

import cn.hutool.core.date.DateUtil;

import java.util.Date;
import java.util.Random;
import java.util.UUID;

/**
 * @description: 字符串生成器
 */
public class RandomStringGenerator {

    private static final char[] NUMBERS = "0123456789".toCharArray();
    private static final char[] NUMBERS_LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * 获取纯数字的随机字符串
     *
     * @param len 长度
     */
    public static String genRandomNum(int len) {
        return genRandomString(NUMBERS, len);
    }

    /**
     * 获取字母数字随机组合字符串
     *
     * @param len 长度
     */
    public static String genRandomAlphanumeric(int len) {
        return genRandomString(NUMBERS_LETTERS, len);
    }

    /**
     * 生成测试用订单号
     */
    public static String getOrderSn() {
        // Gives 24 characters: a 14-digit local timestamp, six random alphanumerics, and the
        // literal suffix.
        return DateUtil.format(new Date(), "yyyyMMddHHmmss") + genRandomAlphanumeric(6) + "TEST";
    }

    /**
     * 根据传入的字符数组
     * 随机生成指定长度的字符串
     *
     * @return 生成的字符串
     */
    public static String genRandomString(char[] source, int len) {
        StringBuilder result = new StringBuilder(len);
        // A new Random is created on each call. A len of 0 returns an empty string, and a negative
        // len makes the StringBuilder constructor throw.
        Random rand = new Random();

        for (int count = 0; count < len; count++) {
            // The index stays within the source array. An empty source makes nextInt throw once
            // len is positive.
            int i = rand.nextInt(source.length);
            result.append(source[i]);
        }
        return result.toString();
    }

    /**
     * 生成uuid
     *
     * @return uuid
     */
    public static String genUUIDString() {
        // Removing the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
