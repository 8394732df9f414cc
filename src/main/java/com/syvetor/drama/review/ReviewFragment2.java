/*
 * Builds a two-tab review screen in which a one-row strip of icon tabs drives a ViewPager of child
 * fragments. onViewCreated finds the views first and then runs initData, which obtains each page
 * fragment through ARouter, wraps it in a ReviewTab and adds it to one shared list. That list
 * feeds both the tab strip adapter and the pager adapter. Every tab click goes through
 * setCurrentItem, which resumes or pauses a video fragment, switches the pager page and then sets
 * each tab's selected flag, rebinding only the rows that changed.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugConfig;
import unnamed.DeviceInfo4;
import unnamed.FragmentTab;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Shared by the tab strip, the pager adapter and the selection logic, so a tab's index here is
     * also its page index.
     */
    private List<ReviewTab<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;
    private AsyncListDiffer<ReviewTab<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setLightStatusBar(getActivity());
        initView(view);
        initData();
    }

    /**
     * Must run before initData, which dereferences both views without a null check.
     */
    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Clearing first means a second run rebuilds the list instead of appending a duplicate set of
     * tabs.
     */
    private void initData() {
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // The first page comes from a routed navigation, cast to LayoutBaseFragment so it fits the
        // tab's type parameter.
        LayoutBaseFragment videoFragmentCached = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        ReviewTab<LayoutBaseFragment> tab_new_video_csj = new ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), videoFragmentCached);
        tab_new_video_csj.selectedIcon = R.drawable.review2_tab_video_sj_select;
        tab_new_video_csj.unselectedIcon = R.drawable.review2_tab_video_sj_unselect;
        tabs.add(tab_new_video_csj);

        // The second page is routed with one string extra, built by appending a suffix to the
        // device identity tag, and with one boolean extra set to false.
        LayoutBaseFragment freeSubscriptFragment = (LayoutBaseFragment) ARouter.getInstance().
                build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfo4.getIdentityTag(DebugConfig.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        ReviewTab<LayoutBaseFragment> tab_free_subscript = new ReviewTab<>(StringDecoder.decode(new byte[]{}, new byte[]{}), freeSubscriptFragment);
        tab_free_subscript.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tab_free_subscript.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tab_free_subscript);

        // The span count equals the tab count, so with two tabs each takes half of one row.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both checks use ReviewTab.equals, which compares every field including the selected
        // flag, so a tab whose selection changed counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<ReviewTab<LayoutBaseFragment>>(tabs) {

            @Override
            public boolean areItemsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ReviewTab<LayoutBaseFragment> oldItem, @NonNull ReviewTab<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        CommonFragmentAdapter<ReviewTab<LayoutBaseFragment>> adapter =
                new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // With two tabs this is 1, which keeps the neighbouring page alive and avoids recreating
        // the fragments while swiping.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap takes the same path as the initial selection, so the pager page, the video state
        // and the tab colours stay in step.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Runs after both adapters are attached, so tab 0 starts selected and its row gets the
        // selected colour and icon.
        setCurrentItem(0);
    }


    /**
     * Updates only the rows whose flag actually flips. Moving from tab 0 to tab 1 notifies rows 0
     * and 1, and tapping the tab that is already selected notifies none.
     */
    private void refreshTabUI(int currentPosition) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentPosition) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Changes the video state first, then the page, then the tab appearance, so the strip reflects
     * the position that was just applied.
     */
    private void setCurrentItem(int position) {
        // Resume the video fragment on the selected page and pause it elsewhere
        for (int i = 0; i < tabs.size(); i++) {
            LayoutBaseFragment fragment = (LayoutBaseFragment) ReviewTab.fragmentOf(tabs.get(i));
            if (fragment instanceof CSJVideoFragment) {
                if (position == i) {
                    ((CSJVideoFragment) fragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) fragment).onVideoPause();
                }
                // The loop stops at the first tab holding a CSJVideoFragment or MyVideoFragment,
                // so any later tab of either type is not resumed or paused here.
                break;
            }

            if (fragment instanceof MyVideoFragment) {
                if (position == i) {
                    ((MyVideoFragment) fragment).onResume();
                } else {
                    ((MyVideoFragment) fragment).onPause();
                }
                break;
            }
        }

        // Only tab clicks reach this method, because the page change listener above has empty
        // bodies, so a swipe does not update the tab flags.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * Pairs a page fragment with its title, the two icon resources and a mutable selected flag
     * that the tab strip reads when binding.
     */
    public static final class ReviewTab<T extends BaseFragment> implements FragmentTab {
        private final T fragment;
        public final String title;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;

        public boolean selected;

        public ReviewTab(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Declared with a raw parameter, so callers get a BaseFragment back and must cast it, as
         * setCurrentItem does.
         */
        public static BaseFragment fragmentOf(ReviewTab tab) {
            return tab.fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Requires the exact class, so a subclass instance is never equal to a ReviewTab.
            if (o == null || ReviewTab.class != o.getClass()) return false;
            ReviewTab<?> reviewTab = (ReviewTab<?>) o;
            return selectedIcon == reviewTab.selectedIcon && unselectedIcon == reviewTab.unselectedIcon && selected == reviewTab.selected && Objects.equals(title, reviewTab.title) && Objects.equals(fragment, reviewTab.fragment);
        }

        @Override
        public int hashCode() {
            // The hash includes the mutable selected flag, so it changes whenever the tab is
            // selected or deselected.
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }

    /**
     * Binds each tab row's text, text colour and icon from the ReviewTab, choosing the selected or
     * unselected variants by its flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<ReviewTab<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<ReviewTab<LayoutBaseFragment>>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewTab item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewTab<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }
}
