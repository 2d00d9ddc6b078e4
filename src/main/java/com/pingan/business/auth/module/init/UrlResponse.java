/*
 * Gson model of the URL-list reply: five string URLs, each filled from the JSON key of the same
 * name and left null when that key is absent.
 */
package com.pingan.business.auth.module.init;

import com.google.gson.annotations.SerializedName;

public class UrlResponse {
    @SerializedName("authorizedLoginUrl")
    public String authorizedLoginUrl;
    @SerializedName("faceAuthUrl")
    public String faceAuthUrl;
    @SerializedName("secondAuthUrl")
    public String secondAuthUrl;
    @SerializedName("legalAuthUrl")
    public String legalAuthUrl;
    @SerializedName("legalAuthorizedLoginUrl")
    public String legalAuthorizedLoginUrl;
}
