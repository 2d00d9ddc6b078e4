/*
 * Error handler for the SDK authorization request, receiving a code and message through onV2Error.
 * It clears UrlConstants.verifySuccess so the next sdkAuth call sends a request again, and it
 * reports failure code "0" with code:msg.
 */
package com.pingan.business.auth.module.init.auth;

import com.garneren.lib.authnet.resp.BaseRespThrowableObserver;
import com.pingan.lib.platform.user.UrlConstants;

class SdkAuthErrorObserver extends BaseRespThrowableObserver {
    final SdkAuthManager manager;
    final SdkAuthManager.SdkAuthCallBack callBack;

    SdkAuthErrorObserver(SdkAuthManager manager, SdkAuthManager.SdkAuthCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void onV2Error(String code, String msg) {
        UrlConstants.verifySuccess = false;
        if (callBack != null) {
            callBack.onFailed("0", code + ":" + msg);
        }
    }
}
