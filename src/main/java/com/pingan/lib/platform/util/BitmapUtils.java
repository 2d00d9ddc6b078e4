/*
 * JPEG helpers: one encodes a bitmap to bytes at full quality, the other round-trips a bitmap
 * through JPEG to cut its quality.
 */
package com.pingan.lib.platform.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha, so transparency is lost in the bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * Re-encodes the bitmap as a JPEG of the given quality (0-100) and decodes it again.
     */
    public static Bitmap compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        // Returns a new bitmap and leaves the input untouched. Decoding can return null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
