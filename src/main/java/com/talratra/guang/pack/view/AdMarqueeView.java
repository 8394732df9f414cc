/*
 * The view animates itself without an animator. Each onDraw paints one frame and, while the view
 * is shown, advances the frame counter and schedules the next draw FRAME_MILLIS later. The counter
 * sets the gradient's offset and, with two colour sets, which set is drawn.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Running-lights frame drawn around an ad: a gradient border whose colours move. One colour set
 * (setColors), or two sets that alternate (setMultiColors); the style picks the border width.
 */
public class AdMarqueeView extends View {
    private static final long FRAME_MILLIS = 120L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These default colours are drawn until setColors replaces them.
     */
    private int[] colors = {0xFFFFD54F, 0xFFFF7043};
    /**
     * Set only by setMultiColors and reset to null by setColors; while set, it takes precedence
     * over colors.
     */
    private int[][] colorSets;
    private int frame;
    private int style;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** 1: thin border, 2 and above: wider border. */
    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.colorSets = null;
        invalidate();
    }

    public void setMultiColors(int[] first, int[] second) {
        this.colorSets = new int[][]{first, second};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // With two sets the choice flips every frame: frame 0 draws the first set, frame 1 the
        // second, frame 2 the first again.
        int[] set = colorSets != null ? colorSets[frame % colorSets.length] : colors;
        if (set == null || set.length == 0) {
            return;
        }
        // Style 2 or above gives a 3 dp stroke and anything else, including the default 0, gives 2
        // dp; at density 3 that is 9 px or 6 px.
        float stroke = getResources().getDisplayMetrics().density * (style >= 2 ? 3 : 2);
        paint.setStrokeWidth(stroke);
        // LinearGradient needs at least two colours, so a single colour is doubled into a flat
        // gradient.
        int[] gradient = set.length == 1 ? new int[]{set[0], set[0]} : set;
        // The offset steps through ten positions across the width: with w = 200, frames 0 to 9
        // give 0, 20 … 180, then it repeats. MIRROR fills the area outside the gradient's span.
        float shift = (frame % 10) / 10f * w;
        paint.setShader(new LinearGradient(shift, 0, shift + w, h, gradient, null, Shader.TileMode.MIRROR));
        // The rectangle is inset by half the stroke so the whole line falls inside the view's
        // bounds.
        canvas.drawRect(stroke / 2, stroke / 2, w - stroke / 2, h - stroke / 2, paint);
        // A hidden view queues no redraw, so the animation stops until something invalidates the
        // view again.
        if (isShown()) {
            frame++;
            postInvalidateDelayed(FRAME_MILLIS);
        }
    }
}
