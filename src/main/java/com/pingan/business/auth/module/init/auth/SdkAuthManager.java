/*
 * Runs the two startup steps: fetching the signing salt and authorizing the SDK. Each step caches
 * its outcome in a static UrlConstants field, so once a salt is stored or authorization has
 * succeeded, later calls report success at once without a request. Otherwise the request goes
 * through PlatformBiz, and the result reaches the matching handler, which updates the cache and
 * calls the callback. getSalt should finish first, since HttpRequestInterceptor signs the sdkAuth
 * request with the stored salt.
 */
package com.pingan.business.auth.module.init.auth;

import android.text.TextUtils;

import com.pingan.business.auth.module.PlatformBiz;
import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SdkAuthManager {
    public void getSalt(final String appId, final GetSaltCallBack callBack) {
        if (!TextUtils.isEmpty(UrlConstants.salt) && !"".equals(UrlConstants.salt)) {
            if (callBack != null) {
                callBack.onSuccess();
            }
            return;
        }

        PlatformBiz.getSalt(new GetSaltParam(appId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetSaltConsumer(this, callBack), new GetSaltErrorConsumer(this, callBack));
    }

    public void sdkAuth(final String appId, final String packageName, final String sha1, final String sdkSign, final SdkAuthCallBack callBack) {
        if (UrlConstants.verifySuccess) {
            if (callBack != null) {
                callBack.onSuccess();
            }
            return;
        }

        PlatformBiz.sdkAuth(new SdkAuthParam(appId, packageName, sha1, sdkSign))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SdkAuthConsumer(this, callBack), new SdkAuthErrorObserver(this, callBack));
    }

    /**
     * Callbacks run synchronously on the caller's thread when the cache answers, and on the main
     * thread when a request is made. onFailed gets "3" from the salt step and "0" from
     * authorization.
     */
    public interface GetSaltCallBack {
        void onSuccess();

        void onFailed(String failedCode, String failedMsg);
    }

    public interface SdkAuthCallBack {
        void onSuccess();

        void onFailed(String failedCode, String failedMsg);
    }
}
