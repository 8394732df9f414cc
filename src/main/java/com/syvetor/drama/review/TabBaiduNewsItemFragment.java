/*
 * Shows one news channel page by embedding a fragment supplied by the news provider. newInstance
 * packs the channel, a refresh flag and content position values into arguments, and onViewCreated
 * reads them back and calls refreshData. While no attached embedded fragment and stored runnable
 * exist, refreshData asks the provider to load a fragment, passing an ItemDataCallback built with
 * this instance. onDpFragmentReady installs the delivered fragment into id_dp_content and keeps
 * its runnable, so later refreshData calls run that runnable instead of loading again.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.ItemDataCallback;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {
    /**
     * These argument keys are shared by newInstance and onViewCreated.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String channel;
    private Runnable refreshFragmentRunnable;
    private boolean needRefresh;
    private String contentPosName;
    private String contentPosId;
    private Fragment dpFragment;

    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment fragment = new TabBaiduNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fragment is recorded first, so refreshData can check it even when it is not shown. If
     * this fragment is not added, the method returns before any transaction. Otherwise it replaces
     * the contents of id_dp_content synchronously, allowing state loss.
     */
    private void showDpFragment(Fragment fragment) {
        this.dpFragment = fragment;
        if (!isAdded()) {
            if (getView() != null) {
                return;
            } else {
                return;
            }
        }
        try {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * The empty body means any saved state passed in is not applied to this fragment.
     */
    @Override
    public void setInitialSavedState(@Nullable Fragment.SavedState savedState) {
    }

    /**
     * Running the stored runnable needs all three: a stored fragment, that fragment still added,
     * and a runnable. If any is missing, the method starts a fresh load instead, unless the
     * channel is null or empty. The literal 2 is passed unchanged to loadNewsFragment.
     */
    public void refreshData() {
        Fragment fragment = this.dpFragment;
        if (fragment == null || !fragment.isAdded() || this.refreshFragmentRunnable == null) {
            if (!TextUtils.isEmpty(this.channel)) {
                ComponentManager.Companion.getInstance().getNewsProvider().loadNewsFragment(getContext(), this.contentPosId, this.channel, this.needRefresh, 2, new ItemDataCallback(this));

            }
        } else {
            this.refreshFragmentRunnable.run();
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the fields stay unset and no load is started.
        if (getArguments() == null) {
            return;
        }
        this.channel = getArguments().getString(CHANNEL);
        this.needRefresh = getArguments().getBoolean(NEED_REFRESH);
        this.contentPosName = getArguments().getString(CONTENT_POS_NAME);
        this.contentPosId = getArguments().getString(CONTENT_POS_ID);
        refreshData();
    }

    /**
     * refreshData only switches to running the runnable once the fragment is added and the
     * runnable is stored.
     */
    private Unit handleDpFragmentReady(Fragment fragment, Runnable runnable) {
        showDpFragment(fragment);
        this.refreshFragmentRunnable = runnable;
        return null;
    }

    /**
     * Receives the provider's fragment and its refresh action, and returns null as the Unit
     * result.
     */
    public Unit onDpFragmentReady(Fragment fragment, Runnable runnable) {
        handleDpFragmentReady(fragment, runnable);
        return null;
    }

}
