/*
 * Feeds camera preview frames to a LivenessController on one background thread, accepting a new
 * frame only after the previous one is reported done. State messages from the controller arrive on
 * the main thread and become hints or, on ALL_DONE, a saved JPEG capture. The paused and detecting
 * flags gate the frames, and resumeFaceDetect and pauseFaceDetect switch them together with a
 * 30-second countdown. onResume attaches the camera and overlay views and onPause detaches them,
 * so each resume restarts the check unless a subclass dialog is showing.
 */
package com.pingan.business.face.platform.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garneren.business.face.platform.R;
import com.pingan.business.face.platform.util.BitmapUtil;
import com.pingan.business.face.platform.view.CameraSurfaceView;
import com.pingan.reai.LivenessController;
import com.pingan.reai.face.common.RePaFaceConstants;
import com.pingan.reai.face.entity.RePreviewFrame;
import com.pingan.reai.face.view.ReAuroraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Face screen base: shows the camera preview in getFrameLayout(), runs the frames through the
 * liveness check one at a time, shows its hints and the countdown, and hands the captured face
 * to onFaceImageCaptured. When the countdown runs out, toFailedActivity is the timeout path.
 */
public abstract class BaseFaceDetectActivity extends Activity implements CameraSurfaceView.PreviewCallback {

    /**
     * The countdown length in milliseconds, which is 30 seconds.
     */
    private static final long DETECT_TIME = 30000;
    /**
     * The message what value that onLivenessState treats as the end of one frame's check.
     */
    private static final int MSG_FRAME_DONE = 6;

    protected CountDownTimer countDownTimer;
    // The same timer, under the name FaceCompareV2Activity reads.
    protected CountDownTimer detectTimer;
    protected CameraSurfaceView cameraView;
    protected ReAuroraView auroraView;
    protected LivenessController livenessController;
    private ExecutorService detectExecutor;
    private ProgressDialog loadingDialog;
    private Camera.Size previewSize;
    private int tipColor;
    /**
     * Incremented for each submitted frame, so that a done message can be matched to the latest
     * frame.
     */
    private int frameTag;
    /**
     * True while a frame is in the controller; onPreviewFrame drops new frames until it is
     * cleared.
     */
    private boolean detecting;
    /**
     * Starts out true, so no frame is checked before the first resumeFaceDetect.
     */
    private boolean paused = true;

