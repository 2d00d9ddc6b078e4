/*
 * Runnable handed to the aurora view's post method by AuroraColorChecker; it sets the view's color
 * to one step of the schedule.
 */
package com.pingan.reai;

import com.pingan.reai.face.view.ReAuroraView;

public class AuroraColorUpdater implements Runnable {

    public final ReAuroraView view;
    public final Integer color;

    public AuroraColorUpdater(AuroraColorChecker checker, ReAuroraView view, Integer color) {
        this.view = view;
        this.color = color;
    }

    @Override
    public void run() {
        if (view != null) {
            view.setAuroraViewColor(color);
        }
    }
}
