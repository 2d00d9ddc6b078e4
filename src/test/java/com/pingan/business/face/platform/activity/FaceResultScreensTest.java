package com.pingan.business.face.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garneren.business.face.platform.R;
import com.pingan.business.auth.PascAuthManager;
import com.pingan.business.auth.PascUserListener;
import com.pingan.lib.platform.event.BaseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The platform's refusal opens the fail screen with its message and the attempts left; retry
 * there runs the check again, return ends it as failed; the exit dialog ends it as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceResultScreensTest {
    private FaceFlow flow;
    /**
     * Stays null until a listener callback fires, so answer.get() != null is the wait condition; a
     * later callback overwrites an earlier one.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();
    private final PascUserListener.CertificationListener listener = new PascUserListener.CertificationListener() {
        @Override
        public void onCertificationCancled() {
            answer.set("cancelled");
        }

        @Override
        public void onCertificationFailed(String reasonCode, String description) {
            // Only the reason code is kept, so the assertion does not depend on the description
            // text.
            answer.set("failed " + reasonCode);
        }

        @Override
        public void onCertificationSuccess(int status, String description) {
            answer.set("success");
        }
    };

    /**
     * Tags of the BaseEvents received while registered; only the layout test registers, so it
     * stays empty in the other tests.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(BaseEvent event) {
        posted.add(event.getTag());
    }

    @Before
    public void setUp() throws Exception {
        flow = new FaceFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
        // Runs after flow.stop(), which has already paused, stopped and destroyed every screen
        // still on the stack.
        PascAuthManager.getInstance().onDestroy();
    }

    /**
     * Waits for a live fail screen, checks that it has no action bar, its title's left text and
     * the message with the attempts left, then returns it so the caller can press retry or return.
     */
    private CertifyFailActivity refused(int remainTimes) throws Exception {
        // The isFinishing guard matters after a retry: runUntil checks this condition before it
        // pops a finishing screen, so without it refused(1) would return the old fail screen at
        // once.
        flow.runUntil(() -> flow.top() instanceof CertifyFailActivity && !flow.top().isFinishing());
        CertifyFailActivity fail = (CertifyFailActivity) flow.top();
        assertNull(fail.getActionBar());
        assertEquals("返回", ((TextView) fail.findViewById(R.id.iv_title_left)).getText().toString());
        assertEquals("人脸比对失败（剩余" + remainTimes + "次）", ((TextView) fail.findViewById(R.id.user_activity_certifyFail_tvErrorMsg)).getText().toString());
        return fail;
    }

    @Test
    public void aRefusalShowsTheFailScreenWhoseRetryChecksAgain() throws Exception {
        PascAuthManager manager = flow.startManager("V2");
        flow.platform.withoutFaceOnFile("110101199003074514");
        manager.toCertificationFromRegist(flow.host, "110101199003074514", "张三", "1", listener, "OP1");

        // Example: the first refusal shows 2 attempts left; retry runs the face check again and
        // the second refusal shows 1; return then ends the flow with reason code -1.
        refused(2).tvRetry.performClick();
        refused(1).tvReturn.performClick();
        flow.runUntil(() -> answer.get() != null);
        assertEquals("failed -1", answer.get());
        // Waits until every screen has finished and been popped, leaving an empty stack for
        // tearDown.
        flow.runUntil(() -> flow.top() == null);
    }

    @Test
    public void theResultScreensLayOutBelowTheStatusBarAndTheirTitleBackActsAsBack() {
        // Unregistering in finally keeps a failed assertion from leaving this instance registered
        // for later tests.
        EventBus.getDefault().register(this);
        try {
            for (Class<? extends Activity> screen : List.of(CertifyFailActivity.class, CertifyFailPadActivity.class, CertifySuccActivity.class, CertifySuccPadActivity.class)) {
                // Each screen is built twice from the same intent: once to press back, once to
                // click the title's back view.
                Intent intent = new Intent(flow.application, screen).putExtra("CERT_TYPE", 1);
                Activity backed = Robolectric.buildActivity(screen, intent).setup().get();
                backed.onBackPressed();
                Activity titled = Robolectric.buildActivity(screen, intent).setup().get();
                // The fullscreen-layout bit must be clear, meaning the content is laid out below
                // the status bar.
                assertEquals(0, titled.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                titled.findViewById(R.id.iv_title_left).performClick();
                assertTrue(screen + " closes", titled.isFinishing());
                assertEquals(screen + " posts as back does", 2, posted.size());
                assertEquals(posted.get(0), posted.remove(1));
                // Cleared so the next screen's count starts again from zero.
                posted.clear();
            }
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void confirmingTheExitDialogCancels() throws Exception {
        PascAuthManager manager = flow.startManager("V1");
        manager.toCommonFaceCert(flow.host, "S1", listener);
        flow.runUntil(() -> flow.top() != null);
        Activity face = flow.top();
        // Back on the face screen raises the exit dialog; idling the screen's looper lets it show
        // before getLatestDialog reads it.
        face.onBackPressed();
        shadowOf(face.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.confirm_tv).performClick();
        flow.runUntil(() -> answer.get() != null);
        assertEquals("cancelled", answer.get());
    }
}
