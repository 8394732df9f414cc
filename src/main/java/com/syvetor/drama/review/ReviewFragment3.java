/*
 * Builds a tabbed screen in which a ViewPager of child fragments and a RecyclerView row of tab
 * buttons are driven by one shared list of TabItem objects. initData fills that list with four
 * fragments obtained through ARouter and, under two conditions, one news fragment, then hands the
 * same list to both the tab adapter and the pager adapter so positions match. Tapping a tab goes
 * through setCurrentItem, which moves the pager and then flips each item's selected flag,
 * redrawing only the rows that changed. initView must run before initData, because initData uses
 * both views.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import unnamed.AppConstants;
import unnamed.DeviceInfo4;
import unnamed.StatusBarUtils3;
import unnamed.FragmentTab;
import unnamed.DeviceBrandChecker;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    /**
     * Single source of truth for tab order: index i is both page i of the pager and row i of the
     * tab strip, and each item's selected flag drives its row's look.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<ReviewFragment3.TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils3.setLightStatusBar(getActivity());

        // Order matters: initData dereferences viewPager and rlTab, which are null until initView
        // has looked them up.
        initView(view);
        initData();
    }


    private void initData() {
        // The fragment instance and this field outlive its view, so when the view is recreated the
        // list is cleared first to avoid adding every tab a second time.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // ARouter navigation to a fragment route returns an Object that is cast here, with one
        // string extra made of the identity tag plus a suffix and two boolean extras; this first
        // tab passes its booleans as false then true, the reverse of the later tabs.
        LayoutBaseFragment weatherFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        // Icons are not constructor arguments, so they are assigned right after construction and
        // before the item is added.
        TabItem tabWeather = new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), weatherFragment);
        tabWeather.selectedIcon = R.drawable.review2_tab_look_tq_select;
        tabWeather.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(tabWeather);

        LayoutBaseFragment filmFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem tabFilm = new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), filmFragment);
        tabFilm.selectedIcon = R.drawable.review2_tab_look_ys_select;
        tabFilm.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(tabFilm);


        // The news tab is only shown when the ID is configured and the device is in neither brand group
        if (!TextUtils.isEmpty(AppConstants.BANNER_AD_ID))
            if (!DeviceBrandChecker.isGroupE(getContext()) && !DeviceBrandChecker.isGroupB(getContext())) {
                // Unlike the other tabs, this fragment is created directly through its factory
                // method rather than through ARouter.
                TabItem tabNews = new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
                tabNews.selectedIcon = R.drawable.review2_tab_look_sj_select;
                tabNews.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
                tabs.add(tabNews);
            }

        LayoutBaseFragment articleFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem tabArticle = new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), articleFragment);
        tabArticle.selectedIcon = R.drawable.review2_tab_look_mw_select;
        tabArticle.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(tabArticle);

        LayoutBaseFragment wdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem tabWd = new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), wdFragment);
        tabWd.selectedIcon = R.drawable.review2_tab_look_wd_select;
        tabWd.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(tabWd);


        // Span count is computed after every add, so the optional tab is counted; with five tabs
        // the grid has five columns and each tab fills one equal cell in a single row.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // The diff runs against the adapter's current empty list, so every tab arrives as an
        // insertion; both callbacks use the full equals, which also compares the selected flag.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager adapter receives the very same list, which keeps page positions aligned with
        // tab rows.
        CommonFragmentAdapter pagerAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(pagerAdapter);
        // A limit of one less than the tab count keeps every page alive; for example, five tabs
        // give a limit of four, so no child fragment is torn down while swiping.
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

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The click position indexes straight into tabs, relying on the shared ordering.
                setCurrentItem(position);
            }
        });

        // Every item starts unselected, so this call marks tab 0 as selected and redraws only that
        // row.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }


    /**
     * Moves the pager first, then brings the tab highlight in line with the new index.
     */
    private void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }


    /**
     * Only rows whose flag actually changes are notified; switching from tab 0 to tab 2 clears 0,
     * sets 2 and sends exactly two notifications. A null payload leaves the payload list empty, so
     * RecyclerView does a full rebind of each row.
     */
    private void refreshTabUI(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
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
     * Tab model exposed to the pager adapter through FragmentTab: title and fragment are fixed at
     * construction, while the selected flag and the two icon resources are mutable.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {

        public boolean selected;
        public final String title;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;
        private final T fragment;


        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }


        /**
         * Equality covers every field, including the mutable selected flag, so toggling selection
         * changes both equals and hashCode; the fragment is compared with Objects.equals, which
         * for a Fragment means identity.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIcon == tabItem.selectedIcon && unselectedIcon == tabItem.unselectedIcon && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, keeping the equals and hashCode
            // contract.
            return Objects.hash(title, fragment, selectedIcon, unselectedIcon, selected);
        }


        @Override
        public String title() {
            return title;
        }

        @Override
        public Fragment getFragment() {
            return this.fragment;
        }
    }

    /**
     * Binds each tab row's label, label color and icon from a TabItem, picking the selected or
     * unselected variant from its flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {


        public TabAdapter() {
            // Starts with its own empty list and is filled later by the diff in initData.
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReviewFragment3.TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid color, so both decoded values must be well-formed color strings.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);

        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ReviewFragment3.TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // After the base call it repeats the full bind from convert, so payload-driven updates
            // draw a row exactly as a normal bind does.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);

        }
    }

}
