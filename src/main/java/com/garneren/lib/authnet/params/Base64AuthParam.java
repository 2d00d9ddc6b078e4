/*
 * Holds a request body whose seven string fields are all supplied by the caller and written by
 * Gson under the keys in each SerializedName annotation. Unlike BaseV2Param it fills in no
 * defaults and carries no image token or request id.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class Base64AuthParam {

    @SerializedName("appId")
    public String appId;
    @SerializedName("plat")
    public String plat;
    @SerializedName("version")
    public String version;
    @SerializedName("businessCode")
    public String businessCode;
    @SerializedName("terminalType")
    public String terminalType;
    @SerializedName("imageContent")
    public String imageContent;
    @SerializedName("imageType")
    public String imageType;

    /**
     * Arguments are stored as given with no checks, so a null argument stays null and Gson leaves
     * that key out by default.
     */
    public Base64AuthParam(String appId, String plat, String version, String businessCode, String terminalType, String imageContent, String imageType) {
        this.appId = appId;
        this.plat = plat;
        this.version = version;
        this.businessCode = businessCode;
        this.terminalType = terminalType;
        this.imageContent = imageContent;
        this.imageType = imageType;
    }
}
