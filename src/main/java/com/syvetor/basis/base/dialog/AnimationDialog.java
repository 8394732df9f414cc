package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;

/**
 * A full-width dialog whose content is {@link #getLayoutResource()}: it plays
 * {@link #getInAnimation()} when shown and {@link #getOutAnimation()} before it goes away.
 * Subclasses set up their views in {@link #init()} and run their close actions in
 * {@link #callDismiss()}, which removes the dialog.
 */
public abstract class AnimationDialog extends Dialog {

    private boolean dismissing;

    public AnimationDialog(Context context) {
        this(context, R.style.basis_animation_dialog);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /** Sets up the views once the content is in place. */
    protected abstract void init();

    @Nullable
    protected AnimationSet getInAnimation() {
        return null;
    }

    @Nullable
    protected AnimationSet getOutAnimation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        init();
    }

    /** Runs once the dialog is on screen, before its in-animation (its views have their places). */
    protected void onPreShow() {
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        onPreShow();
        AnimationSet in = getInAnimation();
        View content = getContentView();
        if (in != null && content != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        AnimationSet out = getOutAnimation();
        View content = getContentView();
        if (out == null || content == null) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** Removes the dialog at once, without {@link #getOutAnimation()}. */
    public void dismissNoAnimation() {
        callDismiss();
    }

    /** Removes the dialog; subclasses run their close actions here before calling up. */
    protected void callDismiss() {
        dismissing = false;
        super.dismiss();
    }

    @Nullable
    private View getContentView() {
        Window window = getWindow();
        if (window == null) {
            return null;
        }
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View content = decor.findViewById(android.R.id.content);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }
}
