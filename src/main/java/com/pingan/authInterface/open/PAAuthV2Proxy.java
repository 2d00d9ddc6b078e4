/*
 * Single entry point of the V2 auth SDK. init reads manifest meta-data into static UrlConstants
 * and PAAuthAppProxy fields, configures PascAuthManager "V2" and registers this instance on the
 * default EventBus. The methods that open screens store their listener in the one callback field
 * and check UrlConstants.verifySuccess. They then open UserWebViewActivity with a built URL or a
 * face-compare activity, or re-initialise the auth manager and reply 鉴权失败. Those screens report
 * back through EventBus, and onCallback turns each event into the JSON given to the stored
 * callback. init has to run before the other methods, and onDestroy ends event delivery.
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pingan.authInterface.listener.IPaCallback;
import com.pingan.business.auth.PascAuthManager;
import com.pingan.business.auth.PascUserConfig;
import com.pingan.business.auth.module.PlatformBiz;
import com.pingan.business.auth.module.init.GetUrlParam;
import com.pingan.business.auth.module.util.Constants;
import com.pingan.business.auth.module.util.HeaderUtil;
import com.pingan.business.auth.module.util.IdCardUtils;
import com.pingan.business.auth.module.webview.UserWebViewActivity;
import com.pingan.business.face.platform.activity.FaceComparePadActivity;
import com.pingan.business.face.platform.activity.FaceCompareV2Activity;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.user.RespCode;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对外提供服务接口类
 **/
public class PAAuthV2Proxy implements IPAAuth {

    /**
     * Built lazily; it is volatile so that a thread passing the unlocked null check in getInstance
     * sees a fully constructed object.
     */
    private static volatile IPAAuth INSTANCE = null;
    /**
     * The only listener slot, shared by every flow. Each entry method overwrites it, so onCallback
     * delivers results to the listener of the most recent call, and a listener passed earlier gets
     * nothing more.
     */
    IPaCallback callback;

