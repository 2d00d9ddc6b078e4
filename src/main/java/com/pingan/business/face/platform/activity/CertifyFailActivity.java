/*
 * Shows the result screen for a failed identity certification. onCreate inflates the layout,
 * applies the theme colour to the retry and return buttons, reads the isCertOnly flag, then fills
 * in the title and error text from intent extras. Retry only closes the screen. The back key and
 * the return button both post a failure event carrying the certification type, then close. The
 * type posted is the one read in initErrorRemind, so it stays -1 when there is no intent.
 */
package com.pingan.business.face.platform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garneren.business.face.platform.R;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.activity.BaseStatusBarActivity;
import com.pingan.lib.platform.event.EventBusOutUtils;
import com.pingan.lib.platform.util.StatusBarUtils;
import com.pingan.lib.platform.widget.CommonTitleView;

/**
 * 认证失败
 *
 */
public class CertifyFailActivity extends BaseStatusBarActivity implements View.OnClickListener {


    public TextView tvRetry;
    public TextView tvReturn;
    /**
     * 认证类型
     */
    private int certificationType = -1;
    private boolean isCertOnly;

    private void initErrorRemind() {
        Intent intent = getIntent();
        if (intent != null) {
            String msg = intent.getExtras().getString("CERT_FAIL_MSG");
            TextView tvErrorMsg = findViewById(R.id.user_activity_certifyFail_tvErrorMsg);
            int remainCount = intent.getExtras().getInt("CERT_FAIL_REMAIN_COUNT", 0);
            CommonTitleView titleView  = findViewById(R.id.user_ctv_title);

            certificationType = intent.getExtras()
                .getInt("CERT_TYPE", -1);
            // Only types 1 and 3 replace the title; any other value keeps the title set by the
            // layout.
            if (certificationType == 1) {
                titleView.setTitleText(getString(R.string.user_scan_face_cert));
            } else if (certificationType == 3) {
                titleView.setTitleText("认证结果");
            }
            // The text shows only when the message is non-empty and differs from the generic
            // failure text. For example, a message "人脸不匹配" with a remaining count of 2 becomes
            // "人脸不匹配（剩余2次）".
            if (!"认证失败".equalsIgnoreCase(msg) && !TextUtils.isEmpty(msg)) {
                tvErrorMsg.setVisibility(View.VISIBLE);
                // The attempts left follow the message when the platform sent them.
                tvErrorMsg.setText(intent.hasExtra("CERT_FAIL_REMAIN_COUNT") ? msg + "（剩余" + remainCount + "次）" : msg);

            } else {
                // INVISIBLE rather than GONE keeps the text's space in the layout.
                tvErrorMsg.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    /**
     * Exactly one of the two failure events is posted, chosen by isCertOnly, before the activity
     * finishes.
     */
    private void keyBack() {
        if (isCertOnly) {
            EventBusOutUtils.postCertOnlyFail(certificationType);
        } else {
            EventBusOutUtils.postCertificationFail(certificationType);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        keyBack();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_activity_certifyFail_tvRetry) {// 重试
            // No failure event is posted here, unlike the return path.
            finish();
        } else if (id == R.id.user_activity_certifyFail_tvReturn) {// 返回
            keyBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_auth_activity_certify_fail);
        StatusBarUtils.setStatusBarBgColor(this, getResources().getColor(R.color.white_ffffff));
        StatusBarUtils.setStatusBarColor(this, true);
        tvRetry = findViewById(R.id.user_activity_certifyFail_tvRetry);
        tvRetry.setOnClickListener(this);
        tvReturn = findViewById(R.id.user_activity_certifyFail_tvReturn);
        tvReturn.setOnClickListener(this);
        // THEME_COLOR must be a string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        tvRetry.setBackgroundColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
        tvReturn.setTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
        Intent intent = getIntent();
        // Read here so that keyBack can later choose which failure event to post.
        isCertOnly = intent.getBooleanExtra("isCertOnly", false);
        initErrorRemind();
    }


}
