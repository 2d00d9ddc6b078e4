/*
 * Runs the tablet face-verification screen. Once the base detection class hands over a best face
 * image and its token through onFaceImageReady, faceAndIdComparison picks a server call from the
 * "type" extra and reports the outcome. The business-code types call the V1 or V2 auth and post a
 * success or fail EventBus event before finishing. An empty type with a card number runs
 * name-and-card face auth and opens the success or fail screen. onCreate reads the extras, forces
 * landscape on wide screens, registers for EventBus and sizes the progress ring; onDestroy undoes
 * the registration and drops pending handler work, and the back and timeout dialogs pause and
 * resume detection.
 */
package com.pingan.business.face.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.garneren.lib.authnet.resp.FaceAndIdComparisonErrorResp;
import com.garneren.lib.authnet.resp.PinganFaceCertResp;
import com.pingan.business.face.platform.iview.IFaceCompareView;
import com.pingan.business.face.platform.presenter.FaceComparePresenter;
import com.pingan.business.face.platform.view.CameraSurfaceView;
import com.pingan.business.face.platform.view.FaceCircleProcessView;
import com.pingan.business.face.platform.view.FaceShadeView;
import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.event.BaseEvent;
import com.pingan.lib.platform.event.EventBusOutUtils;
import com.pingan.lib.platform.user.UrlConstants;
import com.pingan.lib.platform.util.ScreenUtils;
import com.pingan.lib.platform.util.ToastUtils;
import com.pingan.lib.platform.widget.dialog.OnCloseListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmListener;
import com.pingan.lib.platform.widget.dialog.common.ConfirmDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tablet face-comparison screen. It sends the captured face image and its image token to the
 * server, and reports the result through EventBus events before closing (the face-only check
 * through the success or fail screen).
 */
public class FaceComparePadActivity extends BaseFaceDetectPadActivity implements View.OnClickListener, IFaceCompareView, CameraSurfaceView.PreviewCallback {

    private Context mContext;
    /**
     * Decoded bytes of the latest best image, set in faceAndIdComparison before any server call;
     * only the two V1 calls send it, while V2 sends the Base64 text itself.
     */
    private byte[] mFaceBytes;
    private FaceComparePresenter faceComparePresenter;
    private ConfirmDialogFragment exitDialog;
    private TextView areaView;
    private FrameLayout frameLayout;
    FaceCircleProcessView circleProcessView;
    FaceShadeView shadeView;
    Handler handler = new Handler();
    private String mRealName;

    /**
     * The empty defaults only survive when no extras bundle arrives; with a bundle, a missing key
     * sets the field to null, which the equals and TextUtils.isEmpty checks below treat the same
     * as empty.
     */
    private String businessCode = "";
    private String appId = "";
    private String cardNo = "";
    private String faceType = "";

    /**
     * Holds the whole response JSON as text, not a single key: a reply {"operationalKey":"k"}
     * stores exactly that string, which goes out in the success event or as CERT_BIZ_NO.
     */
    String mBizNo;
    private TextView timeTv;
    ConfirmDialogFragment errorDialog;
    ConfirmDialogFragment errorManyTimesDialog;
    int count = 0;

