/*
 * Request body adding cardNo, cardType, realName and a code to the base V2 fields, each stored
 * unchanged.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class FaceRegistV2Param extends BaseV2Param {

    @SerializedName("cardNo")
    public String cardNo;
    @SerializedName("cardType")
    public String cardType;
    @SerializedName("realName")
    public String realName;
    /**
     * Serialized under the key "operationalCode", not the "operationCode" key used by the QR-code
     * params.
     */
    @SerializedName("operationalCode")
    public String operationalCode;

    public FaceRegistV2Param(String imageContent, String imageToken, String cardNo, String cardType, String realName, String operationalCode) {
        super(imageContent, imageToken);
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.realName = realName;
        this.operationalCode = operationalCode;
    }
}
