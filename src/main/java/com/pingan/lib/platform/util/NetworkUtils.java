/*
 * Reports whether the device currently has a connected active network, using the application
 * context held by PAAuthAppProxy.
 */
package com.pingan.lib.platform.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pingan.lib.platform.PAAuthAppProxy;

public class NetworkUtils {
	/**
	 * 检查网络是否可用
	 * 
	 * @return true: 网络可用 否则为false.
	 */
	public static boolean isNetworkAvailable() {
	    Context appContext = PAAuthAppProxy.getInstance().getContext();

        ConnectivityManager connectivity = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which falls through
        // to false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // 当前网络是连接的
            return true;
        }
	    return false;
	}
}
