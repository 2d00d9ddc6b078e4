/*
 * Declares the authentication facade: init and initAuthManager for setup, ten to... methods that
 * each start one certification flow and report through a CertificationListener, and onDestroy for
 * teardown.
 */
package com.pingan.business.auth.module;

import android.content.Context;

import com.pingan.business.auth.PascUserConfig;
import com.pingan.business.auth.PascUserListener;

public interface PascAuthManagerInter {

    /**
     * Must run first: it configures networking and event delivery and starts the silent
     * authentication that the to... methods check.
     */
    void init(Context context, PascUserConfig config);
    /**
     * Reruns the silent authentication.
     */
    void initAuthManager(Context context);

    void toCertificationFromRegist(Context context, String name, String IDcard, String cardType, PascUserListener.CertificationListener listener, String operationalCode);

    void toCertificationQrCode(Context context, PascUserListener.CertificationListener listener, String operationalCode);

    void toCertificationTwiceOpenId(Context context, String sessionId, PascUserListener.CertificationListener listener);

    void toCommonFaceCert(Context context, String sessionId, PascUserListener.CertificationListener listener);

    void toCorCertificationQrCode(Context context, PascUserListener.CertificationListener listener, String operationalCode, String qrSerialNum);

    void toCorFaceLogin(Context context, String CARDNO, PascUserListener.CertificationListener listener);

    void toCorPwdLogin(Context context, String CORID, String HANDLERID, PascUserListener.CertificationListener listener);

    void toLegalCertificationQrCode(Context context, PascUserListener.CertificationListener listener, String qrSerialNum);

    void toLegalMobileCertification(Context context, PascUserListener.CertificationListener listener, String CORID);

    void toPersonalFaceCertification(Context context, String sessionId, PascUserListener.CertificationListener listener);

    /**
     * Stops event delivery, so results of flows still open are no longer forwarded.
     */
    void onDestroy();

}
