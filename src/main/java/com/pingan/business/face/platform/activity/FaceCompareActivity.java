/*
 * Runs a face-capture screen that compresses each captured face image and sends it to one of
 * several verification requests, chosen by the "type" extra of the launching intent. onCreate
 * copies the intent extras into fields and wires the views. The base detection class then delivers
 * a capture to onFaceImageCaptured, which calls faceAndIdComparison; there, each type builds its
 * own request Single and observer, except "faceRegister", which hands off to the presenter.
 * Success either stores a result string in mBizNo and opens the success screen through
 * gotoSuccess, or posts an EventBus event and finishes. Failure opens the fail screen or a dialog
 * that pauses detection and later resumes it.
 */
package com.pingan.business.face.platform.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garneren.business.face.platform.R;
import com.garneren.lib.authnet.UserBiz;
import com.garneren.lib.authnet.resp.BaseRespV2Observer;
import com.garneren.lib.authnet.resp.CommonFaceCertResp;
import com.garneren.lib.authnet.resp.FaceAndIdComparisonErrorResp;
import com.garneren.lib.authnet.resp.GetCorListByFaceResp;
import com.garneren.lib.authnet.resp.LegalFaceCertResp;
import com.garneren.lib.authnet.resp.PinganFaceCertResp;
import com.garneren.lib.authnet.resp.TwiceCertResp;
import com.pingan.business.face.platform.iview.IFaceCompareView;
import com.pingan.business.face.platform.presenter.FaceComparePresenter;
import com.pingan.business.face.platform.util.BitmapUtil;
import com.pingan.business.face.platform.view.CameraSurfaceView;
import com.pingan.business.face.platform.view.FaceCircleProcessView;
import com.pingan.business.face.platform.view.FaceShadeView;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.event.EventBusOutUtils;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.util.BitmapUtils;
import com.pingan.lib.platform.util.JsonUtils;
import com.pingan.lib.platform.util.ToastUtils;
import com.pingan.lib.platform.widget.CommonTitleView;
import com.pingan.lib.platform.widget.dialog.OnCloseListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmListener;
import com.pingan.lib.platform.widget.dialog.common.ConfirmDialogFragment;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 脸、证件比对/个人认证
 */

public class FaceCompareActivity extends BaseFaceDetectActivity implements View.OnClickListener, IFaceCompareView, CameraSurfaceView.PreviewCallback {
    /**
     * Intent extra keys that onCreate reads for the ID card number and the real name.
     */
    public static final String EXTRA_PARAM_ID_CARD = "IDcard";
    public static final String EXTRA_PARAM_REAL_NAME = "name";
    FaceCircleProcessView circleProcessView;
    FaceShadeView shadeView;
    /**
     * The two error dialogs exclude each other: each show method returns early while the other one
     * is showing.
     */
    ConfirmDialogFragment errorDialog;
    ConfirmDialogFragment errorManyTimesDialog;
    /**
     * Result string passed to the success screen as CERT_BIZ_NO. Its content depends on the
     * branch: a ticket, an operation code, the JSON text of the response, or the literal
     * "success".
     */
    String mBizNo;
    /**
     * Bytes of the compressed capture, sent as the face payload by whichever request branch runs.
     */
    private byte[] mFaceBytes;
    private String mCardType;
    private String mIDCard;
    private String mRealName;
    private Context mContext;
    private ConfirmDialogFragment exitDialog;
    private ConfirmDialogFragment overTimeDialog;
    private FaceComparePresenter faceComparePresenter;
    /**
     * Set to true only by the "faceOnly" branch. Its value goes into the bundle of both the fail
     * screen and the success screen.
     */
    private boolean isCertOnly = false;
    private TextView timeTv;
    private TextView tvFaceHint;
    private FrameLayout frameLayout;
    /**
     * Runs the 100 ms delayed steps before navigation. onDestroy clears its queue so those steps
     * do not run after the screen is destroyed.
     */
    Handler handler = new Handler();

