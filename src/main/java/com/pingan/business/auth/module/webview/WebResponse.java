package com.pingan.business.auth.module.webview;

import com.google.gson.Gson;

/**
 * The answer handed to the page: the page's call id, a RespCode code, a message and the data.
 */
public class WebResponse<T> {

    public String id;
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
