/*
 * Callers may set compression and options first, start a capture with onPickFromCapture, and
 * forward their activity results to onActivityResult. The outcome comes back through
 * TakeResultListener as success, failure with a message, or cancel.
 */
package com.pingan.business.auth.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.pingan.business.auth.takephoto.compress.CompressConfig;
import com.pingan.business.auth.takephoto.model.TResult;
import com.pingan.business.auth.takephoto.model.TakePhotoOptions;

/**
 * Takes a photo with the camera app, compresses it and hands the paths to TakeResultListener.
 */
public interface TakePhoto {

    void onPickFromCapture(Uri outPutUri);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
