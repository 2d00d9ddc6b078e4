/*
 * Reads the app's own package signatures and hashes the first one with SHA-1, returning
 * colon-separated upper-case hex. It returns an empty string when no signature is present or a
 * lookup fails.
 */
package com.pingan.lib.platform.secret;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class SecureUtil {

    /**
     * SHA-1 fingerprint of the app's signing certificate, e.g. "AB:12:...", or "" when the app has
     * none.
     */
    public static String getSHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed, even when there are several.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every byte but the first, so the 20-byte digest gives 59
                // characters.
                if (hex.length() > 0) {
                    hex.append(':');
                }
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
