package com.syvetor.drama.base;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseTransparentActivity;

import unnamed.BasePresenter;
import unnamed.TitleBarOptions;

/**
 * A screen with a presenter: made by {@link #newBasePresenter()} before the views are set up,
 * told when the screen pauses, resumes and goes away. The status bar takes
 * {@link #statusBarColor()}; a {@link #titleBarOptions()} title becomes the screen's title.
 */
public abstract class BasePresenterActivity2<P extends BasePresenter> extends BaseTransparentActivity {

    protected P presenter;

    public abstract P newBasePresenter();

    public P getPresenter() {
        return presenter;
    }

    /** The title bar of the screen; null for none. */
    public TitleBarOptions titleBarOptions() {
        return null;
    }

    /** The colour of the status bar (a colour resource); 0 leaves it as it is. */
    @ColorRes
    public int statusBarColor() {
        return 0;
    }

    @ColorRes
    public int statusBarMColor() {
        return statusBarColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = newBasePresenter();
        ARouter.getInstance().inject(this); // the @Autowired route extras
        super.onCreate(savedInstanceState);
        int color = statusBarColor();
        if (color != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
        TitleBarOptions options = titleBarOptions();
        if (options != null && options.title != null) {
            setTitle(options.title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
