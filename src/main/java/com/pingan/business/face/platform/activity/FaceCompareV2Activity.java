/*
 * Drives a face-capture screen that sends each captured face photo, a Base64 string handed over
 * with an image token, to one backend call chosen by the "type" intent extra. onCreate reads that
 * type and the IDs each call needs from the extras, and faceAndIdComparison dispatches on it. A
 * successful reply sets mBizNo and the progress ring, then either posts an EventBus result event
 * and finishes, or opens CertifySuccActivity through gotoSuccess. A failure leads to
 * CertifyFailActivity through faceAndIdComparisonFail, to one of two retry dialogs, or to a fail
 * event. Every dialog pauses face detection while it is shown, and the activity stays registered
 * with EventBus from onCreate until onDestroy.
 */
package com.pingan.business.face.platform.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garneren.business.face.platform.R;
import com.garneren.lib.authnet.UserBiz;
import com.garneren.lib.authnet.UserBizV2;
import com.garneren.lib.authnet.resp.BaseRespV2Observer;
import com.garneren.lib.authnet.resp.CommonFaceCertResp;
import com.garneren.lib.authnet.resp.FaceAndIdComparisonErrorResp;
import com.garneren.lib.authnet.resp.GetCorListByFaceResp;
import com.garneren.lib.authnet.resp.LegalFaceCertResp;
import com.garneren.lib.authnet.resp.PinganFaceCertResp;
import com.garneren.lib.authnet.resp.TwiceCertResp;
import com.pingan.business.face.platform.iview.IFaceCompareView;
import com.pingan.business.face.platform.presenter.FaceComparePresenter;
import com.pingan.business.face.platform.view.CameraSurfaceView;
import com.pingan.business.face.platform.view.FaceCircleProcessView;
import com.pingan.business.face.platform.view.FaceShadeView;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.event.EventBusOutUtils;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.util.JsonUtils;
import com.pingan.lib.platform.util.ToastUtils;
import com.pingan.lib.platform.widget.CommonTitleView;
import com.pingan.lib.platform.widget.dialog.OnCloseListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmListener;
import com.pingan.lib.platform.widget.dialog.common.ConfirmDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人脸活体检测界面
 */
public class FaceCompareV2Activity extends BaseFaceDetectActivity implements View.OnClickListener, IFaceCompareView, CameraSurfaceView.PreviewCallback {
    /**
     * Intent extra keys for the ID number and the real name; onCreate reads every other extra with
     * an inline literal key.
     */
    public static final String EXTRA_PARAM_ID_CARD = "IDcard";
    public static final String EXTRA_PARAM_REAL_NAME = "name";
    /**
     * Set to true only by the faceOnly branch. Both the success bundle and the failure bundle
     * carry it as "isCertOnly", so each result screen receives the same flag.
     */
    private boolean isCertOnly = false;
    private TextView tvFaceHint, timeTv;

    private FrameLayout frameLayout;
    /**
     * Both dialogs are built lazily and reused on later shows. isAnyDialogShowing checks both of
     * them.
     */
    private ConfirmDialogFragment exitDialog, overTimeDialog;
    FaceCircleProcessView circleProcessView;
    FaceShadeView shadeView;
    /**
     * Main-thread handler for the 100 ms delays before the screen is left. onDestroy clears its
     * queue, so no delayed finish or screen start runs after the activity is destroyed.
     */
    Handler handler = new Handler();
    private String mIDCard, mCardType, mRealName;
    /**
     * errorDialog and errorManyTimesDialog are never shown together: each show method returns
     * early while the other is visible. A dialog is rebuilt only when its field is null, so a new
     * title or text takes effect only after the field has been reset on dismissal.
     */
    ConfirmDialogFragment errorDialog;
    ConfirmDialogFragment errorManyTimesDialog;
    /**
     * Result value passed on to the result screen or event. Depending on the branch it holds the
     * whole reply JSON text, a ticket, an operation code, a biz number, or the literal "success".
     */
    String mBizNo;
    private TextView areaView;
    private Context mContext;
    private FaceComparePresenter faceComparePresenter;

    /**
     * These start as empty strings. onCreate sets appId from UrlConstants.appId in every case, and
     * it overwrites the others only when extras exist; Bundle.getString returns null for a key
     * that is absent.
     */
    private String appId = "";
    private String openId = "";
    private String cardNo = "";
    private String corId = "";
    private String handlerId = "";
    private String operationCode = "";

