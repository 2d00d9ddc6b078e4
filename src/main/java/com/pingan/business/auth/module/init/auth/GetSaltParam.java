/*
 * Gson request body for the salt call, carrying only the app id under key appId.
 */
package com.pingan.business.auth.module.init.auth;

import com.google.gson.annotations.SerializedName;

public class GetSaltParam {
    @SerializedName("appId")
    public String appId;

    public GetSaltParam(String appId) {
        this.appId = appId;
    }
}
