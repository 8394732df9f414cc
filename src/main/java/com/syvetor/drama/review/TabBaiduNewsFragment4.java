/*
 * Shows a titled tab strip over a ViewPager whose pages are news channel fragments. onViewCreated
 * binds the views, sets a decoded title, can size a status bar spacer from the flag stored by
 * newInstance, and asks the ComponentManager news provider for channels, passing a
 * ChannelLoadCallback4 built with this fragment. The result reaches onChannelsLoaded, which calls
 * addTabs. addTabs refills SHOW_TABS, creates one TabBaiduNewsItemFragment per entry that contains
 * the decoded separator, and installs a fresh TabPagerAdapter linked to the TabLayout. The pager
 * and tab views must already be bound, so channels need to arrive after onViewCreated.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoProvider2;
import unnamed.ChannelLoadCallback4;
import unnamed.ChannelRequest;
import unnamed.StatusBarUtils3;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsFragment4 extends LayoutBaseFragment {

    private TabLayout newTopTab;

    private ViewPager viewPager;

    /**
     * The adapter keeps a reference to this exact list. Clearing it in addTabs therefore also
     * empties the list the previous adapter reads until the new adapter replaces it.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    /**
     * Same as newInstance(false), so no status bar spacer is applied.
     */
    public static TabBaiduNewsFragment4 newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        // Uses its own layout, which holds a tv_title view in addition to the pager, tabs, divider
        // and status bar views.
        return R.layout.video_tabs_news_view_fragment_layout_4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager)view.findViewById(R.id.tab_news_view_pager);
        newTopTab = (TabLayout)view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);

        ((TextView)view.findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Bundle arguments = getArguments();
        // When the flag is missing it reads as false, leaving the spacer at its layout height.
        // When it is true, the spacer takes the height from StatusBarUtils3.getStatusBarHeight for
        // the host activity.
        if(arguments != null && arguments.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            view.findViewById(R.id.status_bar).getLayoutParams().height = StatusBarUtils3.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // Request the channel list; tabs are built in the callback
        ChannelRequest request = new ChannelRequest();
        // The request is filled with a decoded type and the app id taken from AppInfoProvider2.
        request.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.appId = AppInfoProvider2.getInstance().getAppInfo().getAppId();
        ComponentManager.Companion.getInstance().getNewsProvider()
                .loadChannels(getContext(), request, new ChannelLoadCallback4(this));

    }

    /**
     * Writes the flag under the same decoded key that onViewCreated later reads.
     */
    public static TabBaiduNewsFragment4 newInstance(boolean addStatusBarMargin) {
        TabBaiduNewsFragment4 fragment = new TabBaiduNewsFragment4();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), addStatusBarMargin);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null list changes nothing. For each entry that contains the decoded separator, the first
     * split piece becomes the title and the second the channel, while the full entry is passed to
     * the item fragment. Entries lacking the separator are dropped.
     */
    private Unit addTabs(List<String> channels) {
        if(channels != null) {
            SHOW_TABS.clear();
            for (String channel : channels) {
                if (channel.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] split = channel.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TabItem tabItem = new TabItem(split[0],split[1]);
                    tabItem.fragment = TabBaiduNewsItemFragment.newInstance(channel, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SHOW_TABS.add(tabItem);
                }
            }
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            // Derived from the full input size, counting dropped entries. For example, 3 channels
            // give a limit of 2 pages kept on each side.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            // This is called after setAdapter so each tab takes its label from getPageTitle.
            newTopTab.setupWithViewPager(viewPager);

        }
        return null;
    }

    /**
     * Hands out the prebuilt fragment in each TabItem through the host's child fragment manager.
     * getItem returns the same stored instance for a position every time it is asked.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment item, List<TabItem> items) {
            super(item.getChildFragmentManager());
            this.tabs = items;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }

    /**
     * Holds a tab's title, its channel and the page fragment that addTabs assigns after
     * construction.
     */
    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Accepts a raw List and forwards it to addTabs, which treats every element as a String.
     */
    public Unit onChannelsLoaded(List channels){
        addTabs(channels);
        return null;
    }
}
