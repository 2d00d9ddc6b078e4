/*
 * Sets up a silent SDK authentication and launches face-certification flows. init writes the app
 * number and host into UrlConstants, configures networking and EventBus, then runs a chain (salt
 * fetch, city info lookup, signed sdkAuth) whose outcome is kept in the static
 * UrlConstants.verifySuccess. Each to... method stores the caller's CertificationListener and, if
 * verification succeeded, starts FaceCompareActivity with a Bundle chosen by the flow's type;
 * otherwise it reports failure at once. Results come back as BaseEvent posts that onListener
 * handles on the main thread, passes to the stored listener and then drops. Only one listener is
 * held, so a newer request replaces the listener of an earlier one.
 */
package com.pingan.business.auth.module;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garneren.lib.authnet.NetConfig;
import com.garneren.lib.authnet.NetManager;
import com.garneren.lib.authnet.resp.BaseRespThrowableObserver;
import com.pingan.business.auth.PascUserConfig;
import com.pingan.business.auth.PascUserListener;
import com.pingan.business.auth.module.init.GetCityInfoParam;
import com.pingan.business.auth.module.init.auth.GetCityInfoResp;
import com.pingan.business.auth.module.init.auth.SdkAuthManager;
import com.pingan.business.auth.module.util.HeaderUtil;
import com.pingan.business.auth.module.util.HttpRequestInterceptor;
import com.pingan.business.face.platform.activity.FaceCompareActivity;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.secret.SM3Digest;
import com.pingan.lib.platform.secret.SecureUtil;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.widget.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-instance state is the context, the current listener and the SDK manager. The verification
 * flag, app id, host, platform name and city are static fields on UrlConstants and PAAuthAppProxy,
 * so every instance shares them.
 */
public class PascAuthManagerImpl implements PascAuthManagerInter {

    /**
     * Dismissed and cleared by dismissLoading; it may be null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Saved by init and read later by the city-info callbacks when they call sdkAuth, so init must
     * set it before the authentication chain starts.
     */
    Context mContext;
    private String mTicket;
    /**
     * Listener for the certification now in progress; each to... method overwrites it and
     * onListener clears it after it delivers a final result.
     */
    private PascUserListener.CertificationListener mCertListener;
    /**
     * Created anew by initAuthManager; getSalt and sdkAuth dereference it, so they depend on
     * initAuthManager having run first.
     */
    private SdkAuthManager mSdkAuthManager;

    /**
     * Order matters: appId and host go into UrlConstants first because getSalt and sdkAuth read
     * appId, and initNet and initEventBus run before the chain that initAuthManager starts.
     */
    @Override
    public void init(Context context, PascUserConfig config) {
        mContext = context;
        UrlConstants.appId = config.getAppNo();
        UrlConstants.host = config.getHost();

        // Registers the platform proxy with the application object, with debug off.
        PAAuthAppProxy.getInstance().init((Application) mContext.getApplicationContext(), true)
                .setIsDebug(false).setVersionName("1.0.1");

        //网络初始化
        initNet(context.getApplicationContext(), config.getHost());
        //监听注册
        initEventBus();

        // Starts the asynchronous silent authentication; init returns before it finishes, so
        // verifySuccess keeps its earlier value until a callback fires.
        initAuthManager(context);
    }

    /**
     * Replaces mSdkAuthManager and reruns checkPrepareAuth. The result only updates the static
     * verifySuccess flag and the log, so other code learns of it through that flag or the
     * FACE_GET_URL event.
     */
    @Override
    public void initAuthManager(Context context) {
        mSdkAuthManager = new SdkAuthManager();
        checkPrepareAuth(new CheckAllAuthCallback() {
            @Override
            public void onFailed(String errorCode, String message) {
                // checkPrepareAuth初始化失败
                UrlConstants.verifySuccess = false;
                Log.e(PascAuthManagerImpl.class.getName(), "user platform sdkAuth init checkPrepareAuth failed : " + errorCode + ":" + message);
            }

            @Override
            public void onSuccess() {
                // checkPrepareAuth初始化成功
                BaseEvent event1 = new BaseEvent("FACE_GET_URL");
                EventBus.getDefault().post(event1);
                UrlConstants.verifySuccess = true;
                Log.e(PascAuthManagerImpl.class.getName(), "user platform sdkAuth init success");
            }
        });
    }

