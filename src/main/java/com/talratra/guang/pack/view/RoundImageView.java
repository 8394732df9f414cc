/*
 * The corners are rounded by clipping the canvas to a path before ImageView draws, so the clip
 * applies to whatever content is drawn. The path is rebuilt on every draw from the current size.
 * autoCircle wins when both it and corner radii are set; with neither, drawing is unchanged.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Image view with rounded corners: a circle (auto circle), one radius, or one radius per corner (px). */
public class RoundImageView extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private boolean autoCircle;
    private float[] radii;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int corner) {
        setCusCorner(corner, corner, corner, corner);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // addRoundRect takes eight values, an x and a y radius for each corner, clockwise from the
        // top-left. Each corner gets the same value for both, so 12 gives circular 12 px corners.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (autoCircle || radii != null) {
            clip.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            if (autoCircle) {
                // The circle is centred in the view with the shorter side as its diameter; a
                // 200×100 view gives a radius of 50.
                clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                clip.addRoundRect(bounds, radii, Path.Direction.CW);
            }
            // save and restore limit the clip to this draw, so anything drawn later on the same
            // canvas is not clipped.
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
