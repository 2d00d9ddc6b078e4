/*
 * Shows a confirm dialog as a DialogFragment, setting up its title, message, icon, corner close
 * icon, two buttons and optional checkbox row from one serializable controller. Builder collects
 * the settings, and build() hands them to a new fragment's controller. build() then stores that
 * controller, plus each given listener wrapped by obtainMessage as a Parcelable, in the fragment
 * arguments. onCreate reads the controller back and picks the style, and onCreateView styles the
 * views and wires the clicks. A button click sends a copy of its stored message to that message's
 * target, and the fragment dismisses itself only when no such message is stored.
 */
package com.pingan.lib.platform.widget.dialog.common;

import android.app.Dialog;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneren.lib.base.platform.R;
import com.pingan.lib.platform.widget.DensityUtils;
import com.pingan.lib.platform.widget.dialog.OnCloseListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmChoiceStateListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmListener;

import java.lang.ref.WeakReference;

/**
 * With a listener set, a click sends its message and leaves closing to whatever handles it; a
 * direct dismiss happens only as the fallback when no message is stored.
 */
public class ConfirmDialogFragment extends BaseDialogFragment {

    /**
     * Setters only record values in mDialogcontroller and return this for chaining, and nothing
     * reaches a fragment until build() or show(). One Builder can build several fragments, each
     * from the values it holds at that moment.
     */
    public static class Builder {
        public final ConfirmController.ControllerParams mDialogcontroller = new ConfirmController.ControllerParams();

        /**
         * 创建dialog
         */
        public ConfirmDialogFragment build() {
            ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
            // Writes the collected settings into the new fragment's own controller, which is what
            // gets serialized into the arguments below.
            mDialogcontroller.apply(confirmDialog.controller);
            Bundle bundle = new Bundle();
            // The settings travel in the arguments too, so that a fragment that the system
            // recreates (e.g. after a rotation) shows them again.
            bundle.putSerializable("controller", confirmDialog.controller);
            // 消息类型：2 确认，3 关闭，5 勾选状态确认
            if (mDialogcontroller.onConfirmListener != null)
                bundle.putParcelable("onConfirmListener", confirmDialog.obtainMessage(2, mDialogcontroller.onConfirmListener));

            // The close listener's message serves both the close button and the corner close icon.
            if (mDialogcontroller.onCloseListener != null)
                bundle.putParcelable("onCloseListener", confirmDialog.obtainMessage(3, mDialogcontroller.onCloseListener));

            // In checkbox mode the confirm click goes through confirmWithChoice instead of the
            // onConfirmListener message.
            if (mDialogcontroller.onConfirmChoiceStateListener != null)
                bundle.putParcelable("onConfirmChoiceStateListener", confirmDialog.obtainMessage(5, mDialogcontroller.onConfirmChoiceStateListener));

            // Arguments have to be set before the fragment is added, so show() only comes
            // afterwards, either in Builder.show or by the caller.
            confirmDialog.setArguments(bundle);
            // Cancelable is set on the fragment here and applied to the dialog again in onStart
            // from the controller.
            confirmDialog.setCancelable(mDialogcontroller.isCancelable);
            return confirmDialog;
        }

        /**
         * When enabled, the checkbox row is shown and the confirm click reports the box state as 1
         * or 0 instead of sending the confirm listener message.
         */
        public Builder isEnableNoLongerAsked(boolean enableNoLongerAsked) {
            mDialogcontroller.enableNoLongerAsked = enableNoLongerAsked;
            return this;
        }

        /**
         * TRANSLATE_BOTTOM selects style_dialog_select_item in onCreate; any other value, or none,
         * gives InsetDialog.
         */
        public Builder setAnimationType(AnimationType animationType) {
            mDialogcontroller.animationType = animationType;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mDialogcontroller.isCancelable = cancelable;
            return this;
        }

        public Builder setCloseText(CharSequence closeText) {
            mDialogcontroller.closeText = closeText;
            return this;
        }

        /**
         * Colors and sizes use 0 as unset, so 0 keeps the layout's own value; a fully transparent
         * color, whose int is 0, therefore cannot be applied through these setters.
         */
        public Builder setCloseTextColor(int closeTextColor) {
            mDialogcontroller.closeTextColor = closeTextColor;
            return this;
        }

