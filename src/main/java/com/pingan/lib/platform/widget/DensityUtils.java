/*
 * Converts dp to pixels by the system display density, rounded: 12dp at density 2.75 gives 33px.
 */
package com.pingan.lib.platform.widget;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