    private PAAuthV2Proxy() {
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static IPAAuth getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (INSTANCE == null) {
            synchronized (PAAuth.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PAAuthV2Proxy();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Failure reply shape used throughout: code from RespCode.FAIL, the given msg, and data as a
     * string primitive holding {} rather than a nested JSON object.
     */
    private JsonObject getFailResponse(String msg) {
        JsonObject failRes = new JsonObject();
        failRes.addProperty("code", RespCode.FAIL.getCode());
        failRes.addProperty("msg", msg);
        failRes.addProperty("data", "{}");
        return failRes;
    }

    /**
     * EventBus throws if the same subscriber is registered twice, so entry methods can call this
     * repeatedly; only the first call after construction or after onDestroy registers.
     */
    private void initEventBus() {
        if (EventBus.getDefault().isRegistered(this)) return;
        EventBus.getDefault().register(this);
    }

    @Override
    public void init(final Application application, final String appNo) {
        // initHost runs first because initUrl hands UrlConstants.HOST to PascUserConfig. Reversing
        // the two would configure the manager with the host as it was before the manifest was
        // read.
        initHost(application);
        initUrl(application, appNo);

        try {
            PackageManager pm = application.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // PA_THEME is stored with a leading #, so a value 1E90FF becomes THEME_COLOR #1E90FF;
            // an empty or missing value keeps the current color.
            String color = appInfo.metaData.getString("PA_THEME");
            if (!TextUtils.isEmpty(color)) {
                PAAuthAppProxy.THEME_COLOR = "#" + color;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initHost(Application context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // PA_AUTH_API is appended to directly, so it needs its trailing slash: X/ gives
            // ROOTURL X/ and PRODUCT_HOST and HOST X/uap/app/. Setting it also points WEBHOST at
            // the current WEBHOST_PRD.
            String mHost_product = appInfo.metaData.getString("PA_AUTH_API");
            if (!TextUtils.isEmpty(mHost_product)) {
                UrlConstants.ROOTURL = mHost_product;
                UrlConstants.PRODUCT_HOST = mHost_product + "uap/app/";
                UrlConstants.HOST = UrlConstants.PRODUCT_HOST;
                UrlConstants.WEBHOST = UrlConstants.WEBHOST_PRD;
            }
            // A PA_AUTH_WEB value replaces both WEBHOST_PRD and WEBHOST, the prefix that
            // personalLogin and the account methods put before their hash routes.
            String mWebHost_product = appInfo.metaData.getString("PA_AUTH_WEB");
            if (!TextUtils.isEmpty(mWebHost_product)) {
                UrlConstants.WEBHOST_PRD = mWebHost_product;
                UrlConstants.WEBHOST = UrlConstants.WEBHOST_PRD;
            }
            // Both test entries fall back to the PA_AUTH_API value when absent, and the test
            // fields are written only when PA_AUTH_API itself is non-empty. HOST takes TEST_HOST
            // only if it is still empty at that point.
            String mHost_test = appInfo.metaData.getString("PA_AUTH_API_TEST", mHost_product);
            if (!TextUtils.isEmpty(mHost_product)) {
                UrlConstants.ROOTURL_TEST = mHost_test;
                UrlConstants.TEST_HOST = mHost_test + "uap/app/";
                if (TextUtils.isEmpty(UrlConstants.HOST)) {
                    UrlConstants.HOST = UrlConstants.TEST_HOST;
                }
            }
            String mWEBHost_test = appInfo.metaData.getString("PA_AUTH_WEB_TEST", mHost_product);
            if (!TextUtils.isEmpty(mHost_product)) {
                UrlConstants.WEBHOST_TEST = mWEBHost_test;
            }
            // Copied as-is into PAAuthAppProxy when present; an absent or empty key leaves the
            // previous value.
            String PA_AUTH_TYPE = appInfo.metaData.getString("PA_AUTH_TYPE");
            if (!TextUtils.isEmpty(PA_AUTH_TYPE)) {
                PAAuthAppProxy.PA_AUTH_TYPE = PA_AUTH_TYPE;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initUrl(Application application, String appNo) {
        // Clears per-initialisation state. verifySuccess becomes false, so every gated entry
        // method answers 鉴权失败 until the flag is true again; salt, CITY and PLATFORM_NAME also
        // start empty.
        UrlConstants.salt = "";
        UrlConstants.verifySuccess = false;
        PAAuthAppProxy.CITY = "";
        PAAuthAppProxy.PLATFORM_NAME = "";

        // Configures the manager for API V2 with the host that initHost just resolved. The entry
        // methods call initAuthManager on this same V2 instance when verification has not
        // succeeded.
        PascUserConfig userConfig = new PascUserConfig();
        userConfig.setApiVer("V2");
        userConfig
                .setAppNo(appNo)
                .setHost(UrlConstants.HOST) //服务器地址
                .setNeedInitBase(true);
        PascAuthManager.getInstance("V2").init(application,
                userConfig);
        Constants.deviceId = HeaderUtil.getDeviceId(application);
        // Registering here lets a FACE_GET_URL event trigger getUrls even before any entry method
        // has run.
        initEventBus();

    }

    /**
     * Fetches page URLs for appId. PAAuthV2GetUrlsConsumer stores them on the main thread and
     * PAAuthV2GetUrlsErrorObserver ignores errors, so a failed fetch keeps the previous URLs.
     * Called when a FACE_GET_URL event arrives.
     */
    public void getUrls(final String appId) {
        // observeOn moves only the delivery of the result to the main thread; PlatformBiz.getUrls
        // decides where the request itself runs.
        PlatformBiz.getUrls(new GetUrlParam(appId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PAAuthV2GetUrlsConsumer(this), new PAAuthV2GetUrlsErrorObserver(this));
    }

    @Override
    public JsonObject isUniAuthQRCode(Context context, String qCode) {
        // Answers synchronously and opens nothing: it only checks the prefix and the payload and
        // reports the decoded type. openQRCode is the method that launches a page.
        JsonObject response = new JsonObject();
        initEventBus();
        // Without verification the scan is refused with 鉴权失败 before the code is examined.
        if (UrlConstants.verifySuccess) {
            if (!TextUtils.isEmpty(qCode) && qCode.startsWith("paunifyauth||")) {
                // A payload that is cut short, not Base64, not JSON or without an int "type" is
                // an illegal code.
                try {
                    // The layout is paunifyauth||<code>||<Base64 JSON>. For paunifyauth||C||X the
                    // split gives content C||X, the code is C, and after the replace only X is
                    // decoded.
                    String content = qCode.split("paunifyauth\\|\\|")[1];
                    if (TextUtils.isEmpty(content)) {
                        return getFailResponse("非法二维码");
                    } else {
                        String code = content.split("\\|\\|")[0];
                        content = content.replace(code + "||", "");//去掉code
                        String decodedString = new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
                        Gson gson = new Gson();
                        JsonObject urlJsonObject = gson.fromJson(decodedString, JsonObject.class);

                        JsonObject data = new JsonObject();
                        // Only type goes into data and all other payload fields are dropped, so a
                        // payload {"type":2,"payload":{...}} yields data {"type":2}.
                        data.addProperty("type", urlJsonObject.get("type").getAsInt());

                        response.addProperty("code", RespCode.SUCCESS.getCode());
                        response.addProperty("msg", "扫码成功");
                        response.add("data", data);
                        return response;
                    }
                } catch (RuntimeException e) {
                    return getFailResponse("非法二维码");
                }
            } else {
                return getFailResponse("非法二维码");
            }
        } else {
            return getFailResponse("鉴权失败");
        }
    }

    /**
     * @param context
     * @param qCode    二维码
     * @param openId   用户ID
     * @param listener 登录回调
     */
    @Override
    public void openQRCode(final Context context, String qCode, String openId, final IPaCallback listener) {
        // Stored before the verification check, so both the failure replies below and later
        // EventBus results reach this listener.
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            if (!TextUtils.isEmpty(qCode) && qCode.startsWith("paunifyauth||")) {
                try {
                    // Parses the same paunifyauth||<code>||<Base64 JSON> layout as
                    // isUniAuthQRCode.
                    String content = qCode.split("paunifyauth\\|\\|")[1];
                    if (TextUtils.isEmpty(content)) {
                        if (callback != null) {
                            callback.onComplete(getFailResponse("非法二维码"));
                        }
                    } else {
                        String code = content.split("\\|\\|")[0];
                        content = content.replace(code + "||", "");//去掉code
                        String decodedString = new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
                        Gson gson = new Gson();
                        JsonObject urlJsonObject = gson.fromJson(decodedString, JsonObject.class);
                        // openId is added to the parsed object, but only the type 1 URL encodes
                        // that object. Types 2, 3 and 5 encode the original decoded text, which
                        // has no openId.
                        urlJsonObject.addProperty("openId", openId);
                        // The serial number is kept in the static Constants.qrSerialNum. It is
                        // read before the type check, so a code of an unsupported type still
                        // overwrites it.
                        Constants.qrSerialNum = urlJsonObject.getAsJsonObject("payload").get("qrSerialNum").getAsString();
                        Intent intent = new Intent(context, UserWebViewActivity.class);
                        try {
                            if (urlJsonObject.get("type").getAsInt() == 1) {
                                // type == 1 授权登录
                                if (TextUtils.isEmpty(openId)) {
                                    // A login code with an empty openId ends with this toast only:
                                    // no callback is called and nothing is launched.
                                    ToastUtils.toastMsg("请先登陆后再操作");
                                    return;
                                }
                                // Each URL is a page base stored by getUrls, then /?data= with the
                                // URL-encoded JSON, then &from=pasdk. For example, base F and
                                // decoded text {"type":2} give
                                // F/?data=%7B%22type%22%3A2%7D&from=pasdk.
                                String url = UrlConstants.authorizedLoginUrl + "/?data=" + URLEncoder.encode(urlJsonObject.toString(), "UTF-8") + "&from=pasdk";
                                intent.putExtra("url", url);
                            } else if (urlJsonObject.get("type").getAsInt() == 2) {
                                // type == 2 刷脸认证
                                String url = UrlConstants.faceAuthUrl + "/?data=" + URLEncoder.encode(decodedString, "UTF-8") + "&from=pasdk";
                                intent.putExtra("url", url);
                            } else if (urlJsonObject.get("type").getAsInt() == 3) {
                                // type == 3 企业授权登录
                                String url = UrlConstants.legalAuthorizedLoginUrl + "/?data=" + URLEncoder.encode(decodedString, "UTF-8") + "&from=pasdk";
                                intent.putExtra("url", url);
                            } else if (urlJsonObject.get("type").getAsInt() == 5) {
                                // type == 5 法人认证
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
                            e.printStackTrace();
                        }
                        context.startActivity(intent);
                    }
                } catch (RuntimeException e) {
                    // a payload cut short, not Base64, not JSON, or without payload.qrSerialNum or
                    // an int type
                    if (callback != null) {
                        callback.onComplete(getFailResponse("非法二维码"));
                    }
                }
            } else if (listener != null) {
                // listener and callback are the same object here, since callback was just assigned
                // from it.
                listener.onComplete(getFailResponse("非法二维码"));
            }
        } else {
            // When unverified, as in every gated method, the V2 manager is re-initialised with
            // this context before the 鉴权失败 reply, and the code is not parsed.
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    @Override
    public void regist(final Context context, final IPaCallback listener) {
        // Registration opens the same web login page as personalLogin; there is no separate
        // registration route.
        personalLogin(context, listener);
    }


    /**
     * 个人登陆接口
     */
    @Override
    public void personalLogin(Context context, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Hash route on the web host: with WEBHOST W and appId A the page is
            // W#/login?theme=blue&from=pasdk&appId=A. appId is read from UrlConstants at call
            // time.
            String url = UrlConstants.WEBHOST + "#/login?theme=blue" + "&from=pasdk&appId=" + UrlConstants.appId;
            intent.putExtra("url", url);
            context.startActivity(intent);

        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 企业登录
     *
     * @param context
     * @param listener
     */
    @Override
    public void eneterpriseLogin(Context context, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Enterprise variant of the login route, under #/legal/login with the same query
            // parameters.
            String url = UrlConstants.WEBHOST + "#/legal/login?theme=blue" + "&from=pasdk&appId=" + UrlConstants.appId;

            intent.putExtra("url", url);
            context.startActivity(intent);

        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 个人登录后的管理界面
     */
    @Override
    public void personalAccount(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Personal account page at #/account, tagged with the given businessCode through
            // configUrl.
            String url = configUrl(UrlConstants.WEBHOST + "#/account", businessCode);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * Joins with & when the base already has a query, otherwise with ?. #/account gives
     * #/account?operationCode=B&from=pasdk&theme=blue&appId=A, while #/password/change?type=reset
     * gives #/password/change?type=reset&operationCode=B&.... businessCode is not URL-encoded, and
     * a null one is written as the text null.
     */
    private String configUrl(String baseUrl, String businessCode) {
        return baseUrl + (baseUrl.contains("?") ? "&" : "?")
                + "operationCode=" + businessCode + "&from=pasdk&theme=blue&appId=" + UrlConstants.appId;
    }

    /**
     * 企业登录后的管理界面
     */
    @Override
    public void enterpriseAccount(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Enterprise account page under #/legal/account, with the same configUrl parameters.
            String url = configUrl(UrlConstants.WEBHOST + "#/legal/account", businessCode);

            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 个人设置密码
     *
     * @param context
     * @param listener
     */
    @Override
    public void personalSetPass(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // The route already carries ?type=reset, so configUrl appends its parameters with &.
            String url = configUrl(UrlConstants.WEBHOST + "#/password/change?type=reset", businessCode);
            // The pageFrom extra is set only by the password, phone and id-address pages, each
            // with its own value; UserWebViewActivity receives it next to url.
            intent.putExtra("pageFrom", "setPass");
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 个人设置手机号码
     *
     * @param context
     * @param listener
     */
    @Override
    public void personalSetPhone(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Phone change starts at the #/mobile/verify route and is tagged pageFrom setPhone.
            String url = configUrl(UrlConstants.WEBHOST + "#/mobile/verify", businessCode);
            intent.putExtra("pageFrom", "setPhone");
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 个人设置身份证地址
     *
     * @param context
     * @param listener
     */
    @Override
    public void personalIdAddress(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // The id-address page at #/account/id-address is tagged pageFrom setIdAddress.
            String url = configUrl(UrlConstants.WEBHOST + "#/account/id-address", businessCode);

            intent.putExtra("pageFrom", "setIdAddress");
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 个人基础认证
     *
     * @param context
     * @param listener
     */
    @Override
    public void personalPoliceBase(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Basic identity page at #/auth/basic, with no pageFrom extra.
            String url = configUrl(UrlConstants.WEBHOST + "#/auth/basic", businessCode);

            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 企业认证
     *
     * @param context
     * @param businessCode
     * @param listener
     */
    @Override
    public void enterpriseAuth(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // activeTab=verification already opens the query, so configUrl adds its parameters
            // with &.
            String url = configUrl(UrlConstants.WEBHOST + "#/legal/account?activeTab=verification", businessCode);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 个人刷脸认证
     *
     * @param context
     * @param listener
     */
    @Override
    public void personalFaceAuth(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Personal face page at #/auth/face; the result comes back through onCallback like the
            // other web pages.
            String url = configUrl(UrlConstants.WEBHOST + "#/auth/face", businessCode);

            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 企业刷脸认证
     *
     * @param context
     * @param listener
     */
    @Override
    public void enterpriseFaceAuth(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // fromType=h5 is already in the route, so the configUrl parameters are joined with &.
            String url = configUrl(UrlConstants.WEBHOST + "#/legal/account/auth/legal?fromType=h5", businessCode);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 个人银行卡认证
     *
     * @param context
     * @param listener
     */
    @Override
    public void personalBankAuth(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();

            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Bank card page at #/auth/bankCard.
            String url = configUrl(UrlConstants.WEBHOST + "#/auth/bankCard", businessCode);

            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 二次认证
     *
     * @param context
     * @param listener
     */
    @Override
    public void twiceFaceAuth(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            Intent intent = new Intent(context, UserWebViewActivity.class);
            // Unlike the other account pages, the base is UrlConstants.secondAuthUrl, which
            // getUrls fills, rather than WEBHOST. configUrl still picks & or ? according to
            // whether that URL already has a query.
            String url = configUrl(UrlConstants.secondAuthUrl, businessCode);

            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 业务码刷脸认证
     *
     * @param context
     * @param businessCode
     * @param listener
     */
    @Override
    public void businessCodeAuth(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            // An empty or null businessCode is refused with 业务码不能为空 before any screen opens.
            // EventBus registration has already happened by then.
            if (TextUtils.isEmpty(businessCode)) {
                if (callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                }
                return;
            }
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // The type extra is the only difference between this launch and the one in
            // businessCodeAuthV2.
            bundle.putString("type", "businessCodeAuth");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 业务码刷脸认证 V2
     *
     * @param context
     * @param businessCode
     * @param listener
     */
    @Override
    public void businessCodeAuthV2(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            if (TextUtils.isEmpty(businessCode)) {
                if (callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                }
                return;
            }
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // Same launch as businessCodeAuth, with type businessCodeAuthV2.
            bundle.putString("type", "businessCodeAuthV2");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 平板业务码刷脸认证
     *
     * @param context
     * @param businessCode
     * @param listener
     */
    @Override
    public void businessCodePadAuth(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            if (TextUtils.isEmpty(businessCode)) {
                if (callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                }
                return;
            }
            // Pad variant: the same extras as businessCodeAuth, but it opens
            // FaceComparePadActivity.
            Intent intent = new Intent(context, FaceComparePadActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "businessCodeAuth");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 平板业务码刷脸认证 V2
     *
     * @param context
     * @param businessCode
     * @param listener
     */
    @Override
    public void businessCodePadAuthV2(Context context, String businessCode, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            if (TextUtils.isEmpty(businessCode)) {
                if (callback != null) {
                    callback.onComplete(getFailResponse("业务码不能为空"));
                }
                return;
            }
            // Same as businessCodePadAuth, with type businessCodeAuthV2.
            Intent intent = new Intent(context, FaceComparePadActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "businessCodeAuthV2");
            bundle.putString("businessCode", businessCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * padAuth 个人刷脸没有操作码 直接结果
     *
     * @param context
     * @param listener
     */
    @Override
    public void padAuth(Context context, String name, String certNo, IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            // The id number is checked with IdCardUtils.validate_effective before launching. A
            // rejected number gets 身份证号码格式错误 and nothing opens.
            if (!IdCardUtils.validate_effective(certNo)) {
                if (callback != null) {
                    callback.onComplete(getFailResponse("身份证号码格式错误"));
                }
                return;
            }
            Intent intent = new Intent(context, FaceComparePadActivity.class);
            Bundle bundle = new Bundle();
            // Uses uppercase NAME and CARDNO keys and no type extra, unlike phoneAuth, which
            // passes name, type and CARDNO.
            bundle.putString("NAME", name);
            bundle.putString("CARDNO", certNo);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                // Builds the same reply that getFailResponse("鉴权失败") returns.
                JsonObject failRes = new JsonObject();
                failRes.addProperty("code", RespCode.FAIL.getCode());
                failRes.addProperty("msg", "鉴权失败");
                failRes.addProperty("data", "{}");
                callback.onComplete(failRes);
            }

        }
    }

    /**
     * 电话实名认证 个人刷脸和身份证都直接返回结果
     *
     * @param context
     * @param listener
     */
    @Override
    public void phoneAuth(Context context, String name, String cardno, final IPaCallback listener) {
        this.callback = listener;
        if (UrlConstants.verifySuccess) {
            initEventBus();
            // The same id-number check as padAuth, with the same reply on rejection.
            if (!IdCardUtils.validate_effective(cardno)) {
                if (callback != null) {
                    callback.onComplete(getFailResponse("身份证号码格式错误"));
                }
                return;
            }
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            // Opens FaceCompareV2Activity with type faceOnly and a lowercase name key.
            bundle.putString("type", "faceOnly");
            bundle.putString("CARDNO", cardno);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            PascAuthManager.getInstance("V2").initAuthManager(context);
            if (callback != null) {
                callback.onComplete(getFailResponse("鉴权失败"));
            }
        }
    }

    /**
     * 获取版本号
     *
     * @return 版本号数值
     */
    @Override
    public String getSdkVersion() {
        return Constants.SDK_VERSION;
    }

    /**
     * 接口回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallback(BaseEvent event) {
        // The result param is cast to String and parsed before the tag is examined, so
        // FACE_GET_URL events also pass through Gson. A missing result parses to null.
        String json = (String) event.getParams().get("result");
        Gson gson = new Gson();
        JsonObject result = gson.fromJson(json, JsonObject.class);
        // The four SDK_CALLBACK tags pass the parsed web result on unchanged. With no stored
        // callback the event is dropped.
        if ("SDK_CALLBACK_SUCCESS".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(result);
        } else if ("SDK_CALLBACK_FAIL".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(result);
        } else if ("SDK_CALLBACK_CANCEL".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(result);
        } else if ("SDK_CALLBACK_CLOSE".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            callback.onComplete(result);
        } else if ("FACE_ONLY_SUCCESS".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            // Face-only success wraps the parsed result as data under the success code. The fail
            // and cancel branches below ignore the result and send data as the string {}.
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.SUCCESS.getCode());
            response.addProperty("msg", "认证成功");
            response.add("data", result);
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
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.CANCEL.getCode());
            response.addProperty("msg", "操作取消");
            response.addProperty("data", "{}");

            callback.onComplete(response);
        } else if ("FACE_BUSNESSCODE_SUCCESS".equals(event.getTag())) {
            if (callback == null) {
                return;
            }
            // Business-code success also wraps the parsed result, with msg 操作结束.
            JsonObject response = new JsonObject();
            response.addProperty("code", RespCode.SUCCESS.getCode());
            response.addProperty("msg", "操作结束");
            response.add("data", result);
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
            // FACE_GET_URL is the one tag acted on without a callback: it refetches the page URLs
            // for the current UrlConstants.appId. Other tags fall through and are ignored.
            getUrls(UrlConstants.appId);
        }
    }

    /**
     * 销毁SDK
     */
    @Override
    public void onDestroy() {
        // After unregistering, results from open screens no longer reach callback until an entry
        // method calls initEventBus again; the V2 manager is then torn down.
        EventBus.getDefault().unregister(this);
        PascAuthManager.getInstance("V2").onDestroy();
    }
}
