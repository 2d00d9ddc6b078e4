/*
 * Request body adding corId to the base V2 fields, set after the base constructor has filled
 * image, token and request id.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class CorFaceCertV2Param extends BaseV2Param {

    @SerializedName("corId")
    public String corId;

    public CorFaceCertV2Param(String imageContent, String imageToken, String corId) {
        super(imageContent, imageToken);
        this.corId = corId;
    }
}
