package net.telvonix.zhfw.config;

public class AppConfig {

    /** leancloud push: its count joins the launcher badge */
    public static boolean leancloud = false;

    /** launcher badge count on notifications */
    public static boolean shortcut = true;

    /** AES key (16 bytes) of the webservice values, see Utils.Base64StrAesEncrypt */
    public static String AES_KEY = "YOUR_16B_AES_KEY";
}
