package com.pingan.lib.platform.widget.dialog;

public interface OnConfirmChoiceStateListener<T> {
    /**
     * @param state 1 when "no longer ask" is checked, else 0
     */
    void onConfirm(T dialog, int state);
}
