package com.pingan.business.auth.module.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.pingan.lib.platform.user.UrlConstants;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtil {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The Bluetooth adapter's name, or the model on a device without Bluetooth or without the
     * right to read the name.
     */
    public static String getDeviceName() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            String name = adapter == null ? null : adapter.getName();
            return name == null ? Build.MODEL : name;
        } catch (SecurityException e) {
            return Build.MODEL;
        }
    }

    /**
     * Headers sent with every request of the network layer.
     */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-appId", UrlConstants.appId);
        headers.put("x-api-packageName", context.getPackageName());
        return headers;
    }
}
