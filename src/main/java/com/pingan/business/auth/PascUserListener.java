/*
 * Declares string failure reason codes, int success status codes and the listener with cancel,
 * failure and success callbacks that PascAuthManager passes on to its impl.
 */
package com.pingan.business.auth;

/**
 * SDK对应结果的回调接口
 */

public interface PascUserListener {
    String FAILED_CODE_VERIFY_INIT_FAILED = "0";
    String FAILED_CODE_GET_SALT_INIT_FAILED = "3";

    int CERTIFICATION_STATUS_CERT_SUCCESS = 0;
    int CERTIFICATION_STATUS_CERT_ALREADY = 1;

    interface CertificationListener {
        void onCertificationCancled();

        void onCertificationFailed(String reasonCode, String description);

        void onCertificationSuccess(int status, String description);
    }
}
