/*
 * String-coded counterpart of ApiError; ExceptionHandler checks it before ApiError, both for the
 * code and for the message.
 */
package com.garneren.lib.authnet;

public class ApiV2Error extends RuntimeException {
    private final String code;
    private final String msg;

    public ApiV2Error(String code, String msg) {
        super(msg);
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
