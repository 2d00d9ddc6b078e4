/*
 * Uses the loading style with a bare ProgressBar as its content; back press cannot cancel it, so
 * the caller must dismiss it.
 */
package com.pingan.lib.platform.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.pingan.authInterface.R;

/**
 * A spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.icon_loading_dialog);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
