/*
 * Success handler for the SDK authorization request, where only a status of exactly "1" counts as
 * success. It then sets the static UrlConstants.verifySuccess, and later SdkAuthManager.sdkAuth
 * calls succeed at once without a request. Any other status, including null, clears the flag and
 * reports failure code "0".
 */
package com.pingan.business.auth.module.init.auth;

import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.functions.Consumer;

class SdkAuthConsumer implements Consumer<SdkAuthResp> {
    final SdkAuthManager manager;
    final SdkAuthManager.SdkAuthCallBack callBack;

    SdkAuthConsumer(SdkAuthManager manager, SdkAuthManager.SdkAuthCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void accept(SdkAuthResp resp) {
        if ("1".equals(resp.getStatus())) {
            UrlConstants.verifySuccess = true;

            if (callBack != null) {
                callBack.onSuccess();
            }
        } else {
            UrlConstants.verifySuccess = false;

            if (callBack != null) {
                callBack.onFailed("0", "鉴权失败,status=0");
            }
        }
    }
}
