/*
 * Called with the closed dialog, typed to that dialog's own class.
 */
package com.pingan.lib.platform.widget.dialog;

public interface OnCloseListener<T> {
    void onClose(T dialog);
}
