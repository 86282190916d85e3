/*
 * Static wrappers that pass a format and arguments straight to an SLF4J Logger for info and error
 * logs.
 */
package com.valratix.sdk.core.util;

import java.util.Arrays;

import org.slf4j.Logger;

/**
 * @description: 日志打印工具类
 */
public class LogUtil {

    /**
     * info日志
     */
    public static void info(Logger log, String format, Object... args) {
        log.info(format, args);
    }

    /**
     * error日志 异常堆栈放在参数最后
     */
    public static void error(Logger log, String format, Throwable e, Object... args) {
        // Copies the arguments into an array one slot longer and puts the throwable last. SLF4J
        // prints a trailing throwable that no placeholder uses as a stack trace. For example, two
        // arguments become three parameters with the exception in the last one.
        Object[] params = Arrays.copyOf(args, args.length + 1);
        params[args.length] = e;
        log.error(format, params);
    }

    /**
     * error日志
     */
    public static void error(Logger log, String format, Object... args) {
        log.error(format, args);
    }
}
