/*
 * Hosts a single channel page by asking the drama component for that channel's content fragment
 * and embedding it in its own layout. newInstance stores the channel and a refresh flag in the
 * arguments. onViewCreated reads both and calls requestChannelFragment. Its callback passes the
 * returned fragment to showDpFragment, which prepares it with the refresh flag and places it into
 * id_dp_content through the child fragment manager.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.Callback;
import unnamed.ComponentParams;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabNewsItemFragment extends LayoutBaseFragment {
    private static final String CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set in onViewCreated and later passed to setupFragment, so it must be read before the
     * callback can reach showDpFragment.
     */
    private boolean needRefresh;
    private int retryCount;
    private boolean hasDoneReplaceDpRefresh;

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDpFragment(Fragment fragment) {
        // The callback can arrive after this fragment has been detached, and using
        // getChildFragmentManager on a detached fragment throws, so the transaction only runs
        // while the fragment is added.
        if (this.isAdded()) {
            try {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion.getProvider().getDramaComponent().setupFragment(fragment, needRefresh, 1);
                // Runs the replace immediately and does not throw if state has already been saved;
                // replace drops any earlier content in the container, so a repeated callback
                // leaves only the newest fragment.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, fragment).commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String doneMessage = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else if (this.getView() == null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String notAddedMessage = this + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            return;
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no channel to request, so no request is made and the page
        // stays empty.
        if (getArguments() == null) {
            return;
        }
        String channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null).toString();

        // The result arrives through the callback rather than as a return value; when it arrives
        // depends on the provider, which is why showDpFragment checks isAdded first.
        ComponentManager.Companion.getProvider().getDramaComponent().requestChannelFragment(getContext(), channel, new ComponentParams("", ""), new Callback<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String callbackMessage = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });
    }

    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
        //不需要Fragment恢复状态
    }
}
