/*
 * Dialog animations; the only one defined slides in from the bottom.
 */
package com.pingan.lib.platform.widget.dialog.common;

public enum AnimationType {
    TRANSLATE_BOTTOM
}
