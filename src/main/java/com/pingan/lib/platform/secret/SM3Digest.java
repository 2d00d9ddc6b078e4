/*
 * Computes the SM3 hash of a string and returns it as upper-case hexadecimal text.
 */
package com.pingan.lib.platform.secret;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class SM3Digest {

    /**
     * SM3 digest of the UTF-8 text, as upper-case hex.
     */
    public static String d(String text) {
        org.bouncycastle.crypto.digests.SM3Digest digest = new org.bouncycastle.crypto.digests.SM3Digest();
        byte[] input = text.getBytes(StandardCharsets.UTF_8);
        digest.update(input, 0, input.length);
        // SM3 gives 32 bytes, so the result is 64 hex characters.
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            // For a byte, %X adds 256 to a negative value, so -1 prints as "FF" and every byte
            // yields exactly two characters.
            hex.append(String.format(Locale.US, "%02X", b));
        }
        return hex.toString();
    }
}
