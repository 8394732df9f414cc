/*
 * Builds a bottom-tab screen in which a RecyclerView grid of tab cells drives a ViewPager of child
 * fragments. onViewCreated finds both views and then fills the shared tabs list in initData. That
 * same list is handed to the tab adapter and to the pager adapter, so cell i and page i always
 * refer to the same TabItem. Tapping a cell calls setCurrentItem, which switches the page and then
 * flips each tab's selected flag, rebinding only the cells whose flag changed. The bar has three
 * or four tabs, depending on the device and SDK checks.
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

import unnamed.AppConstants;
import unnamed.DebugConfig;
import unnamed.DeviceBrandChecker;
import unnamed.DeviceInfo4;
import unnamed.FragmentTab;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;

    /**
     * Ordered tab models. Index i is both pager page i and grid cell i, and refreshTabUI mutates
     * the selected flag of these objects in place.
     */
    private final List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setLightStatusBar(getActivity());
        // initView must run first, because initData dereferences rlTab and viewPager right away.
        initView(view);
        initData();
    }

    private void initData() {
        // Clearing first keeps a second call, for example after the view is recreated, from
        // appending duplicate tabs.
        tabs.clear();
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // navigation() returns Object. The route must resolve to a LayoutBaseFragment, or the cast
        // throws ClassCastException.
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> topic = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment1);
        topic.selectedIconRes = R.drawable.review4_topic_sel;
        topic.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(topic);
        // The news tab is added only when both checks are false. This gives 3 or 4 tabs, and every
        // later tab's position shifts by one with it.
        if (!DeviceBrandChecker.isGroupE(getContext()) && !isKsdjZiXunHideChannel()){
            TabItem<LayoutBaseFragment> news = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            news.selectedIconRes = R.drawable.review4_new_sel;
            news.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(news);
        }
        LayoutBaseFragment fragment3 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> text = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment3);
        text.selectedIconRes = R.drawable.review4_text_sel;
        text.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(text);


        // Unlike the first and third tab fragments, this one receives its two boolean extras as
        // true then false.
        LayoutBaseFragment fragment5 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> mine = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment5);
        mine.selectedIconRes = R.drawable.review4_mine_sel;
        mine.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(mine);

        // The span count equals the tab count, so every tab fits in one row: each cell is a
        // quarter of the width with 4 tabs, or a third with 3. It must run after the last
        // tabs.add.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));

        // Both callbacks use TabItem.equals, which compares title, fragment, both icons and the
        // selected flag, so item identity and content are one test.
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

        // The pager gets the same list, so page order matches cell order, including when the news
        // tab is skipped.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // With a limit of size minus one, every page stays attached. For example, 4 tabs give a
        // limit of 3, so switching tabs never destroys a tab fragment.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        // Every callback body is empty, so the highlight changes only through setCurrentItem.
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

        // The clicked cell position is used directly as the page index.
        tabAdapter.setOnItemClickListener((adapter1, view, position) -> setCurrentItem(position));
        // All flags start false, so this selects page 0 and notifies only cell 0.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * True only when SDK_KEY matches the decoded string and the device is in group B, E, D or A.
     * Group E alone already hides the news tab in initData.
     */
    private boolean isKsdjZiXunHideChannel() {
        return AppConstants.SDK_KEY.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (
                DeviceBrandChecker.isGroupB(getContext())  || DeviceBrandChecker.isGroupE(getContext()) ||
                DeviceBrandChecker.isGroupD(getContext()) || DeviceBrandChecker.isGroupA(getContext())
        );
    }

    /**
     * A flag is changed and its cell notified only when it differs from the target state. Moving
     * from position 0 to 2 notifies cells 0 and 2 and leaves the others untouched. A position
     * outside the list clears every flag.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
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

    private void setCurrentItem(int position) {
        // The page is switched before the highlight is refreshed. Both use the same index, so the
        // list and pager order must stay aligned.
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    /**
     * A tab model holding a title, its fragment, selected and normal icon resources, and a
     * selection flag. FragmentTab lets CommonFragmentAdapter read the fragment and title.
     */
    public final static class TabItem<T extends BaseFragment> implements FragmentTab {

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normalIconRes;

        public boolean selected;

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && normalIconRes == tabItem.normalIconRes && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal items hash alike.
            return Objects.hash(title, fragment, selectedIconRes, normalIconRes, selected);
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
     * Binds each TabItem into a video_fragment_audit_review_4_tab cell. The adapter starts empty
     * and is filled by setNewDiffData.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.title);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }
    }
}
