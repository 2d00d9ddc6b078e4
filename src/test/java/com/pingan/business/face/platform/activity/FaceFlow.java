package com.pingan.business.face.platform.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;

import com.garneren.business.face.platform.R;
import com.pingan.authInterface.open.IPAAuth;
import com.pingan.authInterface.open.PAAuth;
import com.pingan.business.auth.PascAuthManager;
import com.pingan.business.auth.PascUserConfig;
import com.pingan.lib.platform.user.UrlConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import stubs.platform.PlatformStandIn;

/**
 * Plays the host app and the user for a face flow against the stand-in platform: the host's
 * meta-data, the start chain (refused), the licence passed as tests may, then each screen the flow
 * opens in turn, with the activity stack's pause/resume, frames through the shadow camera until the
 * liveness check passes, and the success screen's button.
 */
public class FaceFlow {
    public final PlatformStandIn platform;
    public final Application application = RuntimeEnvironment.getApplication();
    /** The host app's screen, from which the entry points are called. */
    public final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int frames;

    public FaceFlow() throws Exception {
        platform = PlatformStandIn.start("nantong", "通城");
        Bundle metaData = new Bundle();
        metaData.putString("PA_AUTH_API", platform.apiRoot());
        metaData.putString("PA_AUTH_WEB", platform.webRoot());
        PackageInfo info = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName());
        info.applicationInfo.metaData = metaData;
        info.versionName = "1.0.1";
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        ShadowLog.clear();
        // a fresh start of the host app: no salt kept from an earlier one
        UrlConstants.salt = "";
    }

    public IPAAuth startPAAuth(String apiVersion) throws Exception {
        UrlConstants.apiVersion = apiVersion;
        IPAAuth auth = PAAuth.getInstance();
        auth.init(application, "app-1");
        passLicence();
        return auth;
    }

    public PascAuthManager startManager(String version) throws Exception {
        UrlConstants.apiVersion = version;
        PascAuthManager manager = PascAuthManager.getInstance(version).init(application,
                new PascUserConfig().setAppNo("app-2").setHost(platform.apiRoot() + "uap/app/"));
        passLicence();
        return manager;
    }

    /** Waits for the chain to end (the stand-in refuses the licence), then passes the check. */
    private void passLicence() throws Exception {
        runUntil(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg != null && item.msg.contains("sdkAuth init")) {
                    return true;
                }
            }
            return false;
        });
        UrlConstants.verifySuccess = true;
    }

    public void stop() {
        for (ActivityController<? extends Activity> controller : stack) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        UrlConstants.verifySuccess = false;
        UrlConstants.apiVersion = "V2";
        ShadowCamera.clearCameraInfo();
        platform.stop();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the flow until done: opens each screen started, passes the liveness check on a face
     * screen, presses the success screen's button, and resumes the screen beneath one that finished.
     */
    public void runUntil(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("the flow stopped at " + describe(top()), System.currentTimeMillis() < end);
            Intent started = shadowOf(application).getNextStartedActivity();
            if (started != null) {
                open(started);
            }
            Activity top = top();
            if (top != null && top.isFinishing()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (top() != null && !top().isFinishing()) {
                    stack.get(stack.size() - 1).resume();
                }
            } else if (top instanceof BaseFaceDetectActivity) {
                feed((BaseFaceDetectActivity) top);
            } else if (top instanceof CertifySuccActivity || top instanceof CertifySuccPadActivity) {
                top.findViewById(R.id.user_activity_certifySucc_btnReturn).performClick();
            }
            Thread.sleep(5);
            // the screens' short delays run; the face screen's 30 s countdown keeps ample time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static String describe(Activity screen) {
        if (screen instanceof BaseFaceDetectActivity) {
            return screen + " " + ((BaseFaceDetectActivity) screen).getFaceHintView().getText();
        }
        return screen == null ? "no screen" : screen + " " + screen.getIntent().getExtras();
    }

    @SuppressWarnings("unchecked")
    public void open(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(screen, intent).setup());
    }

    /**
     * One frame for the face screen's liveness check: a still face until it asks for a blink, a
     * blinking one until it asks to hold still, then the face lit by the colour the screen shows.
     */
    private void feed(BaseFaceDetectActivity face) {
        String hint = face.getFaceHintView().getText().toString();
        if (hint.equals(face.getString(R.string.face_hint_done))) {
            return;
        }
        int u = 0;
        int v = 0;
        int phase = 0;
        if (hint.equals(face.getString(R.string.face_hint_blink))) {
            phase = frames++ % 2;
        } else if (hint.equals(face.getString(R.string.face_hint_aurora))) {
            int color = ((ColorDrawable) face.auroraView.getBackground()).getColor();
            u = color == Color.RED ? -8 : color == Color.GREEN ? -25 : color == Color.BLUE ? 30 : color == Color.YELLOW ? -30 : 0;
            v = color == Color.RED ? 30 : color == Color.GREEN ? -25 : color == Color.BLUE ? -8 : color == Color.YELLOW ? 8 : 0;
        }
        Camera camera = face.cameraView.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, phase, u, v));
    }

    /** An NV21 frame: a face-like checker pattern around mid luma, with a chroma shift u, v. */
    private static byte[] frame(int width, int height, int phase, int u, int v) {
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                data[y * width + x] = (byte) (120 + (((x / 8 + y / 8 + phase) % 2) == 0 ? 25 : -25));
            }
        }
        for (int i = width * height; i < data.length; i += 2) {
            data[i] = (byte) (128 + v);
            data[i + 1] = (byte) (128 + u);
        }
        return data;
    }
}
