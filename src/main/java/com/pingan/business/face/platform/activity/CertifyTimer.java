/*
 * Counts down for CertifySuccPadActivity and forwards each tick and the final finish to its
 * package-private onTick and onFinish. When no activity was given, the null checks skip
 * forwarding.
 */
package com.pingan.business.face.platform.activity;

import android.os.CountDownTimer;

class CertifyTimer extends CountDownTimer {
    private CertifySuccPadActivity activity;

    CertifyTimer(CertifySuccPadActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            activity.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity != null) {
            activity.onTick(millisUntilFinished);
        }
    }
}
