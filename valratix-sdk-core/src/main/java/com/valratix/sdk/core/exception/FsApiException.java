/*
 * Unchecked SDK-wide exception carrying a message and, optionally, the throwable that caused it,
 * so callers need no throws clauses.
 */
package com.valratix.sdk.core.exception;

/**
 * @Description: SDK 统一异常
 */
public class FsApiException extends RuntimeException {

    private static final long serialVersionUID = 4612384613186135219L;

    public FsApiException(String message) {
        super(message);
    }

    public FsApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
