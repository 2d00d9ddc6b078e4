/*
 * Launches the system camera to write a photo to a Uri that the caller supplies. On the matching
 * activity result it either reports that file directly or has it compressed on a worker thread
 * first. The Uri is kept in a field between onPickFromCapture and onActivityResult, so both calls
 * must reach the same instance in that order. The compression settings are read only when the
 * result arrives, so onEnableCompress can be called at any time before the photo comes back.
 */
package com.pingan.business.auth.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pingan.business.auth.R;
import com.pingan.business.auth.takephoto.compress.CompressConfig;
import com.pingan.business.auth.takephoto.compress.CompressImageUtil;
import com.pingan.business.auth.takephoto.model.TImage;
import com.pingan.business.auth.takephoto.model.TResult;
import com.pingan.business.auth.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {

    /**
     * Tags the camera intent. onActivityResult ignores every other request code, so the host can
     * forward all of its results here.
     */
    static final int RC_PICK_FROM_CAPTURE = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        try {
            activity.startActivityForResult(intent, RC_PICK_FROM_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // No app handles image capture, so the failure goes straight to the listener with a
            // null result.
            listener.takeFail(null, activity.getString(R.string.tip_no_camera));
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        // Because of EXTRA_OUTPUT, the camera app writes the photo to the Uri given to
        // onPickFromCapture, so the returned intent is not read.
        final String originalPath = outPutUri.getPath();
        if (compressConfig == null) {
            listener.takeSuccess(TResult.of(new TImage(originalPath)));
            return;
        }
        // The dialog exists only when one was asked for, which is why both callbacks check for
        // null before dismissing it.
        final ProgressDialog dialog = showCompressDialog
                ? ProgressDialog.show(activity, null, activity.getString(R.string.tip_compress)) : null;
        new CompressImageUtil(activity, compressConfig).compress(originalPath, new CompressImageUtil.CompressListener() {
            @Override
            public void onCompressSuccess(String imgPath) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                listener.takeSuccess(TResult.of(new TImage(imgPath)));
            }

            @Override
            public void onCompressFailed(String imgPath, String msg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The listener gets the fixed compress-failed text rather than the compressor's
                // own message.
                listener.takeFail(null, activity.getString(R.string.tip_compress_failed));
            }
        });
    }
}
