/*
 * Maps the tablet hooks onto the base ones. initTipView does the theme setup, onFaceImageReady
 * receives the capture, and isExitDialogShowing decides whether onResume restarts detection.
 */
package com.pingan.business.face.platform.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

/**
 * Tablet face screen base: the phone base under the hook names FaceComparePadActivity uses.
 */
public abstract class BaseFaceDetectPadActivity extends BaseFaceDetectActivity {

    protected CountDownTimer timer;

    protected abstract void initTipView(Bundle savedInstanceState);

    protected abstract void onFaceImageReady(String facePic, String imageToken);

    protected abstract boolean isExitDialogShowing();

    @Override
    protected void applyThemeColor(Bundle savedInstanceState) {
        initTipView(savedInstanceState);
    }

    @Override
    protected void onFaceImageCaptured(String base64, String imagePath) {
        // The second argument is the saved file's absolute path, passed in under the name
        // imageToken.
        onFaceImageReady(base64, imagePath);
    }

    @Override
    protected boolean isAnyDialogShowing() {
        return isExitDialogShowing();
    }

    @Override
    protected void startCountDown() {
        super.startCountDown();
        // Copied after every restart, so timer and countDownTimer always refer to the same running
        // countdown.
        timer = countDownTimer;
    }
}
