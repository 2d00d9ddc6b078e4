/*
 * Example host app (the README's start command, `mvn -B -q test -Pexample`): under Robolectric it
 * plays the host app's part only. Its manifest meta-data point PA_AUTH_API and PA_AUTH_WEB at the
 * stand-in platform from stubs/ (started here, on a port chosen at start, so the meta-data are set
 * at run time), then it calls PAAuth init, waits for the start chain and calls personalLogin,
 * printing each IPaCallback JSON. The stand-in refuses the licence, so the answer is code FAIL,
 * "鉴权失败".
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pingan.authInterface.listener.IPaCallback;
import com.pingan.authInterface.open.PAAuth;
import com.pingan.business.auth.module.PascAuthManagerV2Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.platform.PlatformStandIn;

@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    @Test
    public void start() throws Exception {
        PlatformStandIn platform = PlatformStandIn.start("nantong", "通城");
        Application application = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("PA_AUTH_API", platform.apiRoot());
        metaData.putString("PA_AUTH_WEB", platform.webRoot());
        shadowOf(application.getPackageManager())
                .getInternalMutablePackageInfo(application.getPackageName()).applicationInfo.metaData = metaData;

        System.out.println("platform stand-in at " + platform.apiRoot());
        PAAuth.getInstance().init(application, "example-app");
        for (int i = 0; i < 500 && !chainEnded(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        PAAuth.getInstance().personalLogin(application, new IPaCallback() {
            @Override
            public void onComplete(JsonObject value) {
                System.out.println("IPaCallback: " + value);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        platform.stop();
    }

    private static boolean chainEnded() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PascAuthManagerV2Impl.class.getName())) {
            if (item.msg.contains("sdkAuth init")) {
                System.out.println("start chain: " + item.msg);
                return true;
            }
        }
        return false;
    }
}
