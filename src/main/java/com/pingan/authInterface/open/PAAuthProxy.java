/*
 * Serves as the single entry point for the auth flows. It reads manifest meta-data into static URL
 * and theme fields, sets up the V1 auth manager, and registers itself on the default EventBus.
 * Each flow method stores its callback in the one shared field. If UrlConstants.verifySuccess is
 * true, it starts either a UserWebViewActivity for a web route or a face-compare activity;
 * otherwise it reruns the auth manager setup and reports a failure at once. Results come back as
 * EventBus events handled on the main thread by onCallback, which forwards or wraps them for the
 * stored callback. Starting a second flow before the first reports replaces the earlier callback,
 * so only the latest caller hears the result.
 */
package com.pingan.authInterface.open;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.garneren.lib.authnet.resp.BaseRespThrowableObserver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pingan.authInterface.listener.IPaCallback;
import com.pingan.business.auth.PascAuthManager;
import com.pingan.business.auth.PascUserConfig;
import com.pingan.business.auth.module.PlatformBiz;
import com.pingan.business.auth.module.init.GetUrlParam;
import com.pingan.business.auth.module.init.UrlResponse;
import com.pingan.business.auth.module.util.Constants;
import com.pingan.business.auth.module.util.HeaderUtil;
import com.pingan.business.auth.module.util.IdCardUtils;
import com.pingan.business.auth.module.webview.UserWebViewActivity;
import com.pingan.business.face.platform.activity.FaceCompareActivity;
import com.pingan.business.face.platform.activity.FaceComparePadActivity;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.user.RespCode;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton implementation of IPAAuth. Callers get it through getInstance, because the constructor
 * is private.
 */
public class PAAuthProxy implements IPAAuth {


    /**
     * Created lazily. volatile makes a thread that sees a non-null value also see the fully built
     * object, which the double-checked locking below relies on.
     */
    private static volatile IPAAuth INSTANCE;
    /**
     * Callback of the most recently started flow. onCallback delivers to whatever is stored when
     * the event arrives, not to the caller that started the matching page.
     */
    IPaCallback callback;

    private PAAuthProxy() {
    }

