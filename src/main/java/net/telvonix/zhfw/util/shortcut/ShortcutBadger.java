/*
 * Sets the launcher icon badge count by broadcasting the count and the app's launcher activity on
 * the BADGE_COUNT_UPDATE action. applyCount looks up that activity, hands it to the single
 * built-in badger, and reports whether the broadcast went out.
 */
package net.telvonix.zhfw.util.shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class ShortcutBadger {

    private static final String TAG = "ShortcutBadger";

    private static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    private static final Badger DEFAULT_BADGER = new Badger() {
        @Override
        public void executeBadge(Context context, ComponentName componentName, int badgeCount) {
            Intent intent = new Intent(INTENT_ACTION);
            intent.putExtra("badge_count", badgeCount);
            intent.putExtra("badge_count_package_name", componentName.getPackageName());
            intent.putExtra("badge_count_class_name", componentName.getClassName());
            context.sendBroadcast(intent);
        }

        @Override
        public List<String> getSupportLaunchers() {
            // Names no launcher; applyCount never consults this list.
            return Collections.emptyList();
        }
    };

    public static boolean applyCount(Context context, int badgeCount) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An app without a launcher activity has no icon to badge, so nothing is sent and the
        // method returns false.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            Log.e(TAG, "no launcher activity in " + context.getPackageName());
            return false;
        }
        try {
            DEFAULT_BADGER.executeBadge(context, launchIntent.getComponent(), badgeCount);
            // True means only that the broadcast was sent, not that any launcher showed the count.
            return true;
        } catch (ShortcutBadgeException e) {
            Log.e(TAG, "badge count not applied", e);
            return false;
        }
    }
}
