/*
 * Shows a short or long toast using the application context held by PAAuthAppProxy, so callers
 * need no Context of their own.
 */
package com.pingan.lib.platform.util;

import android.widget.Toast;

import com.pingan.lib.platform.PAAuthAppProxy;

public class ToastUtils {

    public static void toastMsg(String msg) {
        Toast.makeText(PAAuthAppProxy.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastLongMsg(String msg) {
        Toast.makeText(PAAuthAppProxy.getInstance().getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
