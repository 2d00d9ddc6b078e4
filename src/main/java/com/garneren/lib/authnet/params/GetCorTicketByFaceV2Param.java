/*
 * Request body adding corId and handlerId to the base V2 fields; both are stored as given after
 * the base constructor runs.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class GetCorTicketByFaceV2Param extends BaseV2Param {

    @SerializedName("corId")
    public String corId;
    @SerializedName("handlerId")
    public String handlerId;

    public GetCorTicketByFaceV2Param(String imageContent, String imageToken, String corId, String handlerId) {
        super(imageContent, imageToken);
        this.corId = corId;
        this.handlerId = handlerId;
    }
}
