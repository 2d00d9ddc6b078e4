/*
 * Keeps one process-wide manager that forwards each certification and login request to an
 * implementation picked by API version: PascAuthManagerV2Impl for "V2", and PascAuthManagerImpl
 * for anything else. getInstance() creates a "V2" manager only when none exists.
 * getInstance(String) replaces the manager whenever the requested version differs from the last
 * one built. init returns the manager itself so it can follow getInstance in one chain, and
 * onDestroy drops both the impl and the singleton.
 */
package com.pingan.business.auth;

import android.content.Context;

import com.pingan.business.auth.module.PascAuthManagerImpl;
import com.pingan.business.auth.module.PascAuthManagerInter;
import com.pingan.business.auth.module.PascAuthManagerV2Impl;

public class PascAuthManager {
    /**
     * volatile so that the double-checked creation in both getInstance overloads publishes a fully
     * built manager.
     */
    private static volatile PascAuthManager mUserManager;
    private PascAuthManagerInter mUserManagerImpl;
    /**
     * Static, so it records the version of the most recently built manager. getInstance(String)
     * compares its argument against this.
     */
    private static String apiVersion;

    /**
     * Writes the shared static version before building the impl. A null or any string other than
     * "V2" selects PascAuthManagerImpl.
     */
    private PascAuthManager(String apiVersion) {
        PascAuthManager.apiVersion = apiVersion;
        if ("V2".equals(apiVersion)) {
            mUserManagerImpl = new PascAuthManagerV2Impl();
        } else {
            mUserManagerImpl = new PascAuthManagerImpl();
        }
    }

    public static PascAuthManager getInstance() {
        // Does not look at apiVersion. After getInstance("V1") this returns that V1 manager, and
        // "V2" is used only when nothing exists yet.
        if (mUserManager == null) {
            synchronized (PascAuthManager.class) {
                if (mUserManager == null) {
                    mUserManager = new PascAuthManager("V2");
                }
            }
        }
        return mUserManager;
    }

    public static PascAuthManager getInstance(String apiVersion) {
        // The argument must be non-null. A manager is built only when none exists or the
        // argument asks for another version than the one built; otherwise the (initialised) one
        // is kept.
        if (mUserManager == null || !apiVersion.equals(PascAuthManager.apiVersion)) {
            synchronized (PascAuthManager.class) {
                if (mUserManager == null || !apiVersion.equals(PascAuthManager.apiVersion)) {
                    // The replacement wraps a newly constructed impl, so init calls made on the
                    // previous manager do not carry over to it.
                    mUserManager = new PascAuthManager(apiVersion);
                }
            }
        }
        return mUserManager;
    }

    /**
     * Returns this so that setup can be chained, for example getInstance("V2").init(context,
     * config).
     */
    public PascAuthManager init(Context context,PascUserConfig config){
        mUserManagerImpl.init(context, config);
        return this;
    }

    public void initAuthManager(Context context){
        mUserManagerImpl.initAuthManager(context);
    }

    public void onDestroy() {
        // The impl is torn down first, then both references are cleared. Methods called on this
        // same object afterwards dereference a null impl, while the next getInstance builds a new
        // manager. The static apiVersion is not reset.
        mUserManagerImpl.onDestroy();
        mUserManagerImpl = null;
        mUserManager = null;
    }

    public void toCertificationQrCode(Context context, PascUserListener.CertificationListener listener, String faceSwitch) {
        // Each to... method below passes its arguments through unchanged. The listener is handed
        // to the impl and is not called here.
        mUserManagerImpl.toCertificationQrCode(context, listener, faceSwitch);
    }

    public void toCertificationTwiceOpenId(Context context, String openId, PascUserListener.CertificationListener listener) {
        mUserManagerImpl.toCertificationTwiceOpenId(context, openId, listener);
    }

    public void toCorCertificationQrCode(Context context, PascUserListener.CertificationListener listener, String corpLoginName, String idcardNo) {
        mUserManagerImpl.toCorCertificationQrCode(context, listener, corpLoginName, idcardNo);
    }

    public void toCertificationFromRegist(Context context, String idcardNo, String name, String scope, PascUserListener.CertificationListener listener, String faceSwitch) {
        mUserManagerImpl.toCertificationFromRegist(context, idcardNo, name, scope, listener, faceSwitch);
    }

    public void toLegalCertificationQrCode(Context context, PascUserListener.CertificationListener listener, String corpNo) {
        mUserManagerImpl.toLegalCertificationQrCode(context, listener, corpNo);
    }

    public void toLegalMobileCertifications(Context context, PascUserListener.CertificationListener listener, String corpNo) {
        mUserManagerImpl.toLegalMobileCertification(context, listener, corpNo);
    }

    public void toPersonalFaceCertification(Context context, String idCardNo, PascUserListener.CertificationListener listener) {
        mUserManagerImpl.toPersonalFaceCertification(context, idCardNo, listener);
    }

    public void toCommonFaceCert(Context context, String id, PascUserListener.CertificationListener certificationListener) {
        mUserManagerImpl.toCommonFaceCert(context, id, certificationListener);
    }

    public void toCorFaceLogin(Context context, String loginName, PascUserListener.CertificationListener listener) {
        mUserManagerImpl.toCorFaceLogin(context, loginName, listener);
    }

    public void toCorPwdLogin(Context context, String loginName, String password, PascUserListener.CertificationListener listener) {
        mUserManagerImpl.toCorPwdLogin(context, loginName, password, listener);
    }
}
