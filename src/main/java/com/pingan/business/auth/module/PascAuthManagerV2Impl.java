/*
 * Implements the authentication manager. init stores the app number and host in shared static
 * fields, sets up networking and the event bus, and then runs a chain of three steps: fetch a
 * salt, look up city info when needed, and sign in with sdkAuth. The chain's result is kept in the
 * static flag UrlConstants.verifySuccess. Every certification entry point checks that flag before
 * it starts the face comparison activity with a type string and its arguments. One pending
 * certification listener is stored for each call, and onListener answers it later from bus events
 * on the main thread. onDestroy unregisters from the bus.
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
import com.pingan.business.face.platform.activity.FaceCompareV2Activity;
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

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-instance state is only the current listener, the context from init and the SdkAuthManager.
 * Authentication results live in static fields of UrlConstants and PAAuthAppProxy, so all
 * instances share them.
 */
public class PascAuthManagerV2Impl implements PascAuthManagerInter {
    /**
     * Receives the outcome of the latest certification request. Each to* call overwrites it, and
     * onListener sets it back to null after delivering one result, so only one request can be
     * answered at a time.
     */
    private PascUserListener.CertificationListener mCertListener;
    private String mTicket;
    /**
     * Set by init and read by initCityInfo, which passes it to sdkAuth for the package name and
     * signature hash; it is null before init.
     */
    Context mContext;
    /**
     * Created by initAuthManager; getSalt and sdkAuth dereference it, so the chain cannot start
     * before initAuthManager has run.
     */
    private SdkAuthManager mSdkAuthManager;

    /**
     * Entry to the chain. On success, the salt step hands off to initCityInfo, which ends in
     * sdkAuth; a salt failure goes straight to the callback's onFailed. A null callback stops
     * before any request: any loading dialog is cleared and an error is logged.
     */
    public void checkPrepareAuth(CheckAllAuthCallback checkAllAuthCallback) {
        if (checkAllAuthCallback == null) {
            dismissLoading();
            Log.e(getClass().getName(), "error : checkPrepareAuth callback is null");
            return;
        }

        getSalt(new SdkAuthManager.GetSaltCallBack() {
            @Override
            public void onFailed(String code, String msg) {
                checkAllAuthCallback.onFailed(code, msg);
            }

            @Override
            public void onSuccess() {
                initCityInfo(UrlConstants.appId, checkAllAuthCallback);
            }
        });
    }

    /**
     * Reads the app id from UrlConstants at call time, so init must have set it first.
     */
    private void getSalt(SdkAuthManager.GetSaltCallBack getSaltCallBack) {
        mSdkAuthManager.getSalt(UrlConstants.appId, getSaltCallBack);
    }

