/*
 * Asks for a group of runtime permissions and reports the outcome as an Observable. If every
 * permission is already granted, true is emitted at once. Otherwise a headless PermissionFragment
 * is added, makes the request and replays the answer. A mapping step turns that answer into one
 * boolean and, on a permanent refusal, opens a dialog pointing to the app's settings page.
 */
package com.pingan.lib.platform.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.pingan.authInterface.R;
import com.pingan.lib.platform.widget.IPermissionDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

public class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils";
    /**
     * PermissionFragment reads only its own request, so the code is never compared.
     */
    private static final int REQUEST_CODE = 42;

    public static class Groups {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /**
         * The camera group together with the storage group, for taking and saving a photo.
         */
        public static final String[] TAKE_PHOTO = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Emits true once every permission of the group is granted. When one is refused for good (no
     * rationale is to be shown any more), a dialog offers the application's settings and false is
     * emitted.
     */
    public static Observable<Boolean> requestWithDialog(final Activity activity, final String[] permissions) {
        // An empty array leaves granted true, so true is emitted without any request.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        PermissionFragment fragment = new PermissionFragment();
        // commitNow attaches the fragment before the next line, because a fragment not yet
        // attached cannot request permissions.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(permissions, REQUEST_CODE);
        // The settings dialog appears only once this Observable is subscribed, because the check
        // sits inside map. A permission the user refused but may still be asked about again gives
        // false without a dialog.
        return fragment.result.map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                boolean allGranted = true;
                boolean refusedForGood = false;
                for (Permission permission : results) {
                    allGranted &= permission.granted;
                    refusedForGood |= !permission.granted && !permission.shouldShowRequestPermissionRationale;
                }
                if (refusedForGood) {
                    showSettingDialog(activity, permissions);
                }
                return allGranted;
            }
        });
    }

    public static void gotoApplicationDetails(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // The new-task flag lets a non-Activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void showSettingDialog(Activity activity, String[] permissions) {
        List<String> group = Arrays.asList(permissions);
        // The group picks the message: CAMERA alone gives the camera text, TAKE_PHOTO (camera plus
        // storage) the combined text, and STORAGE, which lacks the camera, the storage text.
        int message = !group.contains(Manifest.permission.CAMERA) ? R.string.tip_permission_storage
                : group.size() == 1 ? R.string.tip_permission_camera : R.string.tip_permission_camera_storage;
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).setMessage(message).create();
        // The wrapper lets the shared listener close this dialog without being handed the
        // AlertDialog itself.
        final IPermissionDialog dialog = new IPermissionDialog() {
            @Override
            public void dismiss() {
                alertDialog.dismiss();
            }
        };
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                IPermissionClickListener.DEFAULT.onCancel(dialog);
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.permission_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                IPermissionClickListener.DEFAULT.onSetting(dialog);
            }
        });
        alertDialog.show();
    }

    /**
     * Headless fragment that receives the answer to one permission request.
     */
    public static class PermissionFragment extends Fragment {

        /**
         * A ReplaySubject, so a subscriber that arrives after the answer still receives it.
         */
        final ReplaySubject<List<Permission>> result = ReplaySubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<Permission> results = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                results.add(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            // The fragment removes itself first. Allowing state loss keeps the removal from
            // throwing when the state was saved while the system dialog was up.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(results);
            result.onComplete();
        }
    }
}
