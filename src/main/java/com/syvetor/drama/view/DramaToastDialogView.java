/*
 * Builds a centred label of white text on a rounded, translucent black background, and on show
 * adds itself over the whole content view of an activity, fades in, waits, fades out and detaches
 * itself. The view is its own full-screen container with the label centred in it. Because show
 * first detaches the view from any earlier parent, one instance can be shown again.
 */
package com.syvetor.drama.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * A toast-like hint laid over the current screen: it fades in, stays, fades out and removes itself.
 */
public class DramaToastDialogView extends FrameLayout {

    private final TextView textView;

    public DramaToastDialogView(@NonNull Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        // 12dp in pixels: at density 3 that is 36px at the sides, 18px above and below, and a 36px
        // corner radius.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding);
        textView.setBackground(background);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(textView, params);
    }

    /**
     * Shows [text] over the top activity: fading in and out over fadeDuration ms, visible for
     * showDuration ms in all.
     */
    public void show(String text, long fadeDuration, long showDuration) {
        // The view's own context is used when it is an Activity, else the top activity; with
        // neither there is nothing to show on.
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return;
        }
        textView.setText(text);
        // addView throws when the view already has a parent, so a repeated show first takes it off
        // the earlier one.
        removeFromParent();
        ((ViewGroup) content).addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starting fully transparent is what makes the next line a fade-in.
        setAlpha(0f);
        animate().alpha(1f).setDuration(fadeDuration).start();
        // The fade-out starts max(showDuration, fadeDuration) ms after show: with fade 300 and
        // show 2000 the label is fully in at 300 and gone at 2300; with show 100 the fade-out
        // still waits until 300, after the fade-in has ended.
        postDelayed(() -> animate().alpha(0f).setDuration(fadeDuration)
                .withEndAction(this::removeFromParent).start(), Math.max(showDuration, fadeDuration));
    }

    private void removeFromParent() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
