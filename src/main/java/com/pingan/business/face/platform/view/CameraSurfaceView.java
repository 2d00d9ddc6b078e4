/*
 * Owns one camera while the view is attached to a window. Attaching opens the camera, orients it
 * and installs the frame callback. The surface callbacks start and stop the preview on that
 * camera, and detaching releases it. getCamera returns null while the view is detached.
 */
package com.pingan.business.face.platform.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the front camera's preview (the first camera when there is no front one) and hands its
 * NV21 frames to the PreviewCallback. The camera is open while the view is attached.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface PreviewCallback extends Camera.PreviewCallback {
    }

    private final PreviewCallback previewCallback;
    private Camera camera;
    /**
     * The sensor angle from CameraInfo. It stays 0 until the view is attached.
     */
    private int cameraOrientation;

    public CameraSurfaceView(Context context, PreviewCallback previewCallback) {
        super(context);
        this.previewCallback = previewCallback;
        getHolder().addCallback(this);
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Degrees clockwise that turn a frame upright.
     */
    public int getCameraOrientation() {
        return cameraOrientation;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // cameraId stays 0 when no camera faces front.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        if (Camera.getNumberOfCameras() > 0) {
            Camera.getCameraInfo(cameraId, info);
            cameraOrientation = info.orientation;
            boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            // A front preview is mirrored, so its angle is taken the other way: sensor 270 gives
            // (360-270)%360 = 90. A back camera uses the sensor value as it is.
            camera.setDisplayOrientation(front ? (360 - info.orientation) % 360 : info.orientation);
        }
        camera.setPreviewCallback(previewCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame reaches it
            // through a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Returns when the view is not attached, since no camera is open then.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only stops the preview. The camera stays open, and the next surfaceCreated restarts the
        // preview on the new surface.
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
