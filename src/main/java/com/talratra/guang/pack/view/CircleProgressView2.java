/*
 * The view only draws a clockwise arc covering the current process value. It never reads the
 * animator's value itself, so the code that builds the animator must feed it through
 * updateProcess. The animator follows the window: it is started on attach (or when set while
 * attached) and cancelled on detach.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Ring that fills as a count-down runs (the splash skip button); the given animator drives it. */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The default stroke is 2 dp in red until setProcessWidth or setProcessColor change it.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        paint.setColor(0xFFE53935);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * The width is taken in pixels, unlike the dp-based default set in the constructor.
     */
    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** Share of the ring drawn, 0 to 1. */
    public void updateProcess(float process) {
        // The value is clamped so the arc never exceeds a full ring: 1.5 becomes 1 and -0.2
        // becomes 0.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    /** The animator that updates the ring; it starts once the view is on screen and stops when it leaves. */
    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
        // The isStarted check keeps a running animator from being restarted, which would jump it
        // back to its beginning.
        if (animator != null && isAttachedToWindow() && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops updates once the view is gone; a later attach starts the animator
            // again from the beginning.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the ring is not cut off at the view's edges.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // An angle of -90 starts the arc at twelve o'clock; a process of 0.25 sweeps 90 degrees to
        // three o'clock.
        canvas.drawArc(bounds, -90f, 360f * process, false, paint);
    }
}
