package com.pingan.lib.platform;

import android.app.Application;
import android.content.Context;

import com.pingan.lib.platform.user.UrlConstants;

/**
 * The SDK's hold on the host app: its context, the hosts it talks to, and the settings read at
 * start (theme, auth type, city and platform name).
 */
public class PAAuthAppProxy {

    public static String THEME_COLOR = UrlConstants.THEME_COLOR;

    public static String PA_AUTH_TYPE = "";

    public static String CITY = "";

    public static String PLATFORM_NAME = "";

    private static final PAAuthAppProxy INSTANCE = new PAAuthAppProxy();

    private Application context;
    private String host;
    private String h5Host;
    private boolean isDebug;
    private String versionName;

    private PAAuthAppProxy() {
    }

    public static PAAuthAppProxy getInstance() {
        return INSTANCE;
    }

    /**
     * isProduct picks the production hosts read from the manifest, otherwise the test hosts.
     */
    public PAAuthAppProxy init(Application application, boolean isProduct) {
        context = application;
        host = isProduct ? UrlConstants.PRODUCT_HOST : UrlConstants.TEST_HOST;
        h5Host = isProduct ? UrlConstants.WEBHOST_PRD : UrlConstants.WEBHOST_TEST;
        return this;
    }

    public PAAuthAppProxy setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    public PAAuthAppProxy setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getHost() {
        return host;
    }

    public String getH5Host() {
        return h5Host;
    }
}
