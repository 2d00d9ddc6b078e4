/*
 * Data holder that Gson fills from the six JSON keys shown, with a getter and setter per field so
 * code can also build or change one by hand.
 */
package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

public class GetTicketByFaceResp {

    @SerializedName("accountStatus")
    private String accountStatus;
    @SerializedName("openId")
    private String openId;
    @SerializedName("operationCode")
    private String operationCode;
    /**
     * A primitive int, so a response without remainTimes leaves it at 0 rather than null.
     */
    @SerializedName("remainTimes")
    private int remainTimes;
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * Reads as null when the response has no ticket key.
     */
    @SerializedName("ticket")
    private String ticket;

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
