/*
 * Holds the salt value that Gson reads from a JSON response.
 */
package com.pingan.business.auth.module.init.auth;

import com.google.gson.annotations.SerializedName;

public class GetSaltResp {
    @SerializedName("salt")
    private String salt;

    public String getSalt() {
        return salt;
    }
}
