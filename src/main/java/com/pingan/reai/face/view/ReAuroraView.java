package com.pingan.reai.face.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Lights the face with the aurora colour: the view is filled with the colour shown.
 */
public class ReAuroraView extends View {

    public ReAuroraView(Context context) {
        super(context);
    }

    public void setAuroraViewColor(Integer color) {
        setBackgroundColor(color == null ? Color.TRANSPARENT : color);
    }
}
