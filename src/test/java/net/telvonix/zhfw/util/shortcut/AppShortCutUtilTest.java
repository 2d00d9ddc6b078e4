/*
 * Registers a launcher activity in Robolectric's package manager and seeds two badge counters. It
 * then calls setShortCutByNotication three times and checks the result each time. While
 * AppConfig.shortcut is false no broadcast is sent. Once it is true, the test expects each call to
 * update the counters and broadcast a BADGE_COUNT_UPDATE naming that activity.
 */
package net.telvonix.zhfw.util.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import net.telvonix.zhfw.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppShortCutUtilTest {

    @Test
    public void notificationRaisesAndAppliesTheBadgeCount() {
        Application context = RuntimeEnvironment.getApplication();
        ComponentName main = new ComponentName(context, "com.example.host.MainActivity");
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        // The broadcast must name this activity's class, so it needs a MAIN/LAUNCHER filter for it
        // to be found.
        packageManager.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, filter);

        AppShortCutCount count = AppShortCutCount.getInstance(context);
        // The starting counts are HH 5 and MSG 2. After one call the test expects a total of 3 and
        // HH 0.
        count.updateShortcut(AppShortCutCount.SHORTCUT_HH, 5);
        count.updateShortcut(AppShortCutCount.SHORTCUT_MSG, 2);
        AppConfig.leancloud = false;

        AppConfig.shortcut = false;
        AppShortCutUtil.setShortCutByNotication(context);
        // Nothing may be broadcast while the shortcut flag is off.
        assertTrue(shadowOf(context).getBroadcastIntents().isEmpty());

        AppConfig.shortcut = true;
        AppShortCutUtil.setShortCutByNotication(context);
        assertEquals(3, count.getShortcutNumByKey(AppShortCutCount.SHORTCUT_ALL));
        assertEquals(0, count.getShortcutNumByKey(AppShortCutCount.SHORTCUT_HH));
        List<Intent> broadcasts = shadowOf(context).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", broadcasts.get(0).getAction());
        assertEquals(3, broadcasts.get(0).getIntExtra("badge_count", -1));
        assertEquals(main.getClassName(), broadcasts.get(0).getStringExtra("badge_count_class_name"));

        AppShortCutUtil.setShortCutByNotication(context);
        // Index 1 is the second broadcast, so each further call must raise the badge by one, from
        // 3 to 4.
        assertEquals(4, shadowOf(context).getBroadcastIntents().get(1).getIntExtra("badge_count", -1));
    }
}