    public static IPAAuth getInstance() {
        if (INSTANCE == null) {
            // The second null check inside the lock keeps two threads that both passed the first
            // check from each creating an instance.
            synchronized (PAAuth.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PAAuthProxy();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public String getSdkVersion() {
        return Constants.SDK_VERSION;
    }

    @Override
    public void init(Application application, String appNo) {
        // initHost must run first, because initUrl passes UrlConstants.HOST into the auth manager
        // config and that value comes from the PA_AUTH_API meta-data.
        initHost(application);
        initUrl(application, appNo);


        try {
            ApplicationInfo applicationInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String color = applicationInfo.metaData
                    .getString("PA_THEME");
            if (!TextUtils.isEmpty(color)) {
                // The meta-data value is stored without the leading hash, so a PA_THEME of 1E90FF
                // becomes the colour string #1E90FF. An empty or absent value leaves the existing
                // theme colour unchanged.
                PAAuthAppProxy.THEME_COLOR = "#" + color;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initHost(Application application) {

        try {
            ApplicationInfo applicationInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String host = applicationInfo.metaData
                    .getString("PA_AUTH_API");
            if (!TextUtils.isEmpty(host)) {

                // The suffix is appended directly, so the configured host must end with a slash.
                // For example, H/ gives PRODUCT_HOST H/uap/app/, and HOST then points at it.
                UrlConstants.ROOTURL = host;
                UrlConstants.PRODUCT_HOST = host + "uap/app/";
                UrlConstants.HOST = UrlConstants.PRODUCT_HOST;

                // Whenever an API host is configured, the web host is switched to the production
                // web host. PA_AUTH_WEB, read next, may then replace that production value.
                UrlConstants.WEBHOST = UrlConstants.WEBHOST_PRD;
            }

            String webHost = applicationInfo.metaData
                    .getString("PA_AUTH_WEB");
            if (!TextUtils.isEmpty(webHost)) {
                UrlConstants.WEBHOST_PRD = webHost;
                UrlConstants.WEBHOST = UrlConstants.WEBHOST_PRD;
            }


            // The default is the PA_AUTH_API value. When no test key is present, ROOTURL_TEST and
            // TEST_HOST therefore mirror the production host, for example H/ and H/uap/app/.
            String hostTest = applicationInfo.metaData
                    .getString("PA_AUTH_API_TEST", host);
            // This block runs only when PA_AUTH_API itself is non-empty, whether or not
            // PA_AUTH_API_TEST is set.
            if (!TextUtils.isEmpty(host)) {

                UrlConstants.ROOTURL_TEST = hostTest;
                UrlConstants.TEST_HOST = hostTest + "uap/app/";


                // TEST_HOST becomes the request host only when HOST has no value yet. A HOST set
                // in the block above is never replaced.
                if (TextUtils.isEmpty(UrlConstants.HOST)) {
                    UrlConstants.HOST = UrlConstants.TEST_HOST;
                }
            }

            // As with the API test host, a missing PA_AUTH_WEB_TEST falls back to the PA_AUTH_API
            // value, and the assignment depends on PA_AUTH_API being set.
            String webHostTest = applicationInfo.metaData
                    .getString("PA_AUTH_WEB_TEST", host);
            if (!TextUtils.isEmpty(host)) {
                UrlConstants.WEBHOST_TEST = webHostTest;
            }
            String type = applicationInfo.metaData
                    .getString("PA_AUTH_TYPE");
            if (!TextUtils.isEmpty(type)) {
                // An absent or empty PA_AUTH_TYPE keeps whatever auth type PAAuthAppProxy already
                // holds.
                PAAuthAppProxy.PA_AUTH_TYPE = type;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void regist(Context context, IPaCallback callback) {
        // Registration uses the same web login page as personalLogin, with the same callback
        // handling.
        personalLogin(context, callback);
    }

    @Override
    public void personalLogin(Context context, final IPaCallback callback) {
        this.callback = callback;
        // initUrl sets this flag to false, and this class never sets it to true. Every flow
        // therefore takes the failure branch until some other code marks verification successful.
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // The web app routes by hash fragment. With WEBHOST W/ and appId A, the URL is
            // W/#/login?theme=blue&from=pasdk&appId=A.
            intent.putExtra("url", UrlConstants.WEBHOST + "#/login?theme=blue&from=pasdk&appId=" + UrlConstants.appId);
            context.startActivity(intent);
        } else {
            // On failure the auth manager setup is rerun with the caller's context and the failure
            // is reported synchronously, so no page is opened.
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void eneterpriseLogin(Context context, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Same query as personal login, with the legal login route. With W/ and A, the URL is
            // W/#/legal/login?theme=blue&from=pasdk&appId=A.
            intent.putExtra("url", UrlConstants.WEBHOST + "#/legal/login" + "?theme=blue&from=pasdk&appId=" + UrlConstants.appId);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                this.callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void personalAccount(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);

            // configUrl adds operationCode, the from and theme markers, and appId after the route.
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/account", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                this.callback.onComplete(getFailResponse("鉴权失败"));
            }
        }


    }

    /**
     * Builds the query for operation-coded routes. For example, W/#/account with code op1 and
     * appId A gives W/#/account?operationCode=op1&from=pasdk&theme=blue&appId=A. Values are
     * appended as given, so a null code appears as the text null.
     */
    private String configUrl(String url, String operationCode) {
        StringBuilder stringBuilder =new StringBuilder();
        stringBuilder.append(url);
        // Routes that already carry a query, such as ?activeTab=verification, are continued with
        // an ampersand so the URL keeps a single question mark.
        if (url.contains("?")) {
            stringBuilder.append("&");
        }else {
            stringBuilder.append("?");
        }
        stringBuilder.append("operationCode=");
        stringBuilder.append(operationCode);
        stringBuilder.append("&from=pasdk&theme=blue&appId=");
        stringBuilder.append(UrlConstants.appId);
        return stringBuilder.toString();
    }

    @Override
    public void personalIdAddress(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Only the id-address, set-phone and set-pass flows add a pageFrom extra next to the
            // URL.
            intent.putExtra("pageFrom", "setIdAddress");
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/account/id-address", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void personalBankAuth(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);


            // The bank card route has no query of its own, so configUrl starts one with a question
            // mark.
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/auth/bankCard", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void personalPoliceBase(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Same pattern as the other personal routes, here pointing at the basic-auth page.
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/auth/basic", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void personalFaceAuth(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);

            // The face route is opened in the web view, unlike phoneAuth and padAuth, which start
            // a face-compare activity directly.
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/auth/face", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void enterpriseAccount(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);

            // Enterprise account page. enterpriseAuth uses the same route with the verification
            // tab preselected.
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/legal/account", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void enterpriseAuth(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);


            // This route already has a query, so configUrl appends with an ampersand. The result
            // is
            // W/#/legal/account?activeTab=verification&operationCode=op1&from=pasdk&theme=blue&appId=A.
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/legal/account?activeTab=verification", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void enterpriseFaceAuth(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);


            // The fromType=h5 query is kept, and configUrl's parameters follow it after an
            // ampersand.
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/legal/account/auth/legal?fromType=h5", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void twiceFaceAuth(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);


            // secondAuthUrl is not built from WEBHOST. It is filled by getUrls, so until a
            // successful fetch it holds whatever UrlConstants starts with.
            intent.putExtra("url", configUrl(UrlConstants.secondAuthUrl, operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void phoneAuth(Context context, String name, String cardNo, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            // The card number is checked only after the verification gate. An invalid card reports
            // a format error and returns before any activity starts, though the EventBus
            // registration above has already happened.
            if (!IdCardUtils.validate_effective(cardNo)) {
                if (this.callback != null) {
                    callback.onComplete(getFailResponse("身份证号码格式错误"));
                }
                return;
            }
            // The phone flow passes lower-case name, a faceOnly type and CARDNO. The pad flow
            // below uses upper-case NAME and no type.
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putString("type", "faceOnly");
            bundle.putString("CARDNO", cardNo);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void padAuth(Context context, String name, String cardNo, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            // Same card check as phoneAuth. Without a callback, the method still returns silently.
            if (!IdCardUtils.validate_effective(cardNo)) {
                if (this.callback != null) {
                    callback.onComplete(getFailResponse("身份证号码格式错误"));
                    return;
                }
                return;
            }


            Intent intent = new Intent(context, FaceComparePadActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("NAME", name);
            bundle.putString("CARDNO", cardNo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                // This builds the same shape that getFailResponse returns: code, msg, and data as
                // the string "{}".
                JsonObject response = new JsonObject();
                response.addProperty("code", RespCode.FAIL.getCode());
                response.addProperty("msg", "鉴权失败");
                response.addProperty("data", "{}");
                this.callback.onComplete(response);
            }
        }


    }

    @Override
    public void businessCodeAuth(Context context, String businessCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            // TextUtils.isEmpty treats both null and the empty string as a missing business code.
            if (TextUtils.isEmpty(businessCode)) {
                if (this.callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                    return;
                }
                return;
            }
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            // businessCodeAuth and businessCodeAuthV2 differ only in this type value. The activity
            // and the businessCode extra are the same.
            bundle.putString("type", "businessCodeAuth");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }


    }

    @Override
    public void businessCodeAuthV2(Context context, String businessCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            if (TextUtils.isEmpty(businessCode)) {
                if (this.callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                    return;
                }
                return;
            }
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "businessCodeAuthV2");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);


        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }


    }


    @Override
    public void businessCodePadAuth(Context context, String businessCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            if (TextUtils.isEmpty(businessCode)) {
                if (this.callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                    return;
                }
                return;
            }
            // The pad variants send the same type strings as the phone variants but target
            // FaceComparePadActivity.
            Intent intent = new Intent(context, FaceComparePadActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "businessCodeAuth");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);


        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }


    }

    @Override
    public void businessCodePadAuthV2(Context context, String businessCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            if (TextUtils.isEmpty(businessCode)) {
                if (this.callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                    return;
                }
                return;
            }
            Intent intent = new Intent(context, FaceComparePadActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "businessCodeAuthV2");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);


        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void personalSetPhone(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            intent.putExtra("pageFrom", "setPhone");

            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/mobile/verify", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public void personalSetPass(Context context, String operationCode, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            intent.putExtra("pageFrom", "setPass");
            intent.putExtra("url", configUrl(UrlConstants.WEBHOST + "#/password/change?type=reset", operationCode));
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    @Override
    public JsonObject isUniAuthQRCode(Context context, String qrCode) {
        JsonObject response = new JsonObject();
        initEventBus();
        if (UrlConstants.verifySuccess) {
            // A code without the exact prefix, including null or empty input, is rejected without
            // parsing.
            if (!TextUtils.isEmpty(qrCode) && qrCode.startsWith("paunifyauth||")) {
                // A payload that is cut short, not Base64, not JSON or without an int "type" is
                // an illegal code.
                try {
                    // Splitting removes the prefix. For paunifyauth||HEAD||B, the pieces are an
                    // empty string and HEAD||B. A code that is only the prefix yields a single
                    // empty piece, so index 1 throws and the catch reports an illegal code.
                    String content = qrCode.split("paunifyauth\\|\\|")[1];
                    if (TextUtils.isEmpty(content)) {
                        return getFailResponse("非法二维码");
                    }
                    // The first ||-separated segment is the header. For HEAD||B, headInfo is
                    // HEAD|| and qrJsonStr becomes B.
                    String headInfo = content.split("\\|\\|")[0] + "||";
                    // replace removes each occurrence of headInfo in content, not only the leading
                    // one.
                    String qrJsonStr = content.replace(headInfo, "");
                    // The platform Base64 decoder throws IllegalArgumentException on malformed
                    // input, and the catch below handles it. The bytes are read with the default
                    // charset.
                    String decodedString = new String(Base64.decode(qrJsonStr.getBytes(), Base64.DEFAULT));
                    JsonObject object = new Gson().fromJson(decodedString, JsonObject.class);
                    JsonObject data = new JsonObject();
                    // Only the numeric type is returned to the caller. A missing type or
                    // non-numeric value throws, and the catch turns it into an illegal-code
                    // result.
                    data.addProperty("type", object.get("type").getAsInt());
                    response.addProperty("code", RespCode.SUCCESS.getCode());
                    response.addProperty("msg", "扫码成功");
                    response.add("data", data);
                    return response;
                } catch (RuntimeException e) {
                    return getFailResponse("非法二维码");
                }
            }
            return getFailResponse("非法二维码");
        }
        return getFailResponse("鉴权失败");
    }

    @Override
    public void openQRCode(final Context context, String qrCode, String userId, IPaCallback callback) {
        this.callback = callback;
        if (UrlConstants.verifySuccess) {
            initEventBus();


            // The prefix check mirrors isUniAuthQRCode, but here the failure goes to the callback
            // instead of being returned.
            if (TextUtils.isEmpty(qrCode) || !qrCode.startsWith("paunifyauth||")) {
                if (callback != null) {
                    callback.onComplete(getFailResponse("非法二维码"));
                }
            } else {
                Intent intent = new Intent(context, UserWebViewActivity.class);
                try {
                    // strip the prefix and the header segment, the rest is the Base64-encoded JSON payload
                    String content = qrCode.split("paunifyauth\\|\\|")[1];
                    if (TextUtils.isEmpty(content)) {
                        if (callback != null) {
                            callback.onComplete(getFailResponse("非法二维码"));
                        }
                        return;
                    }
                    String headInfo = content.split("\\|\\|")[0] + "||";
                    String qrJsonStr = content.replace(headInfo, "");
                    String decodedString = new String(Base64.decode(qrJsonStr.getBytes(), Base64.DEFAULT));
                    JsonObject object = new Gson().fromJson(decodedString, JsonObject.class);

                    // openId is added to the parsed object, but only the type 1 URL encodes that
                    // object. Types 2, 3 and 5 encode the original decoded string, so it carries
                    // no openId.
                    object.addProperty("openId", userId);
                    JsonObject payload = object.getAsJsonObject("payload");
                    // The serial number is stored in a static field before the type is checked. An
                    // unsupported type or a missing login still leaves it updated.
                    Constants.qrSerialNum = payload.get("qrSerialNum").getAsString();
                    if (object.get("type").getAsInt() == 1) {
                        if (TextUtils.isEmpty(userId)) {
                            // A type 1 code without a userId only shows a toast and returns. The
                            // callback is not called.
                            ToastUtils.toastMsg("请先登陆后再操作");
                            return;
                        }
                        // With authorizedLoginUrl L, the result is L/?data= followed by the
                        // URL-encoded JSON, then &from=pasdk.
                        String url = UrlConstants.authorizedLoginUrl + "/?data=" + URLEncoder.encode(object.toString(), "UTF-8") + "&from=pasdk";
                        intent.putExtra("url", url);
                    } else if (object.get("type").getAsInt() == 2) {
                        // Types 2, 3 and 5 differ only in the base URL taken from UrlConstants,
                        // each filled by getUrls.
                        String url = UrlConstants.faceAuthUrl + "/?data=" + URLEncoder.encode(decodedString, "UTF-8") + "&from=pasdk";
                        intent.putExtra("url", url);
                    } else if (object.get("type").getAsInt() == 3) {
                        String url = UrlConstants.legalAuthorizedLoginUrl + "/?data=" + URLEncoder.encode(decodedString, "UTF-8") + "&from=pasdk";
                        intent.putExtra("url", url);
                    } else if (object.get("type").getAsInt() == 5) {
                        String url = UrlConstants.legalAuthUrl + "/?data=" + URLEncoder.encode(decodedString, "UTF-8") + "&from=pasdk";
                        intent.putExtra("url", url);
                    } else {
                        // no page serves another type
                        if (callback != null) {
                            callback.onComplete(getFailResponse("非法二维码"));
                        }
                        return;
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run. If it did, execution would fall through and start the
                    // activity with no url extra.
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    // a payload cut short, not Base64, not JSON, or without payload.qrSerialNum or
                    // an int type
                    if (callback != null) {
                        callback.onComplete(getFailResponse("非法二维码"));
                    }
                    return;
                }
                // This is reached only after one of the supported types has put a url extra on the
                // intent.
                context.startActivity(intent);

            }


        } else {
            PascAuthManager.getInstance("V1").initAuthManager(context);
            if (this.callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }

    }

    /**
     * data is stored as the JSON string "{}", not an object, whereas success responses built in
     * onCallback carry an object.
     */
    private JsonObject getFailResponse(String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("code", RespCode.FAIL.getCode());
        response.addProperty("msg", msg);
        response.addProperty("data", "{}");
        return response;
    }

    private void initEventBus() {
        // greenrobot EventBus throws when the same subscriber registers twice, and every flow
        // calls this method, so the check keeps repeated calls harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivery lets the callback and any UI work run on the Android main thread, whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallback(BaseEvent event) {

        // The result parameter is parsed before the tag is examined, for every event. When it is
        // absent, Gson returns null, so a forwarded response would be null.
        JsonObject responseBaseBO = new Gson().fromJson((String) event.getParams().get("result"), JsonObject.class);
        // The four SDK_CALLBACK tags pass the web page's JSON result through unchanged. Only the
        // FACE tags below build a wrapper response.
        if ("SDK_CALLBACK_SUCCESS".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(responseBaseBO);

        } else if ("SDK_CALLBACK_FAIL".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(responseBaseBO);
        } else if ("SDK_CALLBACK_CANCEL".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(responseBaseBO);
        } else if ("SDK_CALLBACK_CLOSE".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(responseBaseBO);
        } else if ("FACE_ONLY_SUCCESS".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            // A successful face-only check wraps the parsed result as data under a success code.
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.SUCCESS.getCode());
            response.addProperty("msg", "认证成功");
            response.add("data", responseBaseBO);
            callback.onComplete(response);
        } else if ("FACE_ONLY_FAIL".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.FAIL.getCode());
            response.addProperty("msg", "认证失败");
            response.addProperty("data", "{}");
            callback.onComplete(response);
        } else if ("FACE_ONLY_CANCEL".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            // Cancellation uses its own CANCEL code, so callers can tell it apart from failure.
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.CANCEL.getCode());
            response.addProperty("msg", "操作取消");
            response.addProperty("data", "{}");
            callback.onComplete(response);
        } else if ("FACE_BUSNESSCODE_SUCCESS".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            // The business-code success case also wraps the parsed result as data, with a
            // different message.
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.SUCCESS.getCode());
            response.addProperty("msg", "操作结束");
            response.add("data", responseBaseBO);
            callback.onComplete(response);
        } else if ("FACE_BUSNESSCODE_FACE_ONLY_FAIL".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.FAIL.getCode());
            response.addProperty("msg", "操作异常");
            response.addProperty("data", "{}");
            callback.onComplete(response);
        } else if ("FACE_GET_URL".equals(event.getTag())) {
            // A URL refresh request calls no callback. It only starts getUrls for the current
            // appId.
            getUrls(UrlConstants.appId);
        }

    }

    @Override
    public void onDestroy() {
        // After this call no events reach onCallback until a flow or initUrl registers again
        // through initEventBus.
        EventBus.getDefault().unregister(this);
        PascAuthManager.getInstance("V1").onDestroy();
    }

    public void initUrl(Application application, String appNo) {
        // Stored session values are cleared first, so every init, including a repeated one, starts
        // unverified and must be verified again before flows open pages.
        UrlConstants.salt = "";
        UrlConstants.verifySuccess = false;
        PAAuthAppProxy.CITY = "";
        PAAuthAppProxy.PLATFORM_NAME = "";
        PascUserConfig pascUserConfig = new PascUserConfig();
        pascUserConfig.setApiVer("V1");
        // HOST here is the value initHost just set from PA_AUTH_API, or its earlier value when
        // none was configured.
        pascUserConfig.setAppNo(appNo)
                .setHost(UrlConstants.HOST)
                .setNeedInitBase(true);
        PascAuthManager.getInstance("V1").init(application, pascUserConfig);
        // The device id is cached in a static field for later use.
        Constants.deviceId = HeaderUtil.getDeviceId(application);
        initEventBus();
    }

    /**
     * Fetches the page URLs for appId and handles the result on the main thread. On success the
     * five URL fields are replaced. On error the GetUrlsErrorObserver handler does nothing, so the
     * existing values remain.
     */
    public void getUrls(String appId) {

        // observeOn keeps the static URL writes on the main thread, the same thread onCallback
        // uses.
        PlatformBiz.getUrls(new GetUrlParam(appId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetUrlsConsumer(this), new GetUrlsErrorObserver(this));
    }

    /**
     * Success handler for getUrls. It copies the five page URLs from the response into
     * UrlConstants.
     */
    static class GetUrlsConsumer implements Consumer<UrlResponse> {
        final PAAuthProxy proxy;

        GetUrlsConsumer(PAAuthProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void accept(UrlResponse urlResponse) {
            // Each field is copied exactly as returned, so a null in the response replaces the
            // stored URL with null.
            UrlConstants.authorizedLoginUrl = urlResponse.authorizedLoginUrl;
            UrlConstants.faceAuthUrl = urlResponse.faceAuthUrl;
            UrlConstants.secondAuthUrl = urlResponse.secondAuthUrl;
            UrlConstants.legalAuthorizedLoginUrl = urlResponse.legalAuthorizedLoginUrl;
            UrlConstants.legalAuthUrl = urlResponse.legalAuthUrl;
        }
    }

    /**
     * Error handler for getUrls. Its onV2Error override is empty.
     */
    static class GetUrlsErrorObserver extends BaseRespThrowableObserver {
        final PAAuthProxy proxy;

        GetUrlsErrorObserver(PAAuthProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void onV2Error(String code, String message) {
        }
    }
}
