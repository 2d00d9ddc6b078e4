/*
 * Holds the serialisable display settings of a confirm dialog. ControllerParams collects the same
 * settings plus the listeners, and apply copies the settings across. The getters only read what
 * apply wrote, so a controller that apply never filled reports nulls, zeros and false.
 */
package com.pingan.lib.platform.widget.dialog.common;

import com.pingan.lib.platform.widget.dialog.OnCloseListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmChoiceStateListener;
import com.pingan.lib.platform.widget.dialog.OnConfirmListener;

import java.io.Serializable;

/**
 * What a ConfirmDialogFragment shows. A size or colour of 0 keeps the layout's own.
 */
public class ConfirmController implements Serializable {

    private AnimationType animationType;
    /**
     * Whether the dialog may be cancelled; false until apply copies the params value, which
     * defaults to true.
     */
    private boolean cancelable;
    private boolean enableNoLongerAsked;
    private CharSequence title;
    private int titleColor;
    private int titleSize;
    private CharSequence desc;
    private int descColor;
    private int descSize;
    private int lineSpacingExtra;
    private CharSequence closeText;
    private int closeTextColor;
    private int closeTextSize;
    private CharSequence confirmText;
    private int confirmTextColor;
    private int confirmTextSize;
    /**
     * Both hide flags default to false in this class and in ControllerParams, and apply copies
     * them from the isHide-named params fields.
     */
    private boolean hideLeftButton;
    private boolean hideRightButton;
    /**
     * imageDel and imageRes are resource ids copied as given; they are 0 when the params never set
     * them.
     */
    private int imageDel;
    private int imageRes;

    /**
     * A mutable public holder that the caller fills field by field and apply turns into a
     * controller; unlike the controller, it also carries the three listeners.
     */
    public static class ControllerParams {
        public AnimationType animationType;
        /**
         * Dialogs start cancelable; every other setting starts at Java's default of null, 0 or
         * false.
         */
        public boolean isCancelable = true;
        public boolean enableNoLongerAsked;
        public CharSequence title;
        public int titleColor;
        public int titleSize;
        public CharSequence desc;
        public int descColor;
        public int descSize;
        public int lineSpacingExtra;
        public CharSequence closeText;
        public int closeTextColor;
        public int closeTextSize;
        public CharSequence confirmText;
        public int confirmTextColor;
        public int confirmTextSize;
        public boolean isHideLeftButton;
        public boolean isHideRightButton;
        public int imageDel;
        public int imageRes;
        /**
         * apply copies none of the three listeners, so they never reach the controller and must be
         * read from these params directly.
         */
        public OnConfirmListener<ConfirmDialogFragment> onConfirmListener;
        public OnCloseListener<ConfirmDialogFragment> onCloseListener;
        public OnConfirmChoiceStateListener<ConfirmDialogFragment> onConfirmChoiceStateListener;

        /**
         * Copies each display field one to one and overwrites every controller field, so reusing a
         * controller keeps nothing from before. isCancelable, isHideLeftButton and
         * isHideRightButton land in fields without the is prefix.
         */
        public void apply(ConfirmController controller) {
            controller.animationType = animationType;
            controller.cancelable = isCancelable;
            controller.enableNoLongerAsked = enableNoLongerAsked;
            controller.title = title;
            controller.titleColor = titleColor;
            controller.titleSize = titleSize;
            controller.desc = desc;
            controller.descColor = descColor;
            controller.descSize = descSize;
            controller.lineSpacingExtra = lineSpacingExtra;
            controller.closeText = closeText;
            controller.closeTextColor = closeTextColor;
            controller.closeTextSize = closeTextSize;
            controller.confirmText = confirmText;
            controller.confirmTextColor = confirmTextColor;
            controller.confirmTextSize = confirmTextSize;
            controller.hideLeftButton = isHideLeftButton;
            controller.hideRightButton = isHideRightButton;
            controller.imageDel = imageDel;
            controller.imageRes = imageRes;
        }
    }

    /**
     * The getters return fields exactly as stored, with no defaults or checks, so an unset title
     * or animation type reaches the caller as null.
     */
    public AnimationType getAnimationType() {
        return animationType;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isEnableNoLongerAsked() {
        return enableNoLongerAsked;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public CharSequence getDesc() {
        return desc;
    }

    public int getDescColor() {
        return descColor;
    }

    public int getDescSize() {
        return descSize;
    }

    public int getLineSpacingExtra() {
        return lineSpacingExtra;
    }

    public CharSequence getCloseText() {
        return closeText;
    }

    public int getCloseTextColor() {
        return closeTextColor;
    }

    public int getCloseTextSize() {
        return closeTextSize;
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    public int getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public boolean isHideLeftButton() {
        return hideLeftButton;
    }

    public boolean isHideRightButton() {
        return hideRightButton;
    }

    public int getImageDel() {
        return imageDel;
    }

    public int getImageRes() {
        return imageRes;
    }
}
