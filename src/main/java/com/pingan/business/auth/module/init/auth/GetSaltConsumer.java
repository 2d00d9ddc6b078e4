/*
 * Success handler for the salt request started by SdkAuthManager.getSalt. A non-empty salt is
 * stored in the static UrlConstants.salt. HttpRequestInterceptor signs later requests with that
 * value, and getSalt returns early on later calls once it is set. An empty or null salt leaves the
 * field unchanged and reports failure code "3". The callback may be null.
 */
package com.pingan.business.auth.module.init.auth;

import android.text.TextUtils;

import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.functions.Consumer;

 class GetSaltConsumer implements Consumer<GetSaltResp> {
    final SdkAuthManager manager;
    final SdkAuthManager.GetSaltCallBack callBack;

    GetSaltConsumer(SdkAuthManager manager, SdkAuthManager.GetSaltCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void accept(GetSaltResp getSaltResp) {
        if (!TextUtils.isEmpty(getSaltResp.getSalt())) {
            UrlConstants.salt = getSaltResp.getSalt();
            if (callBack != null) {
                callBack.onSuccess();
            }
        } else {
            if (callBack != null) {
                callBack.onFailed("3", "获取盐值失败");
            }
        }
    }
}
