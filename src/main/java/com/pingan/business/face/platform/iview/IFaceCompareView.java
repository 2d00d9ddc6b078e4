package com.pingan.business.face.platform.iview;

import com.garneren.lib.authnet.resp.PinganFaceCertResp;

/**
 * What the face screens answer to FaceComparePresenter.
 */
public interface IFaceCompareView {

    /**
     * msg is the platform's message, or the whole JSON reply when it carries data (remainTimes).
     */
    void faceAndIdComparisonFail(String code, String msg);

    void faceAndIdComparisonSuccForRegist(PinganFaceCertResp resp);
}
