/*
 * In onCreate the AlertDialog's content is replaced with a padded frame holding an indeterminate
 * ProgressBar. No title, message or buttons are set.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Loading dialog: a spinning progress bar and nothing else. */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(getContext());
        // The 24 dp padding is rounded to whole pixels, for example 66 px at density 2.75.
        int padding = Math.round(getContext().getResources().getDisplayMetrics().density * 24);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new ProgressBar(getContext()));
        setContentView(frame);
    }
}
