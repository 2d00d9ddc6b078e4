/*
 * Generic response envelope with a numeric code, a message, error detail and a payload of type T.
 * Gson fills data as T only when it is given the parameterized type.
 */
package com.garneren.lib.authnet.resp;

import com.garneren.lib.authnet.ErrorCode;
import com.google.gson.annotations.SerializedName;

public class BaseResp<T> {

    @SerializedName("code")
    public int code;
    @SerializedName("errorData")
    public String errorData;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    /**
     * True only when code equals ErrorCode.INVALID_TOKEN.
     */
    public boolean isInvalidToken() {
        return code == ErrorCode.INVALID_TOKEN;
    }

    @Override
    public String toString() {
        return "BaseResp{" +
                "code=" + code +
                ", errorData='" + errorData +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
