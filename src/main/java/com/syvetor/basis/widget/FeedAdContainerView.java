package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A layer over an H5 page that holds the feed ads the page asks for, each placed at the
 * window position the page reports for its slot.
 */
public class FeedAdContainerView extends FrameLayout {

    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds [adView] to the layer, [width] px wide (the layer's width when not positive). */
    public void attachAd(int width, ViewGroup adView) {
        ViewParent parent = adView.getParent();
        if (parent == this) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Moves [adView] to the window position ([x], [y]); while the page reports its slot out of
     * sight ([outX] or [outY]) the ad is hidden.
     */
    public void updatePosition(ViewGroup adView, int x, int y, boolean outX, boolean outY) {
        if (adView.getParent() != this) {
            return;
        }
        getLocationInWindow(location);
        adView.setTranslationX(x - location[0]);
        adView.setTranslationY(y - location[1]);
        adView.setVisibility(outX || outY ? View.INVISIBLE : View.VISIBLE);
    }

    /** Takes [adView] off the layer; with [keepSlot] it only hides, keeping its place. */
    public void detachAd(ViewGroup adView, boolean keepSlot) {
        if (adView == null || adView.getParent() != this) {
            return;
        }
        if (keepSlot) {
            adView.setVisibility(View.INVISIBLE);
        } else {
            removeView(adView);
        }
    }
}
