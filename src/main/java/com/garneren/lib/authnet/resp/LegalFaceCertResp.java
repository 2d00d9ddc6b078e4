/*
 * Reply data of the corporate mobile face checks, holding only the ticket.
 */
package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

public class LegalFaceCertResp {

    @SerializedName("ticket")
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
