package com.pingan.business.face.platform.presenter;

import android.content.Context;

import com.garneren.lib.authnet.UserBiz;
import com.garneren.lib.authnet.UserBizV2;
import com.garneren.lib.authnet.resp.BaseRespV2Observer;
import com.garneren.lib.authnet.resp.PinganFaceCertResp;
import com.pingan.business.face.platform.iview.IFaceCompareView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Runs the registration face check for the face screens and answers through IFaceCompareView.
 */
public class FaceComparePresenter {

    private final IFaceCompareView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FaceComparePresenter(IFaceCompareView view) {
        this.view = view;
    }

    /**
     * V1: the face as JPEG bytes. The face screen has no phone number, so none is sent; the
     * operational code goes as the mode field.
     */
    public void pinganFaceCertFromRegist(Context context, byte[] faceBytes, String idCard, String cardType,
            String realName, String operationalCode) {
        subscribe(UserBiz.pinganFaceCertFromRegist(context, faceBytes, idCard, realName, "", operationalCode, null));
    }

    public void pinganFaceCertFromRegistV2(Context context, String photo, String imageToken, String idCard,
            String cardType, String realName, String operationalCode) {
        subscribe(UserBizV2.pinganFaceCertFromRegist(photo, imageToken, idCard, cardType, realName, operationalCode));
    }

    private void subscribe(Single<PinganFaceCertResp> call) {
        call.subscribe(new BaseRespV2Observer<PinganFaceCertResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(PinganFaceCertResp resp) {
                view.faceAndIdComparisonSuccForRegist(resp);
            }

            @Override
            public void onError(String code, String msg) {
                view.faceAndIdComparisonFail(code, msg);
            }
        });
    }

    /**
     * Drops a call still running, so no answer reaches a destroyed screen.
     */
    public void onDestroy() {
        disposables.clear();
    }
}
