/*
 * Drives UserWebViewActivity through the public PAAuth entry points, with FaceFlow supplying the
 * platform, the application and the face screens. setUp initialises PAAuth and waits for its init
 * log, then posts FACE_GET_URL and waits for UrlConstants.legalAuthUrl, so every page URL is known
 * before a test runs. opened and openPage start a page from a plain host activity and read the
 * intent it sent. bridge fetches the object registered as "paAuth" on the page's WebView, and
 * answerTo parses the javascript: URL the activity loads in reply. Answers meant for the host app
 * land in the answers list through callback.
 */
package com.pingan.business.auth.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.PermissionRequest;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pingan.authInterface.listener.IPaCallback;
import com.pingan.authInterface.open.IPAAuth;
import com.pingan.authInterface.open.PAAuth;
import com.pingan.authInterface.open.PAAuthProxy;
import com.pingan.business.auth.R;
import com.pingan.business.auth.module.PascAuthManagerV2Impl;
import com.pingan.business.auth.module.util.Constants;
import com.pingan.business.face.platform.activity.CertifyFailActivity;
import com.pingan.business.face.platform.activity.FaceCompareV2Activity;
import com.pingan.business.face.platform.activity.FaceDetectLoginActivity;
import com.pingan.business.face.platform.activity.FaceFlow;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.user.UrlConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubs.platform.PlatformStandIn;

