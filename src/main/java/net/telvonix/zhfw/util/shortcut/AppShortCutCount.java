/*
 * Keeps badge counts in the "shortcut" SharedPreferences file: one count per source, leancloud and
 * message, plus a total. getShortcutNum recomputes the total as the sum of the two sources before
 * reading it, and the leancloud source reads as 0 while AppConfig.leancloud is off.
 * incrementShortcut bumps the message count and returns the new total.
 */
package net.telvonix.zhfw.util.shortcut;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import net.telvonix.zhfw.config.AppConfig;

public class AppShortCutCount {

    public static final String SHORTCUT = "shortcut";//快捷方式

    public static final String SHORTCUT_HH = "shortcut_leancloud";//线上
    public static final String SHORTCUT_MSG = "shortcut_message";//消息
    public static final String SHORTCUT_ALL = "shortcut_all";//总数

    private static AppShortCutCount appShortCutCount;

    private SharedPreferences.Editor editor;

    private SharedPreferences sharepreferences;

    private Context context;

    public AppShortCutCount(Context context) {
        this.context = context;
        this.sharepreferences = context.getSharedPreferences(SHORTCUT, Context.MODE_PRIVATE);
        this.editor = sharepreferences.edit();
    }

    /**
     * Keeps the first context it is given and ignores later ones; synchronized so two threads
     * cannot create separate instances.
     */
    public synchronized static AppShortCutCount getInstance(Context context) {
        if (appShortCutCount == null) {
            appShortCutCount = new AppShortCutCount(context);
        }
        return appShortCutCount;
    }

    public int getShortcutNumByKey(String key) {
        // With AppConfig.leancloud off, the leancloud count always reads 0, whatever is stored.
        if (!AppConfig.leancloud && key.equals(SHORTCUT_HH))
            return 0;
        return sharepreferences.getInt(key, 0);
    }

    /**
     * Recomputes and stores the total first, so a value written straight to SHORTCUT_ALL through
     * updateShortcut is replaced by the sum.
     */
    public int getShortcutNum() {
        setShortcutNum();
        Log.i("AppShortCutCount", "getShortcutNum: " +
                sharepreferences.getInt(SHORTCUT_ALL, 0));
        return getShortcutNumByKey(SHORTCUT_ALL);
    }

    public void updateShortcut(String key, int num) {
        editor.putInt(key, num);
        editor.commit();
    }

    public void setShortcutNum() {
        int leancloudNum = getShortcutNumByKey(SHORTCUT_HH);

        int messageNum = getShortcutNumByKey(SHORTCUT_MSG);

        // E.g. leancloud 2 and message 3 store 5; with leancloud off, the stored 2 reads as 0 and
        // the total is 3.
        int totalNum = leancloudNum + messageNum;
        editor.putInt(SHORTCUT_ALL, totalNum);
        editor.commit();
    }

    public int incrementShortcut() {
        Log.i("AppShortCutCount", "incrementShortcut: " +
                sharepreferences.getInt(SHORTCUT_ALL, 0));
        // The total is the sum of the source counts, so the new notification counts as a message.
        int messageNum = getShortcutNumByKey(SHORTCUT_MSG);
        editor.putInt(SHORTCUT_MSG, messageNum + 1);
        // Stores the new message count before getShortcutNum below reads it into the total.
        editor.commit();
        return getShortcutNum();
    }


}
