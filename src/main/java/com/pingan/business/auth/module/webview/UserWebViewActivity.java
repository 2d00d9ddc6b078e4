/*
 * Hosts a web page in a WebView and gives it a JavaScript bridge named "paAuth" for face
 * certification, login, photo, network-status and SDK-info requests. Each bridge method reads a
 * JSON request that carries an "id". Results go back in one of two ways: through callbackJs, which
 * runs the page's named callback function with a JSON response, or as a BaseEvent posted on
 * EventBus with an SDK_CALLBACK_* tag, which often also finishes the activity. Login and photo
 * flows are asynchronous, so the activity keeps the pending callback name and id in fields until
 * the result arrives through a listener, onActivityResult, TakePhoto or an EventBus event.
 * initView must run first: it registers for events, resolves the URL and calls bindView, which
 * sets up the page only when UrlConstants.verifySuccess is true.
 */
package com.pingan.business.auth.module.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pingan.business.auth.PascAuthManager;
import com.pingan.business.auth.PascUserListener;
import com.pingan.business.auth.R;
import com.pingan.business.auth.module.ChooseOptionDialog;
import com.pingan.business.auth.module.util.Constants;
import com.pingan.business.auth.module.util.HeaderUtil;
import com.pingan.business.auth.takephoto.app.TakePhoto;
import com.pingan.business.auth.takephoto.app.TakePhotoImpl;
import com.pingan.business.auth.takephoto.compress.CompressConfig;
import com.pingan.business.auth.takephoto.compress.CompressImageUtil;
import com.pingan.business.auth.takephoto.model.InvokeParam;
import com.pingan.business.auth.takephoto.model.TContextWrap;
import com.pingan.business.auth.takephoto.model.TImage;
import com.pingan.business.auth.takephoto.model.TResult;
import com.pingan.business.auth.takephoto.model.TakePhotoOptions;
import com.pingan.business.auth.takephoto.permission.InvokeListener;
import com.pingan.business.auth.takephoto.permission.PermissionManager;
import com.pingan.business.auth.takephoto.permission.TakePhotoInvocationHandler;
import com.pingan.business.face.platform.activity.FaceDetectLoginActivity;
import com.pingan.lib.platform.activity.BaseActivity;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.permission.PermissionUtils;
import com.pingan.lib.platform.user.RespCode;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.util.FileUtils;
import com.pingan.lib.platform.util.JsonUtils;
import com.pingan.lib.platform.util.ToastUtils;

import java.io.File;
import java.net.URLEncoder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is the TakePhoto result listener and also the InvokeListener that TakePhoto's
 * permission proxy consults, so camera results and camera permission checks both come back to this
 * class.
 */
