/*
 * Tests ConfirmDialogFragment built through its Builder and shown in a plain Robolectric activity:
 * settings reaching the dialog's views, which buttons and the check row are visible, how clicks
 * reach the listeners or dismiss the dialog, and that a recreated activity shows the settings
 * again. show adds the fragment under the tag "dialog", flushes the transaction and idles the main
 * looper, so getDialog returns a shown dialog. click idles after each click so posted work runs
 * before the asserts. calls records what the listeners report, in order.
 */
package com.pingan.lib.platform.widget.dialog.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garneren.lib.base.platform.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogFragmentTest {

    /**
     * Kept as the controller so the recreation test can rebuild the activity.
     */
    private ActivityController<Activity> screen;
    private Activity activity;
    /**
     * The first test puts the fragment at index 0 so its confirm listener can compare its argument
     * with it.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
    }

    @Test
    public void builderShowsTitleTextAndBothButtonsThatCallTheirListeners() {
        // The confirm listener records whether its argument is the fragment itself, which is added
        // to calls before any click.
        ConfirmDialogFragment fragment = show(new ConfirmDialogFragment.Builder()
                .setTitle("检测超时")
                .setDesc("请重新认证")
                .setConfirmText("重试")
                .setConfirmTextColor(Color.RED)
                .setCloseText("取消")
                .setOnConfirmListener(dialog -> calls.add("confirm:" + (dialog == calls.get(0))))
                .setOnCloseListener(dialog -> calls.add("close")));
        calls.add(fragment);
        Dialog dialog = fragment.getDialog();
        assertEquals("检测超时", text(dialog, R.id.title));
        assertEquals("请重新认证", text(dialog, R.id.desc));
        assertEquals("重试", text(dialog, R.id.confirm_tv));
        assertEquals(Color.RED, ((TextView) dialog.findViewById(R.id.confirm_tv)).getCurrentTextColor());
        assertEquals("取消", text(dialog, R.id.cancel_tv));
        // With both buttons shown, the line between them must be visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.vertical_line).getVisibility());
        // The check row stays hidden unless isEnableNoLongerAsked is set.
        assertEquals(View.GONE, dialog.findViewById(R.id.lin_check).getVisibility());

        click(dialog, R.id.confirm_tv);
        click(dialog, R.id.cancel_tv);
        assertEquals("confirm:true", calls.get(1));
        assertEquals("close", calls.get(2));
        // With listeners the buttons leave closing to them.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void hiddenCloseButtonLeavesConfirmAloneAndWithoutListenerItDismisses() {
        // No title is set and there is no confirm listener, so the title must be hidden and
        // confirm must dismiss.
        ConfirmDialogFragment fragment = show(new ConfirmDialogFragment.Builder()
                .setDesc("确定退出人脸认证吗？")
                .setHideCloseButton(true));
        Dialog dialog = fragment.getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_tv).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.vertical_line).getVisibility());

        click(dialog, R.id.confirm_tv);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noLongerAskedConfirmReportsTheCheckState() {
        // Both confirm listeners are set; the expected calls [0, 1] show that only the
        // choice-state listener runs: state 0 before the check row is clicked, 1 after.
        ConfirmDialogFragment fragment = show(new ConfirmDialogFragment.Builder()
                .setDesc("提示")
                .isEnableNoLongerAsked(true)
                .setOnConfirmListener(dialog -> calls.add("plain confirm"))
                .setOnConfirmChoiceStateListener((dialog, state) -> calls.add(state)));
        Dialog dialog = fragment.getDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lin_check).getVisibility());
        click(dialog, R.id.confirm_tv);
        click(dialog, R.id.lin_check);
        click(dialog, R.id.confirm_tv);
        assertEquals(List.of(0, 1), calls);
    }

    @Test
    public void aDialogThatTheSystemRecreatesShowsItsSettingsAgain() {
        show(new ConfirmDialogFragment.Builder()
                .setTitle("检测超时")
                .setConfirmText("重试"));
        // Recreation destroys and rebuilds the activity, so the dialog must be found again through
        // the new activity's fragment manager by its tag.
        activity = screen.recreate().get();
        // Lets the restored dialog show before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((ConfirmDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertEquals("检测超时", text(dialog, R.id.title));
        assertEquals("重试", text(dialog, R.id.confirm_tv));
    }

    private ConfirmDialogFragment show(ConfirmDialogFragment.Builder builder) {
        ConfirmDialogFragment fragment = builder.show(activity.getFragmentManager(), "dialog");
        // Without this the transaction is still pending and findFragmentByTag would not see the
        // fragment yet.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms that the fragment the Builder returns is the one the manager holds under the
        // tag.
        assertSame(fragment, activity.getFragmentManager().findFragmentByTag("dialog"));
        return fragment;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
