package com.pingan.business.auth;

/**
 * Reports one outcome: cancelled, failed with a reason code, or succeeded with a status.
 */
public interface PascUserListener$CertificationListener {
        void onCertificationCancled();

        void onCertificationFailed(String reasonCode, String description);

        void onCertificationSuccess(int status, String description);
    }
