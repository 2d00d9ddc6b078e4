/*
 * Checks request signing against the platform that PlatformStandIn.start runs for each test. setUp
 * points the static UrlConstants fields at that platform and builds NetManager with
 * HttpRequestInterceptor. fetchSalt obtains a salt through SdkAuthManager, and cityOrError makes
 * one signed getCityInfo call and reports either the city or the error code. Both helpers block
 * through waitFor, which spins the Robolectric main looper so their callbacks can run. The last
 * test writes one CountingRequestBody twice, as a retried upload would.
 */
package com.pingan.business.auth.module.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garneren.lib.authnet.ApiGenerator;
import com.garneren.lib.authnet.NetConfig;
import com.garneren.lib.authnet.NetManager;
import com.garneren.lib.authnet.UserApi;
import com.garneren.lib.authnet.resp.BaseRespThrowableObserver;
import com.garneren.lib.authnet.upload.CountingRequestBody;
import com.pingan.business.auth.module.PlatformBiz;
import com.pingan.business.auth.module.init.GetCityInfoParam;
import com.pingan.business.auth.module.init.auth.GetCityInfoResp;
import com.pingan.business.auth.module.init.auth.SdkAuthManager;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.Okio;
import okio.Sink;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import stubs.platform.PlatformStandIn;

/**
 * HttpRequestInterceptor signs each platform call; the platform refuses one whose sign is wrong.
 * An upload body goes whole to each connection it is written to.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    private PlatformStandIn platform;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own platform for the city code "nantong", which the first test
        // expects back from getCityInfo; tearDown stops it.
        platform = PlatformStandIn.start("nantong", "通城");
        Application application = RuntimeEnvironment.getApplication();
        // The static UrlConstants fields are set before the proxy and NetManager are initialised,
        // so the base URL and headers built below use this test's platform and app id; salt is
        // reset so that one test's salt does not carry into the next.
        UrlConstants.appId = "app-1";
        UrlConstants.host = platform.apiRoot() + UrlConstants.API_PATH;
        UrlConstants.salt = "";
        PAAuthAppProxy.getInstance().init(application, true);
        // Adding HttpRequestInterceptor.getInstance() to this config is how the signing under test
        // gets onto the calls made below.
        NetManager.init(new NetConfig.Builder(application)
                .baseUrl(UrlConstants.host)
                .headers(HeaderUtil.getHeaders(application))
                .addInterceptor(HttpRequestInterceptor.getInstance())
                .build());
    }

    @After
    public void tearDown() {
        platform.stop();
    }

    /**
     * Polls at most 500 times with 20 ms sleeps, about 10 seconds, and idles the main looper each
     * round so results posted to it are delivered. On timeout it returns quietly and leaves the
     * reference null, so the caller's assertion is what fails.
     */
    static void waitFor(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Makes one getCityInfo call with the current time in milliseconds as the second parameter and
     * waits for it. Success stores the city name and a platform error stores "error " plus its
     * code, e.g. "error 401", so one string compares both outcomes.
     */
    private AtomicReference<String> cityOrError() throws InterruptedException {
        final AtomicReference<String> result = new AtomicReference<>();
        PlatformBiz.getCityInfo(new GetCityInfoParam("app-1", String.valueOf(System.currentTimeMillis())))
                .subscribe(new Consumer<GetCityInfoResp>() {
                    @Override
                    public void accept(GetCityInfoResp resp) {
                        result.set(resp.getCity());
                    }
                }, new BaseRespThrowableObserver() {
                    @Override
                    public void onV2Error(String code, String msg) {
                        result.set("error " + code);
                    }
                });
        waitFor(result);
        return result;
    }

    /**
     * Asks SdkAuthManager for a salt for app-1 and reads UrlConstants.salt once success is
     * reported. A failure stores an empty string, so the caller's isEmpty assertion fails at once
     * instead of the wait timing out.
     */
    private static String fetchSalt() throws InterruptedException {
        final AtomicReference<String> salt = new AtomicReference<>();
        new SdkAuthManager().getSalt("app-1", new SdkAuthManager.GetSaltCallBack() {
            @Override
            public void onSuccess() {
                salt.set(UrlConstants.salt);
            }

            @Override
            public void onFailed(String failedCode, String failedMsg) {
                salt.set("");
            }
        });
        waitFor(salt);
        return salt.get();
    }

    @Test
    public void signedWithTheHandedOutSaltIsAnsweredAndAWrongSignIsRefused() throws Exception {
        String salt = fetchSalt();
        assertFalse(salt.isEmpty());
        assertEquals("nantong", cityOrError().get());

        // Appending one character makes the interceptor sign with a salt the platform did not hand
        // out, so the same call is now answered with code 401.
        UrlConstants.salt = salt + "0";
        assertEquals("error 401", cityOrError().get());
    }

    @Test
    public void formFieldsWithoutAContentTypeAreSignedOnADeviceWithoutBluetooth() throws Exception {
        // Turns Bluetooth off to cover signing on a device without an adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertFalse(fetchSalt().isEmpty());
        final AtomicReference<String> code = new AtomicReference<>();
        // Each text part is created with a null media type, the case the test name covers; one
        // body serves all four fields because only their signing matters here.
        RequestBody field = RequestBody.create(null, "2");
        // The call runs on the io scheduler, and an error is stored through toString so that an
        // unexpected failure shows up in the assertion message rather than as a timeout.
        ApiGenerator.createApi(UserApi.class).commonFaceAuth(null, UrlConstants.host + "sdk/userCert/commonFaceAuth",
                field, field, field, field, RequestBody.create(null, "app-1"),
                MultipartBody.Part.createFormData("file", "face.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[0])))
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> code.set(resp.code), error -> code.set(error.toString()));
        waitFor(code);
        // signed right: refused only for the empty image
        assertEquals("500", code.get());
    }

    @Test
    public void aRetriedUploadWritesItsBodyToTheNewConnection() throws Exception {
        CountingRequestBody upload = new CountingRequestBody(RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}), null);
        Buffer first = new Buffer();
        Buffer second = new Buffer();
        // Each writeTo must copy all 3 bytes again: a body that could be read only once would
        // leave the second buffer short, as a retry on a new connection would see it.
        upload.writeTo(Okio.buffer((Sink) first));
        upload.writeTo(Okio.buffer((Sink) second));
        assertEquals(3, first.size());
        assertEquals(3, second.size());
    }
}
