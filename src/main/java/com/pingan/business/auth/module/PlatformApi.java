/*
 * Declares four Retrofit calls for authentication setup: city info, salt, SDK authentication and
 * URL lookup. Each is a POST whose full URL is passed on every call through @Url, with the
 * parameter object sent as the body. The reply is wrapped in BaseV2Resp and emitted once by a
 * Single.
 */
package com.pingan.business.auth.module;

import com.garneren.lib.authnet.resp.BaseV2Resp;
import com.pingan.business.auth.module.init.GetCityInfoParam;
import com.pingan.business.auth.module.init.GetUrlParam;
import com.pingan.business.auth.module.init.UrlResponse;
import com.pingan.business.auth.module.init.auth.GetCityInfoResp;
import com.pingan.business.auth.module.init.auth.GetSaltParam;
import com.pingan.business.auth.module.init.auth.GetSaltResp;
import com.pingan.business.auth.module.init.auth.SdkAuthParam;
import com.pingan.business.auth.module.init.auth.SdkAuthResp;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PlatformApi {

    @POST
    Single<BaseV2Resp<GetCityInfoResp>> getCityInfo(@Url String url, @Body GetCityInfoParam param);

    @POST
    Single<BaseV2Resp<GetSaltResp>> getSalt(@Url String url, @Body GetSaltParam param);

    @POST
    Single<BaseV2Resp<SdkAuthResp>> sdkAuth(@Url String url, @Body SdkAuthParam param);

    @POST
    Single<BaseV2Resp<UrlResponse>> getUrls(@Url String url, @Body GetUrlParam getUrlParam);
}
