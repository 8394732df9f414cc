/*
 * Stand-in for the Pangle content SDK (com.bytedance.sdk.dp), which no registry serves. It stands for
 * its maker's content service: plain classes with the members the app calls; requests answer through the
 * callers' callbacks, widgets are plain views that play what the caller hands them; it invents no dramas.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A widget whose page is a {@link DPWidgetFragment}. */
class DPPlainWidget implements IDPWidget, DPWidgetFragment.Host {
    protected final DPWidgetFragment fragment = new DPWidgetFragment();
    protected int currentIndex = 1;
    protected int currentPage;
    protected boolean destroyed;

    DPPlainWidget() {
        fragment.host = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getCurrentDramaIndex() {
        return currentIndex;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        currentIndex = index;
    }

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void backRefresh() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public void destroy() {
        destroyed = true;
        fragment.host = null;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }
}
