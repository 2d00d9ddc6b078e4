package net.telvonix.zhfw.util;

import android.util.Base64;

import net.telvonix.zhfw.config.AppConfig;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils {

    /**
     * AES (AppConfig.AES_KEY, ECB, PKCS5) of the UTF-8 text, then Base64.
     */
    public static String Base64StrAesEncrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppConfig.AES_KEY.getBytes("UTF-8"), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * whether the password is already an MD5 hex digest
     */
    public static boolean isMD5Handled(String pwd) {
        return pwd != null && pwd.matches("[0-9a-fA-F]{32}");
    }
}
