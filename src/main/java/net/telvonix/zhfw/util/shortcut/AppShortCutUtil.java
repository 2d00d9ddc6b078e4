/*
 * When AppConfig.shortcut is on, each call counts one more message in AppShortCutCount and applies
 * the new total to the launcher badge through ShortcutBadger.
 */
package net.telvonix.zhfw.util.shortcut;

import android.app.NotificationManager;
import android.content.Context;

import net.telvonix.zhfw.config.AppConfig;

public class AppShortCutUtil {

    private static String TAG = "XiaoMiBadger";

    /**
     * 角标所需要的参数
     */
    private static NotificationManager notificationManager; //应用内消息管理器

    private static final int NOTIFY_ID = 10; //消息ID

    public static void setShortCutByNotication(Context context) {
        if(!AppConfig.shortcut)
            return;
        AppShortCutCount appShortCutCount = AppShortCutCount.getInstance(context);
        // The returned value is the sum of the leancloud and message counts, not the messages
        // alone.
        int badgerNum = appShortCutCount.incrementShortcut();
        ShortcutBadger.applyCount(context, badgerNum);

    }


}