    /**
     * Builds the TLS context given to the network layer. Its trust manager rejects a null or empty
     * server chain and otherwise passes the chain to the platform default trust manager. It
     * returns null when the TLS algorithm is unavailable.
     */
    private SSLContext getNetHttps() {
        final X509TrustManager[] xTrustManager = {
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType)
                            throws CertificateException {
                        if (chain == null || chain.length == 0) {
                            throw new CertificateException();
                        }
                        // systemDefaultTrustManager either returns a cast X509TrustManager or
                        // throws, so this check does not skip the default validation in practice.
                        X509TrustManager systemDefaultTrustManager = systemDefaultTrustManager();
                        if (systemDefaultTrustManager != null) {
                            systemDefaultTrustManager.checkServerTrusted(chain, authType);
                        }
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };

        SSLContext sslcontext = null;
        try {
            sslcontext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return sslcontext;
        }
        try {
            sslcontext.init(null, xTrustManager, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return sslcontext;
    }

    /**
     * EventBus throws when the same subscriber registers twice, so this check lets init run more
     * than once.
     */
    private void initEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Configures the shared NetManager with the host from the config as base URL, headers built
     * from the context, the shared request interceptor and the TLS context from getNetHttps.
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
     * Second step of the chain. When PAAuthAppProxy.PLATFORM_NAME is null or empty, it requests
     * city info with the app id and the current time in milliseconds, stores the returned platform
     * name and city on the main thread, and then calls sdkAuth. A V2 error from that request still
     * goes on to sdkAuth, without city data. Once the platform name is cached, later calls skip
     * the request and call sdkAuth only while verifySuccess is false.
     */
    final void initCityInfo(String appId, final CheckAllAuthCallback checkAllAuthCallback) {
        if (TextUtils.isEmpty(PAAuthAppProxy.PLATFORM_NAME)) {
            PlatformBiz.getCityInfo(new GetCityInfoParam(appId, String.valueOf(System.currentTimeMillis())))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetCityInfoResp>() {
                        @Override
                        public void accept(GetCityInfoResp getCityInfoResp) {
                            // These statics act as a cache: a non-empty platform name makes the
                            // next call take the else branch.
                            PAAuthAppProxy.PLATFORM_NAME = getCityInfoResp.getPlatformName();
                            PAAuthAppProxy.CITY = getCityInfoResp.getCity();
                            sdkAuth(mContext, new SdkAuthManager.SdkAuthCallBack() {
                                @Override
                                public void onFailed(String code, String msg) {
                                    checkAllAuthCallback.onFailed(code, msg);
                                }

                                @Override
                                public void onSuccess() {
                                    checkAllAuthCallback.onSuccess();
                                }
                            });
                        }
                    }, new BaseRespThrowableObserver() {

                        @Override
                        public void onV2Error(String code, String msg) {
                            sdkAuth(mContext, new SdkAuthManager.SdkAuthCallBack() {
                                @Override
                                public void onFailed(String code, String msg) {
                                    checkAllAuthCallback.onFailed(code, msg);
                                }

                                @Override
                                public void onSuccess() {
                                    checkAllAuthCallback.onSuccess();
                                }
                            });
                        }
                    });
        } else {
            if (!UrlConstants.verifySuccess) {
                sdkAuth(mContext, new SdkAuthManager.SdkAuthCallBack() {
                    @Override
                    public void onFailed(String code, String msg) {
                        checkAllAuthCallback.onFailed(code, msg);
                    }

                    @Override
                    public void onSuccess() {
                        checkAllAuthCallback.onSuccess();
                    }
                });
            }
        }
    }

    /**
     * Derives the signing key by joining package name, app id, the app signature SHA-1 and the
     * salt with no separators. It hashes the result with SM3Digest.d and keeps the first 18
     * characters in lower case. For example, package a.b with app id X1 starts the input as a.bX1,
     * followed by the hash and then the salt. substring throws if the digest string is shorter
     * than 18 characters.
     */
    final void sdkAuth(Context context, final SdkAuthManager.SdkAuthCallBack sdkAuthCallBack) {
        String packageName = context.getPackageName();

        StringBuilder sb = new StringBuilder();

        sb.append(packageName);
        sb.append(UrlConstants.appId);

        String sha1 = SecureUtil.getSHA1(context);
        sb.append(sha1);
        // The salt comes from UrlConstants, so this step relies on the earlier getSalt step of the
        // chain having succeeded.
        sb.append(UrlConstants.salt);

        String digest = SM3Digest.d(sb.toString());
        // 签名
        String secretKey = digest.substring(0, 18).toLowerCase();
        // The server receives the app id, package name and SHA-1 that went into the digest, along
        // with the derived key; the salt itself is not sent.
        mSdkAuthManager.sdkAuth(UrlConstants.appId, packageName, SecureUtil.getSHA1(context), secretKey, sdkAuthCallBack);
    }

    /**
     * Returns the platform default X509 trust manager. Any result other than exactly one
     * X509TrustManager throws IllegalStateException, and a GeneralSecurityException from the
     * factory becomes an AssertionError, so callers never receive null.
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
     * Dismisses the dialog if one exists and always clears the reference, so a second call does
     * nothing.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Order matters here. appId and host go into UrlConstants before networking and the chain read
     * them. NetManager is configured before initAuthManager issues the first request, and the bus
     * is registered so certification events reach onListener. The application context must be an
     * Application, because it is cast to one.
     */
    @Override
    public void init(Context context, PascUserConfig pascUserConfig) {
        this.mContext = context;
        UrlConstants.appId = pascUserConfig.getAppNo();
        UrlConstants.host = pascUserConfig.getHost();

        PAAuthAppProxy.getInstance().init((Application) context.getApplicationContext(), true).setIsDebug(false).setVersionName("1.0.1");
        initNet(context.getApplicationContext(), pascUserConfig.getHost());
        initEventBus();
        initAuthManager(context);
    }

    /**
     * Replaces the SdkAuthManager and restarts the chain. The result only updates
     * UrlConstants.verifySuccess and the log, so callers are not told directly. Certification
     * calls made before a first success get the -1 failure.
     */
    @Override
    public void initAuthManager(Context context) {
        mSdkAuthManager = new SdkAuthManager();

        checkPrepareAuth(new CheckAllAuthCallback() {
            @Override
            public void onSuccess() {
                // Posts a FACE_GET_URL event, then marks verification as passed so the to* methods
                // will start the face activity.
                BaseEvent baseEvent = new BaseEvent("FACE_GET_URL");
                EventBus.getDefault().post(baseEvent);
                UrlConstants.verifySuccess = true;
                Log.e(PascAuthManagerV2Impl.class.getName(), "user platform sdkAuth init success");
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failure resets the flag, so any later to* call reports -1 instead of starting
                // the activity.
                UrlConstants.verifySuccess = false;
                Log.e(PascAuthManagerV2Impl.class.getName(), "user platform sdkAuth init checkPrepareAuth failed : " + code + ":" + msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives, on the main thread, each BaseEvent posted to the default bus. Success tags read
     * the ticket from user_out_bizno or result. The failure tag reads its message from result and
     * reports code -1, and the cancel tag carries no data. Any of the four handled tags clears
     * mCertListener afterwards, so a second event for the same request is ignored. Unrecognised
     * tags return before that and leave the listener in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListener(BaseEvent event) {
        String ticket;
        if ("user_certificate_succeed".equals(event.getTag())) {
            if (mCertListener == null) {
                return;
            }
            ticket = (String) event.getParams().get("user_out_bizno");
            mCertListener.onCertificationSuccess(PascUserListener.CERTIFICATION_STATUS_CERT_SUCCESS, ticket);
        } else if ("get_Cor_Ticket_ByFace".equals(event.getTag())) {
            if (mCertListener == null) {
                return;
            }
            ticket = (String) event.getParams().get("result");
            mCertListener.onCertificationSuccess(PascUserListener.CERTIFICATION_STATUS_CERT_SUCCESS, ticket);
        } else if ("user_certificate_failed".equals(event.getTag())) {
            if (mCertListener == null) {
                return;
            }
            mCertListener.onCertificationFailed("-1", (String) event.getParams().get("result"));
        } else if ("user_certificate_cancled".equals(event.getTag())) {
            if (mCertListener == null) {
                return;
            }
            mCertListener.onCertificationCancled();
        } else {
            return;
        }
        mCertListener = null;
    }

    /**
     * 注册时，人脸实名认证
     *
     * @param context             context
     * @param name                注册的用户名
     * @param iDcard              注册的身份证号码
     * @param cardType            证件类型
     * @param certificationListen 认证回调
     * @param operationalCode     业务码
     **/
    @Override
    public void toCertificationFromRegist(Context context, String name, String iDcard,
                                          String cardType,
                                          PascUserListener.CertificationListener certificationListen, String operationalCode) {
        // Stored before the check and replaces any earlier pending listener; onListener answers
        // whichever listener was stored last.
        mCertListener = certificationListen;
        // Starts FaceCompareV2Activity with type faceRegister plus the identity fields; the result
        // arrives later through onListener, not as a return value.
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("IDcard", iDcard);
            bundle.putString("name", name);
            bundle.putString("cardType", cardType);
            bundle.putString("operationalCode", operationalCode);
            bundle.putString("type", "faceRegister");
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else {
            // With a null listener, this failure is not reported anywhere.
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toCertificationQrCode(Context context, PascUserListener.CertificationListener certificationListen, String qrSerialNum) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // The QR serial number is passed under the operationalCode key.
            bundle.putString("type", "qrCodeCert");
            bundle.putString("operationalCode", qrSerialNum);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toCorCertificationQrCode(Context context, PascUserListener.CertificationListener certificationListen, String qrSerialNum, String corId) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // The qrSerialNum argument is stored under operationalCode and corId under the
            // qrSerialNum key.
            bundle.putString("type", "corQrCodeCert");
            bundle.putString("operationalCode", qrSerialNum);
            bundle.putString("qrSerialNum", corId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toLegalMobileCertification(Context context, PascUserListener.CertificationListener certificationListen, String corId) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // corId is passed under the upper-case CORID key.
            bundle.putString("type", "legalMobileQrCodeAuth");
            bundle.putString("CORID", corId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toLegalCertificationQrCode(Context context, PascUserListener.CertificationListener certificationListen, String qrSerialNum) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // Unlike qrCodeCert, the serial number here goes under its own qrSerialNum key.
            bundle.putString("type", "legalQrCodeAuth");
            bundle.putString("qrSerialNum", qrSerialNum);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toPersonalFaceCertification(Context context, String customerId, PascUserListener.CertificationListener certificationListen) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // customerId is passed under the sessionId key.
            bundle.putString("type", "personalFaceCert");
            bundle.putString("sessionId", customerId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toCommonFaceCert(Context context, String operationalCode, PascUserListener.CertificationListener certificationListen) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // Uses the same sessionId key as personalFaceCert and differs only by type.
            bundle.putString("type", "commonFace");
            bundle.putString("sessionId", operationalCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toCertificationTwiceOpenId(Context context, String operationalCode, PascUserListener.CertificationListener certificationListen) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // operationalCode is passed as sessionId again; only the type string tells the
            // activity which flow to run.
            bundle.putString("type", "twiceCertSessionId");
            bundle.putString("sessionId", operationalCode);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    /**
     * Result of the whole chain. It receives the code and message from whichever step failed
     * first, or one success after sdkAuth.
     */
    interface CheckAllAuthCallback {
        /**
         * success
         */
        void onSuccess();

        /**
         * failed
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void onFailed(String code, String msg);
    }

    /**
     * Read and cleared only by dismissLoading.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void toCorFaceLogin(Context context, String CARDNO, PascUserListener.CertificationListener certificationListen) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // The card number goes under the CARDNO key, matching the parameter name.
            bundle.putString("CARDNO", CARDNO);
            bundle.putString("type", "facelist");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }

    @Override
    public void toCorPwdLogin(Context context, String CORID, String HANDLERID, PascUserListener.CertificationListener certificationListen) {
        mCertListener = certificationListen;
        if (UrlConstants.verifySuccess) {
            Intent intent = new Intent(context, FaceCompareV2Activity.class);
            Bundle bundle = new Bundle();
            // Both ids go under upper-case keys matching the parameter names.
            bundle.putString("CORID", CORID);
            bundle.putString("HANDLERID", HANDLERID);
            bundle.putString("type", "facepwd");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            if (certificationListen != null) {
                certificationListen.onCertificationFailed("-1", "鉴权失败");
            }
        }
    }
}
