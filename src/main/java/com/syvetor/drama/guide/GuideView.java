package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DramaEventHandler;

/**
 * The new-user guide overlay: a dark mask over the screen with a rounded hole over the drama item
 * the home list reported. A tap inside the hole or on the mask is handed to the listener.
 */
public class GuideView extends View {

    public interface OnMaskClickListener {
        /** @param isClickTheMask true for a tap on the mask, false for a tap on the highlighted item */
        void onMaskClick(boolean isClickTheMask);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF holeRect = new RectF();
    private final int[] location = new int[2];
    private DramaEventHandler dramaHolder;
    private OnMaskClickListener onMaskClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(Color.parseColor("#B3000000"));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setVisibility(INVISIBLE);
    }

    public void setDramaHolder(DramaEventHandler dramaHolder) {
        this.dramaHolder = dramaHolder;
        invalidate();
    }

    public void setOnMaskClickListener(OnMaskClickListener listener) {
        this.onMaskClickListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    /** The hole over the target view, in this view's coordinates; empty when there is no target. */
    private RectF holeRect() {
        holeRect.setEmpty();
        View target = dramaHolder == null ? null : dramaHolder.targetView;
        if (target != null && target.getWidth() > 0 && target.getHeight() > 0) {
            target.getLocationOnScreen(location);
            int targetX = location[0];
            int targetY = location[1];
            getLocationOnScreen(location);
            float left = targetX - location[0];
            float top = targetY - location[1];
            holeRect.set(left, top, left + target.getWidth(), top + target.getHeight());
        }
        return holeRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        RectF hole = holeRect();
        if (!hole.isEmpty()) {
            float radius = dramaHolder.radius;
            canvas.drawRoundRect(hole, radius, radius, holePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean onTarget = holeRect().contains(event.getX(), event.getY());
            if (onMaskClickListener != null) {
                onMaskClickListener.onMaskClick(!onTarget);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
