/*
 * Adds only getMediaView, which treats the first child as the media view. Callers add that view
 * themselves.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Frame that holds an ad's media view (its first child). */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        this(context, null);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getMediaView() {
        // Returns null when nothing has been added yet.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
