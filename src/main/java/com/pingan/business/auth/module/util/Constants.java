/*
 * Request paths that PlatformBiz appends to UrlConstants.host, plus the version sent in the
 * x-api-sdkVersion header. deviceId is mutable because HttpRequestInterceptor overwrites it on
 * each signed request that has a body.
 */
package com.pingan.business.auth.module.util;

public class Constants {
    public static final String path_sdk_auth = "sdk/sdkAuth";
    public static final String path_sdk_auth_v2 = "sdk/v2/sdkAuth";
    public static final String path_get_salt = "sdk/getSalt";
    public static final String GET_CITY_INFO = "sdk/userCert/v2/getCityInfo";
    public static final String SDK_VERSION = "1.3.1";
    public static final String GET_URLS = "sdk/user/getUrls";
    /**
     * 设备id
     */
    public static String deviceId = "";
    /**
     * sn号
     */
    public static String qrSerialNum = "";
}