        /**
         * Sizes are passed to TextView.setTextSize(float), which takes sp, so 16 gives 16sp.
         */
        public Builder setCloseTextSize(int closeTextSize) {
            mDialogcontroller.closeTextSize = closeTextSize;
            return this;
        }


        public Builder setConfirmText(CharSequence confirmText) {
            mDialogcontroller.confirmText = confirmText;
            return this;
        }



        public Builder setConfirmTextColor(int confirmTextColor) {
            mDialogcontroller.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setConfirmTextSize(int confirmTextSize) {
            mDialogcontroller.confirmTextSize = confirmTextSize;
            return this;
        }

        public Builder setDesc(CharSequence desc) {
            mDialogcontroller.desc = desc;
            return this;
        }

        public Builder setDescColor(int descColor) {
            mDialogcontroller.descColor = descColor;
            return this;
        }

        /**
         * Extra line spacing in dp, converted to px in onCreateView with a multiplier of 1.0; 0
         * keeps the layout's spacing.
         */
        public Builder setDescLineSpacingExtra(int lineSpacingExtra) {
            mDialogcontroller.lineSpacingExtra = lineSpacingExtra;
            return this;
        }

        public Builder setDescSize(int descSize) {
            mDialogcontroller.descSize = descSize;
            return this;
        }

        /**
         * Close is the left button. Hiding either button also hides the vertical divider between
         * the two.
         */
        public Builder setHideCloseButton(boolean hideLeftButton) {
            mDialogcontroller.isHideLeftButton = hideLeftButton;
            return this;
        }

        public Builder setHideConfirmButton(boolean hideRightButton) {
            mDialogcontroller.isHideRightButton = hideRightButton;
            return this;
        }

        /**
         * A non-zero drawable id shows the corner close icon with that image; 0 hides its whole
         * container.
         */
        public Builder setImageDel(int imageDel) {
            mDialogcontroller.imageDel = imageDel;
            return this;
        }

        /**
         * 0 hides the icon. Whether an icon is present also decides the top margins given to the
         * title and message.
         */
        public Builder setImageRes(int iconRes) {
            mDialogcontroller.imageRes = iconRes;
            return this;
        }

        /**
         * While this is set, both the close button and the corner icon send its message and
         * neither dismisses the dialog itself.
         */
        public Builder setOnCloseListener(OnCloseListener<ConfirmDialogFragment> onCloseListener) {
            mDialogcontroller.onCloseListener = onCloseListener;
            return this;
        }

        public Builder setOnConfirmChoiceStateListener(OnConfirmChoiceStateListener<ConfirmDialogFragment> onConfirmChoiceStateListener) {
            mDialogcontroller.onConfirmChoiceStateListener = onConfirmChoiceStateListener;
            return this;
        }

        public Builder setOnConfirmListener(OnConfirmListener<ConfirmDialogFragment> onConfirmListener) {
            mDialogcontroller.onConfirmListener = onConfirmListener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mDialogcontroller.title = title;
            return this;

        }

        public Builder setTitleColor(int titleColor) {
            mDialogcontroller.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            mDialogcontroller.titleSize = titleSize;
            return this;
        }

        /**
         * Builds and shows in one step, returning the fragment so the caller can dismiss it later.
         */
        public ConfirmDialogFragment show(FragmentManager fragmentManager, String tag) {
            ConfirmDialogFragment confirmDialog = build();
            confirmDialog.show(fragmentManager, tag);
            return confirmDialog;
        }

    }

    public interface OnBindViewListener {
        void getBindView(View view);
    }

    /**
     * The only what value MyHandler acts on.
     */
    private static final int DIALOG_DISMISS = 0;

    /**
     * Root view inflated in onCreateView.
     */
    private View mView;


    /**
     * Defaults used when the arguments carry no controller. It is package-private so Builder.build
     * can fill it before the arguments exist.
     */
    ConfirmController controller = new ConfirmController();

    /**
     * Returns getFragmentManager(), which is null while the fragment is not attached.
     */
    public FragmentManager fragmentManager() {
        return getFragmentManager();
    }

