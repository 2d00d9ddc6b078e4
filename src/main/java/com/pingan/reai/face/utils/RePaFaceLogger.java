/*
 * Sends info and error messages to the Android log under one shared tag.
 */
package com.pingan.reai.face.utils;

import android.util.Log;

public class RePaFaceLogger {

    private static final String TAG = "RePaFace";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