    /**
     * The layout comes from setContentView in onCreate instead, so 0 is returned here.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * businessCodeAuth goes through V1's call with the photo's bytes, businessCodeAuthV2 through
     * the V2 one. Success only counts when the response JSON has "operationalKey". A missing key
     * goes through onError below, which posts the failure event and finishes the screen.
     */
    private void authByBase64(String bestImageBase64, String imageToken) {
        ("businessCodeAuth".equals(faceType)
                ? UserBiz.businessCodeAuthByFace(mFaceBytes, businessCode, appId)
                : UserBizV2.faceCertV2(bestImageBase64, imageToken, businessCode))
                .subscribe(new BaseRespV2Observer<Object>() {
                    // The result object is turned into text with String.valueOf and parsed again,
                    // so it must print as a JSON object for fromJson to succeed.
                    @Override
                    public void onSuccess(Object resultbean) {
                        super.onSuccess(resultbean);
                        dismissLoading();
                        JsonObject jsonObject = new Gson().fromJson(String.valueOf(resultbean), JsonObject.class);
                        if (jsonObject.has("operationalKey")) {
                            mBizNo = String.valueOf(jsonObject);
                            // A dark centre and the ring at 60 show progress before the screen
                            // closes; the event is posted before finish() so listeners hear the
                            // result while this activity is still alive.
                            circleProcessView.setCenterColor("#80000000");
                            circleProcessView.setProgress(60);
                            dismissLoading();
                            if (timer != null) {
                                timer.cancel();
                            }
                            EventBusOutUtils.postBusinessCodeFaceSuccess(1, mBizNo);
                            finish();
                        } else {
                            // Calls this observer's own onError, which posts the fail event and
                            // finishes; the dismiss and timer cancel after it still run on the way
                            // out.
                            onError("操作异常");
                            dismissLoading();
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Once the screen is closing, for example after the exit dialog's confirm
                        // posted a cancel, no second fail event is posted.
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoading();
                        EventBusOutUtils.postBusinessCodeFaceFail(1);
                        finish();
                    }
                });
    }

    /**
     * The business-code types report through EventBus; no type with a CARDNO (padAuth) is the
     * face-only check, which opens the success or fail screen. Anything else, including the empty
     * default when no extras came in, shows a toast and closes the screen. finish() also ends the
     * loading shown just before.
     */
    private void faceAndIdComparison(String bestImageBase64, String imageToken) {
        showLoading("", false);
        // Decoding happens before the branch so both V1 calls have bytes; input that is not valid
        // Base64 makes decode throw IllegalArgumentException before any request is made.
        mFaceBytes = Base64.decode(bestImageBase64, Base64.NO_WRAP);
        // The business-code types are tested first, so a call with one of them and a CARDNO still
        // goes through authByBase64 and never reaches the card check.
        if ("businessCodeAuthV2".equals(faceType) || "businessCodeAuth".equals(faceType)) {
            authByBase64(bestImageBase64, imageToken);
        } else if (TextUtils.isEmpty(faceType) && !TextUtils.isEmpty(cardNo)) {
            // V1 face auth against the real name and card number from the extras, with the app id
            // read in onCreate.
            UserBiz.authByFace(mFaceBytes, mRealName, cardNo, appId)
                    .subscribe(new BaseRespV2Observer<Object>() {
                        @Override
                        public void onSuccess(Object resultbean) {
                            super.onSuccess(resultbean);
                            dismissLoading();
                            JsonObject jsonObject = new Gson().fromJson(String.valueOf(resultbean), JsonObject.class);
                            // As in V1's faceOnly, a reply without operationalKey is a failure.
                            if (!jsonObject.has("operationalKey")) {
                                // Routes through this observer's onError, so a missing key ends on
                                // the fail screen exactly like a server error.
                                onError("认证失败");
                                return;
                            }
                            mBizNo = String.valueOf(jsonObject);
                            if (timer != null) {
                                timer.cancel();
                            }
                            gotoSuccess();
                        }

                        @Override
                        public void onError(String message) {
                            if (isFinishing()) {
                                return;
                            }
                            // Unlike the business-code path, a failure here opens the fail screen
                            // and leaves this activity open beneath it.
                            faceAndIdComparisonFail("0", message);
                        }
                    });
        } else {
            ToastUtils.toastMsg("不支持的业务");
            finish();
        }
    }

    /**
     * Opens the success screen with CERT_TYPE 1 and the response text as CERT_BIZ_NO.
     */
    private void gotoSuccess() {
        final Bundle bundle = new Bundle();
        bundle.putInt("CERT_TYPE", 1);
        bundle.putString("CERT_BIZ_NO", mBizNo);
        circleProcessView.setCenterColor("#80000000");
        circleProcessView.setProgress(60);
        // The ring sits at 60 for 100 ms, then jumps to 100 just before the success screen opens;
        // onDestroy clears the handler, so if the screen dies within those 100 ms the runnable
        // never runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                circleProcessView.setProgress(100);
                actionStart(CertifySuccPadActivity.class, bundle);
                finish();
            }
        }, 100);
    }

    @Override
    protected void initTipView(Bundle savedInstanceState) {
        // Color.parseColor throws IllegalArgumentException if the theme colour string is not in a
        // form it accepts, which would stop the screen during setup.
        setTipColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR));
    }

    @Override
    protected void onFaceImageReady(String facePic, String imageToken) {
        faceAndIdComparison(facePic, imageToken);
    }

    @Override
    protected TextView getTimeView() {
        // Looked up on every call rather than cached, so it returns null if called before
        // setContentView.
        return findViewById(R.id.user_tv_time);
    }

    @Override
    protected TextView getFaceHintView() {
        return findViewById(R.id.user_tv_face_hint);
    }

    @Override
    protected FrameLayout getFrameLayout() {
        // Null until onCreate has found the view.
        return frameLayout;
    }

    @Override
    public void faceAndIdComparisonSuccForRegist(PinganFaceCertResp resp) {
    }

    @Override
    public void faceAndIdComparisonFail(String code, String msg) {
        dismissLoading();
        try {
            if (msg.contains("{")) {
                FaceAndIdComparisonErrorResp faceAndIdComparisonErrorResp = new Gson().fromJson(msg, FaceAndIdComparisonErrorResp.class);
                Bundle bundle = new Bundle();
                bundle.putInt("CERT_TYPE", 1);
                if (faceAndIdComparisonErrorResp != null){
                    bundle.putString("CERT_FAIL_MSG", faceAndIdComparisonErrorResp.getMsg());
                }
                if (faceAndIdComparisonErrorResp.getData() != null) {
                    bundle.putInt("CERT_FAIL_REMAIN_COUNT", faceAndIdComparisonErrorResp.getData().getRemainTimes());
                }
                actionStart(CertifyFailPadActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("CERT_TYPE", 1);
                bundle.putString("CERT_FAIL_MSG", msg);
                actionStart(CertifyFailPadActivity.class, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putInt("CERT_TYPE", 1);
            bundle.putString("CERT_FAIL_MSG", msg);
            actionStart(CertifyFailPadActivity.class, bundle);
        }
    }

    @Override
    protected boolean isExitDialogShowing() {
        // getDialog() is null before the fragment has created its dialog, so each step is checked
        // before isShowing is asked.
        return exitDialog != null && exitDialog.getDialog() != null && exitDialog.getDialog().isShowing();
    }

    private void showChooseDialog() {
        // Detection is paused first so no result can arrive while the user decides; close resumes
        // it, confirm posts a cancel and closes the screen.
        pauseFaceDetect();
        if (exitDialog == null) {
            // Built once and reused, so later calls only show the same fragment again.
            exitDialog = new ConfirmDialogFragment.Builder()
                    .setDesc(getString(R.string.face_cert_exit_tips))
                    .setCloseTextColor(Color.parseColor(PAAuthAppProxy.THEME_COLOR))
                    .setConfirmTextColor(getResources().getColor(R.color.black_666666))
                    .setOnConfirmListener(new OnConfirmListener<ConfirmDialogFragment>() {
                        @Override
                        public void onConfirm(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            EventBusOutUtils.postCertOnlyCancel(1);
                            finish();
                        }
                    })
                    .setOnCloseListener(new OnCloseListener<ConfirmDialogFragment>() {
                        @Override
                        public void onClose(ConfirmDialogFragment dialog) {
                            dialog.dismiss();
                            resumeFaceDetect();
                        }
                    })
                    .build();
        }
        exitDialog.show(getFragmentManager(), "exitDialog");
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always asks through the exit dialog.
        showChooseDialog();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void toFailedActivity(String msg) {
        // The message argument is not shown; the dialog always uses the fixed timeout title and
        // content strings.
        showFaceLoginErrorDialog(getString(R.string.face_cert_timeout_title), getString(R.string.face_cert_timeout_content));
    }

    /**
     * The two error dialogs exclude each other: each returns early while the other is showing.
     */
    private void showFaceLoginErrorDialog(final String title, final String msg) {
        if (isFinishing()) {
            return;
        }
        if (errorManyTimesDialog != null && errorManyTimesDialog.getDialog() != null && errorManyTimesDialog.getDialog().isShowing()) {
            return;
        }
        pauseFaceDetect();
        // The title and text are fixed when the dialog is built; clearing the field on confirm
        // makes the next call build a new one with its own text.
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
                            // Retry only resumes detection; the screen and its state stay as they
                            // were.
                            resumeFaceDetect();
                        }
                    })
                    .build();
        }
        errorDialog.show(getFragmentManager(), "errorNormalDialog");
    }

    /**
     * Both buttons of this dialog lead to onBackPressed, which opens the exit dialog rather than
     * closing at once.
     */
    private void showFaceLoginErrorManyTimesDialog(final String title, final String msg) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a device whose screen is wider than tall but currently held in portrait, the screen
        // is forced to landscape, which recreates the activity in that orientation.
        if (ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight()) {
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        mContext = this;
        // Pairs with the unregister in onDestroy; it lets a FACE_ONLY_FAIL event close this
        // screen.
        EventBus.getDefault().register(this);
        faceComparePresenter = new FaceComparePresenter(this);
        // Views are looked up only after this call, since findViewById finds nothing before the
        // layout is set.
        setContentView(R.layout.face_actiivty_face_pad_identify);

        frameLayout = findViewById(R.id.user_frameLayout);
        circleProcessView = findViewById(R.id.cpv_face);
        shadeView = findViewById(R.id.user_imageview);
        areaView = findViewById(R.id.face_area_name);
        // The platform name label is shown only when a name is set, otherwise removed from the
        // layout.
        if (!TextUtils.isEmpty(PAAuthAppProxy.PLATFORM_NAME)) {
            areaView.setText(PAAuthAppProxy.PLATFORM_NAME);
            areaView.setVisibility(View.VISIBLE);
        } else {
            areaView.setVisibility(View.GONE);
        }
        Bundle bundle = getIntent().getExtras();

        // The app id comes from the shared constants whether or not extras were passed.
        appId = UrlConstants.appId;
        if (bundle != null) {
            mRealName = bundle.getString("NAME");
            cardNo = bundle.getString("CARDNO");
            businessCode = bundle.getString("businessCode");
            faceType = bundle.getString("type");
        }
        // The post runs after the first layout pass, when shadeView has real sizes. The ring gets
        // the shade's width and two thirds of its height, as on the phone screens, so that it
        // rings the shade's window and the hint and countdown below it stay on the screen.
        circleProcessView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) circleProcessView.getLayoutParams();
                layoutParams.width = shadeView.getWidth();
                // A 600×900 shade gives a 600-wide ring 900 / 1.5 = 600 high; the int cast drops
                // any fraction.
                layoutParams.height = (int) (shadeView.getHeight() / 1.5);
                circleProcessView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further events, and clearing the handler drops a pending gotoSuccess
        // runnable, so neither touches a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        faceComparePresenter.onDestroy();


        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(BaseEvent event) {
        // Only this tag is acted on; every other BaseEvent posted on the bus is ignored here.
        // Delivery is on the main thread, so finish() is safe to call.
        if ("FACE_ONLY_FAIL".equals(event.getTag())) {
            finish();
        }
    }

    /**
     * 保存Bitmap图片到外部存储，并通知图库更新
     *
     * @param bitmap 需要保存的Bitmap图片
     * @return 保存成功时返回2，失败时返回-1
     */
    public int saveImageToGallery(Bitmap bitmap) {
        // 首先保存图片
        String sdcardDir = Environment.getExternalStorageDirectory().getAbsolutePath();//存放照片的文件夹
        // The folder sits directly under the external storage root and is created with any missing
        // parents on first use.
        File appDir = new File(sdcardDir, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long currenttime = System.currentTimeMillis();
        // Names have one-second precision, so two saves within the same second write to the same
        // file.
        // No colons: FAT-style external storage refuses them in file names.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        // The default locale formats the time, so a save at 14:05:09 gives a name ending in
        // "14-05-09.jpg".
        String timeString = format.format(new Date(currenttime));
        String fileName = timeString + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, which makes the largest files.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            // 最后通知图库更新
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // The stream is closed on success and on failure alike; an error while closing is only
            // logged and does not change the value already returned.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
