/*
 * Request body adding operationCode and qrSerialNum to the base V2 fields; the base constructor
 * runs first, so defaults and request id are set before these two.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class CorFaceCertByQrCodeV2Param extends BaseV2Param {

    @SerializedName("operationCode")
    public String operationCode;
    @SerializedName("qrSerialNum")
    public String qrSerialNum;

    public CorFaceCertByQrCodeV2Param(String imageContent, String imageToken, String operationCode, String qrSerialNum) {
        super(imageContent, imageToken);
        this.operationCode = operationCode;
        this.qrSerialNum = qrSerialNum;
    }
}
