/*
 * A text view forced to the system sans-serif typeface in normal style.
 */
package com.syvetor.basis.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the regular (not bold) weight of the app's font.
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context) {
        this(context, null);
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text view styling applied.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is set after super, so it replaces any typeface or bold style given in XML.
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
    }
}