    private String businessCode = "";

    private String qrSerialNum = "";
    private String sessionId = "";
    /**
     * Selects the backend branch in faceAndIdComparison and the kind of cancel event in
     * showChooseDialog. It stays "" when the intent has no extras, and "" falls through to the
     * unsupported-business branch.
     */
    String faceType = "";

    /**
     * Used for businessCodeAuth (V1's call, with the photo's bytes) and businessCodeAuthV2. On
     * success it posts the business-code success event with the reply JSON and finishes. On any
     * error it posts the fail event and finishes, with no retry dialog.
     */
    private void authByBase64(String photo, String imageToken) {
        ("businessCodeAuth".equals(faceType)
                ? UserBiz.businessCodeAuthByFace(Base64.decode(photo, Base64.NO_WRAP), businessCode, appId)
                : UserBizV2.faceCertV2(photo, imageToken, businessCode)).subscribe(new BaseRespV2Observer<Object>() {
            @Override
            public void onError(String message) {
                // Once the activity is finishing, a late error is ignored, so no fail event is
                // posted after the user has left.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                EventBusOutUtils.postBusinessCodeFaceFail(1);
                finish();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                dismissLoading();
                // The reply is converted to a string and parsed as a JSON object. A reply whose
                // text is not a JSON object makes fromJson throw.
                JsonObject jsonObject = new Gson().fromJson(String.valueOf(o), JsonObject.class);

                // A reply without operationalKey counts as a failure. The direct onError call
                // posts the fail event and finishes the activity.
                if (!jsonObject.has("operationalKey")) {
                    onError("操作异常");
                    dismissLoading();
                    if (detectTimer != null) {
                        detectTimer.cancel();
                    }
                    return;
                }
                // The whole reply JSON, not only operationalKey, becomes the payload of the
                // success event.
                mBizNo = String.valueOf(jsonObject);

                circleProcessView.setCenterColor("#80000000");
                circleProcessView.setProgress(60);
                dismissLoading();
                if (detectTimer != null) {
                    detectTimer.cancel();
                }
                EventBusOutUtils.postBusinessCodeFaceSuccess(1, mBizNo);
                finish();
            }
        });
    }

