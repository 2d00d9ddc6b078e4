/*
 * A WebView with only the constructor that layout inflation calls with XML attributes.
 */
package com.pingan.business.auth.module.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MainWebView extends WebView {

    public MainWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
