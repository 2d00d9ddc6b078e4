/*
 * The public compress starts a new thread for each call and catches any IOException or
 * RuntimeException from the private compress. It then posts one callback to the main looper:
 * success with the written path, or failure with the input path and the exception text. The
 * private method decodes, shrinks and re-encodes the image. It then writes the result over the
 * source file or, with reserveRaw, to a copy in the cache folder.
 */
package com.pingan.business.auth.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image down to maxPixel on its longer side, then lowers the JPEG quality until it fits
 * in maxSize. Runs on a worker thread and answers on the main thread.
 */
public class CompressImageUtil {

    private final Context context;
    private final CompressConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config;
    }

    public void compress(final String imagePath, final CompressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                String error = null;
                try {
                    path = compress(imagePath);
                } catch (IOException | RuntimeException e) {
                    error = e.toString();
                }
                final String compressedPath = path;
                final String msg = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null path means the private compress threw, and msg then holds the
                        // exception text.
                        if (compressedPath != null) {
                            listener.onCompressSuccess(compressedPath);
                        } else {
                            listener.onCompressFailed(imagePath, msg);
                        }
                    }
                });
            }
        }).start();
    }

    private String compress(String imagePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles while the decoded side would still be more than twice maxPixel.
        // For a longer side of 4000 and maxPixel 1000 it stops at 2, since 2000 is not above 2000,
        // and the exact scaling below does the rest. A maxPixel of 0 or less turns resizing off.
        while (config.getMaxPixel() > 0 && longer / options.inSampleSize > config.getMaxPixel() * 2) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        // decodeFile returns null for a file it cannot decode, and the exception thrown here
        // becomes onCompressFailed.
        if (bitmap == null) {
            throw new IOException("not an image: " + imagePath);
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.getMaxPixel() > 0 && longer > config.getMaxPixel()) {
            // A 2000x1500 bitmap with maxPixel 1000 gets scale 0.5 and becomes 1000x750.
            float scale = (float) config.getMaxPixel() / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 5 from 100 and stops at 5 even if the bytes still exceed maxSize.
        // A maxSize of 0 or less keeps quality 100.
        while (config.getMaxSize() > 0 && out.size() > config.getMaxSize() && quality > 5) {
            quality -= 5;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // With reserveRaw, the source stays and the output goes to the cache folder as compress_
        // plus the source file name; otherwise the source file is overwritten.
        File target = config.isReserveRaw()
                ? new File(context.getCacheDir(), "compress_" + new File(imagePath).getName()) : new File(imagePath);
        FileOutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target.getPath();
    }

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }
}
