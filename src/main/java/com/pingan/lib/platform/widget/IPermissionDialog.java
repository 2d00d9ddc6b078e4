package com.pingan.lib.platform.widget;

/**
 * The dialog that explains a refused permission; its buttons go to IPermissionClickListener.
 */
public interface IPermissionDialog {

    void dismiss();
}
