/*
 * Error handler for the salt request. ExceptionHandler turns the Throwable into a numeric code,
 * and the callback gets failure code "3" with a message of the form code:message, the same failure
 * code as an empty salt. UrlConstants.salt is left as it was.
 */
package com.pingan.business.auth.module.init.auth;

import com.garneren.lib.authnet.ExceptionHandler;

import io.reactivex.functions.Consumer;

class GetSaltErrorConsumer implements Consumer<Throwable> {
    final SdkAuthManager manager;
    final SdkAuthManager.GetSaltCallBack callBack;

    GetSaltErrorConsumer(SdkAuthManager manager, SdkAuthManager.GetSaltCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void accept(Throwable throwable) {
        int code = ExceptionHandler.getExceptionWithCode(throwable);
        if (callBack != null) {
            callBack.onFailed("3", code + ":" + throwable.getMessage());
        }
    }
}