    /**
     * Delivers the controller's messages on the main looper, so onLivenessState can update views.
     */
    private final Handler stateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onLivenessState(msg);
        }
    };

    protected abstract int getLayoutId();

    protected abstract void applyThemeColor(Bundle savedInstanceState);

    protected abstract FrameLayout getFrameLayout();

    protected abstract TextView getTimeView();

    protected abstract TextView getFaceHintView();

    protected abstract boolean isAnyDialogShowing();

    protected abstract void onFaceImageCaptured(String base64, String imagePath);

    public abstract void toFailedActivity(String msg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Runs after setContentView, so a subclass can look up its views here.
        applyThemeColor(savedInstanceState);
        auroraView = new ReAuroraView(this);
        livenessController = new LivenessController(this, stateHandler, auroraView);
        // A single thread keeps the detect and reset calls in the order they were submitted.
        detectExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraView == null) {
            cameraView = new CameraSurfaceView(this, this);
        }
        // The camera view is created once and reused, but both views are added on every resume.
        getFrameLayout().addView(cameraView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getFrameLayout().addView(auroraView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // While a subclass dialog is showing, detection and the countdown stay stopped.
        if (!isAnyDialogShowing()) {
            resumeFaceDetect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseFaceDetect();
        // onResume adds these views again each time. Without removing them here, the next addView
        // would throw for a child that already has a parent.
        getFrameLayout().removeView(cameraView);
        getFrameLayout().removeView(auroraView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pauseFaceDetect();
        // shutdownNow interrupts a running check and drops queued ones, and the handler call drops
        // pending state messages.
        detectExecutor.shutdownNow();
        stateHandler.removeCallbacksAndMessages(null);
        dismissLoading();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Skips frames while paused, while a frame is still being checked, or when the camera
        // gives no data.
        if (paused || detecting || data == null) {
            return;
        }
        if (previewSize == null) {
            // The preview size is read from the camera on the first accepted frame and reused
            // after that.
            previewSize = camera.getParameters().getPreviewSize();
        }
        detecting = true;
        final RePreviewFrame frame = new RePreviewFrame(data, previewSize.width, previewSize.height, ++frameTag);
        detectExecutor.execute(new Runnable() {
            @Override
            public void run() {
                livenessController.detect(frame);
            }
        });
    }

    protected void setTipColor(int color) {
        tipColor = color;
    }

    /**
     * Only stops frame intake and the countdown; a check already running on the executor still
     * finishes.
     */
    protected void pauseFaceDetect() {
        paused = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Starts the check and the countdown again from the beginning.
     */
    protected void resumeFaceDetect() {
        paused = false;
        // Clears detecting so the next frame is accepted even if the last frame's done message
        // never came.
        detecting = false;
        // reset goes through the executor, so it runs after any queued check rather than at the
        // same time.
        detectExecutor.execute(new Runnable() {
            @Override
            public void run() {
                livenessController.reset();
            }
        });
        // A tipColor of 0 keeps the text colors from the layout.
        if (tipColor != 0) {
            getFaceHintView().setTextColor(tipColor);
            getTimeView().setTextColor(tipColor);
        }
        getFaceHintView().setText(R.string.face_hint_no_face);
        startCountDown();
    }

    protected void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(DETECT_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 29001 ms left shows 30s, and 28500 ms left shows 29s.
                getTimeView().setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getTimeView().setText("0s");
                // Pauses before reporting, so no more frames are taken and no more hints are shown
                // after the timeout.
                pauseFaceDetect();
                toFailedActivity(getString(R.string.face_cert_timeout_content));
            }
        }.start();
        detectTimer = countDownTimer;
    }

    private void onLivenessState(Message msg) {
        if (msg.what == MSG_FRAME_DONE) {
            // arg2 is the tag of the frame the check has finished; the next frame may go in.
            if (msg.arg2 == frameTag) {
                detecting = false;
            }
            return;
        }
        // Hints and completion are ignored while paused, such as after a timeout or a capture.
        if (paused) {
            return;
        }
        // ALL_DONE is handled ahead of the hints and ends the run through captureFace.
        if (msg.what == RePaFaceConstants.DetectComplete.ALL_DONE) {
            captureFace();
            return;
        }
        int hint = 0;
        switch (msg.what) {
            case RePaFaceConstants.EnvironmentalTips.NO_FACE:
                hint = R.string.face_hint_no_face;
                break;
            case RePaFaceConstants.EnvironmentalTips.TOO_DARK:
                hint = R.string.face_hint_too_dark;
                break;
            case RePaFaceConstants.EnvironmentalTips.TOO_BRIGHT:
                hint = R.string.face_hint_too_bright;
                break;
            case RePaFaceConstants.MotionType.BLINK_EYE:
                hint = R.string.face_hint_blink;
                break;
            case RePaFaceConstants.MotionType.AURORA:
                hint = R.string.face_hint_aurora;
                break;
            case RePaFaceConstants.InterruptType.AURORA_ERROR:
                hint = R.string.face_hint_retry;
                break;
            default:
                break;
        }
        // Codes not listed above leave the current hint unchanged.
        if (hint != 0) {
            getFaceHintView().setText(hint);
        }
    }

    private void captureFace() {
        // Pauses first, so later messages from the controller are ignored.
        pauseFaceDetect();
        getFaceHintView().setText(R.string.face_hint_done);
        RePreviewFrame frame = livenessController.getCapturedFrame();
        byte[] jpeg = BitmapUtil.nv21ToJpeg(frame.getData(), frame.getWidth(), frame.getHeight(), cameraView.getCameraOrientation());
        // The timestamp gives each capture its own file in the cache folder.
        File file = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(jpeg);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // NO_WRAP keeps the Base64 text on a single line.
        onFaceImageCaptured(Base64.encodeToString(jpeg, Base64.NO_WRAP), file.getAbsolutePath());
    }

    public void showLoading(String msg, boolean cancelable) {
        // One dialog is created on first use and reused, and each call updates its message and
        // whether it can be cancelled.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void actionStart(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
