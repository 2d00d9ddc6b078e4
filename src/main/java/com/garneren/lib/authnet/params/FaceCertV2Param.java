/*
 * Request body adding businessCode to the base V2 fields.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class FaceCertV2Param extends BaseV2Param {

    @SerializedName("businessCode")
    public String businessCode;

    /**
     * Takes businessCode first, unlike its siblings, which put image and token first.
     */
    public FaceCertV2Param(String businessCode, String imageContent, String imageToken) {
        super(imageContent, imageToken);
        this.businessCode = businessCode;
    }
}