    /**
     * These default to the empty string, but onCreate overwrites most of them with
     * Bundle.getString, which returns null for a missing key, so an absent extra leaves null
     * rather than "".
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
     * Selects the branch in faceAndIdComparison. Every comparison is written as
     * "literal".equals(faceType), so a null type reaches the unsupported branch instead of
     * throwing.
     */
    String faceType = "";
    private TextView areaView;

    /**
     * onCreate sets the layout itself with setContentView.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void applyThemeColor(Bundle savedInstanceState) {
        // Color.parseColor throws IllegalArgumentException if THEME_COLOR is not a parseable color
        // string.
        setTipColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
    }

    @Override
    protected void onFaceImageCaptured(String base64, String imagePath) {
        // The base64 image from the detector is decoded back to a Bitmap before it is compressed
        // and sent.
        Bitmap bitmap = BitmapUtil.base64Img2Bitmap(base64);
        faceAndIdComparison(bitmap, imagePath);
    }

    @Override
    protected TextView getTimeView() {
        return timeTv;
    }

    @Override
    protected TextView getFaceHintView() {
        return tvFaceHint;
    }

    /**
     * Opens the fail screen with CERT_TYPE 1 and isCertOnly on every path. Text containing "{" is
     * parsed as a JSON error body so its message and remaining-attempt count can be extracted; any
     * other text is shown as given. Branch observers call this with code "0".
     */
    @Override
    public void faceAndIdComparisonFail(String code, String failMsg) {
        dismissLoading();
        try {
            // A null failMsg throws NullPointerException here; the catch below handles it and puts
            // a null message in the bundle.
            if (failMsg.contains("{")) {
                FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(failMsg, FaceAndIdComparisonErrorResp.class);
                Bundle bundle = new Bundle();
                bundle.putInt("CERT_TYPE", 1);
                bundle.putBoolean("isCertOnly", isCertOnly);
                if (faceAndIdComparisonErrorResp != null) {
                    bundle.putString("CERT_FAIL_MSG", faceAndIdComparisonErrorResp.getMsg());
                }
                // When the error body has no data object, CERT_FAIL_REMAIN_COUNT is left out of
                // the bundle.
                if (faceAndIdComparisonErrorResp.getData() != null) {
                    bundle.putInt("CERT_FAIL_REMAIN_COUNT", faceAndIdComparisonErrorResp.getData().getRemainTimes());
                }
                // For example, a body whose message is "x" and whose data reports 2 remaining
                // times gives CERT_FAIL_MSG "x" and CERT_FAIL_REMAIN_COUNT 2.
                actionStart(CertifyFailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("CERT_TYPE", 1);
                bundle.putBoolean("isCertOnly", isCertOnly);
                bundle.putString("CERT_FAIL_MSG", failMsg);
                actionStart(CertifyFailActivity.class, bundle);
            }
        } catch (Exception e) {
            // If the JSON cannot be parsed, the raw text goes to the fail screen instead.
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCertOnly", isCertOnly);
            bundle.putInt("CERT_TYPE", 1);
            bundle.putString("CERT_FAIL_MSG", failMsg);
            actionStart(CertifyFailActivity.class, bundle);
        }

    }

    /**
     * Success callback of the view interface, reached after a "faceRegister" request through the
     * presenter. The countdown is cancelled first so the timeout cannot fire after success.
     */
    @Override
    public void faceAndIdComparisonSuccForRegist(PinganFaceCertResp certResp) {
        dismissLoading();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mBizNo = certResp.getBizNo();
        //成功跳转
        gotoSuccess();
    }

    @Override
    protected FrameLayout getFrameLayout() {
        return frameLayout;
    }


    /**
     * 判断是否显示弹出框
     */
    @Override
    protected boolean isAnyDialogShowing() {
        // Checks only the exit dialog and the overtime dialog. A fragment whose Dialog is not
        // created yet counts as not showing.
        if (exitDialog != null && exitDialog.getDialog() != null && exitDialog.getDialog().isShowing()) {
            return true;
        }

        if (overTimeDialog != null && overTimeDialog.getDialog() != null && overTimeDialog.getDialog().isShowing()) {
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; it pauses detection and asks for confirmation
        // through the exit dialog.
        showChooseDialog();
    }

    @Override
    public void onClick(View v) {
        // Only the left icon of the title bar is handled, and it behaves like Back.
        if (v.getId() == R.id.iv_title_left) {
            showChooseDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered here and unregistered in onDestroy, so onEventRefresh receives events only
        // while this activity exists.
        EventBus.getDefault().register(this);
        faceComparePresenter = new FaceComparePresenter(this);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.face_auth_actiivty_face_detect);
        tvFaceHint = findViewById(R.id.user_tv_face_hint);
        timeTv = findViewById(R.id.user_tv_time);
        frameLayout = findViewById(R.id.user_frameLayout);
        circleProcessView = findViewById(R.id.cpv_face);
        shadeView = findViewById(R.id.user_imageview);
        areaView = findViewById(R.id.face_area_name);
        // The platform name label is shown only when PLATFORM_NAME is non-empty; otherwise it is
        // removed from layout with GONE.
        if (!TextUtils.isEmpty(PAAuthAppProxy.PLATFORM_NAME)) {
            areaView.setText(PAAuthAppProxy.PLATFORM_NAME);
            areaView.setVisibility(View.VISIBLE);
        } else {
            areaView.setVisibility(View.GONE);
        }
        CommonTitleView titleBar = findViewById(R.id.user_title_bar);
        titleBar.setOnLeftClickListener(this);
        // getExtras is null when the activity is launched without extras; the fields then keep
        // their initial values.
        Bundle bundle = getIntent().getExtras();
        // appId comes from the shared constants, not from the intent.
        appId = UrlConstants.appId;

        if (bundle != null) {
            mIDCard = bundle.getString(EXTRA_PARAM_ID_CARD);
            mRealName = bundle.getString(EXTRA_PARAM_REAL_NAME);
            mCardType = bundle.getString("cardType");
            sessionId = bundle.getString("sessionId");
            cardNo = bundle.getString("CARDNO");
            corId = bundle.getString("CORID");
            handlerId = bundle.getString("HANDLERID");
            operationCode = bundle.getString("operationalCode");
            businessCode = bundle.getString("businessCode");
            faceType = bundle.getString("type");
            openId = bundle.getString("openId");
            qrSerialNum = bundle.getString("qrSerialNum");
        }


        // Posted so it runs after the first layout pass, when shadeView has a measured size;
        // before layout its width and height would be 0. The cast requires the circle's parent to
        // be a RelativeLayout.
        circleProcessView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleProcessView.getLayoutParams();
                layoutParams.width = shadeView.getWidth();
                // The circle takes the full width and two-thirds of the height of the shade view;
                // for example, a 900x1200 shade gives a 900x800 circle.
                layoutParams.height = (int) (shadeView.getHeight() / 1.5);
                circleProcessView.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // EventBus is unregistered and the presenter released after the superclass teardown.
        // Clearing the handler drops any pending delayed navigation or finish.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        faceComparePresenter.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 认证失败时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(BaseEvent baseEvent) {
        // A broadcast that certification failed or that the face-only flow failed closes this
        // screen, for example after the fail screen has handled the result.
        if ("user_certificate_failed".equals(baseEvent.getTag()) || "FACE_ONLY_FAIL".equals(baseEvent.getTag())) {
            finish();
        }
    }

    @Override
    public void toFailedActivity(String msg) {
        // Reuses the retry dialog with the timeout title and content, so detection pauses until
        // the user confirms.
        showFaceLoginErrorDialog(getString(R.string.face_cert_timeout_title), getString(R.string.face_cert_timeout_content));
    }

    /**
     * Sends the captured face to the request chosen by faceType. Each branch assigns a request
     * Single and an observer, and the shared subscribe at the end starts the request.
     * "faceRegister" and unknown types return before that point. Every observer checks isFinishing
     * before touching the UI.
     */
    private void faceAndIdComparison(Bitmap face, String imagePath) {
        // The bitmap is compressed with quality 40 and then turned into bytes; the same bytes are
        // sent by whichever branch runs.
        mFaceBytes = BitmapUtils.Bitmap2Bytes(BitmapUtils.compress(face, 40));
        // The loading indicator stays up until the chosen observer or the presenter callback
        // dismisses it.
        showLoading("", false);
        Single faceAndIdCompare;
        BaseRespV2Observer subscriber;
        // "facepwd" requests a ticket for the given corId and handlerId. Its result goes out as an
        // EventBus event instead of the success screen.
        if ("facepwd".equals(faceType)) {
            faceAndIdCompare = UserBiz.getCorTicketByFace(mFaceBytes, appId, corId, handlerId);
            subscriber = new BaseRespV2Observer<Object>() {
                @Override
                public void onError(String errorInfo) {
                    // A response that arrives while the activity is finishing is ignored, so no
                    // dialog is shown on a closing screen.
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    try {
                        // A message in the error body is shown in the retry dialog. An empty or
                        // missing message shows the many-times dialog, and a parse exception shows
                        // the raw error text in the retry dialog.
                        FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(errorInfo, FaceAndIdComparisonErrorResp.class);
                        if (faceAndIdComparisonErrorResp != null && !TextUtils.isEmpty(faceAndIdComparisonErrorResp.getMsg())) {
                            showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), faceAndIdComparisonErrorResp.getMsg());
                        } else {
                            showFaceLoginErrorManyTimesDialog("人脸登录失败", "请稍后再试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), errorInfo);
                    }
                }

                @Override
                public void onSuccess(final Object baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    // Progress is shown at 60 now and at 100 after 100 ms, just before the result
                    // is posted and the screen closes.
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            circleProcessView.setProgress(100);
                            // The response object's string form is parsed back into a JsonObject,
                            // and that object's JSON text is posted.
                            JsonObject jsonObject = new Gson().fromJson(String.valueOf(baseResp), JsonObject.class);
                            EventBusOutUtils.postgetCorTicketByFaceSuccess(String.valueOf(jsonObject));
                            finish();
                        }
                    }, 100);
                }
            };
        } else if ("facelist".equals(faceType)) {
            // "facelist" looks up a list by face and cardNo. Its errors are handled like
            // "facepwd", and on success it posts the typed response serialized by Gson.
            faceAndIdCompare = UserBiz.getCorInfoListByFace(mFaceBytes, appId, cardNo);
            subscriber = new BaseRespV2Observer<GetCorListByFaceResp>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    try {
                        FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(errorInfo, FaceAndIdComparisonErrorResp.class);
                        if (faceAndIdComparisonErrorResp != null && !TextUtils.isEmpty(faceAndIdComparisonErrorResp.getMsg())) {
                            showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), faceAndIdComparisonErrorResp.getMsg());
                        } else {
                            showFaceLoginErrorManyTimesDialog("人脸登录失败", "请稍后再试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showFaceLoginErrorDialog(getString(R.string.user_login_fail_face_title), errorInfo);
                    }
                }

