/*
 * Builds the title bar in code rather than from XML: a left TextView with a back icon and text,
 * and a centred title TextView, both inside a FrameLayout. The constructor must create both views
 * before setTitleText or setOnLeftClickListener can touch them.
 */
package com.pingan.lib.platform.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garneren.lib.base.platform.R;

/**
 * Title bar: a back button (id iv_title_left, its image and the word 返回) on the left and the title in the middle.
 * The back button acts as the screen's back until setOnLeftClickListener replaces it.
 */
public class CommonTitleView extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp converted to pixels, used both as the back button's height and as the bar's minimum
        // height; at density 3 this is 132px.
        int height = DensityUtils.dp2px(44);
        leftView = new TextView(context);
        leftView.setId(R.id.iv_title_left);
        leftView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pasc_widget_ic_back_black, 0, 0, 0);
        leftView.setText(com.pingan.authInterface.R.string.user_certify_return);
        leftView.setTextColor(getResources().getColor(R.color.black_333333));
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
        // The default back action is wired only for an Activity context; in any other context the
        // button ignores clicks until a listener is set.
        if (context instanceof Activity) {
            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).onBackPressed();
                }
            });
        }
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(getResources().getColor(R.color.black_333333));
        // The title is centred on the whole bar, not on the space right of the back button,
        // because FrameLayout stacks its children instead of laying them side by side.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(height);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }
}