/**
 * The web pages: each entry point opens UserWebViewActivity on its URL; the page is played by
 * calling the bridge that the activity adds to its WebView and by reading its javascript: answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UserWebViewActivityTest {
    /**
     * The suffix that every operation page URL in the entry point test ends with, after
     * operationCode; login pages put theme first instead.
     */
    private static final String QUERY = "&from=pasdk&theme=blue&appId=app-1";

    private FaceFlow flow;
    private PlatformStandIn platform;
    private Application application;
    private Activity host;
    private IPAAuth auth;
    /**
     * Every answer handed to the host app's IPaCallback, in arrival order; a test indexes into it,
     * so its answers are numbered from 0.
     */
    private final List<JsonObject> answers = new ArrayList<>();
    private final IPaCallback callback = answers::add;

    @Before
    public void setUp() throws Exception {
        flow = new FaceFlow();
        platform = flow.platform;
        application = flow.application;
        // Set before init runs; the wait below looks for the init log of PascAuthManagerV2Impl.
        UrlConstants.apiVersion = "V2";
        auth = PAAuth.getInstance();
        auth.init(application, "app-1");
        // init has not finished when the call returns, so this polls the log under
        // PascAuthManagerV2Impl's tag until "sdkAuth init" appears.
        waitUntil(() -> ShadowLog.getLogsForTag(PascAuthManagerV2Impl.class.getName()).stream()
                .anyMatch(item -> item.msg.contains("sdkAuth init")));
        // The platform refuses the licence; the jobs behind it are tested from here on.
        UrlConstants.verifySuccess = true;
        // Cleared first so the wait below passes only once handling the FACE_GET_URL event has set
        // the URL anew; openQrCode later uses it as the page for type 5.
        UrlConstants.legalAuthUrl = null;
        EventBus.getDefault().post(new BaseEvent("FACE_GET_URL"));
        waitUntil(() -> UrlConstants.legalAuthUrl != null);
        // A plain activity passed to the entry points as their context; its shadow records the
        // intents they start.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /**
     * Polls the same way as RequestSigningTest's waitFor, 500 rounds of 20 ms with the main looper
     * idled. The condition is then checked once more, so a timeout fails the test with "timed
     * out".
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** The URL of the page that the call opened. */
    private String opened(Runnable call) {
        call.run();
        // getNextStartedActivity pops the intent, so each opened call sees only the activity its
        // own call started.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UserWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The page URL travels in the "url" extra.
        return intent.getStringExtra("url");
    }

    /** Opens the page as the host app does and hands back the activity showing it. */
    private UserWebViewActivity openPage(Runnable call) {
        call.run();
        // setup() takes the activity through create, start and resume with the host's intent, so
        // the WebView has loaded its URL and the bridge is registered when the page is returned.
        return Robolectric.buildActivity(UserWebViewActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    private static UserWebViewActivity.JsInterFace bridge(UserWebViewActivity page) {
        // The cast fails if the object registered under "paAuth" is not a JsInterFace.
        return (UserWebViewActivity.JsInterFace) shadowOf(page.webView).getJavascriptInterface("paAuth");
    }

    /** The answer that the activity handed to the page's function for the call with this id. */
    private static JsonObject answerTo(UserWebViewActivity page, String function, String id) throws Exception {
        // The activity answers by loading "javascript:function('json')". This waits until the last
        // loaded URL is such a call whose JSON holds "id":"<id>". Only the last URL is seen, so
        // each test waits for one answer before it makes the next bridge call.
        waitUntil(() -> String.valueOf(shadowOf(page.webView).getLastLoadedUrl())
                .matches("javascript:" + function + "\\('.*\"id\":\"" + id + "\".*"));
        String script = shadowOf(page.webView).getLastLoadedUrl();
        // Takes the text between the first "('" and the last "')" as JSON; e.g.
        // javascript:onNet('{"id":"n1","data":{"status":2}}') yields the object with id n1.
        return JsonParser.parseString(script.substring(script.indexOf("('") + 2, script.lastIndexOf("')"))).getAsJsonObject();
    }

    @Test
    public void eachPageEntryPointOpensItsUrl() {
        String web = platform.webRoot();
        // personalLogin and regist both open this login URL; the enterprise login uses
        // #/legal/login with the same query.
        String login = web + "#/login?theme=blue&from=pasdk&appId=app-1";
        assertEquals(login, opened(() -> auth.personalLogin(host, callback)));
        assertEquals(login, opened(() -> auth.regist(host, callback)));
        assertEquals(web + "#/legal/login?theme=blue&from=pasdk&appId=app-1", opened(() -> auth.eneterpriseLogin(host, callback)));
        // Operation pages put operationCode first and QUERY after it; e.g. personalAccount with C7
        // gives web + "#/account?operationCode=C7&from=pasdk&theme=blue&appId=app-1".
        assertEquals(web + "#/account?operationCode=C7" + QUERY, opened(() -> auth.personalAccount(host, "C7", callback)));
        assertEquals(web + "#/mobile/verify?operationCode=C7" + QUERY, opened(() -> auth.personalSetPhone(host, "C7", callback)));
        assertEquals(web + "#/password/change?type=reset&operationCode=C7" + QUERY, opened(() -> auth.personalSetPass(host, "C7", callback)));
        assertEquals(web + "#/auth/bankCard?operationCode=C7" + QUERY, opened(() -> auth.personalBankAuth(host, "C7", callback)));
        assertEquals(web + "#/account/id-address?operationCode=C7" + QUERY, opened(() -> auth.personalIdAddress(host, "C7", callback)));
        assertEquals(web + "#/auth/basic?operationCode=C7" + QUERY, opened(() -> auth.personalPoliceBase(host, "C7", callback)));
        assertEquals(web + "#/auth/face?operationCode=C7" + QUERY, opened(() -> auth.personalFaceAuth(host, "C7", callback)));
        assertEquals(web + "#/legal/account?operationCode=C7" + QUERY, opened(() -> auth.enterpriseAccount(host, "C7", callback)));
        assertEquals(web + "#/legal/account?activeTab=verification&operationCode=C7" + QUERY, opened(() -> auth.enterpriseAuth(host, "C7", callback)));
        assertEquals(web + "#/legal/account/auth/legal?fromType=h5&operationCode=C7" + QUERY, opened(() -> auth.enterpriseFaceAuth(host, "C7", callback)));
        // The second face check URL comes from the platform, so it is checked only to start with
        // the web root and then to gain "&operationCode=C7" plus QUERY.
        assertTrue(UrlConstants.secondAuthUrl.startsWith(web));
        assertEquals(UrlConstants.secondAuthUrl + "&operationCode=C7" + QUERY, opened(() -> auth.twiceFaceAuth(host, "C7", callback)));

        // The V1 proxy opens the same URLs for the calls both share.
        IPAAuth v1 = PAAuthProxy.getInstance();
        assertEquals(login, opened(() -> v1.regist(host, callback)));
        assertEquals(web + "#/legal/account?activeTab=verification&operationCode=C7" + QUERY, opened(() -> v1.enterpriseAuth(host, "C7", callback)));
        // Opening a page hands nothing to the host callback.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void openQrCodeOpensThePageOfItsType() throws Exception {
        // Indexed by QR type: 1 authorised login, 2 face check, 3 legal authorised login, 5 legal
        // check; indexes 0 and 4 are unused. The array is built here, after setUp, because setUp
        // is what fills legalAuthUrl.
        String[] pages = {null, UrlConstants.authorizedLoginUrl, UrlConstants.faceAuthUrl, UrlConstants.legalAuthorizedLoginUrl,
                null, UrlConstants.legalAuthUrl};
        for (int type : new int[]{2, 3, 5}) {
            String json = "{\"type\":" + type + ",\"payload\":{\"qrSerialNum\":\"Q" + type + "\"}}";
            // The QR text is "paunifyauth||H1||" followed by the Base64 of the JSON, without line
            // wraps.
            String code = "paunifyauth||H1||" + Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
            String url = opened(() -> auth.openQRCode(host, code, "U1", callback));
            // The page gets the original JSON, URL-encoded, as a data parameter; e.g. type 2 gives
            // faceAuthUrl + "/?data=%7B%22type%22%3A2..." + "&from=pasdk".
            assertEquals(pages[type] + "/?data=" + URLEncoder.encode(json, "UTF-8") + "&from=pasdk", url);
            // Uri decodes the parameter back to exactly the JSON that was encoded.
            assertEquals(json, Uri.parse(url).getQueryParameter("data"));
            // The payload's qrSerialNum is kept in Constants, e.g. Q2 for type 2.
            assertEquals("Q" + type, Constants.qrSerialNum);
        }

        String json = "{\"type\":1,\"payload\":{\"qrSerialNum\":\"Q1\"}}";
        String code = "paunifyauth||H1||" + Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
        // For type 1, the user id passed to openQRCode is added to the data JSON as openId, after
        // the payload.
        String withUser = "{\"type\":1,\"payload\":{\"qrSerialNum\":\"Q1\"},\"openId\":\"U1\"}";
        assertEquals(pages[1] + "/?data=" + URLEncoder.encode(withUser, "UTF-8") + "&from=pasdk",
                opened(() -> auth.openQRCode(host, code, "U1", callback)));
        // Authorised login needs a signed-in user: without one only a toast answers.
        auth.openQRCode(host, code, "", callback);
        // With an empty user id nothing is started; only the toast answers and the callback stays
        // untouched.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("请先登陆后再操作", ShadowToast.getTextOfLatestToast());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void bridgeCallsThatEndAPageReachTheHostCallback() {
        UserWebViewActivity page = openPage(() -> auth.personalLogin(host, callback));
        // loginSuccess passes the page's JSON on as data, under code 0 and a success message.
        bridge(page).loginSuccess("{\"ticket\":\"T1\",\"openId\":\"O1\"}", "onLogin");
        assertEquals(JsonParser.parseString("{\"code\":0,\"msg\":\"登陆成功\",\"data\":{\"ticket\":\"T1\",\"openId\":\"O1\"}}"), answers.get(0));

        // onModifyComplete passes code and msg through; the page's id is not part of the host's
        // answer.
        bridge(page).onModifyComplete("{\"id\":\"m1\",\"code\":-1,\"msg\":\"修改失败\"}");
        assertEquals(JsonParser.parseString("{\"code\":-1,\"msg\":\"修改失败\"}"), answers.get(1));

        // close answers code -8 with the string "{}" as data, not an object, and finishes the
        // activity.
        bridge(page).close();
        assertEquals(JsonParser.parseString("{\"code\":-8,\"msg\":\"页面关闭\",\"data\":\"{}\"}"), answers.get(2));
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeAnswersThePageThroughJavascriptCalls() throws Exception {
        UserWebViewActivity page = openPage(() -> auth.personalAccount(host, "C7", callback));
        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported as status 2, and no active network as status 0.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        bridge(page).networkStatus("{\"id\":\"n1\"}", "onNet");
        JsonObject net = answerTo(page, "onNet", "n1");
        assertEquals("n1", net.get("id").getAsString());
        assertEquals(2, net.getAsJsonObject("data").get("status").getAsInt());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        bridge(page).networkStatus("{\"id\":\"n2\"}", "onNet");
        assertEquals(0, answerTo(page, "onNet", "n2").getAsJsonObject("data").get("status").getAsInt());

        // With BLUETOOTH_CONNECT granted, the device name is taken from the Bluetooth adapter.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter.getDefaultAdapter().setName("My Phone");
        bridge(page).getSdkInfo("{\"id\":\"s1\"}", "onInfo");
        JsonObject info = answerTo(page, "onInfo", "s1").getAsJsonObject("data");
        assertEquals("app-1", info.get("appId").getAsString());
        assertEquals(application.getPackageName(), info.get("packageName").getAsString());
        // The name is URL-encoded twice: "My Phone" becomes "My+Phone" and then "My%2BPhone".
        assertEquals("My%2BPhone", info.get("deviceName").getAsString());
        // Without an adapter the device name comes from Build.MODEL, encoded twice the same way.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        bridge(page).getSdkInfo("{\"id\":\"s2\"}", "onInfo");
        assertEquals(URLEncoder.encode(URLEncoder.encode(Build.MODEL)),
                answerTo(page, "onInfo", "s2").getAsJsonObject("data").get("deviceName").getAsString());

        // setUp left a salt in UrlConstants, and getSaltValue returns that value to the page.
        String salt = UrlConstants.salt;
        assertFalse(salt.isEmpty());
        bridge(page).getSaltValue("{\"id\":\"g1\"}", "onSalt");
        assertEquals(salt, answerTo(page, "onSalt", "g1").getAsJsonObject("data").get("salt").getAsString());

        // Without the licence the page is told so instead.
        UrlConstants.verifySuccess = false;
        // A refused answer keeps the id, so the page can still match it to its call.
        bridge(page).getSaltValue("{\"id\":\"g2\"}", "onSalt");
        JsonObject refused = answerTo(page, "onSalt", "g2");
        assertEquals("g2", refused.get("id").getAsString());
        assertEquals(-1, refused.get("code").getAsInt());
        assertEquals("鉴权失败", refused.get("msg").getAsString());
    }

    private static File photo(File file) throws Exception {
        // 1600 by 1200, with a random opaque colour at every 4th pixel in each direction from a
        // fixed seed. The JPEG at quality 100 is therefore the same on every run and large enough
        // that getPhoto has to shrink it.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int x = 0; x < 1600; x += 4) {
            for (int y = 0; y < 1200; y += 4) {
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt());
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * A sent photo is a Base64 JPEG under data.photo, at most 100 KiB and 800 by 600, half of each
     * side of the 1600 by 1200 source; only the bounds are decoded.
     */
    private static void assertPhotoSent(JsonObject answer, String id) {
        assertEquals(id, answer.get("id").getAsString());
        assertEquals(0, answer.get("code").getAsInt());
        byte[] jpeg = Base64.decode(answer.getAsJsonObject("data").get("photo").getAsString(), Base64.DEFAULT);
        assertTrue(jpeg.length <= 100 * 1024);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        assertEquals(800, bounds.outWidth);
        assertEquals(600, bounds.outHeight);
    }

    @Test
    public void getPhotoReturnsAPictureFromTheAlbumOrTheCamera() throws Exception {
        // Camera and storage permissions are granted before the page opens.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserWebViewActivity page = openPage(() -> auth.personalAccount(host, "C7", callback));

        bridge(page).getPhoto("{\"id\":\"p1\"}", "onPhoto");
        // In the chooser dialog, tv_second opens the album with ACTION_PICK, tv_first opens the
        // camera with ACTION_IMAGE_CAPTURE, and tv_cancel answers the page with code -1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = photo(new File(application.getFilesDir(), "album.jpg"));
        // The album returns a file URI pointing at the photo written just above.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertPhotoSent(answerTo(page, "onPhoto", "p1"), "p1");

        // a picked image that the media store no longer holds
        bridge(page).getPhoto("{\"id\":\"p0\"}", "onPhoto");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Uri gone = Uri.parse("content://media/external/images/media/9");
        // For this URI the content resolver returns a cursor with no first row, and the page is
        // then answered with code -1 instead of a photo.
        shadowOf(application.getContentResolver()).setCursor(gone, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return false;
            }

            @Override
            public void close() {
            }
        });
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(gone));
        assertEquals(-1, answerTo(page, "onPhoto", "p0").get("code").getAsInt());

        bridge(page).getPhoto("{\"id\":\"p2\"}", "onPhoto");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes to the EXTRA_OUTPUT URI set on the intent, so the photo goes to that
        // path and the result carries no data Intent.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(output.getPath()));
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertPhotoSent(answerTo(page, "onPhoto", "p2"), "p2");

        bridge(page).getPhoto("{\"id\":\"p3\"}", "onPhoto");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonObject cancelled = answerTo(page, "onPhoto", "p3");
        assertEquals("p3", cancelled.get("id").getAsString());
        assertEquals(-1, cancelled.get("code").getAsInt());
    }

    @Test
    public void onlyTheOpenedPagesSiteKeepsTheBridgeAndGetsTheCamera() {
        UserWebViewActivity page = openPage(() -> auth.personalAccount(host, "C7", callback));
        // Both links below are checked against this URL, which must stay loaded.
        String opened = shadowOf(page.webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // A link under the platform's web root returns false, so the WebView loads it itself and
        // keeps the bridge.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, platform.webRoot() + "#/mobile/verify"));
        // Any other site returns true: it is handed to another app through ACTION_VIEW while the
        // WebView keeps the opened page.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://example.org/news"));
        assertEquals(opened, shadowOf(page.webView).getLastLoadedUrl());
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://example.org/news", outside.getDataString());

        List<String> decisions = new ArrayList<>();
        // The same camera request comes from the platform's API root and from another site; only
        // the first is granted.
        for (String origin : new String[]{platform.apiRoot(), "https://example.org/"}) {
            shadowOf(page.webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
                @Override
                public Uri getOrigin() {
                    return Uri.parse(origin);
                }

                @Override
                public String[] getResources() {
                    return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
                }

                @Override
                public void grant(String[] resources) {
                    decisions.add("granted " + origin);
                }

                @Override
                public void deny() {
                    decisions.add("denied " + origin);
                }
            });
        }
        assertEquals(List.of("granted " + platform.apiRoot(), "denied https://example.org/"), decisions);
    }

    @Test
    public void failedLegalChecksAnswerThePageWithTheFailure() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        UserWebViewActivity page = openPage(() -> auth.enterpriseAccount(host, "C7", callback));
        // the licence lapses (a new chain was refused) before the login's face screen opens
        bridge(page).legalFaceLogin("{\"id\":\"f1\",\"cardNo\":\"C9\"}", "onLegal");
        // The flag is cleared before any looper idle, so the answer reflects a check made after
        // the bridge call has already returned.
        UrlConstants.verifySuccess = false;
        JsonObject failed = answerTo(page, "onLegal", "f1");
        assertEquals(-1, failed.get("code").getAsInt());
        assertEquals("鉴权失败", failed.get("msg").getAsString());
        // Restored before the next call, so only the awaited step sees the lapsed licence;
        // legalPwdLogin is then refused the same way.
        UrlConstants.verifySuccess = true;
        bridge(page).legalPwdLogin("{\"id\":\"f2\",\"corId\":\"COR1\",\"handlerId\":\"H1\"}", "onLegal");
        UrlConstants.verifySuccess = false;
        assertEquals(-1, answerTo(page, "onLegal", "f2").get("code").getAsInt());
        UrlConstants.verifySuccess = true;

        // the platform refuses the face; the user leaves the fail screen by its return
        platform.withoutFaceOnFile("C9");
        // The platform holds no face for C9, so this flow ends on CertifyFailActivity, which
        // runUntil waits for.
        bridge(page).legalMobileFaceAuth("{\"id\":\"f3\",\"corId\":\"C9\"}", "onMobile");
        flow.runUntil(() -> flow.top() instanceof CertifyFailActivity);
        ((CertifyFailActivity) flow.top()).tvReturn.performClick();
        // Leaving through the return button answers the page with code -1 and a non-empty message.
        failed = answerTo(page, "onMobile", "f3");
        assertEquals(-1, failed.get("code").getAsInt());
        assertFalse(failed.get("msg").getAsString().isEmpty());
    }

    @Test
    public void faceHandlersStartTheFaceScreensWithTheExtrasTheyRead() throws Exception {
        UserWebViewActivity page = openPage(() -> auth.personalLogin(host, callback));
        // faceRegister maps page fields onto extras: realName to name and cardNo to IDcard, while
        // cardType and operationalCode keep their names; type is faceRegister.
        bridge(page).faceRegister("{\"id\":\"r1\",\"realName\":\"张三\",\"cardNo\":\"110101199003077777\","
                + "\"cardType\":\"1\",\"operationalCode\":\"OP1\"}", "onRegister");
        Intent face = shadowOf(page).getNextStartedActivity();
        assertEquals(FaceCompareV2Activity.class.getName(), face.getComponent().getClassName());
        assertEquals("faceRegister", face.getStringExtra("type"));
        assertEquals("张三", face.getStringExtra("name"));
        assertEquals("110101199003077777", face.getStringExtra("IDcard"));
        assertEquals("1", face.getStringExtra("cardType"));
        assertEquals("OP1", face.getStringExtra("operationalCode"));

        // CAMERA is granted before faceLogin, and the login screen appears only after the main
        // looper is idled.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        bridge(page).faceLogin("{\"id\":\"l1\",\"mobile\":\"13800000000\"}", "onFaceLogin");
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(FaceDetectLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13800000000", login.getStringExtra(UrlConstants.MOBILE_NUMBER));
        // FaceFlow opens the login screen and runs it until no screen is left on top.
        flow.open(login);
        flow.runUntil(() -> flow.top() == null);
        JsonObject loggedIn = answerTo(page, "onFaceLogin", "l1");
        assertEquals(0, loggedIn.get("code").getAsInt());
        // All four data fields of the answer carry the ticket the platform handed out for the last
        // face.
        String ticket = platform.lastFaceTicket();
        assertEquals(JsonParser.parseString("{\"ticket\":\"" + ticket + "\",\"openId\":\"" + ticket + "\",\"sessionId\":\""
                + ticket + "\",\"operationCode\":\"" + ticket + "\"}"), loggedIn.get("data"));

        bridge(page).faceLogin("{\"id\":\"l2\",\"mobile\":\"13800000000\"}", "onFaceLogin");
        shadowOf(Looper.getMainLooper()).idle();
        flow.open(shadowOf(page).getNextStartedActivity());
        // Backing out of the face screen answers the page with code -999 instead of a login.
        flow.top().onBackPressed();
        JsonObject cancelled = answerTo(page, "onFaceLogin", "l2");
        assertEquals("l2", cancelled.get("id").getAsString());
        assertEquals(-999, cancelled.get("code").getAsInt());
    }
}
