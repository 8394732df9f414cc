/*
 * Backs a ViewPager with a fixed list of tabs. The position selects the tab, and that tab supplies
 * both the fragment and the title.
 */
package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTab;

/**
 * A ViewPager adapter over a list of tabs, each giving its title and fragment.
 */
public class CommonFragmentAdapter<T extends FragmentTab> extends FragmentPagerAdapter {

    /**
     * A copy, so later changes to the caller's list do not affect the pages. A null list gives
     * zero pages.
     */
    private final List<T> tabs = new ArrayList<>();

    public CommonFragmentAdapter(@NonNull FragmentManager fm, @Nullable List<T> tabs) {
        // Only the visible page's fragment reaches RESUMED; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for this position is attached yet.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title();
    }
}
