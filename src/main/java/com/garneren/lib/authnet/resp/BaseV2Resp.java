/*
 * Generic envelope of V2 replies: string code and msg, with data typed per endpoint in UserApi.
 */
package com.garneren.lib.authnet.resp;

import com.google.gson.annotations.SerializedName;

public class BaseV2Resp<T> {

    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;
}
