/*
 * Builds the four platform requests (city info, salt, SDK authorization and URL list) as Singles
 * whose work runs on the RxJava io scheduler and whose result is delivered on the Android main
 * thread. Each URL is UrlConstants.host plus a path from Constants. Except in getUrls, the uap
 * path segment is swapped for the trust one when PAAuthAppProxy.PA_AUTH_TYPE is "TRUST". Each call
 * creates a PlatformApi through ApiGenerator and composes a new RespV2Transformer.
 */
package com.pingan.business.auth.module;

import com.garneren.lib.authnet.ApiGenerator;
import com.garneren.lib.authnet.transform.RespV2Transformer;
import com.pingan.business.auth.module.init.GetCityInfoParam;
import com.pingan.business.auth.module.init.GetUrlParam;
import com.pingan.business.auth.module.init.UrlResponse;
import com.pingan.business.auth.module.init.auth.GetCityInfoResp;
import com.pingan.business.auth.module.init.auth.GetSaltParam;
import com.pingan.business.auth.module.init.auth.GetSaltResp;
import com.pingan.business.auth.module.init.auth.SdkAuthParam;
import com.pingan.business.auth.module.init.auth.SdkAuthResp;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static com.pingan.business.auth.module.util.Constants.GET_CITY_INFO;
import static com.pingan.business.auth.module.util.Constants.GET_URLS;
import static com.pingan.business.auth.module.util.Constants.path_get_salt;
import static com.pingan.business.auth.module.util.Constants.path_sdk_auth;
import static com.pingan.business.auth.module.util.Constants.path_sdk_auth_v2;

public class PlatformBiz {
    public static Single<GetCityInfoResp> getCityInfo(GetCityInfoParam param) {
        // Settings are read on every call, so a change to PA_AUTH_TYPE or UrlConstants.host
        // affects the next request. Example: with "TRUST" and a host ending in "uap/app/", the URL
        // becomes ".../trust/app/sdk/userCert/v2/getCityInfo". With any other type, including
        // null, the uap URL is kept.
        String url = UrlConstants.host + GET_CITY_INFO;
        String uapSuffix = "uap/app/";
        String trustSuffix = "trust/app/";
        if ("TRUST".equals(PAAuthAppProxy.PA_AUTH_TYPE)) {
            if (url.contains(uapSuffix)) {
                url = url.replace(uapSuffix, trustSuffix);
            }
        }

        RespV2Transformer transformer = RespV2Transformer.newInstance();
        return ApiGenerator.createApi(PlatformApi.class)
                .getCityInfo(url, param)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<GetSaltResp> getSalt(GetSaltParam param) {
        // The path matters beyond routing, because HttpRequestInterceptor signs any URL containing
        // path_get_salt with a timestamp instead of the salt.
        String url = UrlConstants.host + path_get_salt;
        String uapSuffix = "uap/app/";
        String trustSuffix = "trust/app/";
        if ("TRUST".equals(PAAuthAppProxy.PA_AUTH_TYPE)) {
            if (url.contains(uapSuffix)) {
                url = url.replace(uapSuffix, trustSuffix);
            }
        }

        RespV2Transformer transformer = RespV2Transformer.newInstance();
        return ApiGenerator.createApi(PlatformApi.class)
                .getSalt(url, param)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<UrlResponse> getUrls(GetUrlParam param) {
        // Unlike the other three requests, this URL is never rewritten to the trust segment.
        RespV2Transformer transformer = RespV2Transformer.newInstance();
        return ApiGenerator.createApi(PlatformApi.class)
                .getUrls(UrlConstants.host + GET_URLS, param)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<SdkAuthResp> sdkAuth(SdkAuthParam param) {
        // The v2 path is picked first when PAAuthAppProxy.CITY is "nantong", and the TRUST rewrite
        // then applies to whichever path was chosen.
        String url = UrlConstants.host + path_sdk_auth;
        if ("nantong".equals(PAAuthAppProxy.CITY)) {
            url = UrlConstants.host + path_sdk_auth_v2;
        }

        String uapSuffix = "uap/app/";
        String trustSuffix = "trust/app/";
        if ("TRUST".equals(PAAuthAppProxy.PA_AUTH_TYPE)) {
            if (url.contains(uapSuffix)) {
                url = url.replace(uapSuffix, trustSuffix);
            }
        }

        RespV2Transformer transformer = RespV2Transformer.newInstance();
        return ApiGenerator.createApi(PlatformApi.class)
                .sdkAuth(url, param)
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
