package com.pingan.authInterface.listener;

import com.google.gson.JsonObject;

/**
 * Receives each auth flow's result as a single JSON object.
 */
public interface IPaCallback {
    /**
     * 认证回调
     * @param value 认证结果
     */
    void onComplete(JsonObject value);
}
