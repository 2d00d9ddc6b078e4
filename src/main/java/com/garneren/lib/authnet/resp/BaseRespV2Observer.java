/*
 * SingleObserver base whose subscribe and success callbacks do nothing by default. Errors are
 * mapped to a string code and a message and passed to two overridable no-op onError hooks.
 */
package com.garneren.lib.authnet.resp;

import com.garneren.lib.authnet.ApiError;
import com.garneren.lib.authnet.ApiV2Error;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 返回结果Observer
 */
public abstract class BaseRespV2Observer<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onSuccess(T t) {}

    @Override
    public void onError(Throwable e) {
        // ApiV2Error is tested before ApiError, so a throwable matching both takes this branch.
        if (e instanceof ApiV2Error) {
            onError(((ApiV2Error)e).getMsg());
            onError(((ApiV2Error)e).getCode(), ((ApiV2Error)e).getMsg());
        } else if (e instanceof ApiError) {
            onError(((ApiError)e).getMsg());
            // The int code becomes text, for example 401 gives "401", so both error types share
            // one hook signature.
            onError(String.valueOf(((ApiError)e).getCode()), ((ApiError)e).getMsg());
        } else {
            // Any other throwable gets code "-1" and its own message, which may be null.
            String msg = e.getMessage();
            onError("-1", msg);
            onError(msg);
        }
    }

    /**
     * 请求失败，msg是错误信息
     */
    public void onError(String msg) {

    }

    public void onError(String code, String msg) {}
}
