/*
 * Callback pair for the cancel and settings buttons of a permission dialog, with a DEFAULT that
 * just dismisses, or dismisses and opens the app's details screen.
 */
package com.pingan.lib.platform.permission;

import com.pingan.lib.platform.PAAuthAppProxy;
import com.pingan.lib.platform.widget.IPermissionDialog;

public interface IPermissionClickListener {

    void onCancel(IPermissionDialog previousDialog);

    void onSetting(IPermissionDialog previousDialog);

    /**
     * Both handlers skip dismiss when given null, so callers may pass no dialog.
     */
    IPermissionClickListener DEFAULT = new IPermissionClickListener() {

        @Override public void onCancel(IPermissionDialog previousDialog) {
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
        }

        @Override public void onSetting(IPermissionDialog previousDialog) {
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            // Runs after dismiss, using the context held by PAAuthAppProxy's singleton.
            PermissionUtils.gotoApplicationDetails(PAAuthAppProxy.getInstance().getContext());
        }
    };
}
