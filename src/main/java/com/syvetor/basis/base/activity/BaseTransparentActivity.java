package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

/**
 * A screen shown over the previous one: its window takes {@link #activityBackgroundColor()},
 * its layout {@link #layoutResID()} sits on {@link #backgroundColor()}.
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    /** The root of {@link #layoutResID()}'s layout (the area around the page's own views). */
    protected View baseContentMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initBeforeContentView();
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, activityBackgroundColor()));
        setContentView(layoutResID());
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        baseContentMain = root;
        if (root != null) {
            root.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        }
        initView();
    }

    /** Runs before the content is set (window flags, bars). */
    protected void initBeforeContentView() {
    }

    @LayoutRes
    protected abstract int layoutResID();

    @ColorRes
    protected int activityBackgroundColor() {
        return android.R.color.transparent;
    }

    @ColorRes
    protected int backgroundColor() {
        return android.R.color.transparent;
    }

    /** Sets up the views once the layout is in place. */
    protected abstract void initView();
}
