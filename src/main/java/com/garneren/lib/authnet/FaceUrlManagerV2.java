/*
 * Resolves the v2 face-certification and corporation face endpoints into absolute addresses,
 * sharing all but one of FaceUrlManager's method names while returning v2 paths for most of them.
 * Each getter joins a fixed relative path to the host through ConfigManager.addPrefixHost at call
 * time. Besides the lazily built singleton there is no state.
 */
package com.garneren.lib.authnet;

public class FaceUrlManagerV2 {
    private static volatile FaceUrlManagerV2 instance;

    private FaceUrlManagerV2() {
    }

    /**
     * Same double-checked locking as the unversioned manager: the volatile field and the second
     * check inside the lock make sure only one instance is built and seen fully constructed.
     */
    public static FaceUrlManagerV2 getInstance() {
        if (instance == null) {
            synchronized (FaceUrlManagerV2.class) {
                if (instance == null) {
                    instance = new FaceUrlManagerV2();
                }
            }
        }
        return instance;
    }


    private static final String pinganFaceCertV2 = "sdk/userCert/v2/pinganFaceCert";
    private static final String pinganFaceCertFromRegistV2 =
            "sdk/user/v2/natureUserRegister";

    private static final String getQrCodeCertByFaceV2 = "sdk/cert/v2/faceCertByQrCode";

    /**
     * The ticket path differs from the unversioned one in its last segment too,
     * getTicketByFaceNew, not only in the added v2 segment.
     */
    private static final String getTicketByFaceV2 = "sdk/user/v2/getTicketByFaceNew";

    private static final String getTwiceOpenidCertByFaceV2 = "sdk/cert/v2/faceCertByOpenId";

    /**
     * These three paths are identical to FaceUrlManager's, so getAuthByFace,
     * faceAuthV2ByBusinessCode and faceAuthByBusinessCode return the same address from either
     * manager.
     */
    private static final String getAuthByFace = "sdk/userCert/faceAuthOnly";

    private static final String faceAuthV2ByBusinessCode = "sdk/userCert/v2/faceAuthByBusinessCode";

    private static final String faceAuthByBusinessCode = "sdk/userCert/faceAuthByBusinessCode";

    // 个体工商户，法人扫码实名
    private static final String getLegalFaceCertByQrCodeV2 = "sdk/corporation/v2/corFaceCertByQrCode";


    // 个体户刷脸认证
    private static final String getCommonFaceAuthV2 = "sdk/userCert/v2/commonFaceAuth";

    // 法人人脸刷脸前置接口
    private static final String getCorTicketByFaceV2 = "sdk/corporation/v2/getCorTicketByFace";

    // 法人信息刷脸实名
    private static final String getCorMobileFaceCertV2 = "sdk/corporation/v2/corFaceCert";//  刷脸

    //法人个数
    private static final String getCorInfoListByFaceV2 = "sdk/corporation/v2/getCorInfoListByFace";

    // 个体工商户，法人扫码实名
    private static final String getCorQrCodeCertByFaceV2 = "sdk/corporation/v2/faceCertByQrCode";

    /**
     * With UrlConstants.host empty, the result is the PAAuthAppProxy host directly followed by
     * sdk/userCert/v2/pinganFaceCert, with no separator added between them.
     */
    public String getPinganFaceCertUrl() {
        return ConfigManager.addPrefixHost(pinganFaceCertV2);
    }

    public String getPinganFaceCertUrlFromRegist() {
        return ConfigManager.addPrefixHost(pinganFaceCertFromRegistV2);
    }

    public String getGetTwiceOpenidCertByFace() {
        return ConfigManager.addPrefixHost(getTwiceOpenidCertByFaceV2);
    }

    public String getQrCodeCertByFace() {
        return ConfigManager.addPrefixHost(getQrCodeCertByFaceV2);
    }

    public String getTicketByFace() {
        return ConfigManager.addPrefixHost(getTicketByFaceV2);
    }


    public String getLegalFaceCertByQrCode() {
        return ConfigManager.addPrefixHost(getLegalFaceCertByQrCodeV2);
    }

    public String getCommonFaceAuth() {
        return ConfigManager.addPrefixHost(getCommonFaceAuthV2);
    }

    public String getCorTicketByFace() {
        return ConfigManager.addPrefixHost(getCorTicketByFaceV2);
    }


    public String getAuthByFace() {
        return ConfigManager.addPrefixHost(getAuthByFace);
    }

    public String faceAuthV2ByBusinessCode() {
        return ConfigManager.addPrefixHost(faceAuthV2ByBusinessCode);
    }

    public String faceAuthByBusinessCode() {
        return ConfigManager.addPrefixHost(faceAuthByBusinessCode);
    }


    public String getCorQrCodeCertByFace() {
        return ConfigManager.addPrefixHost(getCorQrCodeCertByFaceV2);
    }


    public String getCorMobileFaceCert() {
        return ConfigManager.addPrefixHost(getCorMobileFaceCertV2);
    }

    public String getCorInfoListByFace() {
        return ConfigManager.addPrefixHost(getCorInfoListByFaceV2);
    }
}
