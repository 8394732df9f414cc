/*
 * Defers a subclass's data loading and visibility callbacks to a LazyFragment proxy, which it
 * feeds from the fragment lifecycle. onViewCreated and onActivityCreated each set a flag, and
 * whichever one runs while the other flag is already set calls markViewCreated on the proxy.
 * onResume and setUserVisibleHint pass visibility changes to the proxy. The proxy calls back
 * through onVisible, onHidden and loadData, which run the subclass's onVisible, onInvisible and
 * lazyFetchData. The overridden lifecycle methods also report to the Sensors Data
 * FragmentTrackHelper, and each method times its own body.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragment;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set by onViewCreated and never cleared; together with mActivityCreate it gates
     * markViewCreated.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;

    /**
     * Created in a field initializer with this fragment passed to the LazyFragment constructor, so
     * it exists before any lifecycle callback runs; its three overrides route the proxy's
     * callbacks to the abstract methods of this class.
     */
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {
        @Override
        public void onVisible() {
            final long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            // Prints the elapsed time when it exceeds the threshold
            final long elapsed = System.currentTimeMillis() - startTime;
            // elapsed is a System.currentTimeMillis difference, so it measures wall-clock time,
            // including the forwarded subclass call; the print runs only when elapsed is strictly
            // greater than the constant.
            if (elapsed > 1715239185338L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onHidden() {
            final long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185338L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadData() {
            final long startTime = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239185338L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        final long startTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // Neither flag is ever reset, so every later onActivityCreated calls markViewCreated
        // again, as does every later onViewCreated once mActivityCreate is set.
        if (mViewCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        final long startTime = System.currentTimeMillis();
        super.onResume();
        // Runs after super.onResume on every resume, not only the first.
        lazyLoadProxyFragment.refreshUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        if (mActivityCreate) {
            lazyLoadProxyFragment.markViewCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        final long startTime = System.currentTimeMillis();
        // super is called first, so getUserVisibleHint already returns isVisibleToUser when the
        // proxy is notified.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void lazyFetchData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        final long startTime = System.currentTimeMillis();
        // Hide and show changes go only to analytics here; unlike onResume and setUserVisibleHint,
        // this method does not notify the proxy.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void onInvisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        final long startTime = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239185338L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Keep
    public abstract void onVisible();
}
