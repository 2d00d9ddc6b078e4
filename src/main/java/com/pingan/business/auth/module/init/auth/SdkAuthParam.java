/*
 * Gson request body for SDK authorization, holding app id, package name, sha1 and sdkSign as
 * passed to SdkAuthManager.sdkAuth. The private fields are set only by the constructor, so the
 * object does not change once built.
 */
package com.pingan.business.auth.module.init.auth;

import com.google.gson.annotations.SerializedName;

public class SdkAuthParam {
    @SerializedName("appId")
    private String appId;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("sha1")
    private String sha1;
    @SerializedName("sdkSign")
    private String sdkSign;

    public SdkAuthParam(String appId, String packageName, String sha1, String sdkSign) {
        this.appId = appId;
        this.packageName = packageName;
        this.sha1 = sha1;
        this.sdkSign = sdkSign;
    }
}
