/*
 * Inflates layouts in a bare Robolectric activity and compares ids, strings, dimensions and
 * colours looked up through R classes of three packages, so any mismatch between them fails here.
 */
package com.pingan.business.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The aapt-generated R, the hand-written R holders and the packed resources fit together.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceSetupTest {

    @Test
    public void layoutInflatesThroughTheHolders() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.userweb_activity);
        assertTrue(activity.findViewById(R.id.wv_user) instanceof WebView);
        assertNotNull(activity.<TextView>findViewById(R.id.web_title));

        // The tv_cancel text must equal the face platform module's cancel string, so ids and
        // strings from different R classes must resolve to the same packed resources.
        View dialog = activity.getLayoutInflater().inflate(R.layout.choose_picture_dialog, null);
        assertEquals(activity.getString(com.garneren.business.face.platform.R.string.cancel),
                ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        // dp_12 must resolve to 12dp in pixels, within 0.01.
        assertEquals(12f * activity.getResources().getDisplayMetrics().density,
                activity.getResources().getDimension(com.garneren.lib.base.platform.R.dimen.dp_12), 0.01f);
        // white_ffffff must be opaque white.
        assertEquals(0xffffffff, activity.getColor(com.garneren.lib.base.platform.R.color.white_ffffff));
    }
}
