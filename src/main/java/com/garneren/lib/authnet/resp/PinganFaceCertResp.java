/*
 * Data holder that Gson fills from the bizNo, remainTimes and ticket keys, with a getter and
 * setter for each.
 */
package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

public class PinganFaceCertResp {

    @SerializedName("bizNo")
    private String bizNo;
    /**
     * Primitive int, so an absent key reads as 0, not null.
     */
    @SerializedName("remainTimes")
    private int remainTimes;
    @SerializedName("ticket")
    private String ticket;

    public String getBizNo() {
        return bizNo;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public String getTicket() {
        return ticket;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
