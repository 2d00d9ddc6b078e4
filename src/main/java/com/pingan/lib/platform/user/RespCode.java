/*
 * Maps result outcomes to integer codes read back through getCode.
 */
package com.pingan.lib.platform.user;

public enum RespCode {
    SUCCESS(0), FAIL(-1), CANCEL(-999), CLOSE(-8);
    private int mCode;

    RespCode(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
