/*
 * Face login screen built on BaseFaceDetectActivity. It supplies the layout, the views the base
 * class draws into and the theme tip colour, and receives the captured face. The face and the
 * mobile number read in onCreate go to UserBizV2.getTicketByFace. On success the login event is
 * posted with the reply's fields and the screen finishes. An error, the title's back arrow and the
 * back key all pass through onBackPressed, which posts the cancel event first.
 */
package com.pingan.business.face.platform.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garneren.business.face.platform.R;
import com.garneren.lib.authnet.UserBizV2;
import com.garneren.lib.authnet.resp.BaseRespV2Observer;
import com.garneren.lib.authnet.resp.FaceAndIdComparisonErrorResp;
import com.garneren.lib.authnet.resp.GetTicketByFaceResp;
import com.google.gson.Gson;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.event.EventTag;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.util.ToastUtils;
import com.pingan.lib.platform.widget.CommonTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷脸登录: opened by the page's faceLogin with the MOBILE_NUMBER extra. The captured face and the
 * mobile number ask the platform for a login ticket; the page hears user_login_succeed (login_*
 * keys) or, on back, a refusal or the timeout, user_login_cancle.
 */
public class FaceDetectLoginActivity extends BaseFaceDetectActivity {

    String mobile;
    private TextView tvFaceHint, timeTv;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves null here, and the request receives it unchanged.
        mobile = getIntent().getStringExtra(UrlConstants.MOBILE_NUMBER);
        tvFaceHint = findViewById(R.id.user_tv_face_hint);
        timeTv = findViewById(R.id.user_tv_time);
        frameLayout = findViewById(R.id.user_frameLayout);
        CommonTitleView titleBar = findViewById(R.id.user_title_bar);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_auth_actiivty_face_detect;
    }

    @Override
    protected void applyThemeColor(Bundle savedInstanceState) {
        setTipColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
    }

    @Override
    protected FrameLayout getFrameLayout() {
        return frameLayout;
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
    protected boolean isAnyDialogShowing() {
        // The screen opens no dialog of its own, so it always reports none.
        return false;
    }

    @Override
    protected void onFaceImageCaptured(String base64, String imagePath) {
        showLoading("", false);
        // The base64 image and the file path come from the base class's capture and are sent with
        // the mobile number.
        UserBizV2.getTicketByFace(base64, imagePath, mobile).subscribe(new BaseRespV2Observer<GetTicketByFaceResp>() {
            @Override
            public void onSuccess(GetTicketByFaceResp resp) {
                dismissLoading();
                EventBus.getDefault().post(new BaseEvent(EventTag.USER_LOGIN_SUCCEED)
                        .put("login_authcode", resp.getTicket())
                        .put("login_sessionid", resp.getSessionId())
                        .put("login_openid", resp.getOpenId())
                        .put("login_operational_code", resp.getOperationCode())
                        .put("login_account_status", resp.getAccountStatus()));
                // finish rather than onBackPressed, so no cancel event follows the success event.
                finish();
            }

            @Override
            public void onError(String message) {
                // If the user already backed out while the request ran, the cancel event is
                // already posted. Returning here avoids a toast and a second cancel.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // A refusal with data comes as the whole reply's JSON; its msg is shown.
                if (message != null && message.startsWith("{")) {
                    message = new Gson().fromJson(message, FaceAndIdComparisonErrorResp.class).getMsg();
                }
                toFailedActivity(message);
            }
        });
    }

    /**
     * A refusal or the timeout: shows the message and ends the login as cancelled, the only other
     * answer the page takes.
     */
    @Override
    public void toFailedActivity(String msg) {
        ToastUtils.toastMsg(msg);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Posted before super so listeners hear the cancel as the activity closes. Every exit
        // except a successful login goes through here.
        EventBus.getDefault().post(new BaseEvent(EventTag.USER_LOGIN_CANCLE));
        super.onBackPressed();
    }
}
