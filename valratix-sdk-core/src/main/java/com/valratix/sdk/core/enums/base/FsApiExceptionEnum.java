/*
 * Error codes with Chinese messages for interface calls that end unknown, with a business error,
 * or with an empty response; each constant holds a fixed code and message.
 */
package com.valratix.sdk.core.enums.base;

/**
 * @Description: FsApi异常
 */
public enum FsApiExceptionEnum {

    /**
     * fsapi
     */
    UNKNOW_ERROR("90300", "接口请求未知异常"),
    BIZ_RESPONSE_ERROR("90302", "接口业务异常"),
    SDK_RESPONSE_NULL("90303", "接口返回值为空");


    private final String code;

    private final String msg;

    private FsApiExceptionEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
