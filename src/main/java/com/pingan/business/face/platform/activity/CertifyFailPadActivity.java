/*
 * Shows a failed face-certification result on a pad layout, taking the message, remaining-attempt
 * count and certification type from the launching Intent's extras. onCreate sets up the status bar
 * and themed buttons, then initErrorRemind fills in the title and message. Retry only finishes the
 * screen. The return button and the back key go through keyBack, which passes the stored
 * certificationType to EventBusOutUtils.postCertOnlyFail before finishing.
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

public class CertifyFailPadActivity extends BaseStatusBarActivity implements View.OnClickListener {
    public TextView tvRetry;
    public TextView tvReturn;
    /**
     * Stays -1 when the Intent lacks CERT_TYPE; keyBack reports whatever this holds.
     */
    private int certificationType = -1;

    private void initErrorRemind() {
        Intent extra = getIntent();
        if (extra != null) {
            String errorMsg = extra.getExtras().getString("CERT_FAIL_MSG");
            TextView errorMsgTV = findViewById(R.id.user_activity_certifyFail_tvErrorMsg);
            int remainCount = extra.getExtras().getInt("CERT_FAIL_REMAIN_COUNT", 0);
            CommonTitleView titleView = findViewById(R.id.user_ctv_title);
            certificationType = extra.getExtras().getInt("CERT_TYPE", -1);
            // Only types 1 and 3 replace the title; any other type keeps the layout's title.
            if (certificationType == 1) {
                titleView.setTitleText(getString(R.string.user_scan_face_cert));
            } else if (certificationType == 3) {
                titleView.setTitleText("认证结果");
            }
            // A message equal to the fixed failure text, or a null or empty one, hides the view;
            // INVISIBLE keeps its space in the layout.
            if ("认证失败".equalsIgnoreCase(errorMsg) || TextUtils.isEmpty(errorMsg)) {
                errorMsgTV.setVisibility(View.INVISIBLE);
            } else {
                // Example: message "Face mismatch" with CERT_FAIL_REMAIN_COUNT 2 shows "Face
                // mismatch（剩余2次）"; without that extra the message shows alone.
                errorMsgTV.setVisibility(View.VISIBLE);
                // The attempts left follow the message when the platform sent them.
                errorMsgTV.setText(extra.hasExtra("CERT_FAIL_REMAIN_COUNT") ? errorMsg + "（剩余" + remainCount + "次）" : errorMsg);
            }
        }
    }

    private void keyBack() {
        EventBusOutUtils.postCertOnlyFail(certificationType);
        finish();
    }

    @Override
    public void onBackPressed() {
        keyBack();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Retry closes this screen without posting any result, unlike the return button.
        if (id == R.id.user_activity_certifyFail_tvRetry) {//重新认证
            finish();
        } else if (id == R.id.user_activity_certifyFail_tvReturn) {//认证失败
            keyBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_activity_certify_pad_fail);

        StatusBarUtils.setStatusBarBgColor(this, getResources().getColor(R.color.white_ffffff));
        StatusBarUtils.setStatusBarColor(this, true);

        tvRetry = findViewById(R.id.user_activity_certifyFail_tvRetry);
        tvRetry.setOnClickListener(this);
        tvReturn = findViewById(R.id.user_activity_certifyFail_tvReturn);
        tvReturn.setOnClickListener(this);
        // THEME_COLOR must be a colour string Color.parseColor accepts, otherwise onCreate throws
        // IllegalArgumentException.
        tvRetry.setBackgroundColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
        tvReturn.setTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
        initErrorRemind();
    }

    @Override
    protected int getStatusBarOffset() {
        return 0;
    }

}