                @Override
                public void onSuccess(final GetCorListByFaceResp baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            circleProcessView.setProgress(100);
                            EventBusOutUtils.postgetCorTicketByFaceSuccess(new Gson().toJson(baseResp));
                            finish();
                        }
                    }, 100);
                }
            };
        } else if ("qrCodeCert".equals(faceType)) {
            // "qrCodeCert" sends operationCode. Errors go to the fail screen, and on success the
            // JSON text of the response becomes mBizNo for the success screen.
            faceAndIdCompare = UserBiz.qrCodeCertByFace(mFaceBytes, appId, operationCode);
            subscriber = new BaseRespV2Observer<Object>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    // Errors from this and the later certification branches go through
                    // faceAndIdComparisonFail with code "0".
                    faceAndIdComparisonFail("0", errorInfo);
                }

                @Override
                public void onSuccess(final Object baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    JsonObject jsonObject = new Gson().fromJson(String.valueOf(baseResp), JsonObject.class);
                    // mBizNo holds the whole JSON object text, not one field of it.
                    mBizNo = String.valueOf(jsonObject);
                    dismissLoading();
                    // The countdown is cancelled before gotoSuccess so the timeout cannot
                    // interrupt the delayed navigation.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();
                }
            };
        } else if ("corQrCodeCert".equals(faceType)) {
            // "corQrCodeCert" works like "qrCodeCert" but also sends qrSerialNum.
            faceAndIdCompare = UserBiz.corQrCodeCertByFace(mFaceBytes, appId, operationCode, qrSerialNum);
            subscriber = new BaseRespV2Observer<Object>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    faceAndIdComparisonFail("0", errorInfo);
                }

                @Override
                public void onSuccess(final Object respObject) {
                    super.onSuccess(respObject);
                    dismissLoading();
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    JsonObject jsonObject = new Gson().fromJson(String.valueOf(respObject), JsonObject.class);
                    mBizNo = String.valueOf(jsonObject);
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();
                }
            };
        } else if ("legalQrCodeAuth".equals(faceType)) {
            // "legalQrCodeAuth" sends qrSerialNum. On success the response body is not read, and
            // mBizNo is the fixed string "success".
            faceAndIdCompare = UserBiz.legalCertificationQrCode(mFaceBytes, appId, qrSerialNum);
            subscriber = new BaseRespV2Observer<Object>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    faceAndIdComparisonFail("0", errorInfo);
                }

                @Override
                public void onSuccess(final Object respObject) {
                    super.onSuccess(respObject);
                    dismissLoading();
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    mBizNo = "success";
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();
                }
            };
        } else if ("legalMobileQrCodeAuth".equals(faceType)) {
            // "legalMobileQrCodeAuth" sends corId, and the ticket from the typed response becomes
            // mBizNo.
            faceAndIdCompare = UserBiz.legalMobileCertification(mFaceBytes, appId, corId);
            subscriber = new BaseRespV2Observer<LegalFaceCertResp>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    faceAndIdComparisonFail("0", errorInfo);
                }

                @Override
                public void onSuccess(final LegalFaceCertResp respObject) {
                    super.onSuccess(respObject);
                    dismissLoading();
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    mBizNo = respObject.getTicket();
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();
                }
            };
        } else if ("twiceCertSessionId".equals(faceType)) {//二次认证
            // "twiceCertSessionId" identifies the request only by sessionId, and the response
            // serialized with JsonUtils becomes mBizNo.
            faceAndIdCompare = UserBiz.twiceOpenIdCertByFace(mFaceBytes, sessionId);
            subscriber = new BaseRespV2Observer<TwiceCertResp>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    try {
                        faceAndIdComparisonFail("0", errorInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        faceAndIdComparisonFail("0", errorInfo);
                    }

                }

                @Override
                public void onSuccess(final TwiceCertResp baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    mBizNo = String.valueOf(JsonUtils.toJson(baseResp));
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();

                }
            };
        } else if ("commonFace".equals(faceType)) {//通用人脸
            // "commonFace" also uses sessionId, and the response's operation code becomes mBizNo.
            faceAndIdCompare = UserBiz.commonFaceAuth(mFaceBytes, sessionId);
            subscriber = new BaseRespV2Observer<CommonFaceCertResp>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    try {
                        faceAndIdComparisonFail("0", errorInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        faceAndIdComparisonFail("0", errorInfo);
                    }

                }

                @Override
                public void onSuccess(final CommonFaceCertResp baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    mBizNo = baseResp.getOperationCode();
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();
                }
            };
        } else if ("personalFaceCert".equals(faceType)) {//个人人脸(个人人脸认证)
            // "personalFaceCert" passes the context together with sessionId, and the response
            // ticket becomes mBizNo.
            faceAndIdCompare = UserBiz.personalFaceCert(mContext, mFaceBytes, sessionId);
            subscriber = new BaseRespV2Observer<PinganFaceCertResp>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    try {
                        faceAndIdComparisonFail("0", errorInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        faceAndIdComparisonFail("0", errorInfo);
                    }

                }

                @Override
                public void onSuccess(final PinganFaceCertResp baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    mBizNo = baseResp.getTicket();
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();
                }
            };
        } else if ("faceOnly".equals(faceType)) {//个人认证(仅人脸)
            // Set before the request starts, so both the fail screen and the success screen
            // receive isCertOnly true. It stays true for the rest of this activity's life.
            isCertOnly = true;
            faceAndIdCompare = UserBiz.authByFace(mFaceBytes, mRealName, cardNo, appId);
            subscriber = new BaseRespV2Observer<Object>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoading();
                    try {
                        // Only the message field of the error body is passed on. If parsing
                        // throws, or the parsed body is null, the catch passes the raw error text
                        // instead.
                        FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(errorInfo, FaceAndIdComparisonErrorResp.class);
                        faceAndIdComparisonFail("0", faceAndIdComparisonErrorResp.getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                        faceAndIdComparisonFail("0", errorInfo);
                    }

                }

                @Override
                public void onSuccess(final Object baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    JsonObject jsonObject = new Gson().fromJson(String.valueOf(baseResp), JsonObject.class);
                    // A response without "operationalKey" is treated as a failure. It goes through
                    // this observer's onError with a fixed message, which leads to the fail
                    // screen; the countdown is cancelled and gotoSuccess is skipped.
                    if (!jsonObject.has("operationalKey")) {
                        onError("认证失败");
                        dismissLoading();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        return;
                    }
                    mBizNo = String.valueOf(jsonObject);
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //成功跳转
                    gotoSuccess();
                }
            };
        } else if ("businessCodeAuth".equals(faceType)) {//业务码认证
            // "businessCodeAuth" reports its outcome only through EventBus events and finishes,
            // never opening the fail or success screen.
            faceAndIdCompare = UserBiz.businessCodeAuthByFace(mFaceBytes, businessCode, appId);
            subscriber = new BaseRespV2Observer<Object>() {
                @Override
                public void onError(String errorInfo) {
                    if (isFinishing()) {
                        return;
                    }

                    dismissLoading();
                    // Any error, whatever its text, posts the failure event and closes the screen,
                    // with no retry dialog.
                    EventBusOutUtils.postBusinessCodeFaceFail(1);
                    finish();
                }

                @Override
                public void onSuccess(final Object baseResp) {
                    super.onSuccess(baseResp);
                    dismissLoading();
                    JsonObject jsonObject = new Gson().fromJson(String.valueOf(baseResp), JsonObject.class);
                    // As in "faceOnly", a response without "operationalKey" is routed to onError,
                    // which here posts the failure event and finishes.
                    if (!jsonObject.has("operationalKey")) {
                        onError("操作异常");
                        dismissLoading();
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        return;
                    }
                    mBizNo = String.valueOf(jsonObject);
                    circleProcessView.setCenterColor("#80000000");
                    circleProcessView.setProgress(60);
                    dismissLoading();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The success event carries the JSON text of the response as mBizNo.
                    EventBusOutUtils.postBusinessCodeFaceSuccess(1, mBizNo);
                    finish();
                }
            };
        } else if ("faceRegister".equals(faceType)) {
            // "faceRegister" delegates to the presenter and returns before the shared subscribe.
            // The presenter was built with this activity and reports back through the view
            // interface it implements.
            String operationalCode = getIntent().getStringExtra("operationalCode");
            faceComparePresenter.pinganFaceCertFromRegist(mContext, mFaceBytes, mIDCard, getIntent().getStringExtra("cardType"), mRealName, operationalCode);
            return;
        } else {
            // A missing or unknown type shows a toast and closes the screen without sending
            // anything.
            ToastUtils.toastMsg("不支持的业务");
            finish();
            return;
        }
        // Reached only by branches that assigned both the Single and its observer; subscribing
        // starts the request.
        faceAndIdCompare.subscribe(subscriber);
    }

    /**
     * 跳转到成功界面
     */
    final void gotoSuccess() {
        // Builds the success-screen bundle. The progress circle is set to 60 now, moves to 100
        // after 100 ms, and only then does navigation to the success screen happen and this screen
        // finish.
        Bundle bundle = new Bundle();
        bundle.putInt("CERT_TYPE", 1);
        bundle.putString("CERT_BIZ_NO", mBizNo);
        bundle.putBoolean("isCertOnly", isCertOnly);
        circleProcessView.setCenterColor("#80000000");
        circleProcessView.setProgress(60);
        // The delay gives the completed progress state time to be drawn before the activity
        // changes; onDestroy removes this callback if the screen is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circleProcessView.setProgress(100);
                actionStart(CertifySuccActivity.class, bundle);
                finish();
            }
        }, 100);

    }

    private void showChooseDialog() {
        // Detection is paused before the dialog appears so no capture or request starts while the
        // user decides.
        pauseFaceDetect();
        if (exitDialog == null) {
            // Built once and then reused for later back presses, so its listeners always read the
            // current faceType.
            exitDialog = new ConfirmDialogFragment.Builder()
                    .setDesc(getString(R.string.face_cert_exit_tips))
                    .setCloseTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR))
                    .setConfirmTextColor(getResources().getColor(R.color.black_666666))
                    .setOnConfirmListener(new OnConfirmListener<ConfirmDialogFragment>() {
                        @Override
                        public void onConfirm(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            // These types report cancellation through the cert-only cancel event;
                            // all other types post the general cancel event. Either way the screen
                            // then finishes.
                            if ("faceOnly".equals(faceType) || "businessCodeAuth".equals(faceType) || "businessCodeAuthV2".equals(faceType)) {
                                EventBusOutUtils.postCertOnlyCancel(1);
                            } else {
                                EventBusOutUtils.postCertificationCancle(1);
                            }
                            finish();
                        }
                    }).setOnCloseListener(new OnCloseListener<ConfirmDialogFragment>() {
                        @Override
                        public void onClose(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            // Closing the dialog dismisses it and resumes detection where it was
                            // paused.
                            resumeFaceDetect();
                        }
                    })
                    .build();
        }
        exitDialog.show(getFragmentManager(), "exitDialog");
    }

    /**
     * 人脸比较返回失败提示
     */
    final void showFaceLoginErrorDialog(String title, String msg) {
        // Does nothing while finishing or while the many-times dialog is up, so at most one error
        // dialog is visible.
        if (isFinishing()) {
            return;
        }
        if (errorManyTimesDialog != null && errorManyTimesDialog.getDialog() != null && errorManyTimesDialog.getDialog().isShowing()) {
            return;
        }
        pauseFaceDetect();
        // Built only when null, so the title and message come from the call that built it. Confirm
        // resets the field to null, so the next error builds a fresh dialog with its own text.
        if (errorDialog == null) {
            errorDialog = new ConfirmDialogFragment.Builder()
                    .setTitle(title)
                    .setDesc(msg)
                    .setConfirmText(getString(R.string.user_retry))
                    .setConfirmTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR))
                    .setHideCloseButton(true)
                    .setOnConfirmListener(new OnConfirmListener<ConfirmDialogFragment>() {
                        @Override
                        public void onConfirm(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            errorDialog = null;
                            // Resetting the field before resuming detection means a new failure
                            // after the retry builds a new dialog.
                            resumeFaceDetect();
                        }
                    })
                    .build();
        }
        errorDialog.show(getFragmentManager(), "errorNormalDialog");
    }

    /**
     * 人脸比较返回失败提示(多次失败)
     */
    final void showFaceLoginErrorManyTimesDialog(String title, String msg) {
        // Same guards as the retry dialog, checked against the retry dialog instead.
        if (isFinishing()) {
            return;
        }
        if (errorDialog != null && errorDialog.getDialog() != null && errorDialog.getDialog().isShowing()) {
            return;
        }

        pauseFaceDetect();
        if (errorManyTimesDialog == null) {
            // Both buttons dismiss the dialog, reset the field, and call onBackPressed, which
            // opens the exit confirmation rather than resuming detection.
            errorManyTimesDialog = new ConfirmDialogFragment.Builder()
                    .setTitle(title)
                    .setDesc(msg)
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
                    })
                    .setOnCloseListener(new OnCloseListener<ConfirmDialogFragment>() {
                        @Override
                        public void onClose(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            errorManyTimesDialog = null;
                            onBackPressed();
                        }
                    })
                    .build();
        }
        errorManyTimesDialog.show(getFragmentManager(), "errorMoreTimesDialog");
    }
}
