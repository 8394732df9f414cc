/*
 * Shows a row of tabs over a ViewPager, one page per news channel. The constructor fills
 * GREEN_TABS with eleven title and channel pairs. onViewCreated copies those entries into
 * SHOW_TABS, attaches a fresh TabNewsItemFragment to each one, and hands the list to
 * TabPagerAdapter, which reads page count, page fragments and titles straight from the entries.
 * TabLayout then builds its tabs from the adapter's page titles. The boolean argument stored by
 * newInstance decides whether a status bar spacer view is resized.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils3;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {
    /**
     * Built once per instance by the constructor; SHOW_TABS holds the same entry objects, so
     * assigning a page fragment in onViewCreated also changes the entries held here.
     */
    private final List<TabEntry> GREEN_TABS = new ArrayList<>();
    /**
     * The list the adapter reads from; it is emptied and refilled on every onViewCreated, so it
     * always mirrors GREEN_TABS in the same order.
     */
    private final List<TabEntry> SHOW_TABS = new ArrayList<>();

    private ViewPager viewPager;
    private TabLayout newTopTab;

    public TabNewsFragment() {
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabEntry(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Same as newInstance(false), so the status bar spacer keeps the height set in its layout.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Uses the parent's child fragment manager, so page fragments live inside the parent's
     * lifecycle; FragmentStatePagerAdapter removes off-screen pages and keeps only their saved
     * state.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabEntry> tabs;

        public TabPagerAdapter(@NonNull Fragment parent, List<TabEntry> tabs) {
            super(parent.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment attached in onViewCreated; the entry's fragment must be set
            // before the adapter is attached to the pager.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabEntry> getTabs() {
            return tabs;
        }
    }

    public static class TabEntry {
        public String title;
        public String channel;
        /**
         * Null until onViewCreated creates the page fragment for this entry.
         */
        public Fragment fragment;

        public TabEntry(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View v_divider = view.findViewById(R.id.v_divider);
        // Reads the flag under the same key newInstance(boolean) writes, with false as the
        // default, so a missing flag leaves the spacer untouched.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            view.findViewById(R.id.status_bar)
                    .getLayoutParams().height = StatusBarUtils3.getStatusBarHeight(getActivity());
        }
        v_divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        // onViewCreated can run again on the same instance when the view is recreated; without the
        // clear, a second run would append eleven more entries and show 22 pages.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabEntry tab = SHOW_TABS.get(i);
            // Every run replaces the page fragments from any earlier view with new ones, all
            // created with the refresh flag set to true.
            tab.fragment = TabNewsItemFragment.newInstance(tab.channel, true);
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
        viewPager.setAdapter(tabPagerAdapter);
        // Must follow setAdapter so the tabs can be built from the adapter's getPageTitle values.
        newTopTab.setupWithViewPager(viewPager);
    }

    /**
     * Stores boolArg under the key that onViewCreated reads to decide whether to size the status
     * bar spacer.
     */
    public static TabNewsFragment newInstance(boolean boolArg) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), boolArg);
        fragment.setArguments(args);
        return fragment;
    }
}
