package com.syvetor.basis.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.basis.R;

/**
 * A tip shown once over the top screen when an ad could not be shown: the text sits near the
 * bottom of the screen and goes away by itself after {@link #SHOW_MILLIS} ms or on a tap.
 */
public class AdTipView extends FrameLayout {

    public static final long SHOW_MILLIS = 3000L;

    private final Activity activity;
    private final TextView textView;
    private final Runnable removeSelf = this::dismiss;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.basis_ad_tip_view, this);
        textView = findViewById(R.id.basis_ad_tip_text);
    }

    /** Sets the tip of the ad [appInfo]; [onClick] runs when the tip is tapped. */
    public AdTipView bind(Object appInfo, String tipText, View.OnClickListener onClick) {
        textView.setText(tipText);
        setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    /** Puts the tip over the activity's content, when it has a text and the activity still stands. */
    public void show(Object appInfo) {
        if (TextUtils.isEmpty(textView.getText()) || activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        postDelayed(removeSelf, SHOW_MILLIS);
    }

    public void dismiss() {
        removeCallbacks(removeSelf);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
