/*
 * Provides the three steps around a TakePhoto call. checkPermission classifies the call by method
 * name and starts the camera request when needed. onRequestPermissionsResult turns the system's
 * answer into a TPermissionType. handlePermissionsResult replays the saved call on GRANTED or
 * reports DENIED. The host has to keep the InvokeParam from the WAIT case for that last step.
 */
package com.pingan.business.auth.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.pingan.business.auth.R;
import com.pingan.business.auth.takephoto.app.TakePhoto;
import com.pingan.business.auth.takephoto.model.InvokeParam;
import com.pingan.business.auth.takephoto.model.TContextWrap;

import java.lang.reflect.Method;

/**
 * Taking a photo needs the camera permission; the other TakePhoto calls need none.
 */
public class PermissionManager {

    static final int REQUEST_CODE_TAKE_PHOTO = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        if (!"onPickFromCapture".equals(method.getName())) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        // The answer arrives later through the activity's onRequestPermissionsResult with this
        // request code. WAIT makes the invocation handler drop the current call.
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_TAKE_PHOTO);
        return TPermissionType.WAIT;
    }

    /**
     * WAIT for an answer to some other request.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_TAKE_PHOTO) {
            return TPermissionType.WAIT;
        }
        // A single refusal makes the result DENIED, and an empty array yields GRANTED.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        // Only GRANTED with a saved call and DENIED do anything here; WAIT, NOT_NEED, or GRANTED
        // with a null call are ignored.
        if (TPermissionType.GRANTED.equals(type) && invokeParam != null) {
            try {
                // Calling through the proxy runs the invocation handler again, so the
                // InvokeListener is asked once more before the call reaches the real TakePhoto.
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                // Reflection failures, including exceptions thrown inside the replayed call, reach
                // the listener as failure text.
                listener.takeFail(null, e.toString());
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            String tip = activity.getString(R.string.tip_permission_camera);
            Toast.makeText(activity.getApplicationContext(), tip, Toast.LENGTH_LONG).show();
            listener.takeFail(null, tip);
        }
    }
}
