package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of a refused face check, as RespTransformerData puts it into the error message.
 */
public class FaceAndIdComparisonErrorResp {

    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("remainTimes")
        private int remainTimes;

        public int getRemainTimes() {
            return remainTimes;
        }
    }
}
