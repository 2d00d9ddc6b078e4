/*
 * Reply data of the commonFaceAuth calls; Gson fills the private operationCode by reflection.
 */
package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

public class CommonFaceCertResp {

    @SerializedName("operationCode")
    private String operationCode;

    public String getOperationCode() {
        return operationCode;
    }
}
