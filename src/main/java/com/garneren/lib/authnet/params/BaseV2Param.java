/*
 * Shared base for the V2 request bodies. Field initializers set appId, the fixed plat value "2",
 * the OS release and the device model, and then the constructor adds the image, its token, a
 * request id and the image type. Subclasses pass image and token through super and then add their
 * own keys.
 */
package com.garneren.lib.authnet.params;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.pingan.lib.platform.user.UrlConstants;

import java.util.UUID;

public class BaseV2Param {

    /**
     * Read from UrlConstants each time an instance is built, before the constructor body runs.
     */
    @SerializedName("appId")
    public String appId = UrlConstants.appId;
    @SerializedName("plat")
    public String plat = "2";
    @SerializedName("version")
    public String version = Build.VERSION.RELEASE;
    @SerializedName("terminalType")
    public String terminalType = Build.MODEL;
    @SerializedName("imageContent")
    public String imageContent;
    @SerializedName("imageToken")
    public String imageToken;
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("imageType")
    public String imageType;

    public BaseV2Param(String imageContent, String imageToken) {
        this.imageContent = imageContent;
        this.imageToken = imageToken;
        // A new random UUID per instance, so each request object carries its own id.
        this.requestId = UUID.randomUUID().toString();
        this.imageType = "jpeg";
    }
}
