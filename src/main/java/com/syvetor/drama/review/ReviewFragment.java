/*
 * Hosts three bottom tab buttons over a ViewPager and keeps the highlighted button and the visible
 * page in step through refreshUI. The pages are a routed fragment, an optional news fragment and a
 * second routed fragment, built in onViewCreated. When DeviceBrandChecker.isGroupE is true, the
 * middle button is hidden and the pager holds only two pages, so page indexes stop matching button
 * indexes. onPageSelected bridges that gap by mapping the last page to the third button. Clicks go
 * through setCurrentItem, which highlights first and then moves the pager; swipes reach refreshUI
 * through the page-change listener.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DeviceBrandChecker;
import unnamed.DeviceInfo4;
import unnamed.StatusBarUtils3;
import unnamed.StringDecoder;
import com.syvetor.drama.review.ReviewFragment3.TabItem;

/**
 * Registered under this route path so it can be obtained through ARouter navigation.
 */
@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {
    private ViewPager viewPager;
    private CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter;
    /**
     * Each tab has a container that takes clicks, an icon and a label; refreshUI flips the
     * selected state of the icon and label pairs.
     */
    private LinearLayout shoutianxia;
    private LinearLayout shouzixun;
    private LinearLayout mine;

    private ImageView ivShoutianxia;
    private ImageView ivShouzixun;
    private ImageView ivMine;
    private TextView tvShoutianxia;
    private TextView tvShouzixun;
    private TextView tvMine;

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    /**
     * Must run before refreshUI or any click handler, which use the fields set here; the three
     * labels get their text from StringDecoder rather than from layout resources.
     */
    private void initView(View view) {
        shoutianxia = view.findViewById(R.id.shoutianxia);
        ivShoutianxia = view.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = view.findViewById(R.id.tv_shoutianxia);
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        shouzixun = view.findViewById(R.id.shouzixun);
        ivShouzixun = view.findViewById(R.id.iv_shouzixun);
        tvShouzixun = view.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        mine = view.findViewById(R.id.mine);
        ivMine = view.findViewById(R.id.iv_mine);
        tvMine = view.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 刷新UI
     */
    private void refreshUI(int position) {
        // For 0, 1 or 2 exactly one icon and label pair ends up selected; any other value leaves
        // the previous selection in place.
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * refreshUI is called directly because ViewPager fires onPageSelected only when the page
     * actually changes. With two pages, index 2 is past the end; ViewPager clamps it to the last
     * page, which onPageSelected also maps to 2.
     */
    private void setCurrentItem(int position) {
        refreshUI(position);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        //设置状态栏
        StatusBarUtils3.setLightStatusBar(getActivity());
        StatusBarUtils3.setMarginTopStatusBar(getActivity(),view);

        viewPager = view.findViewById(R.id.viewPager);

        List<TabItem<LayoutBaseFragment>> itemList = new ArrayList<>();
        // Both routed pages are built the same way: a string extra made from the device identity
        // tag plus a decoded suffix, one boolean extra set true and another false; navigation()
        // returns the object that is cast to LayoutBaseFragment.
        LayoutBaseFragment tab1 = (LayoutBaseFragment) ARouter
                .getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{}), DeviceInfo4.getIdentityTag(DebugConfig.get()) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();

        LayoutBaseFragment tab2 = (LayoutBaseFragment) ARouter
                .getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        , DeviceInfo4.getIdentityTag(DebugConfig.get()) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();


        // Page order is fixed: the first routed page, then the news page only when the brand check
        // fails, then the second routed page, so the second routed page sits at index 1 or 2.
        itemList.add(new TabItem(StringDecoder.decode(new byte[]{},
                new byte[]{}), tab1));
        // On this device group the middle button is hidden and its page is never added, leaving
        // two pages.
        if (DeviceBrandChecker.isGroupE(getContext())) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            itemList.add(new TabItem(StringDecoder.decode(new byte[]{},
                    new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }
        itemList.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), tab2));

        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), itemList);
        //设置适配器
        viewPager.setAdapter(commonFragmentAdapter);
        //加载的页数
        viewPager.setOffscreenPageLimit(itemList.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page always highlights the third button; with two pages index 1 maps to
                // 2, while with three pages index 1 keeps the middle button and 2 stays 2.
                refreshUI(position == itemList.size() - 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        /*******************点击事件**************************************/
        shoutianxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Only reachable when the middle button is visible, which is exactly when the news page
        // exists at index 1.
        shouzixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentItem(2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Sets the first button as selected at start, because attaching the adapter shows page 0
        // without calling onPageSelected.
        refreshUI(0);
    }


}
