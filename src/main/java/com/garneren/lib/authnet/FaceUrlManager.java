/*
 * Hands out absolute addresses for the face-certification and corporation face endpoints. Each
 * getter passes one fixed relative path through ConfigManager.addPrefixHost, so the host is read
 * at call time and a change to UrlConstants.host shows up in the next returned address. The only
 * state is the lazily created singleton, and the paths are constants.
 */
package com.garneren.lib.authnet;

public class FaceUrlManager {
    private static volatile FaceUrlManager instance;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the volatile field makes the fully built instance visible to other threads.
     */
    public static FaceUrlManager getInstance() {
        if (instance == null) {
            synchronized (FaceUrlManager.class) {
                if (instance == null) {
                    instance = new FaceUrlManager();
                }
            }
        }
        return instance;
    }

    private FaceUrlManager() {}

    /**
     * Paths are relative and carry no leading slash, so the host they are joined to must end with
     * its own separator; a host ending in a slash plus this constant gives that host followed by
     * sdk/userCert/pinganFaceCert.
     */
    private static final String pinganFaceCert = "sdk/userCert/pinganFaceCert";
    private static final String pinganFaceCertFromRegist =
            "sdk/user/natureUserRegister";

    private static final String getQrCodeCertByFace = "sdk/cert/faceCertByQrCode";

    private static final String getTicketByFace = "sdk/user/getTicketByFace";

    private static final String getTwiceOpenidCertByFace = "sdk/cert/faceCertByOpenId";
    private static final String getAuthByFace = "sdk/userCert/faceAuthOnly";

    private static final String faceAuthV2ByBusinessCode = "sdk/userCert/v2/faceAuthByBusinessCode";
    private static final String faceAuthByBusinessCode = "sdk/userCert/faceAuthByBusinessCode";
    private static final String getCommonFaceAuth = "sdk/userCert/commonFaceAuth";

    // 个体工商户，法人扫码实名
    private static final String getCorQrCodeCertByFace = "sdk/corporation/faceCertByQrCode";

    // 个体工商户，法人实名认证
    private static final String getCorFaceCertByQrCode = "sdk/corporation/corFaceCertByQrCode";

    // 个体工商户，法人人脸刷脸前置接口
    private static final String getCorTicketByFace = "sdk/corporation/getCorTicketByFace";

    // 个体工商户，法人刷脸实名
    private static final String getCorMobileFaceCert = "sdk/corporation/corFaceCert";

    // 法人个数
    private static final String getCorInfoListByFace = "sdk/corporation/getCorInfoListByFace";

    public String getPinganFaceCertUrl() {
        return ConfigManager.addPrefixHost(pinganFaceCert);
    }

    public String getPinganFaceCertUrlFromRegist() {
        return ConfigManager.addPrefixHost(pinganFaceCertFromRegist);
    }

    public String getGetTwiceOpenidCertByFace() {
        return ConfigManager.addPrefixHost(getTwiceOpenidCertByFace);
    }

    public String getQrCodeCertByFace() {
        return ConfigManager.addPrefixHost(getQrCodeCertByFace);
    }

    public String getTicketByFace() {
        return ConfigManager.addPrefixHost(getTicketByFace);
    }

    public String getAuthByFace() {
        return ConfigManager.addPrefixHost(getAuthByFace);
    }

    /**
     * Returns the v2 business-code path even though this is the unversioned manager;
     * FaceUrlManagerV2's method of the same name returns the same address.
     */
    public String faceAuthV2ByBusinessCode() {
        return ConfigManager.addPrefixHost(faceAuthV2ByBusinessCode);
    }

    public String getCommonFaceAuth() {
        return ConfigManager.addPrefixHost(getCommonFaceAuth);
    }

    public String faceAuthByBusinessCode() {
        return ConfigManager.addPrefixHost(faceAuthByBusinessCode);
    }

    public String getCorQrCodeCertByFace() {
        return ConfigManager.addPrefixHost(getCorQrCodeCertByFace);
    }

    public String getCorFaceCertByQrCode() {
        return ConfigManager.addPrefixHost(getCorFaceCertByQrCode);
    }

    public String getCorTicketByFace() {
        return ConfigManager.addPrefixHost(getCorTicketByFace);
    }

    public String getCorMobileFaceCert() {
        return ConfigManager.addPrefixHost(getCorMobileFaceCert);
    }

    public String getCorInfoListByFace() {
        return ConfigManager.addPrefixHost(getCorInfoListByFace);
    }

}
