/*
 * Request body adding mobile to the base V2 fields, stored as given after the base constructor
 * runs.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class GetTicketByFaceV2Param extends BaseV2Param {

    @SerializedName("mobile")
    public String mobile;

    public GetTicketByFaceV2Param(String imageContent, String imageToken, String mobile) {
        super(imageContent, imageToken);
        this.mobile = mobile;
    }
}
