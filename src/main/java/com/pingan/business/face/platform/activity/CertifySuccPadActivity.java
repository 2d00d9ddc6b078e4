/*
 * Shows a successful face-certification result on a pad layout and closes itself after a short
 * countdown. initSuccRemind reads the certification type and business number from the Intent,
 * picks the text prefix and title, and starts a CertifyTimer that calls back into onTick and
 * onFinish. onFinish passes the type and business number to EventBusOutUtils.postCertOnlySuccess
 * and finishes. The button and back key cancel the timer and call onFinish directly, and onDestroy
 * cancels the timer too.
 */
package com.pingan.business.face.platform.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garneren.business.face.platform.R;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.activity.BaseStatusBarActivity;
import com.pingan.lib.platform.event.EventBusOutUtils;
import com.pingan.lib.platform.util.StatusBarUtils;
import com.pingan.lib.platform.widget.CommonTitleView;

public class CertifySuccPadActivity extends BaseStatusBarActivity implements View.OnClickListener {
    private TextView tvCertifyContent;
    private CertifyTimer certifyTimer;
    private int certificationType = -1;
    /**
     * Defaults to the success string; types 1 and 3 switch it to the scan-face string, and onTick
     * puts it before each countdown.
     */
    private String prefix;
    private String mBizNo;

    private void initSuccRemind() {
        prefix = getString(R.string.user_certification_success);
        Intent extra = getIntent();
        if (extra != null) {
            CommonTitleView titleView = findViewById(R.id.user_ctv_title);
            certificationType = extra.getIntExtra("CERT_TYPE", -1);
            mBizNo = extra.getStringExtra("CERT_BIZ_NO");
            if (certificationType == 1) {
                prefix = getString(R.string.user_scan_face_cert);
                titleView.setTitleText(prefix);
            } else if (certificationType == 3) {
                prefix = getString(R.string.user_scan_face_cert);
                titleView.setTitleText("认证结果");
            }
            // 3500 ms with 1000 ms ticks: remaining times of about 3500, 2500, 1500 and 500 ms
            // give 3, 2, 1 and 0 seconds. With a null Intent no timer starts, and only the button
            // or back key closes the screen.
            certifyTimer = new CertifyTimer(this, 3500, 1000);
            certifyTimer.start();
        }
    }

    final void onFinish() {
        EventBusOutUtils.postCertOnlySuccess(certificationType, mBizNo);
        finish();
    }


    final void onTick(long countdown) {
        // Integer division rounds down, so the last tick of about 500 ms gives 0 and returns,
        // leaving 1s as the last text shown.
        long count = countdown / 1000;
        if (count <= 0) {
            return;
        }
        tvCertifyContent.setText(prefix + "已经通过(" + count + "s)");
    }

    @Override
    protected int getStatusBarOffset() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // As with the button: the timer is cancelled so it does not post success again.
        if (certifyTimer != null) {
            certifyTimer.cancel();
        }
        onFinish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.user_activity_certifySucc_btnReturn) {//完成
            if (certifyTimer != null) {
                certifyTimer.cancel();
            }
            onFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_activity_certify_pad_succ);
        StatusBarUtils.setStatusBarBgColor(this, getResources().getColor(R.color.white_ffffff));
        StatusBarUtils.setStatusBarColor(this, true);
        // Looked up before initSuccRemind starts the timer, because onTick writes to it.
        tvCertifyContent = findViewById(R.id.user_activity_certifySucc_tvContent);
        Button btnReturn = findViewById(R.id.user_activity_certifySucc_btnReturn);
        btnReturn.setBackgroundColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
        btnReturn.setOnClickListener(this);
        initSuccRemind();
    }

    @Override
    protected void onDestroy() {
        // Cancelling and dropping the timer keeps ticks and finish from reaching a destroyed
        // activity.
        if (certifyTimer != null) {
            certifyTimer.cancel();
            certifyTimer = null;
        }
        super.onDestroy();
    }
}
