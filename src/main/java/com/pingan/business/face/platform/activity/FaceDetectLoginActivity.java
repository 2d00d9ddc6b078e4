package com.pingan.business.face.platform.activity;

import android.os.Bundle;

import com.pingan.lib.platform.activity.BaseActivity;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.event.EventTag;
import com.pingan.lib.platform.user.UrlConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷脸登录: opened by the page's faceLogin with the MOBILE_NUMBER extra. The page hears the end
 * through user_login_succeed (login_* keys) or user_login_cancle.
 */
public class FaceDetectLoginActivity extends BaseActivity {

    String mobile;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra(UrlConstants.MOBILE_NUMBER);
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new BaseEvent(EventTag.USER_LOGIN_CANCLE));
        super.onBackPressed();
    }
}
