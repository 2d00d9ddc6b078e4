/*
 * Request body adding cardNo to the base V2 fields, with image and token handed to BaseV2Param
 * first.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class GetCorInfoListByFaceV2Param extends BaseV2Param {

    @SerializedName("cardNo")
    public String cardNo;

    public GetCorInfoListByFaceV2Param(String imageContent, String imageToken, String cardNo) {
        super(imageContent, imageToken);
        this.cardNo = cardNo;
    }
}
