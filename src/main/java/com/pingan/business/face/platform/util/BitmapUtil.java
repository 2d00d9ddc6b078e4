/*
 * Image helpers for the face screens. One turns base64 text into a Bitmap. The other converts a
 * camera NV21 frame to RGB pixel by pixel, writes each pixel to its rotated place, and encodes the
 * result as a JPEG.
 */
package com.pingan.business.face.platform.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static Bitmap base64Img2Bitmap(String base64) {
        // Bad base64 makes Base64.decode throw. Bytes that are not an image make decodeByteArray
        // return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Turns an NV21 frame into a JPEG, rotated clockwise by 0, 90, 180 or 270 degrees.
     */
    public static byte[] nv21ToJpeg(byte[] nv21, int width, int height, int rotation) {
        boolean turned = rotation % 180 != 0;
        int outWidth = turned ? height : width;
        int[] colors = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                // NV21 keeps the width*height luma plane first, then V,U pairs for each 2x2 block.
                // For 640x480 at x=5, y=3: index = 307200 + 1*640 + 4 = 307844, V sits there and U
                // at 307845.
                int index = width * height + (y / 2) * width + (x & ~1);
                int v = (nv21[index] & 0xff) - 128;
                int u = (nv21[index + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                int outX = x;
                int outY = y;
                // For 90 degrees on 640x480, the output is 480x640 and pixel (0,0) lands at
                // (479,0), the top-right corner.
                if (rotation == 90) {
                    outX = height - 1 - y;
                    outY = x;
                } else if (rotation == 180) {
                    outX = width - 1 - x;
                    outY = height - 1 - y;
                } else if (rotation == 270) {
                    outX = y;
                    outY = width - 1 - x;
                }
                colors[outY * outWidth + outX] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(colors, outWidth, turned ? width : height, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * Rounds, then holds the value within 0..255, so 270.4 becomes 255 and -3 becomes 0.
     */
    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
