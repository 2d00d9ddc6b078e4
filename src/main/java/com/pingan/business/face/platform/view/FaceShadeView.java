/*
 * Paints opaque white everywhere except a circle centred across the view and a third of the way
 * down, so the preview shows only through that hole.
 */
package com.pingan.business.face.platform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shades the preview, leaving a round window for the face in the upper part.
 */
public class FaceShadeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public FaceShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared on every draw, so circles from earlier frames or sizes do not pile up.
        path.reset();
        // Inverse fill paints outside the circle. On a 1080x1920 view the hole is centred at (540,
        // 640) with radius 378.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        path.addCircle(getWidth() / 2f, getHeight() / 3f, Math.min(getWidth(), getHeight()) * 0.35f, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
