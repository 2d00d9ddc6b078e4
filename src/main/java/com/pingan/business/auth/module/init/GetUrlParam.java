/*
 * Gson request body for the URL-list call, carrying only the app id under key appId.
 */
package com.pingan.business.auth.module.init;

import com.google.gson.annotations.SerializedName;

public class GetUrlParam {
    @SerializedName("appId")
    public String appId;

    public GetUrlParam(String appId) {
        this.appId = appId;
    }
}
