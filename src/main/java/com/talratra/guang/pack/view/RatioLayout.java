/*
 * Only onMeasure differs from FrameLayout. When a positive ratio is set and a width is offered,
 * the height spec is replaced with an exact height derived from that width.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Frame whose height follows its width by a ratio (width / height); no ratio: as measured. */
public class RatioLayout extends FrameLayout {
    private float ratio;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        // A new layout pass is requested only when the ratio actually changes.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (ratio > 0 && width > 0) {
            // The height is width divided by ratio, rounded; a width of 1080 with ratio 1.5 gives
            // 720.
            int height = Math.round(width / ratio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
