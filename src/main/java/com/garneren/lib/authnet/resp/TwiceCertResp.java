/*
 * Holds certificationType and result from the response JSON as private fields that Gson fills by
 * reflection.
 */
package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

public class TwiceCertResp {

    @SerializedName("certificationType")
    private int certificationType;
    @SerializedName("result")
    private boolean result;


}
