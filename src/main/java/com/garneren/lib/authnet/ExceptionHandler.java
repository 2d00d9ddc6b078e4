/*
 * Turns any failure from a call into an error code or a message for the user. It checks the
 * library's own error types first, then Retrofit's HttpException, then IO failures, and falls back
 * to the throwable itself.
 */
package com.garneren.lib.authnet;

import java.io.IOException;

import retrofit2.HttpException;

public class ExceptionHandler {

    /**
     * An ApiError gives its own code and an HTTP failure gives its status, e.g. 404. Anything else
     * falls back to ErrorCode.ERROR.
     */
    public static int getExceptionWithCode(Throwable t) {
        if (t instanceof ApiError) {
            return ((ApiError) t).getCode();
        }
        if (t instanceof HttpException) {
            return ((HttpException) t).code();
        }
        return ErrorCode.ERROR;
    }

    /**
     * An ApiV2Error keeps its string code. Other throwables go through getExceptionWithCode, so an
     * HTTP 500 becomes "500".
     */
    public static String getExceptionV2WithCode(Throwable t) {
        if (t instanceof ApiV2Error) {
            return ((ApiV2Error) t).getCode();
        }
        return String.valueOf(getExceptionWithCode(t));
    }

    public static String handleException(Throwable t) {
        if (t instanceof ApiV2Error) {
            return ((ApiV2Error) t).getMsg();
        }
        if (t instanceof ApiError) {
            return ((ApiError) t).getMsg();
        }
        if (t instanceof HttpException) {
            return "服务器异常(" + ((HttpException) t).code() + ")";
        }
        if (t instanceof IOException) {
            return "网络连接失败，请稍后重试";
        }
        // This may be null when the throwable was built without a message.
        return t.getMessage();
    }
}
