package com.syvetor.drama.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;

import unnamed.BasePresenter;

/**
 * A layout fragment with a presenter: made by {@link #newBasePresenter()} when the fragment is
 * created, told when the fragment pauses, resumes and goes away.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends LayoutBaseFragment {

    protected P presenter;

    public abstract P newBasePresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = newBasePresenter();
        ARouter.getInstance().inject(this); // the @Autowired route arguments
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
