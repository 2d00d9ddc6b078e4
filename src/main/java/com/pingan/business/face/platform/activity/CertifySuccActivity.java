/*
 * Shows the certification success screen, counts down about three seconds, then reports the result
 * and closes. The intent's CERT_TYPE picks the title and the text prefix. The timer's end, the
 * back key and the return button all lead to keyBack. keyBack stops the timer, posts one of two
 * success events with the type and business number, and finishes. onDestroy also cancels the
 * timer, so no event is posted after the screen is gone.
 */
package com.pingan.business.face.platform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garneren.business.face.platform.R;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.activity.BaseStatusBarActivity;
import com.pingan.lib.platform.event.EventBusOutUtils;
import com.pingan.lib.platform.util.StatusBarUtils;
import com.pingan.lib.platform.widget.CommonTitleView;

/**
 * 认证成功: the phone counterpart of CertifySuccPadActivity. After the countdown, back or the
 * button it posts the success event (the face-only one when isCertOnly) with the biz number.
 */
public class CertifySuccActivity extends BaseStatusBarActivity implements View.OnClickListener {
    private TextView tvCertifyContent;
    private CountDownTimer certifyTimer;
    /**
     * Stays -1 when the intent carries no CERT_TYPE, and the events receive it unchanged.
     */
    private int certificationType = -1;
    private boolean isCertOnly;
    private String prefix;
    private String mBizNo;

    /**
     * Must run after tvCertifyContent is found, because the timer's first tick writes to it
     * straight away.
     */
    private void initSuccRemind() {
        prefix = getString(R.string.user_certification_success);
        Intent extra = getIntent();
        if (extra != null) {
            CommonTitleView titleView = findViewById(R.id.user_ctv_title);
            certificationType = extra.getIntExtra("CERT_TYPE", -1);
            mBizNo = extra.getStringExtra("CERT_BIZ_NO");
            isCertOnly = extra.getBooleanExtra("isCertOnly", false);
            // Type 1 uses the face prefix as the title too. Type 3 keeps the same prefix under a
            // fixed title. Any other type keeps the success string and leaves the layout's title
            // untouched.
            if (certificationType == 1) {
                prefix = getString(R.string.user_scan_face_cert);
                titleView.setTitleText(prefix);
            } else if (certificationType == 3) {
                prefix = getString(R.string.user_scan_face_cert);
                titleView.setTitleText("认证结果");
            }
            // The first tick comes at about 3500 ms left, so count runs 3, 2, 1. The last tick
            // below one second gives 0 and is skipped, so the text never shows "0s".
            certifyTimer = new CountDownTimer(3500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long count = millisUntilFinished / 1000;
                    if (count > 0) {
                        tvCertifyContent.setText(prefix + "已经通过(" + count + "s)");
                    }
                }

                @Override
                public void onFinish() {
                    keyBack();
                }
            };
            certifyTimer.start();
        }
    }

    /**
     * Cancelling first stops onFinish from calling keyBack a second time after the user has
     * already left by back or the button.
     */
    private void keyBack() {
        if (certifyTimer != null) {
            certifyTimer.cancel();
        }
        if (isCertOnly) {
            EventBusOutUtils.postCertOnlySuccess(certificationType, mBizNo);
        } else {
            EventBusOutUtils.postCertificationSuccess(certificationType, mBizNo);
        }
        finish();
    }

    @Override
    protected int getTitleBarId() {
        // 0 tells BaseStatusBarActivity to add no status bar padding. This screen instead makes
        // the bar opaque in onCreate.
        return 0;
    }

    @Override
    public void onBackPressed() {
        keyBack();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.user_activity_certifySucc_btnReturn) {//完成
            keyBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_auth_activity_certify_succ);
        // An opaque white clears the full-screen layout that the base class set, so the content
        // starts below the bar. The next line asks for dark icons to match.
        StatusBarUtils.setStatusBarBgColor(this, getResources().getColor(R.color.white_ffffff));
        StatusBarUtils.setStatusBarColor(this, true);
        tvCertifyContent = findViewById(R.id.user_activity_certifySucc_tvContent);
        Button btnReturn = findViewById(R.id.user_activity_certifySucc_btnReturn);
        btnReturn.setBackgroundColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
        btnReturn.setOnClickListener(this);
        initSuccRemind();
    }

    @Override
    protected void onDestroy() {
        // Covers destruction that does not come through keyBack, so a pending onFinish never posts
        // after the activity is gone.
        if (certifyTimer != null) {
            certifyTimer.cancel();
            certifyTimer = null;
        }
        super.onDestroy();
    }
}
