package com.syvetor.drama.base;

import unnamed.BasePresenter;

/**
 * A presenter fragment that fetches its data the first time it is shown
 * ({@link #lazyFetchData()}).
 */
public abstract class BasePresenterFragment2<P extends BasePresenter> extends BasePresenterFragment<P> {

    private boolean dataFetched;

    /** Fetches the fragment's data; called once, when the fragment first resumes. */
    public abstract void lazyFetchData();

    @Override
    public void onResume() {
        super.onResume();
        if (!dataFetched) {
            dataFetched = true;
            lazyFetchData();
        }
    }
}
