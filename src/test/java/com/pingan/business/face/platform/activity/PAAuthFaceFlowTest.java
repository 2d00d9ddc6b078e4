package com.pingan.business.face.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garneren.business.face.platform.R;
import com.google.gson.JsonObject;
import com.pingan.authInterface.listener.IPaCallback;
import com.pingan.authInterface.open.IPAAuth;
import com.pingan.authInterface.open.PAAuth;
import com.pingan.lib.platform.user.RespCode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The face checks of PAAuth: each from its entry point through the face screen (phone or pad) and
 * the upload to the IPaCallback JSON that onCallback builds; the checks made before any screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PAAuthFaceFlowTest {
    private FaceFlow flow;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        flow = new FaceFlow();
        host = flow.host;
    }

    @After
    public void tearDown() {
        flow.stop();
        PAAuth.getInstance().onDestroy();
    }

    /**
     * A new AtomicReference per call, so an earlier call's answer cannot satisfy this wait.
     */
    private JsonObject run(Consumer<IPaCallback> entry) throws Exception {
        final AtomicReference<JsonObject> answer = new AtomicReference<>();
        entry.accept(answer::set);
        flow.runUntil(() -> answer.get() != null);
        return answer.get();
    }

    private void assertAnswer(String msg, JsonObject answer) {
        assertEquals(answer.toString(), RespCode.SUCCESS.getCode(), answer.get("code").getAsInt());
        assertEquals(msg, answer.get("msg").getAsString());
        assertEquals(flow.platform.lastFaceTicket(), answer.getAsJsonObject("data").get("operationalKey").getAsString());
    }

    @Test
    public void v1PhoneAndBusinessCodeChecksRunThroughThePhoneAndPadScreens() throws Exception {
        IPAAuth auth = flow.startPAAuth("V1");
        JsonObject refused = run(c -> auth.phoneAuth(host, "张三", "11010119900307451X", c));
        assertEquals("身份证号码格式错误", refused.get("msg").getAsString());
        assertNull(shadowOf(flow.application).getNextStartedActivity());

        // Calls on the same auth run one after another, each waiting for its own answer; identity
        // checks answer with one message and business-code checks with another.
        assertAnswer("认证成功", run(c -> auth.phoneAuth(host, "张三", "110101199003074514", c)));
        assertAnswer("操作结束", run(c -> auth.businessCodeAuth(host, "B1", c)));
        assertAnswer("认证成功", run(c -> auth.padAuth(host, "张三", "110101199003074514", c)));
        assertAnswer("操作结束", run(c -> auth.businessCodePadAuth(host, "B4", c)));
    }

    @Test
    public void v2BusinessCodeChecksRunThroughThePhoneAndPadScreens() throws Exception {
        IPAAuth auth = flow.startPAAuth("V2");
        // An empty business code is refused before any screen opens.
        assertEquals("业务码不能为空", run(c -> auth.businessCodePadAuthV2(host, "", c)).get("msg").getAsString());
        assertNull(shadowOf(flow.application).getNextStartedActivity());

        assertAnswer("操作结束", run(c -> auth.businessCodeAuthV2(host, "B2", c)));
        assertAnswer("操作结束", run(c -> auth.businessCodePadAuthV2(host, "B3", c)));
        // Under V2 the older entry points must still complete.
        assertAnswer("认证成功", run(c -> auth.phoneAuth(host, "张三", "110101199003074514", c)));
        assertAnswer("操作结束", run(c -> auth.businessCodeAuth(host, "B5", c)));
    }

    @Test
    public void thePadScreenShowsItsHintAndCountdownBelowTheCircleWithNoActionBar() throws Exception {
        IPAAuth auth = flow.startPAAuth("V2");
        // The answer is ignored; the started screen is opened directly instead of through
        // runUntil, so no frames are fed and the screen stays in its initial state for inspection.
        auth.padAuth(host, "张三", "110101199003074514", answer -> { });
        flow.open(shadowOf(flow.application).getNextStartedActivity());
        FaceComparePadActivity pad = (FaceComparePadActivity) flow.top();
        // Lets the screen's posted work run before the layout is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(pad.getActionBar());
        // The hint must start at or below the bottom of the face circle.
        assertTrue(pad.getFaceHintView().getTop() >= pad.findViewById(R.id.cpv_face).getBottom());
        View screen = pad.getWindow().getDecorView();
        // The countdown must end within the window's height.
        assertTrue(pad.getTimeView().getBottom() <= screen.getHeight());
    }

    @Test
    public void aPadRefusalShowsItsMessageAndCountAndReturnFails() throws Exception {
        IPAAuth auth = flow.startPAAuth("V2");
        flow.platform.withoutFaceOnFile("110101199003074514");
        AtomicReference<JsonObject> answer = new AtomicReference<>();
        auth.padAuth(host, "张三", "110101199003074514", answer::set);
        // Only the first refusal is inspected, so no isFinishing guard is needed here.
        flow.runUntil(() -> flow.top() instanceof CertifyFailPadActivity);
        CertifyFailPadActivity fail = (CertifyFailPadActivity) flow.top();
        assertEquals("人脸比对失败（剩余2次）", ((TextView) fail.findViewById(R.id.user_activity_certifyFail_tvErrorMsg)).getText().toString());
        fail.tvReturn.performClick();
        flow.runUntil(() -> answer.get() != null);
        // Pressing return must answer with the FAIL code.
        assertEquals(RespCode.FAIL.getCode(), answer.get().get("code").getAsInt());
    }
}
