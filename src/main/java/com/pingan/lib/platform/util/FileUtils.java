/*
 * Reads a whole file into memory and Base64-encodes it, with imageToBase64 building on file2byte
 * and turning its null failure result into an empty string.
 */
package com.pingan.lib.platform.util;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {

    private static final String TAG = FileUtils.class.getName();

    /**
     * Returns null when the file cannot be opened or read, because any IOException is logged and
     * bytes stays unassigned.
     */
    public static byte[] file2byte(String file) {
        ByteArrayOutputStream bos = null;
        FileInputStream fis = null;
        byte[] bytes = null;
        try {
            File f = new File(file);
            fis = new FileInputStream(f);
            bos = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1 at end of file, writing only the
            // len bytes actually read.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fis.close();
            bos.close();
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // collected bytes.
            bytes = bos.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "file2byte error.", e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Log.e(TAG, "file2byte error.", e);
                }
            }
        }
        return bytes;
    }

    public static String imageToBase64(String path) {
        String mediaName = "";
        byte[] by = file2byte(path);
        if (by != null) {
            // Base64.DEFAULT wraps long output into lines; an unreadable file
            // yields an empty string instead.
            return Base64.encodeToString(by, Base64.DEFAULT);
        }
        return mediaName;
    }
}
