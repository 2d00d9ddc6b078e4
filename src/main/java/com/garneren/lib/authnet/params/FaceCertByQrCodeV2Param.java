/*
 * Request body adding only operationCode to the base V2 fields; the image token and request id
 * come from BaseV2Param.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class FaceCertByQrCodeV2Param extends BaseV2Param {

    @SerializedName("operationCode")
    public String operationCode;

    public FaceCertByQrCodeV2Param(String imageContent, String imageToken, String operationCode) {
        super(imageContent, imageToken);
        this.operationCode = operationCode;
    }
}
