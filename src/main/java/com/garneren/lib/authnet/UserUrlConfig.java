/*
 * Gson target for the platform's feature config. @SerializedName maps the JSON keys certiConfig,
 * faceConfig, loginConfig and otherConfig onto the four nested beans.
 */
package com.garneren.lib.authnet;

import com.google.gson.annotations.SerializedName;

public class UserUrlConfig {
    @SerializedName("certiConfig")
    public CertiConfigBean certiConfigBean;
    @SerializedName("faceConfig")
    public FaceConfigBean faceConfigBean;
    @SerializedName("loginConfig")
    public LoginConfigBean loginConfigBean;
    @SerializedName("otherConfig")
    public OtherConfigBean otherConfig;

    public static class CertiConfigBean {
        /**
         * A flag missing from the JSON stays false, since Gson leaves primitive defaults
         * untouched.
         */
        public boolean needPAFaceCert;
        public boolean needAlipayFaceCert;
        public boolean needBankCert;
    }

    /**
     * This bean and OtherConfigBean have no fields, so their JSON objects are accepted but none of
     * their keys are kept.
     */
    public static class FaceConfigBean {
    }

    public static class LoginConfigBean {
        public boolean supportQQ;
        public boolean supportWeChat;
        public boolean supportAlipay;
        public String privacyText;
        public String privacyUrl;
        public String agreementText;
        public String agreementUrl;
    }

    public static class OtherConfigBean {
    }
}
