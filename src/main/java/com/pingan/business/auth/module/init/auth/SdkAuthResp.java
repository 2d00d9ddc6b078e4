package com.pingan.business.auth.module.init.auth;

import com.google.gson.annotations.SerializedName;

public class SdkAuthResp {
    /**
     * "1" when the platform lets this app use the SDK.
     */
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
