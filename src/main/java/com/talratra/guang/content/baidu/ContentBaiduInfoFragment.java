/*
 * Shows a refreshable, paged list of content items from a content source and inserts an ad holder
 * after every BAIDU_COUNT items. initData reads the content position id from the arguments,
 * creates the adapter and backing list, then initSetup asks the app settings for a loader by
 * passing a LoadConfig. The loader comes back through onLoaded, which requests the first channel;
 * onLoadedContent wraps the returned items into mInfoData and hands it to the adapter. Refresh and
 * load-more reuse the stored loader and channels, and mCount carries over between pages so ad
 * spacing continues across them.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdViewProvider;
import unnamed.AppBootstrap;
import unnamed.ContentCallback;
import unnamed.ContentInfo;
import unnamed.ContentItem;
import unnamed.ContentLoadCallback;
import unnamed.ContentSource;
import unnamed.ContentWrapper;
import unnamed.LoadConfig;
import unnamed.LoadingStateListener;
import unnamed.StringDecoder;
import unnamed.StringHolder;
import unnamed.ToastUtil;
import unnamed.ViewUtils2;

/**
 * @name com.talratra.guang.content.baidu.ContentBaiduInfoFragment
 */
public final class ContentBaiduInfoFragment extends BaseFragment implements AdViewProvider,
        ContentLoadCallback, ContentCallback {
    /**
     * 广告id
     */
    private static final String[] XM_AD_POSITION = new String[]{};

    /**
     * 插入一条广告前的内容条数
     */
    private static final int BAIDU_COUNT = 3;
    /**
     * 内容列表
     */
    private ListView mRecyclerView;
    /**
     * 适配器
     */
    private ContentBaiduInfoAdapter mAdapter;
    /**
     * 当前需要显示的数据
     */
    private List<ContentInfo> mInfoData;
    /**
     * 内容id
     */
    private String mContentId;
    /**
     * 内容加载器
     */
    private ContentSource mLoader;
    /**
     * 渠道
     */
    private List<String> mChannels;
    /**
     * 加载视图
     */
    private ContentBaiduInfoLoadView mLoadView;
    /**
     * 计数
     */
    private int mCount = 0;
    /**
     * 广告位置
     */
    private int mAdIdIndex;
    /**
     * 加载状态监听
     */
    private LoadingStateListener mPluginViewState;

    /**
     * Returns the layout that must hold a ContentBaiduInfoLoadView with id
     * content_sdk_content_layout, because initView casts that view directly.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.content_sdk_fragment_content_baidu;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Only a ContentConfig argument sets mContentId; otherwise it stays null and loadData
            // returns without requesting a loader.
            final Serializable serializable = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (serializable instanceof ContentConfig) {
                final ContentConfig config = (ContentConfig) serializable;
                this.mContentId = config.contentPosId;
                // Restarts the ad id rotation from the first entry of XM_AD_POSITION.
                this.mAdIdIndex = 0;
            }
        }
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        // initSetup dereferences mLoadView and mRecyclerView, so initView must already have run
        // when initData is called.
        initSetup();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws ClassCastException if the layout holds any other view type under this id.
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Kept hidden until onLoadedContent receives its first result and shows it.
        ViewUtils2.hide(mLoadView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mRecyclerView != null) {
            // Only children currently attached to the list are visited; each ad row view releases
            // its cached ad containers and drops its click listener.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                final View child = mRecyclerView.getChildAt(i);
                if (child instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) child).release();
                }
            }
        }
        super.onDestroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();
        loadData();
        //上拉加载和下拉刷新回调
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onLoadMore() {
                long currentTimeMillis = System.currentTimeMillis();
                // Reuses the loader and channels saved by onLoaded; before the first onLoaded both
                // are null, so onLoaded stores nulls and requests nothing.
                onLoaded(mLoader, mChannels);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715239179801L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                // Resetting mCount makes the refreshed page place its first ad after exactly
                // BAIDU_COUNT items again; the old items are cleared in onLoadedContent because
                // the view reports refreshing.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715239179800L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        //添加列表适配器
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentTimeMillis = System.currentTimeMillis();
                // Positions at or past the end of mInfoData have no backing entry, so only the
                // analytics tracking runs.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715239179801L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                final ContentInfo contentData = mInfoData.get(position);
                // Ad holders are StringHolder, not ContentWrapper, so they get no click here;
                // their clicks arrive through the listener set in onLoadedContent.
                if (contentData instanceof ContentWrapper) {
                    ((ContentWrapper) contentData).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715239179801L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadData() {
        long currentTimeMillis = System.currentTimeMillis();
        // With no content id nothing ever calls onLoaded, so the list view stays hidden.
        if (TextUtils.isEmpty(mContentId)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239179801L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final LoadConfig config = LoadConfig.builder(mContentId)
                .withStyle(this)
                .build();
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        AppBootstrap.getSettings().onPrepared(requireActivity(), config);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull ContentSource loader, List<String> channels) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reference comparisons: refresh and load-more pass the stored fields back in, so they are
        // only replaced when the loader delivers new ones.
        if (channels != this.mChannels) {
            this.mChannels = channels;
        }
        if (loader != this.mLoader) {
            this.mLoader = loader;
        }
        // Only the first channel is loaded; a null or empty channel list requests nothing and
        // leaves the loading indicator untouched.
        if (channels != null && !channels.isEmpty()) {
            this.mLoader.loadContent(channels.get(0), this);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715239179801L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String channel, List<ContentItem> items) {
        long currentTimeMillis = System.currentTimeMillis();
        //更新加载状态
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        //刷新列表
        if (mAdapter != null) {
            ViewUtils2.show(mLoadView);
            // A refresh replaces the list, while load-more appends to it.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    final ContentItem item = items.get(i);
                    final ContentWrapper wrapper = new ContentWrapper(item);
                    mInfoData.add(wrapper);
                    // With BAIDU_COUNT 3 and mCount 0, a five-item page gives i1,i2,i3,ad,i4,i5
                    // and leaves mCount at 2, so the next page gets an ad right after its first
                    // item.
                    mCount++;
                    //添加广告构成数据
                    if (mCount == BAIDU_COUNT) {
                        // Wraps the index so ad ids cycle; with two ids, index 2 becomes 0.
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex %= XM_AD_POSITION.length;
                        }
                        // Each ad slot is a new StringHolder carrying the position id; the row
                        // view caches one ad container per holder.
                        final StringHolder ads = new StringHolder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(ads);
                        mCount = 0;
                    }
                }
                // Clicking an ad removes its holder from the list; the listener is replaced on
                // every non-empty page.
                mAdapter.setItemClickListener(new ContentBaiduInfoItemXmView.ItemClickListener() {
                    @Override
                    public synchronized void onItemClicked(ContentInfo info) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (info instanceof StringHolder) {
                            // remove returns false when the holder is already gone, which skips a
                            // redundant adapter refresh.
                            if (mInfoData.remove(info)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1715239179801L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Called on every path so the refresh or load-more indicator always ends, even when the
        // page was empty.
        mLoadView.finishLoading();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Loader-level failure: reports an error state to the listener, if one is set, and
            // updates the footer.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // The toast is shown only when a refresh fails; a failed load-more only updates the
        // footer. requireContext throws if the fragment is detached.
        if (mLoadView.isRefreshing()) {
            ToastUtil.showToast(requireContext(), message);
        }
        mLoadView.updateFooter();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingStateListener pluginViewState) {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener may be null; onLoadedContent and onLoadedError check for null before using
        // it.
        mPluginViewState = pluginViewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715239179801L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
