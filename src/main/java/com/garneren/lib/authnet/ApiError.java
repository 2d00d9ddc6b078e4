/*
 * Carries an int error code with its message; ExceptionHandler reads the code in
 * getExceptionWithCode and the message in handleException.
 */
package com.garneren.lib.authnet;

public class ApiError extends RuntimeException {
    private final int code;
    private final String msg;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
