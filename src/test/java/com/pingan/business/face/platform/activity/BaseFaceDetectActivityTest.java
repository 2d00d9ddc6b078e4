/*
 * Exercises BaseFaceDetectActivity through FaceScreen, a subclass that inflates the face layout
 * itself and records what the base class hands to its hooks. setUp registers a front camera at 270
 * degrees so the activity opens it, then reads the preview size that frame() uses to build NV21
 * frames. Tests push frames through the camera's preview callback with feedUntil, idling the main
 * looper after each so that hint and countdown changes show. The lifecycle is driven through the
 * controller.
 */
package com.pingan.business.face.platform.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garneren.business.face.platform.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The face screen base, through a screen that looks up its views as FaceCompareActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFaceDetectActivityTest {

    /**
     * The layout is set in onCreate after super.onCreate, while getLayoutId returns 0; the three
     * view getters return the fields assigned there. capturedBase64, capturedPath and
     * timeoutMessage stay null until the base class calls onFaceImageCaptured or toFailedActivity.
     */
    public static class FaceScreen extends BaseFaceDetectActivity {
        TextView hintView;
        TextView timeView;
        FrameLayout frameLayout;
        String capturedBase64;
        String capturedPath;
        String timeoutMessage;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.face_auth_actiivty_face_detect);
            hintView = findViewById(R.id.user_tv_face_hint);
            timeView = findViewById(R.id.user_tv_time);
            frameLayout = findViewById(R.id.user_frameLayout);
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void applyThemeColor(Bundle savedInstanceState) {
            // Blue is the colour the countdown test expects on the time view.
            setTipColor(Color.BLUE);
        }

        @Override
        protected FrameLayout getFrameLayout() {
            return frameLayout;
        }

        @Override
        protected TextView getTimeView() {
            return timeView;
        }

        @Override
        protected TextView getFaceHintView() {
            return hintView;
        }

        @Override
        protected boolean isAnyDialogShowing() {
            return false;
        }

        @Override
        protected void onFaceImageCaptured(String base64, String imagePath) {
            capturedBase64 = base64;
            capturedPath = imagePath;
        }

        @Override
        public void toFailedActivity(String msg) {
            timeoutMessage = msg;
        }
    }

    private ActivityController<FaceScreen> controller;
    private FaceScreen activity;
    private Camera camera;
    private int width;
    private int height;

    @Before
    public void setUp() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Front camera at 270 degrees; as id 0 it is the only camera, so the activity opens this
        // one. tearDown clears it, so each test registers it again.
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        controller = Robolectric.buildActivity(FaceScreen.class).setup();
        activity = controller.get();
        camera = activity.cameraView.getCamera();
        // Frames must match the preview size the activity chose, or frame() builds arrays of the
        // wrong length.
        width = camera.getParameters().getPreviewSize().width;
        height = camera.getParameters().getPreviewSize().height;
    }

    @After
    public void tearDown() {
        // Pausing releases the camera, as the first test shows, before the camera info is cleared.
        controller.pause().stop().destroy();
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void cameraPreviewRunsInTheFrameLayoutWhileResumed() {
        assertSame(activity.cameraView, activity.getFrameLayout().getChildAt(0));
        ShadowSurfaceView surfaceView = Shadow.extract(activity.cameraView);
        // The surface callbacks are fired by hand because no real surface is created; the preview
        // starts on surfaceCreated.
        for (SurfaceHolder.Callback callback : surfaceView.getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surfaceView.getFakeSurfaceHolder());
        }
        assertTrue(shadowOf(camera).isPreviewing());
        // For a front camera at 270 degrees and no screen rotation, the display orientation is
        // (360 - 270) % 360 = 90.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        controller.pause();
        // Pause releases the camera and removes its view; resume then opens a new Camera object.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(0, activity.getFrameLayout().getChildCount());
        controller.resume();
        assertNotSame(camera, activity.cameraView.getCamera());
    }

    @Test
    public void framesMoveTheHintsUntilTheCheckPassesAndTheFaceIsCaptured() throws Exception {
        // Luma 30 gives the too dark hint, and a flat frame at 120 (phase -1) gives no face. A
        // steady checker gives the blink hint, and a checker that flips on each frame moves on to
        // the aurora step, with nothing captured yet.
        feedUntil(() -> frame(30, 0, 0, 0), () -> hint().equals(activity.getString(R.string.face_hint_too_dark)));
        feedUntil(() -> frame(120, -1, 0, 0), () -> hint().equals(activity.getString(R.string.face_hint_no_face)));
        feedUntil(() -> frame(120, 0, 0, 0), () -> hint().equals(activity.getString(R.string.face_hint_blink)));
        int[] shift = {0};
        feedUntil(() -> frame(120, shift[0]++ % 2, 0, 0), () -> hint().equals(activity.getString(R.string.face_hint_aurora)));
        assertNull(activity.capturedBase64);

        // The screen's colour lights the face: each frame shows the colour shown when it was taken.
        feedUntil(this::litFrame, () -> activity.capturedBase64 != null);
        // Capture ends with the done hint. The JPEG is upright, so its sides are the preview's
        // sides swapped, and the file at capturedPath holds the same bytes.
        assertEquals(activity.getString(R.string.face_hint_done), hint());
        byte[] jpeg = Base64.decode(activity.capturedBase64, Base64.DEFAULT);
        Bitmap face = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Turned upright by the front camera's 270 degrees.
        assertEquals(height, face.getWidth());
        assertEquals(width, face.getHeight());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(activity.capturedPath).toPath()));
    }

    @Test
    public void countdownRunsOutIntoTheTimeoutPathAndStopsTheCheck() throws Exception {
        // After 10 of 30 seconds the time view shows 20s, in the blue set by applyThemeColor, and
        // there is no timeout yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("20s", activity.getTimeView().getText().toString());
        assertEquals(Color.BLUE, activity.getTimeView().getCurrentTextColor());
        assertNull(activity.timeoutMessage);

        // 31 seconds in total passes 30, so the timeout message reaches toFailedActivity. Dark
        // frames after that must leave the hint unchanged, showing that the check stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(activity.getString(R.string.face_cert_timeout_content), activity.timeoutMessage);
        String hint = hint();
        for (int i = 0; i < 10; i++) {
            shadowOf(camera).invokePreviewCallback(frame(30, 0, 0, 0));
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(hint, hint());

        // resumeFaceDetect restarts the countdown at 30s.
        activity.resumeFaceDetect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30s", activity.getTimeView().getText().toString());
    }

    private String hint() {
        return activity.getFaceHintView().getText().toString();
    }

    private byte[] litFrame() {
        // The aurora view's background colour picks the chroma shift of the frame, so each frame
        // shows the colour shown when it was taken; any other colour gives a neutral frame.
        int color = ((ColorDrawable) activity.auroraView.getBackground()).getColor();
        if (color == Color.RED) {
            return frame(120, 0, -8, 30);
        } else if (color == Color.GREEN) {
            return frame(120, 0, -25, -25);
        } else if (color == Color.BLUE) {
            return frame(120, 0, 30, -8);
        } else if (color == Color.YELLOW) {
            return frame(120, 0, -30, 8);
        }
        return frame(120, 0, 0, 0);
    }

    /**
     * An NV21 frame: a face-like checker pattern (flat when phase is -1) around the given luma,
     * and a chroma shift u, v.
     */
    private byte[] frame(int luma, int phase, int u, int v) {
        // NV21 layout: a luma plane of width times height bytes, then interleaved V and U bytes,
        // one pair for each 2 by 2 block, which adds half as many bytes again.
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each 8 by 8 block sits 25 above or below luma, alternating like a checker, and a
                // phase of 1 swaps them; e.g. luma 120 gives 145 and 95.
                int swing = phase < 0 ? 0 : (((x / 8 + y / 8 + phase) % 2) == 0 ? 25 : -25);
                data[y * width + x] = (byte) (luma + swing);
            }
        }
        // Chroma is 128 plus the shift; e.g. u -8 and v 30 store 120 and 158.
        for (int i = width * height; i < data.length; i += 2) {
            data[i] = (byte) (128 + v);
            data[i + 1] = (byte) (128 + u);
        }
        return data;
    }

    private void feedUntil(Supplier<byte[]> frames, BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds with the current hint in the message. Each round feeds one
        // frame, sleeps 10 ms and idles the main looper, so posted hint changes land before done
        // is checked.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("hint stayed at " + hint(), System.currentTimeMillis() < end);
            shadowOf(camera).invokePreviewCallback(frames.get());
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
