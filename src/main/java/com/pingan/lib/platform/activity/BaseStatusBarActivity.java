/*
 * Makes the window lay out under a transparent status bar. After each content change, it finds the
 * title bar by getTitleBarId and adds getStatusBarOffset to its top padding. A subclass can return
 * 0 to skip the padding, or override the offset.
 */
package com.pingan.lib.platform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garneren.lib.base.platform.R;
import com.pingan.lib.platform.util.StatusBarUtils;

/**
 * Draws the screen under a transparent status bar and moves the title bar down by
 * getStatusBarOffset().
 */
public class BaseStatusBarActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after setContentView, so the title bar exists by now. An id of 0 or an id missing
        // from the layout skips the padding.
        View titleBar = getTitleBarId() == 0 ? null : findViewById(getTitleBarId());
        if (titleBar != null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarOffset(), titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    protected int getTitleBarId() {
        return R.id.user_ctv_title;
    }

    protected int getStatusBarOffset() {
        // The platform's status bar height in pixels, or 0 when that resource is missing.
        return StatusBarUtils.getStatusBarHeight(this);
    }
}
