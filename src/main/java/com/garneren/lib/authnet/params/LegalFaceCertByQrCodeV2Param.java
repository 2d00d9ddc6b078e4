/*
 * Request body adding qrSerialNum to the base V2 fields; unlike CorFaceCertByQrCodeV2Param it
 * sends no operationCode.
 */
package com.garneren.lib.authnet.params;

import com.google.gson.annotations.SerializedName;

public class LegalFaceCertByQrCodeV2Param extends BaseV2Param {

    @SerializedName("qrSerialNum")
    public String qrSerialNum;

    public LegalFaceCertByQrCodeV2Param(String imageContent, String imageToken, String qrSerialNum) {
        super(imageContent, imageToken);
        this.qrSerialNum = qrSerialNum;
    }
}
