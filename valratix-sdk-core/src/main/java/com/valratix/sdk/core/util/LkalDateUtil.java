/*
 * Formats the current date and converts a Date to epoch seconds.
 */
package com.valratix.sdk.core.util;

import cn.hutool.core.date.DateTime;

import java.util.Date;

/**
 * @description： 读取时间的工具类
 */
public class LkalDateUtil {

    /**
     * 获取当前时间的拉卡拉格式
     */
    public static final String getNowDateStr() {
        DateTime now = DateTime.now();
        // The pattern gives eight digits: four-digit year, then two-digit month and day.
        return now.toString("yyyyMMdd");
    }

    /**
     * 将时间转换为秒级时间戳
     */
    public static final long formatToTimeStamp(Date d) {
        // Integer division drops the milliseconds, so 1500 ms becomes 1 s.
        return d.getTime() / 1000;
    }
}