    /**
     * Builds the network configuration with the host as base URL, headers from HeaderUtil, the
     * shared request interceptor and the TLS context from getNetHttps, then installs it globally
     * through NetManager.init.
     */
    private void initNet(Context context, String baseUrl) {
        NetConfig config = new NetConfig.Builder(context)
                .baseUrl(baseUrl)
                .headers(HeaderUtil.getHeaders(context))
                .isDebug(false)
                .addInterceptor(HttpRequestInterceptor.getInstance())
                .sslContext(getNetHttps())
                .build();
        NetManager.init(config);
    }

    /**
     * Returns a TLS SSLContext whose single trust manager rejects a missing or empty server chain
     * and otherwise hands the check to the platform default trust manager. If TLS is unavailable,
     * the exception is printed and null is returned; if init fails, the context comes back
     * uninitialised.
     */
    private SSLContext getNetHttps() {
        X509TrustManager trustManager = new X509TrustManager() {

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                //证书
                if (chain == null || chain.length == 0) {
                    throw new CertificateException();
                }
                // A new default trust manager is built on every server check.
                X509TrustManager tm = systemDefaultTrustManager();
                if (tm != null) {
                    tm.checkServerTrusted(chain, authType);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            X509TrustManager[] trustManagers = {trustManager};
            try {
                sslContext.init(null, trustManagers, new SecureRandom());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    /**
     * Builds the platform's default X509 trust manager. It throws IllegalStateException when the
     * factory yields anything other than exactly one X509TrustManager, and AssertionError when the
     * factory cannot be created or initialised.
     */
    final X509TrustManager systemDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore gives the system's trust anchors.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new AssertionError();
        }
    }


    /**
     * The guard means a repeated init leaves a single subscription; onDestroy removes it.
     */
    private void initEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the field into a local before dismissing, then always nulls it, so a second call does
     * nothing.
     */
    private void dismissLoading() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Runs on the main thread for every BaseEvent. Each of the four certification tags delivers to
     * mCertListener and then clears it, so only the first result reaches a listener; other tags
     * return early and keep it. For example, user_certificate_failed with result "timeout" calls
     * onCertificationFailed("-1", "timeout") and leaves mCertListener null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListener(BaseEvent event) {
        // 实名认证成功
        if ("user_certificate_succeed".equals(event.getTag())) {
            if (mCertListener == null)
                return;
            Map<String, Object> param = event.getParams();
            // This tag reads its value from user_out_bizno, while the failure and ticket tags read
            // theirs from result.
            String user_out_bizno = (String) param.get("user_out_bizno");
            mCertListener.onCertificationSuccess(PascUserListener.CERTIFICATION_STATUS_CERT_SUCCESS, user_out_bizno);
        }
        // 通过人脸获取企业票据
        else if ("get_Cor_Ticket_ByFace".equals(event.getTag())) {
            if (mCertListener == null)
                return;
            Map<String, Object> param = event.getParams();
            String biznoToken = (String) param.get("result");
            mCertListener.onCertificationSuccess(PascUserListener.CERTIFICATION_STATUS_CERT_SUCCESS, biznoToken);
        }
        // 实名认证失败
        else if ("user_certificate_failed".equals(event.getTag())) {
            if (mCertListener == null)
                return;
            Map<String, Object> param = event.getParams();
            String errmsg = (String) param.get("result");
            mCertListener.onCertificationFailed("-1", errmsg);
        }
        // 取消实名认证
        else if ("user_certificate_cancled".equals(event.getTag())) {
            if (mCertListener == null)
                return;
            // Cancellation carries no parameters.
            mCertListener.onCertificationCancled();
        } else {
            // 其他事件不处理，保留当前监听
            return;
        }

        // Reached only after one of the four handled tags has delivered its callback.
        mCertListener = null;
    }

    /**
     * Requests a salt for the static appId; this requires the mSdkAuthManager created by
     * initAuthManager.
     */
    private void getSalt(SdkAuthManager.GetSaltCallBack callBack) {
        mSdkAuthManager.getSalt(UrlConstants.appId, callBack);
    }

    /**
     * Outcome of the whole checkPrepareAuth chain; onFailed carries the code and message from
     * whichever step failed.
     */
    interface CheckAllAuthCallback {
        void onFailed(String errorCode, String message);
        void onSuccess();
    }

    /**
     * Chains getSalt, then initCityInfo, then sdkAuth, each started only from the previous step's
     * success callback; a failure at any step goes straight to callback.onFailed. A null callback
     * aborts before any request and dismisses the loading dialog.
     */
    public void checkPrepareAuth(CheckAllAuthCallback callback) {
        if (callback == null) {
            dismissLoading();
            Log.e(getClass().getName(), "error : checkPrepareAuth callback is null");
            return;
        }

        // 静默认证，动态salt值拉取
        getSalt(new SdkAuthManager.GetSaltCallBack() {
            @Override
            public void onFailed(String errorCode, String message) {
                callback.onFailed(errorCode, message);
            }

            @Override
            public void onSuccess() {
                // 拉取城市信息
                initCityInfo(UrlConstants.appId, callback);
            }
        });
    }

    /**
     * Has two paths. When PAAuthAppProxy.PLATFORM_NAME is empty, it fetches city info with appId
     * and the current time in milliseconds, observes on the main thread, stores the platform name
     * and city, then runs sdkAuth. When PLATFORM_NAME is already set, it skips the fetch and runs
     * sdkAuth only if verifySuccess is false; if verification already succeeded, the callback gets
     * neither onSuccess nor onFailed.
     */
    final void initCityInfo(String appId, CheckAllAuthCallback callback) {
        if (TextUtils.isEmpty(PAAuthAppProxy.PLATFORM_NAME)) {
            PlatformBiz.getCityInfo(new GetCityInfoParam(appId, String.valueOf(System.currentTimeMillis()))).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<GetCityInfoResp>() {
                        @Override
                        public void accept(GetCityInfoResp cityInfoResp) throws Exception {
                            // These static values persist, so a later initAuthManager takes the
                            // else branch below.
                            PAAuthAppProxy.PLATFORM_NAME = cityInfoResp.getPlatformName();
                            PAAuthAppProxy.CITY = cityInfoResp.getCity();
                            sdkAuth(mContext, new SdkAuthManager.SdkAuthCallBack() {
                                @Override
                                public void onFailed(String errorCode, String message) {
                                    callback.onFailed(errorCode, message);
                                }

                                @Override
                                public void onSuccess() {
                                    callback.onSuccess();
                                }
                            });
                        }
                    }, new BaseRespThrowableObserver() {
                        @Override
                        public void onV2Error(String code, String message) {
                            sdkAuth(mContext, new SdkAuthManager.SdkAuthCallBack() {
                                @Override
                                public void onFailed(String errorCode, String message) {
                                    callback.onFailed(errorCode, message);
                                }

                                @Override
                                public void onSuccess() {
                                    callback.onSuccess();
                                }
                            });
                        }
                    });
        } else {
            if (!UrlConstants.verifySuccess) {
                sdkAuth(mContext, new SdkAuthManager.SdkAuthCallBack() {
                    @Override
                    public void onFailed(String errorCode, String message) {
                        callback.onFailed(errorCode, message);
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }
        }
    }

    /**
     * Concatenates the package name, appId, SecureUtil's SHA1 value and UrlConstants.salt, passes
     * the string through SM3Digest.d, keeps its first 18 characters in lower case and sends that
     * with appId, package name and SHA1. In the chain it runs only after getSalt succeeded. For
     * example, a 64-character result keeps characters 0 to 17, while a result shorter than 18
     * characters makes substring throw.
     */
    final void sdkAuth(Context context, SdkAuthManager.SdkAuthCallBack callBack) {
        String signature = context.getPackageName()
                + UrlConstants.appId
                + SecureUtil.getSHA1(context)
                + UrlConstants.salt;
        signature = SM3Digest.d(signature);
        signature = signature.substring(0, 18).toLowerCase();
        mSdkAuthManager.sdkAuth(UrlConstants.appId, context.getPackageName(), SecureUtil.getSHA1(context),signature, callBack);
    }

    /**
     * Pattern shared by every to... method: the listener is stored before the verifySuccess check.
     * On the failure path it is called at once yet stays in mCertListener until a later
     * certification event clears it. Here type faceRegister travels with the name, ID card, card
     * type and operational code.
     */
    @Override
    public void toCertificationFromRegist(final Context context, final String name, final String
            idCard, final String cardType, final PascUserListener.CertificationListener listener, final String operationalCode) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in is expected to be an
            // Activity.
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("IDcard", idCard);
            bundle.putString("name", name);
            bundle.putString("cardType", cardType);
            bundle.putString("operationalCode", operationalCode);
            bundle.putString("type", "faceRegister");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                // Reports code -1 with a fixed message when silent authentication has not
                // succeeded; a null listener is simply skipped.
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * Sends only type qrCodeCert and the operational code.
     */
    @Override
    public void toCertificationQrCode(final Context context, final PascUserListener
            .CertificationListener listener, final String operationalCode) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "qrCodeCert");
            bundle.putString("operationalCode", operationalCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * Sends type twiceCertSessionId with the session id.
     */
    @Override
    public void toCertificationTwiceOpenId(final Context context, final String sessionId,
                                             final PascUserListener.CertificationListener listener) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "twiceCertSessionId");
            bundle.putString("sessionId", sessionId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * After unregistering, onListener receives no more results, so any stored listener gets no
     * further callback.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same as the personal flow below but with type commonFace.
     */
    @Override
    public void toCommonFaceCert(final Context context, final String sessionId, final
    PascUserListener.CertificationListener listener) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "commonFace");
            bundle.putString("sessionId", sessionId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }


    /**
     * Sends type corQrCodeCert with both the operational code and the QR serial number.
     */
    @Override
    public void toCorCertificationQrCode(final Context context, final PascUserListener.CertificationListener listener, final String operationalCode, final String qrSerialNum) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "corQrCodeCert");
            bundle.putString("operationalCode", operationalCode);
            bundle.putString("qrSerialNum", qrSerialNum);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * The card number goes under the upper-case key CARDNO, with type facelist.
     */
    @Override
    public void toCorFaceLogin(final Context context, final String cardNo, final PascUserListener
            .CertificationListener listener) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("CARDNO", cardNo);
            bundle.putString("type", "facelist");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }


    /**
     * Uses the upper-case keys CORID and HANDLERID with type facepwd.
     */
    @Override
    public void toCorPwdLogin(Context context, String corId, String handlerId, PascUserListener
            .CertificationListener listener) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("CORID", corId);
            bundle.putString("HANDLERID", handlerId);
            bundle.putString("type", "facepwd");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * Sends type legalQrCodeAuth with the QR serial number.
     */
    @Override
    public void toLegalCertificationQrCode(final Context context, final PascUserListener
            .CertificationListener listener, final String qrSerialNum) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "legalQrCodeAuth");
            bundle.putString("qrSerialNum", qrSerialNum);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * Sends type legalMobileQrCodeAuth with the CORID value.
     */
    @Override
    public void toLegalMobileCertification(final Context context, final PascUserListener
            .CertificationListener listener, final String CORID) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "legalMobileQrCodeAuth");
            bundle.putString("CORID", CORID);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * Sends type personalFaceCert with the session id.
     */
    @Override
    public void toPersonalFaceCertification(final Context context, final String sessionId, final
    PascUserListener.CertificationListener listener) {
        mCertListener = listener;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "personalFaceCert");
            bundle.putString("sessionId", sessionId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (listener != null) {
                listener.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }
}
