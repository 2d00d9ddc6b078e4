/*
 * Gson request body for the city-info call, holding the app id and a caller-given timestamp string
 * under keys appId and timestamp.
 */
package com.pingan.business.auth.module.init;

import com.google.gson.annotations.SerializedName;

public class GetCityInfoParam {
    @SerializedName("appId")
    public String appId;
    @SerializedName("timestamp")
    public String timestamp;

    public GetCityInfoParam(String appId, String timestamp) {
        this.appId = appId;
        this.timestamp = timestamp;
    }
}