public class UserWebViewActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Assigned from the layout in initView; bindView, callbackJs, onBackPressed and onDestroy all
     * use it afterwards.
     */
    MainWebView webView;
    /**
     * Taken from the "url" intent extra, or "about:blank" when that extra is empty; it is also the
     * reference site that isSameSite compares every navigation and permission origin against.
     */
    private String mUrl = "";
    /**
     * Static, so the static JsInterFace can read it; it is shared by every instance. initView sets
     * it to true. Each successful certification or login sets it to false, after which the
     * bridge's close and the delayed back-press check stop posting SDK_CALLBACK_CLOSE.
     */
    static boolean isShowClose = true;
    /**
     * Kept only when a TakePhoto permission check answers WAIT, so onRequestPermissionsResult can
     * resume that call once the user decides.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; do not read this field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Name of the page's JavaScript function that waits for a login result. faceLogin,
     * legalPwdLogin and legalFaceLogin set it, and every login reply clears it together with
     * loginCallbackId; onListener ignores login events while it is null.
     */
    String loginCallback = null;
    String loginCallbackId = null;
    /**
     * Callback name and request id from the latest getPhoto call. Every photo result path (dialog
     * cancel, permission denial, camera, gallery, compression) answers through them, and they are
     * never cleared.
     */
    String getPhotoCallback = null;
    String getPhotoId = null;
    public String pageFrom = null;
    private int Max = 1;
    /**
     * Built in initView from compressConfig and used only for gallery picks (request code 100);
     * camera captures are compressed by TakePhoto itself.
     */
    private CompressImageUtil compressImageUtil;

    /**
     * One compression setting shared by camera and gallery images: size limit 100 * 1024 = 102400,
     * longest side 800 pixels, and the raw file kept.
     */
    private CompressConfig compressConfig =
            new CompressConfig.Builder()
                    .setMaxSize(100 * 1024)
                    .setMaxPixel(800)
                    .enableReserveRaw(true)
                    .create();

    /**
     * Sets up the page only when UrlConstants.verifySuccess is true; otherwise it shows a toast
     * and finishes, and no page is loaded.
     */
    private void bindView() {
        if (UrlConstants.verifySuccess) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            WebSettings settings = this.webView.getSettings();

            settings.setDefaultTextEncodingName("UTF-8");

            // LOAD_NO_CACHE makes every page load go to the network instead of reusing stored
            // responses.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // The activity is passed twice, once as the activity that callbacks run on and once as
            // the Context used for the package name.
            JsInterFace jsInterFace = new JsInterFace(this, this);
            // 添加android与javascript之间的上下文连接
            webView.addJavascriptInterface(jsInterFace, "paAuth");
            // The page can read SDK info synchronously by calling prompt with "PAAuth_getSdkInfo";
            // any other prompt gets WebView's default handling.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    if ("PAAuth_getSdkInfo".equals(message)) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("appId", UrlConstants.appId);
                        jsonObject.addProperty("x-api-sdkVersion", Constants.SDK_VERSION);
                        jsonObject.addProperty("packageName", view.getContext().getPackageName());
                        jsonObject.addProperty("deviceType", Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
                        // Encoded twice, so a reserved character is escaped two levels deep: a
                        // space becomes "+" after the first pass and "%2B" after the second.
                        jsonObject.addProperty("deviceName", URLEncoder.encode(URLEncoder.encode(HeaderUtil.getDeviceName())));
                        jsonObject.addProperty("deviceId", Constants.deviceId);
                        // This path sends the key "osType"; the getSdkInfo bridge method sends the
                        // same value under "x-api-osType".
                        jsonObject.addProperty("osType", "2");

                        // confirm hands the JSON text back as prompt's return value, and returning
                        // true stops WebView from showing a prompt dialog.
                        result.confirm(jsonObject.toString());
                        return true;
                    }
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }

                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    // Only the site of the page that the SDK opened gets the camera or microphone;
                    // the SDK asked the user for them (PermissionUtils). Other origins are denied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (isSameSite(request.getOrigin().toString())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // On any certificate error the load is cancelled, so such a page never shows.
                    handler.cancel();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The WebView loads the pages of the opened page's site itself, with the
                    // bridge. Any other site opens outside it, away from the bridge.
                    if (isSameSite(url)) {
                        return false;
                    }
                    // Another site goes to whichever app handles ACTION_VIEW for it. true is
                    // returned even when no app exists, so the WebView never loads that URL
                    // itself.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "no app opens " + url);
                    }
                    return true;
                }

            });

            // Loaded last, after the bridge and both clients are installed, so the first page
            // already has them.
            webView.loadUrl(mUrl);
        } else {
            ToastUtils.toastLongMsg("鉴权失败");
            finish();
        }
    }

    /**
     * Whether url is on the site (scheme, host and port) of the page that the SDK opened here.
     */
    final boolean isSameSite(String url) {
        Uri page = Uri.parse(mUrl);
        Uri other = Uri.parse(url);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(other.getHost())
                && TextUtils.equals(page.getScheme(), other.getScheme()) && page.getPort() == other.getPort();
    }

    /**
     * String.format template that turns a script into a javascript: URL for loadUrl.
     */
    public static final String JS_HANDLE_MESSAGE_FROM_JAVA = "javascript:%s";

    /**
     * Bridge methods are called on a WebView background thread, so the load is posted to run on
     * the view's UI thread.
     */
    final void callbackJs(final String script) {
        // Each of the three escapes gets its own "%" escaped, so "%7B" becomes "%257B"; one
        // decoding pass of the javascript: URL then leaves "%7B" in the script rather than "{".
        // Other escapes pass through unchanged.
        final String replaceStr = script.replaceAll("%7B", URLEncoder.encode("%7B")).replaceAll("%7D", URLEncoder.encode("%7D")).replaceAll("%22", URLEncoder.encode("%22"));
        final String javascriptUrl = String.format(JS_HANDLE_MESSAGE_FROM_JAVA, replaceStr);
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(javascriptUrl);
            }
        });
    }

    /**
     * Answers a photo request with a success response whose data.photo holds the Base64 image; the
     * page receives it as callbackJsName('<response JSON>').
     */
    final void callbackPhoto(final String callbackJsName, String callbackJsId, String base64) {
        WebResponse<JsonObject> response = new WebResponse<>();
        response.id = callbackJsId;
        response.code = RespCode.SUCCESS.getCode();
        response.msg = "请求成功";
        JsonObject data = new JsonObject();
        data.addProperty("photo", base64);
        response.data = data;
        final String script = callbackJsName + "('" + new Gson().toJson(response) + "')";
        callbackJs(script);
    }

    /**
     * Bridge calls arrive off the UI thread, so the camera permission request is posted to the
     * decor view. Only a grant opens face login; on denial the page gets no reply, and
     * loginCallback stays set.
     */
    final void checkPermission(String phone) {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                PermissionUtils.requestWithDialog(UserWebViewActivity.this, PermissionUtils.Groups.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    toFaceLogin(phone);
                                }
                            }
                        });
            }
        });
    }

    /**
     * The capture target is a new file named by the current time in milliseconds, for example
     * 1700000000000.jpg, in the public DCIM folder; the folder is created first when missing.
     */
    final void chooseFromCamera() {
        final TakePhoto takePhoto = getTakePhoto();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(),
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // Compression and options have to be set on TakePhoto before onPickFromCapture starts the
        // capture, because the capture uses them.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        takePhoto.onPickFromCapture(imageUri);
    }

    private void configCompress(TakePhoto takePhoto) {
        // false turns off TakePhoto's progress bar while it compresses.
        boolean showProgressBar = false;

        takePhoto.onEnableCompress(compressConfig, showProgressBar);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        // Uses the system picker rather than TakePhoto's own gallery, and does not correct the
        // image.
        boolean takePhotoWithMyGallery = false;
        builder.setWithOwnGallery(takePhotoWithMyGallery);
        boolean correctImage = false;
        builder.setCorrectImage(correctImage);

        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Same posted permission pattern as checkPermission. A grant starts the corporate password
     * login, which answers the page through loginCallback; a denial sends nothing.
     */
    final void enterpriseCheckPermission(String appId, String corId, String operationalCode) {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                PermissionUtils.requestWithDialog(UserWebViewActivity.this, PermissionUtils.Groups.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    startCorPwdLogin(appId, corId, operationalCode);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Same pattern, but a grant starts the corporate face login with the card number.
     */
    final void faceEnterpriseCheckPermission(String appId, String cardId) {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                PermissionUtils.requestWithDialog(UserWebViewActivity.this, PermissionUtils.Groups.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    startCorFaceLogin(appId, cardId);
                                }
                            }
                        });
            }
        });
    }

    /**
     * 网络类型：0 无网络，1 移动网络，2 WIFI
     */
    public static int getAPNType(Context context) {

        int netType = 0;

        ConnectivityManager connMgr = (ConnectivityManager) context

                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // No connectivity service or no active network both give 0.
        if (connMgr == null) {

            return netType;

        }

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo == null) {

            return netType;

        }

        int nType = networkInfo.getType();

        // WIFI gives 2. Any mobile connection ends at 1 whatever its subtype, and every other
        // network type stays at 0.
        if (nType == ConnectivityManager.TYPE_WIFI) {

            netType = 2;

        } else if (nType == ConnectivityManager.TYPE_MOBILE) {

            int nSubType = networkInfo.getSubtype();

            TelephonyManager mTelephony = (TelephonyManager) context

                    .getSystemService(Context.TELEPHONY_SERVICE);

            if ((nSubType != TelephonyManager.NETWORK_TYPE_LTE || mTelephony.isNetworkRoaming())

                    && nSubType != TelephonyManager.NETWORK_TYPE_UMTS

                    && nSubType != TelephonyManager.NETWORK_TYPE_HSDPA

                    && (nSubType != TelephonyManager.NETWORK_TYPE_EVDO_0 || mTelephony.isNetworkRoaming())

                    && nSubType != TelephonyManager.NETWORK_TYPE_GPRS

                    && nSubType != TelephonyManager.NETWORK_TYPE_EDGE

                    && nSubType == TelephonyManager.NETWORK_TYPE_CDMA) {

                mTelephony.isNetworkRoaming();

            }

            netType = 1;

        }

        return netType;

    }

    /**
     * Turns a picked image URI into a file path for compression. With no cursor it falls back to
     * the URI's own path; otherwise it reads the MediaStore DATA column of the first row.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (null == cursor) {
            res = contentUri.getPath();
        } else {
            // An empty cursor, or one without the data column, gives no path.
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column_index >= 0) {
                    res = cursor.getString(column_index);
                }
            }
            // The cursor is closed whether or not a row was read.
            cursor.close();
        }
        return res;
    }

    /**
     * From Lollipop on the content is laid out under a transparent status bar and asks for dark
     * status bar icons. On KitKat a translucent status bar flag is used instead, and below KitKat
     * nothing changes.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置页面全屏显示
        }
    }

    static class JsInterFace {
        final UserWebViewActivity activity;
        Context context;

        JsInterFace(UserWebViewActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        /**
         * webview 关闭
         */
        @JavascriptInterface
        public void close() {
            // The CLOSE event is posted only until some flow succeeds, but the activity finishes
            // either way.
            if (isShowClose) {
                WebResponse<String> response = new WebResponse<>();
                response.code = RespCode.CLOSE.getCode();
                response.data = "{}";
                response.msg = "页面关闭";
                BaseEvent event = new BaseEvent("SDK_CALLBACK_CLOSE");
                event.put("result", new Gson().toJson(response));
                EventBus.getDefault().post(event);
            }
            activity.finish();
        }

        /**
         * The verifySuccess guard comes first. The single response object keeps the request id and
         * is filled in by whichever listener method runs.
         */
        @JavascriptInterface
        public void faceRegister(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            String callJsId = jo.get("id").getAsString();
            String realName = jo.get("realName").getAsString();
            String cardNo = jo.get("cardNo").getAsString();
            String cardType = jo.get("cardType").getAsString();
            String operationalCode = jo.get("operationalCode").getAsString();
            final WebResponse<Object> response = new WebResponse<>();
            response.id = callJsId;
            PascAuthManager.getInstance(UrlConstants.apiVersion).toCertificationFromRegist(activity, realName, cardNo, cardType, new PascUserListener.CertificationListener() {
                @Override
                public void onCertificationCancled() {
                    response.code = RespCode.CANCEL.getCode();
                    response.data = "{}";
                    response.msg = "认证取消";
                    activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                }

                @Override
                public void onCertificationFailed(String resultCode, String description) {
                    response.code = RespCode.FAIL.getCode();
                    response.data = "{}";
                    response.msg = description;
                    activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                }

                @Override
                public void onCertificationSuccess(int resultCode, String bizNo) {
                    isShowClose = false;
                    // An already-certified user is reported as FAIL, not SUCCESS, although
                    // isShowClose has already been set to false above.
                    if (resultCode == PascUserListener.CERTIFICATION_STATUS_CERT_ALREADY) {
                        response.code = RespCode.FAIL.getCode();
                        response.data = "{}";
                        response.msg = "该用户已认证";
                        activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");

                    } else {
                        JsonObject data = new JsonObject();
                        data.addProperty("bizNo", bizNo);
                        response.code = RespCode.SUCCESS.getCode();
                        response.data = data;
                        response.msg = "认证成功";
                        activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                    }
                }
            }, operationalCode);

        }

        /**
         * 登陆
         *
         * @param json 登录需要的信息
         * @param callback 回调的标识
         */
        @JavascriptInterface
        public void faceLogin(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            // The callback and id are stored before the permission request, because the reply
            // comes later from onListener when FaceDetectLoginActivity's login event arrives.
            activity.loginCallback = callback;
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            activity.loginCallbackId = jo.get("id").getAsString();
            final String phone = jo.get("mobile").getAsString();
            activity.checkPermission(phone);//申请权限跳转登陆
        }

        /**
         * 拍照或从相册选择图片
         *
         * @param json 请求字符串
         * @param callback 回调的标识
         */
        @JavascriptInterface
        public void getPhoto(String json, String callback) {
            // Unlike the other bridge methods there is no verifySuccess check here; the request
            // and callback are printed to standard output.
            System.out.println("paAuth_getPhoto callData:" + json);
            System.out.println("paAuth_getPhoto callback:" + callback);
            activity.getPhotoCallback = callback;
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            // The id and callback are stored for whichever photo path the user picks in the
            // dialog.
            activity.getPhotoId = jo.get("id").getAsString();
            activity.showChooseDialog();
        }

        @JavascriptInterface
        public void qrCodeFaceAuth(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            // The callback argument is used only when verification failed; every certification
            // outcome goes out as an EventBus event and finishes the activity.
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            final WebResponse<String> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            PascAuthManager.getInstance(UrlConstants.apiVersion)
                    .toCertificationQrCode(activity, new PascUserListener.CertificationListener() {
                        @Override
                        public void onCertificationCancled() {
                            response.code = RespCode.CANCEL.getCode();
                            response.data = "{}";
                            response.msg = "认证取消";
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_CANCEL");
                            event.put("result", response.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        public void onCertificationFailed(String resultCode, String description) {
                            JsonObject result = new JsonObject();
                            // An empty or null description is replaced by a fixed failure text.
                            result.addProperty("msg", TextUtils.isEmpty(description) ? "认证失败" : description);
                            result.addProperty("code", RespCode.FAIL.getCode());
                            result.addProperty("data", "{}");
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_FAIL");
                            event.put("result", result.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        public void onCertificationSuccess(int resultCode, String imgUrl) {
                            JsonObject result = new JsonObject();
                            result.addProperty("result", imgUrl);
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_SUCCESS");
                            event.put("result", result.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }
                    }, jo.get("operationCode").getAsString());
        }

        @JavascriptInterface
        public void qrCodeLogin(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            // The page reports the QR login result itself in "login". When it equals the SUCCESS
            // code, a SUCCESS event is posted with data.qrSerialNum taken from Constants; any
            // other number gives a CANCEL event with an empty qrSerialNum. A non-numeric "login"
            // throws. The activity finishes in both cases.
            Gson gson = new Gson();
            JsonObject jo = new JsonObject();
            jo.addProperty("msg", "");
            JsonObject data = gson.fromJson(json, JsonObject.class);
            int loginStatus = data.get("login").getAsInt();
            BaseEvent event = null;
            RespCode respCode = null;
            if (RespCode.SUCCESS.getCode() == (loginStatus)) {
                event = new BaseEvent("SDK_CALLBACK_SUCCESS");
                data.addProperty("qrSerialNum", Constants.qrSerialNum);
                respCode = RespCode.SUCCESS;
            } else {
                event = new BaseEvent("SDK_CALLBACK_CANCEL");
                data.addProperty("qrSerialNum", "");
                respCode = RespCode.CANCEL;
            }
            jo.addProperty("code", respCode.getCode());
            jo.add("data", data);
            event.put("result", jo.toString());
            EventBus.getDefault().post(event);
            activity.finish();
        }

        @JavascriptInterface
        public void legalPwdLogin(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            activity.loginCallback = callback;
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            activity.loginCallbackId = jo.get("id").getAsString();
            final String corId = jo.get("corId").getAsString();
            // The request key is "handlerId" but it is passed on as the operational code; the
            // reply comes from startCorPwdLogin's listener.
            final String operationalCode = jo.get("handlerId").getAsString();
            activity.enterpriseCheckPermission(UrlConstants.appId, corId, operationalCode);
        }

        @JavascriptInterface
        public void legalFaceLogin(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            activity.loginCallback = callback;
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            activity.loginCallbackId = jo.get("id").getAsString();
            final String cardNo = jo.get("cardNo").getAsString();
            activity.faceEnterpriseCheckPermission(UrlConstants.appId, cardNo);
        }

        @JavascriptInterface
        public void legalMobileFaceAuth(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            // Outcomes return through the page callback, and the activity stays open.
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            final WebResponse<Object> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            PascAuthManager.getInstance(UrlConstants.apiVersion)
                    .toLegalMobileCertifications(activity, new PascUserListener.CertificationListener() {
                        @Override
                        public void onCertificationCancled() {
                            response.code = RespCode.CANCEL.getCode();
                            response.data = "{}";
                            response.msg = "认证取消";
                            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                        }

                        @Override
                        public void onCertificationFailed(String resultCode, String description) {
                            // The failure reply is a separate object, so the request id is copied
                            // into it by hand.
                            JsonObject result = new JsonObject();
                            result.addProperty("msg", TextUtils.isEmpty(description) ? "认证失败" : description);
                            result.addProperty("code", RespCode.FAIL.getCode());
                            result.addProperty("data", "{}");
                            result.addProperty("id", response.id);
                            activity.callbackJs(callback + "('" + new Gson().toJson(result) + "')");
                        }

                        @Override
                        public void onCertificationSuccess(int resultCode, String result) {
                            // On success data.ticket carries the result string, and no msg is set.
                            JsonObject jo = new JsonObject();
                            jo.addProperty("ticket", result);
                            response.data = jo;
                            response.code = RespCode.SUCCESS.getCode();
                            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                        }
                    }, jo.get("corId").getAsString());

        }

        @JavascriptInterface
        public void commonFaceAuth(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            final WebResponse<Object> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            // sessionId is required here and is read without a has check.
            final String sessionId = jo.get("sessionId").getAsString();
            PascAuthManager.getInstance(UrlConstants.apiVersion).toCommonFaceCert(activity, sessionId, new PascUserListener.CertificationListener() {
                @Override
                public void onCertificationCancled() {
                    response.code = RespCode.CANCEL.getCode();
                    response.data = "{}";
                    response.msg = "认证取消";
                    activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                }

                @Override
                public void onCertificationFailed(String resultCode, String description) {
                    response.code = RespCode.FAIL.getCode();
                    response.data = "{}";
                    response.msg = description;
                    activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                }

                @Override
                public void onCertificationSuccess(int resultCode, String result) {
                    response.code = RespCode.SUCCESS.getCode();
                    JsonObject jo = new JsonObject();
                    // The success result string is returned to the page under "operationCode".
                    jo.addProperty("operationCode", result);
                    response.data = jo;
                    response.msg = "核验成功";
                    activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                }
            });
        }

        @JavascriptInterface
        public void corQrCodeFaceAuth(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            final WebResponse<String> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            // Like qrCodeFaceAuth, but it also passes Constants.qrSerialNum; results go out as
            // events and the activity finishes.
            PascAuthManager.getInstance(UrlConstants.apiVersion)
                    .toCorCertificationQrCode(activity, new PascUserListener.CertificationListener() {
                        @Override
                        public void onCertificationCancled() {
                            response.code = RespCode.CANCEL.getCode();
                            response.data = "{}";
                            response.msg = "认证取消";
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_CANCEL");
                            event.put("result", response.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        public void onCertificationFailed(String resultCode, String description) {
                            JsonObject result = new JsonObject();
                            result.addProperty("msg", TextUtils.isEmpty(description) ? "认证失败" : description);
                            result.addProperty("code", RespCode.FAIL.getCode());
                            result.addProperty("data", "{}");
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_FAIL");
                            event.put("result", result.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        public void onCertificationSuccess(int resultCode, String result) {
                            JsonObject jo = new JsonObject();
                            jo.addProperty("result", result);
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_SUCCESS");
                            event.put("result", jo.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }
                    }, jo.get("operationCode").getAsString(), Constants.qrSerialNum);
        }

        /**
         * 当前页面的网络状态
         *
         * @param json 请求字符串
         * @param callback 标识
         */
        @JavascriptInterface
        public void networkStatus(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            WebResponse<JsonObject> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            JsonObject data = new JsonObject();
            // status follows getAPNType: 0 none, 1 mobile, 2 WIFI.
            data.addProperty("status", getAPNType(activity));
            response.code = RespCode.SUCCESS.getCode();
            response.data = data;
            response.msg = "";
            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
        }

        /*
        获取其他信息
         */
        @JavascriptInterface
        public void getSdkInfo(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            // Builds the same fields as the "PAAuth_getSdkInfo" prompt path but answers
            // asynchronously through the callback, with the OS type under "x-api-osType".
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("appId", UrlConstants.appId);
            jsonObject.addProperty("x-api-sdkVersion", Constants.SDK_VERSION);
            jsonObject.addProperty("packageName", context.getPackageName());
            jsonObject.addProperty("deviceType", Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            jsonObject.addProperty("deviceName", URLEncoder.encode(URLEncoder.encode(HeaderUtil.getDeviceName())));
            jsonObject.addProperty("deviceId", Constants.deviceId);
            jsonObject.addProperty("x-api-osType", "2");

            WebResponse<JsonObject> response = new WebResponse<>();
            response.code = RespCode.SUCCESS.getCode();
            response.data = jsonObject;
            response.id = jo.get("id").getAsString();
            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
        }

        /*
        成功或取消时触发
         */
        @JavascriptInterface
        public void onModifyComplete(String json) {
            // No verifySuccess check and no callback. The page's result minus its id is posted as
            // is, and the activity stays open.
            final JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            if (jo.has("id")) {
                jo.remove("id");
            }
            BaseEvent event = new BaseEvent();
            // The tag follows "code": the SUCCESS code gives SDK_CALLBACK_SUCCESS, the FAIL code
            // gives SDK_CALLBACK_FAIL, and anything else, including a missing code, gives
            // SDK_CALLBACK_CANCEL.
            event.setTag(jo.has("code") && jo.get("code").getAsInt() == RespCode.SUCCESS.getCode() ? "SDK_CALLBACK_SUCCESS" :
                    jo.has("code") && jo.get("code").getAsInt() == RespCode.FAIL.getCode() ? "SDK_CALLBACK_FAIL" :
                            "SDK_CALLBACK_CANCEL");
            event.put("result", jo.toString());
            EventBus.getDefault().post(event);
        }

        /**
         * @param json 请求字符串
         * @param callback 标识对象
         */
        @JavascriptInterface
        public void legalQrcodeFaceAuth(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            final WebResponse<String> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            // Only Constants.qrSerialNum is passed; results go out as events and the activity
            // finishes.
            PascAuthManager.getInstance(UrlConstants.apiVersion)
                    .toLegalCertificationQrCode(activity, new PascUserListener.CertificationListener() {
                        @Override
                        public void onCertificationCancled() {
                            response.code = RespCode.CANCEL.getCode();
                            response.data = "{}";
                            response.msg = "认证取消";
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_CANCEL");
                            event.put("result", response.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        public void onCertificationFailed(String resultCode, String description) {
                            JsonObject result = new JsonObject();
                            result.addProperty("msg", TextUtils.isEmpty(description) ? "认证失败" : description);
                            result.addProperty("code", RespCode.FAIL.getCode());
                            result.addProperty("data", "{}");
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_FAIL");
                            event.put("result", result.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        public void onCertificationSuccess(int resultCode, String result) {
                            JsonObject jo = new JsonObject();
                            jo.addProperty("result", result);
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_SUCCESS");
                            event.put("result", jo.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }
                    }, Constants.qrSerialNum);
        }

        @JavascriptInterface
        public void twiceFaceAuth(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            final WebResponse<JsonObject> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            final String sessionId = jo.get("sessionId").getAsString();
            PascAuthManager.getInstance(UrlConstants.apiVersion)
                    .toCertificationTwiceOpenId(activity, sessionId, new PascUserListener.CertificationListener() {
                        @Override
                        public void onCertificationCancled() {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("code", RespCode.CANCEL.getCode());
                            jsonObject.addProperty("msg", "认证取消");
                            jsonObject.addProperty("data", "{}");
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_CANCEL");
                            event.put("result", jsonObject.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        public void onCertificationFailed(String code, String msg) {
                            // The listener's code and msg are not used; the failure event always
                            // carries the fixed failure text.
                            JsonObject result = new JsonObject();
                            result.addProperty("code", RespCode.FAIL.getCode());
                            result.addProperty("msg", "认证失败");
                            result.addProperty("data", "{}");
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_FAIL");
                            event.put("result", result.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }

                        @Override
                        //认证成功
                        public void onCertificationSuccess(int resultCode, String result) {
                            // The success result string is parsed as a JSON object and sent as the
                            // event's data.
                            JsonObject resultObj = JsonUtils.fromJson(result, JsonObject.class);
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("code", RespCode.SUCCESS.getCode());
                            jsonObject.addProperty("msg", "认证成功");
                            jsonObject.add("data", resultObj);
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_SUCCESS");
                            event.put("result", jsonObject.toString());
                            EventBus.getDefault().post(event);
                            activity.finish();
                        }
                    });
        }

        /**
         * 公共方法 鉴权未成功时返回需要的内容
         *
         * @param json 请求字符串
         * @param callback 标识
         */
        public void callBackCertFail(String json, String callback) {
            // Not annotated, so the page cannot call it; the guarded bridge methods use it. The
            // request still has to contain "id", because the failure reply echoes it.
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            WebResponse<String> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            response.code = RespCode.FAIL.getCode();
            response.data = "{}";
            response.msg = "鉴权失败";
            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
        }

        /**
         * 登陆成功时的回调
         *
         * @param json 请求字符串
         * @param callback 标识
         */
        @JavascriptInterface
        public void loginSuccess(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            // Posts the page's JSON as the data of a SUCCESS event but leaves the activity open.
            BaseEvent event = new BaseEvent("SDK_CALLBACK_SUCCESS");
            Gson gson = new Gson();
            JsonObject jo = new JsonObject();
            jo.addProperty("code", RespCode.SUCCESS.getCode());
            jo.addProperty("msg", "登陆成功");
            jo.add("data", gson.fromJson(json, JsonObject.class));
            event.put("result", jo.toString());
            EventBus.getDefault().post(event);
            // Gson serialises the raw json String, so the callback receives a quoted JSON string
            // literal: {"a":1} arrives as "{\"a\":1}".
            activity.callbackJs(callback + "('" + new Gson().toJson(json) + "')");
        }

        /**
         * 获取盐值
         *
         * @param json 请求字符串
         * @param callback 标识
         */
        @JavascriptInterface
        public void getSaltValue(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            WebResponse<JsonObject> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            // The salt from UrlConstants goes into data, along with its own copies of msg and
            // code.
            JsonObject data = new JsonObject();
            data.addProperty("msg", "获取盐值成功");
            data.addProperty("code", RespCode.SUCCESS.getCode());
            data.addProperty("salt", UrlConstants.salt);
            response.code = RespCode.SUCCESS.getCode();
            response.data = data;
            response.msg = "获取盐值成功";
            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
        }

        /**
         * 个人人脸认证
         *
         * @param callback 标识
         */
        @JavascriptInterface
        public void faceAuth(String json, String callback) {
            if (!UrlConstants.verifySuccess) {
                callBackCertFail(json, callback);
                return;
            }
            JsonObject jo = new Gson().fromJson(json, JsonObject.class);
            final WebResponse<Object> response = new WebResponse<>();
            response.id = jo.get("id").getAsString();
            // Unlike commonFaceAuth, sessionId is optional here and defaults to an empty string.
            String sessionId = jo.has("sessionId") ? jo.get("sessionId").getAsString() : "";
            PascAuthManager.getInstance(UrlConstants.apiVersion)
                    .toPersonalFaceCertification(activity, sessionId, new PascUserListener.CertificationListener() {
                        @Override
                        public void onCertificationCancled() {
                            response.code = RespCode.CANCEL.getCode();
                            response.data = "{}";
                            response.msg = "认证取消";
                            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                        }

                        @Override
                        public void onCertificationFailed(String code, String msg) {
                            JsonObject result = new JsonObject();
                            result.addProperty("msg", msg);
                            result.addProperty("code", code);
                            response.code = RespCode.FAIL.getCode();
                            // On failure data carries the listener's message text, and msg is
                            // fixed.
                            response.data = msg;
                            response.msg = "认证失败";
                            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                        }

                        @Override
                        public void onCertificationSuccess(int resultCode, String ticket) {
                            isShowClose = false;
                            // As in faceRegister, an already-certified user is reported as FAIL,
                            // and the method returns before the ticket reply.
                            if (resultCode == PascUserListener.CERTIFICATION_STATUS_CERT_ALREADY) {
                                response.code = RespCode.FAIL.getCode();
                                response.data = "{}";
                                response.msg = "该用户已认证";
                                activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                                return;
                            }
                            JsonObject jsonImg = new JsonObject();
                            jsonImg.addProperty("ticket", ticket);
                            response.code = RespCode.SUCCESS.getCode();
                            response.data = jsonImg;
                            response.msg = "认证成功";
                            activity.callbackJs(callback + "('" + new Gson().toJson(response) + "')");
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userweb_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before the page loads so login events reach onListener; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The static flag may still be false from an earlier instance, so each new page starts
        // with close events enabled.
        isShowClose = true;
        webView = findViewById(R.id.wv_user);
        Intent intent = getIntent();
        pageFrom = intent.getStringExtra("pageFrom");
        mUrl = intent.getStringExtra("url");
        if (TextUtils.isEmpty(mUrl)) {
            mUrl = "about:blank";
        }
        setStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of WebView contents is switched off from KitKat on, the first
            // version that has the call.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // Set before bindView, because both SDK-info paths read Constants.deviceId.
        Constants.deviceId = HeaderUtil.getDeviceId(this);
        bindView();
        compressImageUtil = new CompressImageUtil(this, compressConfig);

    }

    /**
     * Opens face login for the number. The reply to the page is sent from onListener when a
     * user_login_succeed or user_login_cancle event arrives while loginCallback is set.
     */
    protected void toFaceLogin(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("MOBILE_NUMBER", phone);
        actionStart(FaceDetectLoginActivity.class, bundle);
        overridePendingTransition(R.anim.login_in_from_right, R.anim.login_no_anim);
    }

    /**
     * Sends a FAIL response with the message to a photo callback; every photo error path,
     * including cancellation, ends here.
     */
    final void takePhotoFailed(String callback, String id, String message) {
        WebResponse<String> response = new WebResponse<>();
        response.code = RespCode.FAIL.getCode();
        response.data = "{}";
        response.msg = message;
        response.id = id;
        final String script = callback + "('" + new Gson().toJson(response) + "')";
        callbackJs(script);
    }

    final void showChooseDialog() {
        // The first option is the camera and the second the gallery; each first asks for its
        // permission group on the UI thread. The camera path also reports a failure to the page
        // when the permission stream errors, while the gallery path has no error handler.
        final ChooseOptionDialog chooseOptionDialog = new ChooseOptionDialog(this, R.layout.choose_picture_dialog);
        chooseOptionDialog.setOnSelectedListener(new ChooseOptionDialog.OnSelectedListener() {
            @Override
            public void onCancel() {
                takePhotoFailed(getPhotoCallback, getPhotoId, "user cancel");
            }

            @Override
            public void onFirst() {
                getWindow().getDecorView().post(() -> PermissionUtils.requestWithDialog(UserWebViewActivity.this, PermissionUtils.Groups.TAKE_PHOTO).subscribe(aBoolean -> {
                    if (aBoolean) {
                        chooseFromCamera();
                    } else {
                        takePhotoFailed(getPhotoCallback, getPhotoId, "no permission,cancel");
                    }
                }, throwable -> {
                    System.out.println(throwable);
                    takePhotoFailed(getPhotoCallback, getPhotoId, "no permission,cancel");
                }));

            }

            @Override
            public void onSecond() {
                getWindow().getDecorView().post(() -> PermissionUtils.requestWithDialog(UserWebViewActivity.this, PermissionUtils.Groups.STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startSystemPhoto();
                    } else {
                        takePhotoFailed(getPhotoCallback, getPhotoId, "no permission,cancel");
                    }
                }));

            }
        });
        chooseOptionDialog.show();
    }

    /**
     * Request code 100 is what onActivityResult matches to run the gallery compression path.
     */
    final void startSystemPhoto() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, 100);
    }

    /**
     * Each outcome answers the stored loginCallback with the stored id and then clears both, so a
     * later event cannot answer the same request twice. On success the result string is parsed as
     * the JSON data.
     */
    protected void startCorFaceLogin(String appId, String cardNo) {
        PascAuthManager.getInstance(UrlConstants.apiVersion).toCorFaceLogin(this, cardNo, new PascUserListener.CertificationListener() {
            @Override
            public void onCertificationCancled() {
                JsonObject data = new JsonObject();
                WebResponse<JsonObject> response = new WebResponse<>();
                response.id = loginCallbackId;
                response.code = RespCode.CANCEL.getCode();
                response.data = data;
                response.msg = "登录取消";
                callbackJs(loginCallback + "('" + new Gson().toJson(response) + "')");
                loginCallback = null;
                loginCallbackId = null;
                return;
            }

            @Override
            public void onCertificationFailed(String resultCode, String description) {
                WebResponse<JsonObject> response = new WebResponse<>();
                response.id = loginCallbackId;
                response.code = RespCode.FAIL.getCode();
                response.data = new JsonObject();
                response.msg = description;
                callbackJs(loginCallback + "('" + new Gson().toJson(response) + "')");
                loginCallback = null;
                loginCallbackId = null;
            }

            @Override
            public void onCertificationSuccess(int resultCode, String result) {
                isShowClose = false;
                JsonObject jo = new Gson().fromJson(result, JsonObject.class);
                WebResponse<JsonObject> response = new WebResponse<>();
                response.id = loginCallbackId;
                response.code = RespCode.SUCCESS.getCode();
                response.data = jo;
                response.msg = "登录成功";
                callbackJs(loginCallback + "('" + new Gson().toJson(response) + "')");
                loginCallbackId = null;
                loginCallback = null;
            }
        });
    }

    /**
     * Same reply and clearing rules as startCorFaceLogin, for the corporate password login.
     */
    protected void startCorPwdLogin(String appId, String corId, String operationalCode) {
        PascAuthManager.getInstance(UrlConstants.apiVersion)
                .toCorPwdLogin(this, corId, operationalCode, new PascUserListener.CertificationListener() {
                    @Override
                    public void onCertificationCancled() {
                        JsonObject data = new JsonObject();
                        WebResponse<JsonObject> response = new WebResponse<>();
                        response.id = loginCallbackId;
                        response.code = RespCode.CANCEL.getCode();
                        response.data = data;
                        response.msg = "登录取消";
                        callbackJs(loginCallback + "('" + new Gson().toJson(response) + "')");
                        loginCallback = null;
                        loginCallbackId = null;
                        return;
                    }

                    @Override
                    public void onCertificationFailed(String resultCode, String description) {
                        WebResponse<JsonObject> response = new WebResponse<>();
                        response.id = loginCallbackId;
                        response.code = RespCode.FAIL.getCode();
                        response.data = new JsonObject();
                        response.msg = description;
                        callbackJs(loginCallback + "('" + new Gson().toJson(response) + "')");
                        loginCallback = null;
                        loginCallbackId = null;
                    }

                    @Override
                    public void onCertificationSuccess(int resultCode, String result) {
                        isShowClose = false;
                        JsonObject jo = new Gson().fromJson(result, JsonObject.class);
                        WebResponse<JsonObject> response = new WebResponse<>();
                        response.id = loginCallbackId;
                        response.code = RespCode.SUCCESS.getCode();
                        response.data = jo;
                        response.msg = "登录成功";
                        callbackJs(loginCallback + "('" + new Gson().toJson(response) + "')");
                        loginCallbackId = null;
                        loginCallback = null;
                    }
                });
    }

    //TakePhotoImpl
    public TakePhoto getTakePhoto() {
        // Created once. The object returned is the proxy from TakePhotoInvocationHandler.of(this),
        // and this activity's invoke is the listener that proxy consults about permissions.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the system permission dialog is showing; the call is kept so
        // onRequestPermissionsResult can finish it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles its own request codes first. A result with code 100 and data goes
        // through gallery compression; when data is null, as when the picker is cancelled, the
        // page gets no reply.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                String imgPath = getRealPathFromURI(data.getData());
                compressImageUtil.compress(imgPath, new CompressImageUtil.CompressListener() {
                    @Override
                    public void onCompressSuccess(String imgPath) {
                        // The compressed file is Base64-encoded, printed, and returned as
                        // data.photo.
                        String base64Img = FileUtils.imageToBase64(imgPath);
                        System.out.println(base64Img);
                        callbackPhoto(getPhotoCallback, getPhotoId, base64Img);
                    }

                    @Override
                    public void onCompressFailed(String imgPath, String msg) {
                        takePhotoFailed(getPhotoCallback, getPhotoId, "压缩失败");
                    }
                });
            }
        }
        // The base class still receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission outcome to PermissionManager together with the call saved by
        // invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeCancel() {
        takePhotoFailed(getPhotoCallback, getPhotoId, "cancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
        takePhotoFailed(getPhotoCallback, getPhotoId, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // One callback call per image. A single capture gives one image, so the page is answered
        // once.
        for (TImage image : result.getImages()) {
            String base64Img = FileUtils.imageToBase64(image.getCompressPath());
            callbackPhoto(getPhotoCallback, getPhotoId, base64Img);
        }
    }

    @Override
    public void onBackPressed() {
        // With page history the WebView goes back. 500 ms later it checks whether the activity is
        // finishing and, if close events are still enabled, posts CLOSE. Without history CLOSE is
        // always posted, whatever isShowClose holds, before the default back handling closes the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
            if (isShowClose) {
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (UserWebViewActivity.this.isFinishing()) {
                            WebResponse<String> response = new WebResponse<>();
                            response.code = RespCode.CLOSE.getCode();
                            response.data = "{}";
                            response.msg = "页面关闭";
                            BaseEvent event = new BaseEvent("SDK_CALLBACK_CLOSE");
                            event.put("result", new Gson().toJson(response));
                            EventBus.getDefault().post(event);
                        }
                    }
                }, 500);
            }

        } else {
            WebResponse<String> response = new WebResponse<>();
            response.code = RespCode.CLOSE.getCode();
            response.data = "{}";
            response.msg = "页面关闭";
            BaseEvent event = new BaseEvent("SDK_CALLBACK_CLOSE");
            event.put("result", new Gson().toJson(response));
            EventBus.getDefault().post(event);
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed after the base class teardown, then the activity
        // leaves EventBus.
        super.onDestroy();
        webView.clearHistory();
        webView.clearCache(true);
        webView.removeAllViews();
        webView.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListener(BaseEvent baseEvent) {
        String finishFunc;
        JsonObject data = null;
        WebResponse<JsonObject> response = null;
        if ("user_login_succeed".equals(baseEvent.getTag()) && loginCallback != null) {
            // A successful login disables close events. operationCode and accountStatus are added
            // only when the event carries them.
            isShowClose = false;
            String authcode = (String) baseEvent.getParams().get("login_authcode");
            String sessionid = (String) baseEvent.getParams().get("login_sessionid");
            String openid = (String) baseEvent.getParams().get("login_openid");
            String operationalCode = (String) baseEvent.getParams().get("login_operational_code");
            String accountStatus = (String) baseEvent.getParams().get("login_account_status");
            data = new JsonObject();
            data.addProperty("ticket", authcode);
            data.addProperty("openId", openid);
            data.addProperty("sessionId", sessionid);
            if (operationalCode != null) {
                data.addProperty("operationCode", operationalCode);
            }
            if (accountStatus != null) {
                data.addProperty("accountStatus", accountStatus);
            }
            response = new WebResponse<>();
            response.id = loginCallbackId;
            response.code = RespCode.SUCCESS.getCode();
            response.data = data;
            response.msg = "登录成功";
            finishFunc = loginCallback + "('" + new Gson().toJson(response) + "')";
        } else if ("user_login_cancle".equals(baseEvent.getTag()) && loginCallback != null) {
            data = new JsonObject();
            response = new WebResponse<>();
            response.id = loginCallbackId;
            response.code = RespCode.CANCEL.getCode();
            response.data = data;
            response.msg = "登录取消";
            finishFunc = loginCallback + "('" + new Gson().toJson(response) + "')";
        } else {
            return;
        }
        callbackJs(finishFunc);
        // Cleared after replying, so a second login event for the same request is ignored.
        loginCallback = null;
        loginCallbackId = null;
    }

}
