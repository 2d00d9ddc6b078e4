/*
 * Called with the confirmed dialog, typed to that dialog's own class.
 */
package com.pingan.lib.platform.widget.dialog;

public interface OnConfirmListener<T> {
    void onConfirm(T dialog);
}
