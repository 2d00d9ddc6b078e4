package com.pingan.business.face.platform.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingan.business.auth.PascAuthManager;
import com.pingan.business.auth.PascUserListener;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The PascAuthManager face flows, V1 (FaceCompareActivity) and V2 (FaceCompareV2Activity): each
 * from its entry point through the face screen, the upload to the stand-in and the result screen
 * to the listener's onCertificationSuccess with the value the flow passes on.
 */
@RunWith(RobolectricTestRunner.class)
public class PascAuthManagerFaceFlowTest {
    private FaceFlow flow;
    private Activity app;

    @Before
    public void setUp() throws Exception {
        flow = new FaceFlow();
        app = flow.host;
    }

    @After
    public void tearDown() {
        flow.stop();
        PascAuthManager.getInstance().onDestroy();
    }

    /**
     * A fresh AtomicReference per call, so one flow's answer cannot end the next flow's wait.
     */
    private String run(Consumer<PascUserListener.CertificationListener> entry) throws Exception {
        final AtomicReference<String> answer = new AtomicReference<>();
        entry.accept(new PascUserListener.CertificationListener() {
            @Override
            public void onCertificationCancled() {
                answer.set("cancelled");
            }

            @Override
            public void onCertificationFailed(String reasonCode, String description) {
                answer.set("failed " + reasonCode + " " + description);
            }

            @Override
            public void onCertificationSuccess(int status, String description) {
                // Example: status 0 with description "T1" gives "0 T1", the form the assertions
                // compare against.
                answer.set(status + " " + description);
            }
        });
        flow.runUntil(() -> answer.get() != null);
        return answer.get();
    }

    /** The answer's JSON value, whose ticket (or first corporation's id) the stand-in made last. */
    private void assertTicketIn(String answer) {
        JsonObject value = JsonParser.parseString(answer.substring(2)).getAsJsonObject();
        // Corporation flows carry a list, whose first entry's corId must be the ticket; the others
        // carry a ticket field.
        String ticket = value.has("list") ? value.getAsJsonArray("list").get(0).getAsJsonObject().get("corId").getAsString()
                : value.get("ticket").getAsString();
        // Rebuilding the answer with its own first two characters makes a wrong status fail as
        // well as a wrong ticket.
        assertEquals("0 " + flow.platform.lastFaceTicket(), answer.substring(0, 2) + ticket);
    }

    private void everyFlowReachesTheListener(String version) throws Exception {
        PascAuthManager manager = flow.startManager(version);
        String answer = run(l -> manager.toCertificationFromRegist(app, "110101199003074514", "张三", "1", l, "OP1"));
        assertEquals("0 " + flow.platform.lastFaceTicket(), answer);
        assertTicketIn(run(l -> manager.toCertificationQrCode(app, l, "OP2")));
        // The twice-open-id flow must answer with this fixed JSON rather than a ticket.
        assertEquals("0 {\"certificationType\":0,\"result\":true}", run(l -> manager.toCertificationTwiceOpenId(app, "S1", l)));
        answer = run(l -> manager.toCommonFaceCert(app, "S2", l));
        assertEquals("0 " + flow.platform.lastFaceTicket(), answer);
        assertTicketIn(run(l -> manager.toCorCertificationQrCode(app, l, "OP3", "Q1")));
        assertTicketIn(run(l -> manager.toCorFaceLogin(app, "C1", l)));
        assertTicketIn(run(l -> manager.toCorPwdLogin(app, "COR1", "H1", l)));
        // The legal QR flow's description is the plain word success.
        assertEquals("0 success", run(l -> manager.toLegalCertificationQrCode(app, l, "Q2")));
        answer = run(l -> manager.toLegalMobileCertifications(app, l, "COR2"));
        assertEquals("0 " + flow.platform.lastFaceTicket(), answer);
        answer = run(l -> manager.toPersonalFaceCertification(app, "S3", l));
        assertEquals("0 " + flow.platform.lastFaceTicket(), answer);
    }

    @Test
    public void v1FlowsRunThroughFaceCompareActivity() throws Exception {
        everyFlowReachesTheListener("V1");
    }

    @Test
    public void v2FlowsRunThroughFaceCompareV2Activity() throws Exception {
        everyFlowReachesTheListener("V2");
    }
}
