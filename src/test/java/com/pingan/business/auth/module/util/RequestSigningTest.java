package com.pingan.business.auth.module.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garneren.lib.authnet.NetConfig;
import com.garneren.lib.authnet.NetManager;
import com.garneren.lib.authnet.resp.BaseRespThrowableObserver;
import com.pingan.business.auth.module.PlatformBiz;
import com.pingan.business.auth.module.init.GetCityInofParam;
import com.pingan.business.auth.module.init.auth.GetCityInfoResp;
import com.pingan.business.auth.module.init.auth.SdkAuthManager;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.user.UrlConstants;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.platform.PlatformStandIn;

/**
 * HttpRequestInterceptor signs each platform call; the platform refuses one whose sign is wrong.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    private PlatformStandIn platform;

    @Before
    public void setUp() throws Exception {
        platform = PlatformStandIn.start("nantong", "通城");
        Application application = RuntimeEnvironment.getApplication();
        UrlConstants.appId = "app-1";
        UrlConstants.host = platform.apiRoot() + UrlConstants.API_PATH;
        UrlConstants.salt = "";
        PAAuthAppProxy.getInstance().init(application, true);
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

    static void waitFor(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private AtomicReference<String> cityOrError() throws InterruptedException {
        final AtomicReference<String> result = new AtomicReference<>();
        PlatformBiz.getCityInfo(new GetCityInofParam("app-1", String.valueOf(System.currentTimeMillis())))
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

    @Test
    public void signedWithTheHandedOutSaltIsAnsweredAndAWrongSignIsRefused() throws Exception {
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
        assertFalse(salt.get().isEmpty());
        assertEquals("nantong", cityOrError().get());

        UrlConstants.salt = salt.get() + "0";
        assertEquals("error 401", cityOrError().get());
    }
}
