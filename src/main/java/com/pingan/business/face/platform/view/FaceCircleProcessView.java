/*
 * Draws a filled circle whose radius is 35% of the smaller side, then a green arc just outside it.
 * The arc grows clockwise from the top with the progress value.
 */
package com.pingan.business.face.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around the face window: a filled centre and an arc for the progress, 0 to 100.
 */
public class FaceCircleProcessView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int centerColor = Color.TRANSPARENT;
    private int progress;

    public FaceCircleProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Color.parseColor throws on text it cannot read, leaving the old colour.
     */
    public void setCenterColor(String color) {
        centerColor = Color.parseColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Eight density-independent pixels: at density 3 the stroke is 24 px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) * 0.35f;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerColor);
        canvas.drawCircle(x, y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GREEN);
        // The oval sits one stroke width outside the circle, so the ring, centred on that oval,
        // clears the filled centre.
        oval.set(x - radius - stroke, y - radius - stroke, x + radius + stroke, y + radius + stroke);
        // The arc starts at the top and turns clockwise: progress 25 sweeps 90 degrees, to three
        // o'clock. Dividing by 100f keeps fractions, so 33 gives 118.8 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
