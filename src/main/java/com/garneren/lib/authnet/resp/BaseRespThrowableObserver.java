/*
 * Error consumer for RxJava streams that turns any Throwable into codes and a message via
 * ExceptionHandler and hands them to two no-op hooks that subclasses may override.
 */
package com.garneren.lib.authnet.resp;

import com.garneren.lib.authnet.ExceptionHandler;

import io.reactivex.functions.Consumer;

/**
 * 返回结果Observer
 */

public abstract class BaseRespThrowableObserver implements Consumer<Throwable> {

    @Override
    public void accept(Throwable t) {
        // Both hooks run for every throwable in this order: the integer code first, then the
        // string V2 code with the same message.
        int code = ExceptionHandler.getExceptionWithCode(t);
        String msg = ExceptionHandler.handleException(t);
        onError(code, msg);
        String codeV2 = ExceptionHandler.getExceptionV2WithCode(t);
        onV2Error(codeV2, msg);
    }

    /**
     * 请求失败，msg是错误信息
     */
    public void onError(int code, String msg) {

    }

    public void onV2Error(String code, String msg) {

    }

}