    /**
     * Shows the loading indicator, then picks one call by faceType. Most branches dismiss loading
     * in their own callbacks. The businessCode types hand off to authByBase64, and an unknown or
     * null type shows a toast and finishes.
     */
    private void faceAndIdComparison(String photo, String imageToken) {
        showLoading("", false);
        // For facepwd and facelist an error keeps the user on this screen. A parsed error with a
        // non-empty msg opens the retry dialog. A null or empty msg opens the many-times dialog,
        // which leads back toward exit. A parse exception opens the retry dialog with the raw
        // message.
        if ("facepwd".equals(faceType)) {
            UserBizV2
                    .getCorTicketByFace(photo, imageToken, corId, handlerId)
                    .subscribe(new BaseRespV2Observer<Object>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            try {
                                FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(message, FaceAndIdComparisonErrorResp.class);
                                if (faceAndIdComparisonErrorResp != null && !TextUtils.isEmpty(faceAndIdComparisonErrorResp.getMsg())) {
                                    showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), faceAndIdComparisonErrorResp.getMsg());
                                } else {
                                    showFaceLoginErrorManyTimesDialog("人脸登录失败", "请稍后再试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), message);
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            dismissLoading();
                            // The ring is set to 60 now and to 100 after a 100 ms delay, just
                            // before the event is posted and the activity finishes.
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    circleProcessView.setProgress(100);
                                    // Round-trips the reply through Gson so the event payload is
                                    // the JSON text of the reply.
                                    JsonObject jsonObject = new Gson().fromJson(String.valueOf(o), JsonObject.class);
                                    EventBusOutUtils.postgetCorTicketByFaceSuccess(String.valueOf(jsonObject));
                                    finish();
                                }
                            }, 100);
                        }
                    });
        } else if ("facelist".equals(faceType)) {
            // Posts the same success event as facepwd, but the payload is the typed reply
            // serialized with Gson.toJson.
            UserBizV2
                    .getCorInfoListByFace(photo, imageToken, appId, cardNo)
                    .subscribe(new BaseRespV2Observer<GetCorListByFaceResp>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            try {
                                FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(message, FaceAndIdComparisonErrorResp.class);
                                if (faceAndIdComparisonErrorResp != null && !TextUtils.isEmpty(faceAndIdComparisonErrorResp.getMsg())) {
                                    showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), faceAndIdComparisonErrorResp.getMsg());
                                } else {
                                    showFaceLoginErrorManyTimesDialog("人脸登录失败", "请稍后再试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), message);
                            }
                        }

                        @Override
                        public void onSuccess(GetCorListByFaceResp o) {
                            super.onSuccess(o);
                            dismissLoading();
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    circleProcessView.setProgress(100);
                                    EventBusOutUtils.postgetCorTicketByFaceSuccess(new Gson().toJson(o));
                                    finish();
                                }
                            }, 100);
                        }
                    });
        } else if ("qrCodeCert".equals(faceType)) {
            // In this and the following certification branches, an error goes to
            // faceAndIdComparisonFail with code "0" and opens the failure screen. A success sets
            // mBizNo, stops detectTimer and calls gotoSuccess.
            UserBizV2
                    .qrCodeCertByFace(photo, imageToken, operationCode)
                    .subscribe(new BaseRespV2Observer<Object>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            faceAndIdComparisonFail("0", message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            dismissLoading();
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            JsonObject jsonObject = new Gson().fromJson(String.valueOf(o), JsonObject.class);
                            // mBizNo receives the reply as JSON text; gotoSuccess passes it on as
                            // CERT_BIZ_NO.
                            mBizNo = String.valueOf(jsonObject);
                            dismissLoading();
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("corQrCodeCert".equals(faceType)) {
            UserBizV2
                    .corQrCodeCertByFace(photo, imageToken, operationCode, qrSerialNum)
                    .subscribe(new BaseRespV2Observer<Object>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            faceAndIdComparisonFail("0", message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            dismissLoading();
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            JsonObject jsonObject = new Gson().fromJson(String.valueOf(o), JsonObject.class);
                            mBizNo = String.valueOf(jsonObject);
                            dismissLoading();
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("legalQrCodeAuth".equals(faceType)) {
            UserBizV2
                    .legalCertificationQrCode(photo, imageToken, qrSerialNum)
                    .subscribe(new BaseRespV2Observer<Object>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            faceAndIdComparisonFail("0", message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            dismissLoading();
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            // This reply is not read, so the fixed marker "success" is passed on
                            // as the biz number.
                            mBizNo = "success";
                            dismissLoading();
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("legalMobileQrCodeAuth".equals(faceType)) {
            UserBizV2
                    .legalMobileCertification(photo, imageToken, corId)
                    .subscribe(new BaseRespV2Observer<LegalFaceCertResp>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            faceAndIdComparisonFail("0", message);
                        }

                        @Override
                        public void onSuccess(LegalFaceCertResp legalFaceCertResp) {
                            super.onSuccess(legalFaceCertResp);
                            dismissLoading();
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            // The biz number here is the ticket taken from the typed reply.
                            mBizNo = legalFaceCertResp.getTicket();
                            dismissLoading();
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("twiceCertSessionId".equals(faceType)) {
            UserBizV2
                    .twiceOpenIdCertByFace(photo, imageToken, sessionId)
                    .subscribe(new BaseRespV2Observer<TwiceCertResp>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            // If the first call throws, the catch block makes the same call once
                            // more with the same arguments.
                            try {
                                faceAndIdComparisonFail("0", message);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                faceAndIdComparisonFail("0", message);
                            }
                        }

                        @Override
                        public void onSuccess(TwiceCertResp twiceCertResp) {
                            super.onSuccess(twiceCertResp);
                            dismissLoading();
                            // The whole typed reply, serialized by JsonUtils, becomes the biz
                            // number.
                            mBizNo = String.valueOf(JsonUtils.toJson(twiceCertResp));
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            dismissLoading();
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("commonFace".equals(faceType)) {
            UserBizV2
                    .commonFaceAuth(photo, imageToken, sessionId)
                    .subscribe(new BaseRespV2Observer<CommonFaceCertResp>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            try {
                                faceAndIdComparisonFail("0", message);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                faceAndIdComparisonFail("0", message);
                            }
                        }

                        @Override
                        public void onSuccess(CommonFaceCertResp commonFaceCertResp) {
                            super.onSuccess(commonFaceCertResp);
                            dismissLoading();
                            // The operation code from the reply serves as the biz number for this
                            // branch.
                            mBizNo = commonFaceCertResp.getOperationCode();
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            dismissLoading();
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("personalFaceCert".equals(faceType)) {
            UserBizV2
                    .personalFaceCert(photo, imageToken, sessionId)
                    .subscribe(new BaseRespV2Observer<PinganFaceCertResp>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            dismissLoading();
                            try {
                                faceAndIdComparisonFail("0", message);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                faceAndIdComparisonFail("0", message);
                            }
                        }

                        @Override
                        public void onSuccess(PinganFaceCertResp pinganFaceCertResp) {
                            super.onSuccess(pinganFaceCertResp);
                            dismissLoading();
                            // The ticket from the reply serves as the biz number for this branch.
                            mBizNo = pinganFaceCertResp.getTicket();
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            dismissLoading();
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("faceOnly".equals(faceType)) {
            // V1's face-only call with the photo's bytes. Set first so both result screens get it.
            isCertOnly = true;
            // The Base64 photo is decoded to raw bytes with the NO_WRAP flag before it is sent
            // with the name, card number and appId.
            UserBiz.authByFace(Base64.decode(photo, Base64.NO_WRAP), mRealName, cardNo, appId)
                    .subscribe(new BaseRespV2Observer<Object>() {
                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            // Loading is not dismissed here because faceAndIdComparisonFail
                            // dismisses it first.
                            faceAndIdComparisonFail("0", message);
                        }

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            dismissLoading();
                            JsonObject jsonObject = new Gson().fromJson(String.valueOf(o), JsonObject.class);
                            // A reply without operationalKey is a failure, as in V1.
                            if (!jsonObject.has("operationalKey")) {
                                // Calling onError directly sends the user to the failure screen
                                // with this message.
                                onError("认证失败");
                                return;
                            }
                            mBizNo = String.valueOf(jsonObject);
                            if (detectTimer != null) {
                                detectTimer.cancel();
                            }
                            gotoSuccess();
                        }
                    });
        } else if ("businessCodeAuthV2".equals(faceType) || "businessCodeAuth".equals(faceType)) {
            // Returns at once because authByBase64 handles loading, the result event and finishing
            // on its own.
            authByBase64(photo, imageToken);
            return;
        } else if ("faceRegister".equals(faceType)) {
            // faceRegister is handled by the presenter. It reads operationalCode and cardType
            // again from the intent rather than from the operationCode and mCardType fields.
            String operationalCode = getIntent().getStringExtra("operationalCode");
            faceComparePresenter.pinganFaceCertFromRegistV2(mContext, photo, imageToken, mIDCard, getIntent().getStringExtra("cardType"),
                    mRealName, operationalCode);
        } else {
            // Reached for any other type string, including null and "".
            ToastUtils.toastMsg("不支持的业务");
            finish();
        }
    }

    /**
     * The bundle is filled before the delay, so it holds mBizNo and isCertOnly as they are when
     * this method is called. The success screen is started 100 ms later, after the ring has been
     * set to 100, and then the activity finishes.
     */
    final void gotoSuccess() {
        final Bundle bundle = new Bundle();
        bundle.putInt("CERT_TYPE", 1);
        bundle.putString("CERT_BIZ_NO", mBizNo);
        bundle.putBoolean("isCertOnly", isCertOnly);
        circleProcessView.setCenterColor("#80000000");
        circleProcessView.setProgress(60);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circleProcessView.setProgress(100);
                actionStart(CertifySuccActivity.class, bundle);
                finish();
            }
        }, 100);
    }

    /**
     * Pauses detection before the exit dialog is shown. Confirm posts a cancel event and finishes
     * the activity. Close dismisses the dialog and resumes detection. The same dialog instance is
     * shown again on later calls.
     */
    private void showChooseDialog() {
        pauseFaceDetect();
        if (exitDialog == null) {
            exitDialog = new ConfirmDialogFragment.Builder().setDesc(getString(R.string.face_cert_exit_tips))
                    .setCloseTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR))
                    .setConfirmTextColor(getResources().getColor(R.color.black_666666))
                    .setOnConfirmListener(new OnConfirmListener<ConfirmDialogFragment>() {
                        @Override
                        public void onConfirm(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            // The three certification-only types post the cert-only cancel event;
                            // every other type posts the certification cancel event.
                            if ("faceOnly".equals(faceType) || "businessCodeAuth".equals(faceType) || "businessCodeAuthV2".equals(faceType)) {
                                EventBusOutUtils.postCertOnlyCancel(1);
                            } else {
                                EventBusOutUtils.postCertificationCancle(1);
                            }
                            finish();
                        }
                    })
                    .setOnCloseListener(new OnCloseListener<ConfirmDialogFragment>() {
                        @Override
                        public void onClose(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            resumeFaceDetect();
                        }
                    }).build();
        }
        exitDialog.show(getFragmentManager(), "exitDialog");
    }

    /**
     * Returns 0; the layout is set directly in onCreate with setContentView.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void applyThemeColor(Bundle bundle) {
        setTipColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
    }

    @Override
    protected void onFaceImageCaptured(String photo, String imageToken) {
        faceAndIdComparison(photo, imageToken);
    }

    @Override
    protected TextView getTimeView() {
        return timeTv;
    }

    @Override
    protected TextView getFaceHintView() {
        return tvFaceHint;
    }

    @Override
    public void faceAndIdComparisonFail(String code, String msg) {
        dismissLoading();
        try {
            if (msg.contains("{")) {
                FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(msg, FaceAndIdComparisonErrorResp.class);
                Bundle bundle = new Bundle();
                bundle.putInt("CERT_TYPE", 1);
                bundle.putBoolean("isCertOnly", isCertOnly);
                if (faceAndIdComparisonErrorResp != null) {
                    bundle.putString("CERT_FAIL_MSG", faceAndIdComparisonErrorResp.getMsg());
                }
                if (faceAndIdComparisonErrorResp.getData() != null) {
                    bundle.putInt("CERT_FAIL_REMAIN_COUNT", faceAndIdComparisonErrorResp.getData().getRemainTimes());
                }
                actionStart(CertifyFailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("CERT_TYPE", 1);
                bundle.putBoolean("isCertOnly", isCertOnly);
                bundle.putString("CERT_FAIL_MSG", msg);
                actionStart(CertifyFailActivity.class, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCertOnly", isCertOnly);
            bundle.putInt("CERT_TYPE", 1);
            bundle.putString("CERT_FAIL_MSG", msg);
            actionStart(CertifyFailActivity.class, bundle);
        }
    }

    @Override
    public void faceAndIdComparisonSuccForRegist(PinganFaceCertResp resp) {
        dismissLoading();
        if (detectTimer != null) {
            detectTimer.cancel();
        }
        mBizNo = resp.getBizNo();
        gotoSuccess();
    }

    @Override
    protected FrameLayout getFrameLayout() {
        return frameLayout;
    }

    @Override
    protected boolean isAnyDialogShowing() {
        if ((exitDialog != null && exitDialog.getDialog() != null && exitDialog.getDialog().isShowing())
                || (overTimeDialog != null && overTimeDialog.getDialog() != null && overTimeDialog.getDialog().isShowing())) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        showChooseDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            showChooseDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);//EventBus

        faceComparePresenter = new FaceComparePresenter(this);

        // The content view must be set before the findViewById calls that follow.
        setContentView(R.layout.face_auth_actiivty_face_detect);
        tvFaceHint = findViewById(R.id.user_tv_face_hint);
        timeTv = findViewById(R.id.user_tv_time);
        frameLayout = findViewById(R.id.user_frameLayout);
        circleProcessView = findViewById(R.id.cpv_face);
        shadeView = findViewById(R.id.user_imageview);
        areaView = findViewById(R.id.face_area_name);
        if (!TextUtils.isEmpty(PAAuthAppProxy.PLATFORM_NAME)) {
            areaView.setText(PAAuthAppProxy.PLATFORM_NAME);
            areaView.setVisibility(View.VISIBLE);
        } else {
            areaView.setVisibility(View.GONE);
        }
        CommonTitleView titleBar = findViewById(R.id.user_title_bar);
        titleBar.setOnLeftClickListener(this);
        // Without extras, every field except appId keeps its empty default.
        Bundle extras = getIntent().getExtras();
        appId = UrlConstants.appId;
        if (extras != null) {
            mIDCard = extras.getString(EXTRA_PARAM_ID_CARD);
            mRealName = extras.getString(EXTRA_PARAM_REAL_NAME);
            mCardType = extras.getString("cardType");
            sessionId = extras.getString("sessionId");
            cardNo = extras.getString("CARDNO");
            corId = extras.getString("CORID");
            handlerId = extras.getString("HANDLERID");
            operationCode = extras.getString("operationalCode");
            businessCode = extras.getString("businessCode");
            faceType = extras.getString("type");
            openId = extras.getString("openId");
            qrSerialNum = extras.getString("qrSerialNum");
        }
        // Posted so it runs after layout, when shadeView has a measured size. The ring takes the
        // shade's width and two thirds of its height: a shade 900 px tall gives a ring 600 px
        // tall. The cast requires the ring's parent to be a RelativeLayout.
        circleProcessView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleProcessView.getLayoutParams();
                layoutParams.width = shadeView.getWidth();
                layoutParams.height = (int) (shadeView.getHeight() / 1.5);
                circleProcessView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the delayed progress, finish and screen-start steps from
        // running after the activity is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        faceComparePresenter.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(BaseEvent event) {
        if ("user_certificate_failed".equals(event.getTag()) || "FACE_ONLY_FAIL".equals(event.getTag())) {
            finish();
        }
    }

    /**
     * 活体检测超时后，弹出重试提示
     */
    @Override
    public void toFailedActivity(String msg) {
        // The msg argument is ignored; a fixed timeout title and text are shown in the retry
        // dialog.
        showFaceLoginErrorDialog(getString(R.string.face_cert_timeout_title), getString(R.string.face_cert_timeout_content));
    }

    /**
     * Does nothing while the activity is finishing or while the many-times dialog is visible.
     * Otherwise it pauses detection, and confirming clears the field and resumes detection, so the
     * next capture can try again.
     */
    final void showFaceLoginErrorDialog(String title, String content) {
        if (isFinishing()) {
            return;
        }

        if (errorManyTimesDialog != null && errorManyTimesDialog.getDialog() != null && errorManyTimesDialog.getDialog().isShowing()) {
            return;
        }

        pauseFaceDetect();
        if (errorDialog == null) {
            errorDialog = new ConfirmDialogFragment.Builder()
                    .setTitle(title)
                    .setDesc(content)
                    .setConfirmText(getString(R.string.user_retry))
                    .setConfirmTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR))
                    .setHideCloseButton(true)
                    .setOnConfirmListener(new OnConfirmListener<ConfirmDialogFragment>() {
                        @Override
                        public void onConfirm(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            errorDialog = null;
                            resumeFaceDetect();
                        }
                    }).build();
        }
        errorDialog.show(getFragmentManager(), "errorNormalDialog");
    }

    /**
     * Does nothing while the activity is finishing or while the retry dialog is visible. Both
     * buttons clear the field and call onBackPressed, which opens the exit confirmation.
     */
    final void showFaceLoginErrorManyTimesDialog(String title, String content) {
        if (isFinishing()) {
            return;
        }
        if (errorDialog != null && errorDialog.getDialog() != null && errorDialog.getDialog().isShowing()) {
            return;
        }
        pauseFaceDetect();
        if (errorManyTimesDialog == null) {
            errorManyTimesDialog = new ConfirmDialogFragment.Builder()
                    .setTitle(title)
                    .setDesc(content)
                    .setConfirmText(getString(R.string.user_else_login))
                    .setConfirmTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR))
                    .setCloseText(getString(R.string.cancel))
                    .setCloseTextColor(getResources().getColor(R.color.black_666666))
                    .setOnConfirmListener(new OnConfirmListener<ConfirmDialogFragment>() {
                        @Override
                        public void onConfirm(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            errorManyTimesDialog = null;
                            onBackPressed();
                        }
                    }).setOnCloseListener(new OnCloseListener<ConfirmDialogFragment>() {
                        @Override
                        public void onClose(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            errorManyTimesDialog = null;
                            onBackPressed();
                        }
                    }).build();
        }
        errorManyTimesDialog.show(getFragmentManager(), "errorMoreTimesDialog");
    }

}
