/*
 * Shows the given layout as a full-width sheet at the bottom and reports the choice to one
 * listener. A tap on the first or second option dismisses the dialog and calls onFirst or
 * onSecond. The cancel row, or any other cancel such as the back key, reaches onCancel.
 */
package com.pingan.business.auth.module;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.pingan.business.auth.R;

/**
 * Bottom dialog with two options and a cancel row (tv_first, tv_second, tv_cancel).
 */
public class ChooseOptionDialog extends Dialog implements View.OnClickListener {

    private OnSelectedListener onSelectedListener;

    public ChooseOptionDialog(Context context, int layoutId) {
        // The layout must contain tv_first, tv_second and tv_cancel, or findViewById returns null
        // and the click setup below throws.
        super(context, R.style.choose_option_dialog);
        setContentView(layoutId);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_first).setOnClickListener(this);
        findViewById(R.id.tv_second).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The cancel row and system cancels both end here, so onCancel has one path.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onSelectedListener != null) {
                    onSelectedListener.onCancel();
                }
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // cancel() rather than dismiss(), so that the cancel listener above fires.
            cancel();
            return;
        }
        // dismiss() does not fire the cancel listener, so an option tap never reports onCancel.
        dismiss();
        // Without a listener, a tap still closes the dialog and nothing is reported.
        if (onSelectedListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_first) {
            onSelectedListener.onFirst();
        } else if (v.getId() == R.id.tv_second) {
            onSelectedListener.onSecond();
        }
    }

    public interface OnSelectedListener {
        void onCancel();

        void onFirst();

        void onSecond();
    }
}
