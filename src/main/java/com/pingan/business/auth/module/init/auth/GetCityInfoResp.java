/*
 * Gson model of the city-info reply, with city and platform name read through getters and left
 * null if the JSON lacks them. The setters let callers overwrite either value after parsing.
 */
package com.pingan.business.auth.module.init.auth;

import com.google.gson.annotations.SerializedName;

public class GetCityInfoResp {
    @SerializedName("city")
    private String city;
    @SerializedName("platformName")
    private String platformName;

    public String getCity() {
        return city;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
