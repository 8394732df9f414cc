package com.syvetor.drama.innerbuy;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.base.BasePresenterFragment;

import unnamed.BasePresenter;

/**
 * Base of the membership purchase pages (A and B variants): tells its host when it goes away and
 * whether the purchase went through, and takes the back key first.
 */
public abstract class AbDramaInnerBuyFragment<P extends BasePresenter> extends BasePresenterFragment<P> {

    protected InnerBuyCallback mInnerBuyCallback;

    public void setMInnerBuyCallback(InnerBuyCallback callback) {
        mInnerBuyCallback = callback;
    }

    /** @return true when the page handled the back key itself. */
    public abstract boolean onBackPressed();

    /** The page reports its close as onClose; a host may take it as onFragmentRemoved instead. */
    public interface InnerBuyCallback {
        default void onClose(Fragment fragment, boolean isPaySuccess) {
            onFragmentRemoved(fragment, isPaySuccess);
        }

        default void onFragmentRemoved(Fragment fragment, boolean isPaySuccess) {
        }
    }
}