    /**
     * Sets only the top margin, converted from dp to px, and zeroes the other three; with dp 11
     * the view gets 11dp above it and no side or bottom margin.
     */
    private void setMargins(LinearLayout.LayoutParams param, int dp) {
        param.setMargins(0, DensityUtils.dp2px(dp), 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation this replaces the default controller with the one from the arguments.
        // With no arguments, the default stays and the layout defaults apply.
        if (getArguments() != null && getArguments().getSerializable("controller") != null) {
            controller = (ConfirmController) getArguments().getSerializable("controller");
        }
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NO_FRAME, controller.getAnimationType() != null && controller.getAnimationType() == AnimationType.TRANSLATE_BOTTOM?R.style.style_dialog_select_item:R.style.InsetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.pasc_widget_confirm_dialog, container, false);
        TextView cancelTv = mView.findViewById(R.id.cancel_tv);
        TextView confirmTv = mView.findViewById(R.id.confirm_tv);
        ImageView imgIcon = mView.findViewById(R.id.img_id);
        TextView titleTv = mView.findViewById(R.id.title);
        TextView msgTv = mView.findViewById(R.id.desc);
        // A value of 6, for example, adds 6dp (converted to px) between lines, while the
        // multiplier of 1.0 keeps normal spacing.
        if (controller.getLineSpacingExtra() != 0)
            msgTv.setLineSpacing(DensityUtils.dp2px(controller.getLineSpacingExtra()), 1.0f);
        RelativeLayout linImgDel = mView.findViewById(R.id.rel_del_img);
        ImageView imgDel = mView.findViewById(R.id.close);
        LinearLayout linCheckBox = mView.findViewById(R.id.lin_check);
        LinearLayout llBtn = mView.findViewById(R.id.ll_btn);
        View lineView = mView.findViewById(R.id.line_view);
        View verticalLine = mView.findViewById(R.id.vertical_line);
        CheckBox noShowAgainCb = mView.findViewById(R.id.check_id);
        if (controller.getImageDel() != 0) {
            imgDel.setImageResource(controller.getImageDel());
            linImgDel.setVisibility(View.VISIBLE);
        } else {
            linImgDel.setVisibility(View.GONE);
        }


        // With an icon, whichever text comes first under it gets an 11dp top margin, and a message
        // below a title gets 4dp. Without an icon, only the title-plus-message case is touched,
        // giving the message 8dp. For example, an icon and a title with no message gives the title
        // 11dp, and the message is hidden further down.
        if (controller.getImageRes() != 0) {
            if (controller.getTitle() != null && controller.getDesc() != null) {
                LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
                setMargins(titleParam, 11);
                titleTv.setLayoutParams(titleParam);
                LinearLayout.LayoutParams desParam = (LinearLayout.LayoutParams) msgTv.getLayoutParams();
                setMargins(desParam, 4);
                msgTv.setLayoutParams(desParam);
            }
            if (controller.getTitle() != null && controller.getDesc() == null) {
                LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
                setMargins(titleParam, 11);
                titleTv.setLayoutParams(titleParam);
            }
            if (controller.getTitle() == null && controller.getDesc() != null) {
                LinearLayout.LayoutParams desParam = (LinearLayout.LayoutParams) msgTv.getLayoutParams();
                setMargins(desParam, 11);
                msgTv.setLayoutParams(desParam);

            }
        } else {
            if (controller.getTitle() != null && controller.getDesc() != null) {
                LinearLayout.LayoutParams desParam = (LinearLayout.LayoutParams) msgTv.getLayoutParams();
                setMargins(desParam, 8);
                msgTv.setLayoutParams(desParam);
            }
        }


        // Visibility is applied after the margins, so a hidden title or message may still have had
        // its margin set but takes no space.
        if (controller.getImageRes() == 0) {
            imgIcon.setVisibility(View.GONE);
        } else {
            imgIcon.setImageResource(controller.getImageRes());
        }
        if (controller.getTitle() != null) {
            titleTv.setText(controller.getTitle());
            if (controller.getTitleSize() != 0)
                titleTv.setTextSize(controller.getTitleSize());
            if (controller.getTitleColor() != 0)
                titleTv.setTextColor(controller.getTitleColor());
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (controller.getDesc() != null) {
            msgTv.setText(controller.getDesc());
            if (controller.getDescSize() != 0)
                msgTv.setTextSize(controller.getDescSize());
            if (controller.getDescColor() != 0)
                msgTv.setTextColor(controller.getDescColor());
        } else {
            msgTv.setVisibility(View.GONE);
        }

        if (controller.isEnableNoLongerAsked()) {
            linCheckBox.setVisibility(View.VISIBLE);

        } else {
            linCheckBox.setVisibility(View.GONE);
        }


        // The divider goes with either button because it only separates the two.
        if (controller.isHideLeftButton()) {
            verticalLine.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }

        if (controller.isHideRightButton()) {
            verticalLine.setVisibility(View.GONE);
            confirmTv.setVisibility(View.GONE);

        }

        // Button text, size and color override the layout only when set; null text and a size or
        // color of 0 keep the layout's values.
        if (controller.getConfirmText() != null) {
            confirmTv.setText(controller.getConfirmText());
        }
        if (controller.getConfirmTextSize() != 0) {
            confirmTv.setTextSize(controller.getConfirmTextSize());
        }
        if (controller.getConfirmTextColor() != 0) {
            confirmTv.setTextColor(controller.getConfirmTextColor());
        }
        if (controller.getCloseText() != null) {
            cancelTv.setText(controller.getCloseText());
        }
        if (controller.getCloseTextSize() != 0) {
            cancelTv.setTextSize(controller.getCloseTextSize());
        }
        if (controller.getCloseTextColor() != 0) {
            cancelTv.setTextColor(controller.getCloseTextColor());
        }

        // Captured once here and read by the click listeners below; it holds the Message objects
        // that Builder.build put in.
        Bundle args = getArguments();

        // The whole row toggles the checkbox, so a tap anywhere in it flips the box.
        linCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noShowAgainCb.isChecked()) {
                    noShowAgainCb.setChecked(false);
                } else {
                    noShowAgainCb.setChecked(true);
                }
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message.obtain(Message) sends a copy with the same target, so the stored message
                // stays in the arguments for later clicks. Once a message is sent, dismissing is
                // left to its handler.
                boolean handle = false;
                if (args != null) {
                    Parcelable listenerObj = args.getParcelable("onCloseListener");
                    if (listenerObj != null && listenerObj instanceof Message) {
                        Message.obtain((Message) listenerObj).sendToTarget();
                        handle = true;
                    }
                }
                if (!handle) {
                    dismiss();
                }
            }
        });

        // The corner close icon behaves like the close button and uses the same onCloseListener
        // message.
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean handle = false;
                if (args != null) {
                    Parcelable listenerObj = args.getParcelable("onCloseListener");
                    if (listenerObj != null && listenerObj instanceof Message) {
                        Message.obtain((Message) listenerObj).sendToTarget();
                        handle = true;
                    }
                }
                if (!handle) {
                    dismiss();
                }
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In checkbox mode the confirm listener message is never sent. confirmWithChoice
                // gets 1 when the box is checked and 0 when it is not.
                if (controller.isEnableNoLongerAsked()) {
                    boolean checked = false;
                    if (noShowAgainCb.isChecked())
                        checked = true;

                    confirmWithChoice(checked == true ? 1 : 0);
                } else {
                    boolean handle = false;
                    if (args != null) {
                        Parcelable listenerObj = args.getParcelable("onConfirmListener");
                        if (listenerObj != null && listenerObj instanceof Message) {
                            Message.obtain((Message) listenerObj).sendToTarget();
                            handle = true;
                        }
                    }
                    if (!handle) {
                        dismiss();
                    }
                }
            }

        });

        // A transparent window background means only the inflated layout's own background shows
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return mView;
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Re-applied on each start from the controller, which after recreation came from the
        // arguments, so cancelability carries over.
        dialog.setCancelable(controller.isCancelable());
    }

    /**
     * 弱引用持有对话框，收到 DIALOG_DISMISS 时关闭对话框
     */
    public static class MyHandler extends Handler {
        /**
         * A weak reference means a queued message does not keep the dialog reachable once nothing
         * else holds it.
         */
        private WeakReference<Dialog> mDialog;

        public MyHandler(Dialog dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // DIALOG_DISMISS is the only message this handler acts on; every other what value
                // is ignored.
                case DIALOG_DISMISS: {
                    // The dialog may have been collected already.
                    Dialog dialog = mDialog.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
                default:
                    break;
            }
        }

    }

}
