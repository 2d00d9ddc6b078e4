/*
 * Each test points the host app's meta-data at the platform started in setUp and calls init. It
 * then waits for the impl's sdkAuth log line before checking the static results in UrlConstants
 * and PAAuthAppProxy. Those statics are shared between tests, so tearDown resets the ones the
 * tests change, and the platform is stopped after every test.
 */
package com.pingan.authInterface.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.pingan.authInterface.listener.IPaCallback;
import com.pingan.business.auth.PascAuthManager;
import com.pingan.business.auth.PascUserConfig;
import com.pingan.business.auth.PascUserListener;
import com.pingan.business.auth.module.PascAuthManagerImpl;
import com.pingan.business.auth.module.PascAuthManagerV2Impl;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.user.RespCode;
import com.pingan.lib.platform.user.UrlConstants;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.X509TrustManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.platform.PlatformStandIn;

/**
 * Start: the host app's meta-data, the salt -> city -> sdkAuth chain against the stand-in
 * platform (which refuses the licence), and what the fronts answer after it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    private PlatformStandIn platform;
    private Application application;

    @Before
    public void setUp() throws Exception {
        // The city step must copy this city code and platform name into PAAuthAppProxy, as the
        // tests assert.
        platform = PlatformStandIn.start("nantong", "通城");
        application = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("PA_AUTH_API", platform.apiRoot());
        metaData.putString("PA_AUTH_WEB", platform.webRoot());
        metaData.putString("PA_THEME", "1A73E8");
        // Writes the meta-data into the app's package info so init reads PA_AUTH_API, PA_AUTH_WEB
        // and PA_THEME as if the host app had declared them.
        shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData = metaData;
        // Cleared so an sdkAuth init line from an earlier test cannot end this test's wait early.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        UrlConstants.verifySuccess = false;
        // behindTheCheckUrlsAreFetchedAndQrCodesRead sets no apiVersion, so it relies on the V2
        // set here or on the default.
        UrlConstants.apiVersion = "V2";
        platform.stop();
    }

    /**
     * Polls up to 500 times, idling the main looper on each pass so posted callbacks run, then
     * sleeping 20 ms. This bounds the wait to about 10 seconds before it fails with "timed out".
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** The chain ends with the impl logging the sdkAuth outcome under its class name. */
    private static void waitForChainEnd(final Class<?> impl) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only lines logged under the impl's full class name count, which keeps the V1 and
                // V2 chains apart.
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(impl.getName())) {
                    if (item.msg.contains("sdkAuth init")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Lets assertRefused drive any front method that answers through an IPaCallback.
     */
    interface Call {
        void run(IPaCallback callback);
    }

    /**
     * The answer is read right after run returns, so the front must answer synchronously; a later
     * answer leaves it null and the test fails.
     */
    private static void assertRefused(Call call) {
        final AtomicReference<JsonObject> answer = new AtomicReference<>();
        call.run(new IPaCallback() {
            @Override
            public void onComplete(JsonObject value) {
                answer.set(value);
            }
        });
        assertEquals(RespCode.FAIL.getCode(), answer.get().get("code").getAsInt());
        assertEquals("鉴权失败", answer.get().get("msg").getAsString());
    }

    @Test
    public void v2InitReadsTheMetaDataRunsTheChainAndIsRefused() throws Exception {
        UrlConstants.apiVersion = "V2";
        final IPAAuth auth = PAAuth.getInstance();
        auth.init(application, "app-1");

        // Checked before waiting, because init sets these at once from the meta-data: it appends
        // uap/app/ to the API root and prefixes the theme with #.
        assertEquals(platform.apiRoot() + "uap/app/", UrlConstants.HOST);
        assertEquals(platform.webRoot(), UrlConstants.WEBHOST);
        assertEquals("#1A73E8", PAAuthAppProxy.THEME_COLOR);

        waitForChainEnd(PascAuthManagerV2Impl.class);
        // A non-empty salt, the city values, and verifySuccess still false together show that all
        // three steps ran and the platform refused the licence.
        assertFalse(UrlConstants.salt.isEmpty());
        assertEquals("nantong", PAAuthAppProxy.CITY);
        assertEquals("通城", PAAuthAppProxy.PLATFORM_NAME);
        assertFalse(UrlConstants.verifySuccess);
        assertRefused(new Call() {
            @Override
            public void run(IPaCallback callback) {
                auth.personalLogin(application, callback);
            }
        });
    }

    @Test
    public void v1FrontIsRefusedAfterTheChain() throws Exception {
        UrlConstants.apiVersion = "V1";
        final IPAAuth auth = PAAuth.getInstance();
        // With V1 set, PAAuth.getInstance returns the PAAuthProxy front.
        assertTrue(auth instanceof PAAuthProxy);
        auth.init(application, "app-1");

        // The V1 chain logs under PascAuthManagerImpl rather than the V2 impl.
        waitForChainEnd(PascAuthManagerImpl.class);
        assertEquals("nantong", PAAuthAppProxy.CITY);
        assertFalse(UrlConstants.verifySuccess);
        assertRefused(new Call() {
            @Override
            public void run(IPaCallback callback) {
                auth.personalAccount(application, "B1", callback);
            }
        });
    }

    @Test
    public void behindTheCheckUrlsAreFetchedAndQrCodesRead() throws Exception {
        final IPAAuth auth = PAAuth.getInstance();
        auth.init(application, "app-1");
        waitForChainEnd(PascAuthManagerV2Impl.class);
        // Clearing the five URLs first means a non-null value can only come from the fetch below;
        // verifySuccess is forced true to get past the licence check.
        UrlConstants.authorizedLoginUrl = null;
        UrlConstants.faceAuthUrl = null;
        UrlConstants.secondAuthUrl = null;
        UrlConstants.legalAuthorizedLoginUrl = null;
        UrlConstants.legalAuthUrl = null;
        UrlConstants.verifySuccess = true;

        // Posting FACE_GET_URL on the default EventBus starts the fetch; the wait ends once
        // legalAuthUrl arrives, and then all five URLs must start with the web root.
        EventBus.getDefault().post(new BaseEvent("FACE_GET_URL"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UrlConstants.legalAuthUrl != null;
            }
        });
        for (String url : new String[]{UrlConstants.authorizedLoginUrl, UrlConstants.faceAuthUrl,
                UrlConstants.secondAuthUrl, UrlConstants.legalAuthorizedLoginUrl, UrlConstants.legalAuthUrl}) {
            assertTrue(url, url.startsWith(platform.webRoot()));
        }

        // A valid code has the form paunifyauth||segment||Base64 JSON holding a type and
        // payload.qrSerialNum; here type 2 comes back under data.type.
        String payload = Base64.encodeToString("{\"type\":2,\"payload\":{\"qrSerialNum\":\"Q1\"}}".getBytes(), Base64.NO_WRAP);
        JsonObject good = auth.isUniAuthQRCode(application, "paunifyauth||H1||" + payload);
        assertEquals(2, good.getAsJsonObject("data").get("type").getAsInt());
        assertEquals("非法二维码", auth.isUniAuthQRCode(application, "otherapp||" + payload).get("msg").getAsString());

        // a code cut short, not Base64, not JSON, or without a type or serial number
        String[] bad = {"paunifyauth||", "paunifyauth||H1||%%%", "paunifyauth||H1||" + Base64.encodeToString("not json".getBytes(), Base64.NO_WRAP),
                "paunifyauth||H1||" + Base64.encodeToString("{\"payload\":{}}".getBytes(), Base64.NO_WRAP)};
        // Each bad code goes through both the V2 front and the PAAuthProxy front, once by
        // openQRCode and once by isUniAuthQRCode.
        for (IPAAuth front : new IPAAuth[]{auth, PAAuthProxy.getInstance()}) {
            for (String code : bad) {
                final AtomicReference<JsonObject> answer = new AtomicReference<>();
                front.openQRCode(application, code, "U1", answer::set);
                assertEquals(code, "非法二维码", answer.get().get("msg").getAsString());
                assertEquals(code, "非法二维码", front.isUniAuthQRCode(application, code).get("msg").getAsString());
            }
        }
    }

    @Test
    public void pascAuthManagerGivesEachImplAndItsInitRunsTheChain() throws Exception {
        // Runs the same checks for V1 and V2 in turn, clearing the log on each pass so each wait
        // sees only that pass's lines.
        for (String version : new String[]{"V1", "V2"}) {
            ShadowLog.clear();
            UrlConstants.apiVersion = version;
            // The host is given directly here rather than through meta-data: the API root plus
            // uap/app/.
            PascUserConfig config = new PascUserConfig()
                    .setAppNo("app-2")
                    .setHost(platform.apiRoot() + "uap/app/");
            PascAuthManager manager = PascAuthManager.getInstance(version).init(application, config);
            waitForChainEnd("V2".equals(version) ? PascAuthManagerV2Impl.class : PascAuthManagerImpl.class);

            final AtomicReference<String> failure = new AtomicReference<>();
            manager.toCommonFaceCert(application, "S1", new PascUserListener.CertificationListener() {
                @Override
                public void onCertificationCancled() {
                }

                @Override
                public void onCertificationFailed(String reasonCode, String description) {
                    failure.set(reasonCode + " " + description);
                }

                @Override
                public void onCertificationSuccess(int status, String description) {
                }
            });
            // toCommonFaceCert reports reason code -1 with "鉴权失败" before returning, because the
            // chain ended refused.
            assertEquals("-1 鉴权失败", failure.get());
            // the initialised manager stays, whatever version UrlConstants names
            UrlConstants.apiVersion = "V1".equals(version) ? "V2" : "V1";
            assertSame(manager, PascAuthManager.getInstance(version));
        }
    }

    /**
     * Both impls must build a trust manager from the system's CA store with at least one accepted
     * issuer.
     */
    @Test
    public void httpsChecksTrustTheSystemsCertificateAuthorities() throws Exception {
        for (Object impl : new Object[]{new PascAuthManagerImpl(), new PascAuthManagerV2Impl()}) {
            // The private method is found by name through reflection, so renaming it breaks this
            // test at run time.
            Method systemDefault = impl.getClass().getDeclaredMethod("systemDefaultTrustManager");
            systemDefault.setAccessible(true);
            assertTrue(((X509TrustManager) systemDefault.invoke(impl)).getAcceptedIssuers().length > 0);
        }
    }
}
