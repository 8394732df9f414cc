/*
 * Fragment that shows a Baidu content feed inside a FrameLayout it creates itself. A LoadConfig
 * given to loadInfo starts loading at once if the view exists, or else when onCreateView runs.
 * Loading prefers a ContentConfig from the fragment arguments and fetches one over the network
 * only when none is there. The feed view then comes from a single CpuAdViewController. Loading and
 * error states from that controller pass through this fragment to an outer listener. Pause,
 * resume, destroy and back-key events go to the controller once it exists, alongside Sensors
 * analytics tracking.
 */
package com.talratra.guang.content.baidu;

import com.android.volley.Response;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.AdViewProvider;
import unnamed.ContentAdRequestFactory;
import unnamed.ContentRequester;
import unnamed.CpuAdViewController;
import unnamed.EventReporter;
import unnamed.LoadConfig;
import unnamed.ContentLoadCallback;
import unnamed.LoadingStateListener;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements AdViewProvider,
        LoadingStateListener, ContentRequester {
    /**
     * Container built in onCreateView; every feed view is added to it.
     */
    private ViewGroup mContentView;
    /**
     * Null until the first loadInfoView and reused after that, which is why each lifecycle and key
     * method checks it.
     */
    private CpuAdViewController mAdLayout;
    /**
     * Kept so onCreateView can start loading when loadInfo ran before the view existed.
     */
    private LoadConfig mParams;
    /**
     * Config the feed was built from; requestData attaches it to the event it sends.
     */
    private ContentConfig mConfig;
    /**
     * Outer listener that changeLoading and changeError forward to; set through setLoading.
     */
    private LoadingStateListener mPluginViewState;
    /**
     * Channel from the arguments, or the config's channel id as a fallback.
     */
    private String mChannel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = new FrameLayout(inflater.getContext());
        // If loadInfo came earlier, it only stored the params, so loading starts here.
        if (null != mParams) {
            nativeLoadInfo(mParams);
        }
        return mContentView;
    }

    /**
     * Reads the ContentConfig and channel from the arguments when present. On a successful fetch,
     * the response builds the view. On failure, error 0 goes to the outer listener and the error
     * message goes to the style callback, if one is set.
     */
    private void nativeLoadInfo(@NonNull LoadConfig config) {
        ContentConfig contentConfig = null;
        Bundle bundle = getArguments();
        if (null != bundle) {
            contentConfig = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A channel read here is kept; loadInfoView fills mChannel only when it is empty.
            mChannel = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (null == contentConfig) {
            ContentNetworkController controller = new ContentNetworkController(mContentView.getContext());
            controller.getContentConfig(config.getKey())
                    .setSuccessListener(new Response.Listener<ContentConfig>() {
                        @Override
                        public void onResponse(ContentConfig response) {
                            loadInfoView(config, response);
                        }
                    })
                    .setErrorListener(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            changeError(0);
                            ContentLoadCallback callback = config.getStyle();
                            if (null != callback) {
                                callback.onLoadedError(error.getMessage());
                            }
                        }
                    })
                    .requestData();
        } else {
            loadInfoView(config, contentConfig);
        }
    }

    /**
     * The controller is built once, so a later call reuses the first request factory, channel
     * included. Example: if the arguments carry no channel and the config's channel id is 1022,
     * mChannel becomes "1022". A null config leaves it null.
     */
    private void loadInfoView(LoadConfig config, ContentConfig contentConfig) {
        mConfig = contentConfig;
        if (mAdLayout == null) {
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = contentConfig == null ? null : String.valueOf(contentConfig.getChannelId());
            }
            mAdLayout = new CpuAdViewController(new ContentAdRequestFactory(config, contentConfig, mChannel));
        }
        View view = mAdLayout.createView(mContentView.getContext());
        if (null == mAdLayout) {
            changeLoading(View.INVISIBLE);
        } else {
            // Routes the controller's loading states through this fragment's changeLoading and
            // changeError.
            mAdLayout.setLoading(this);
        }
        mContentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Works before or after the controller exists; if it already exists, this fragment is
     * registered on it again.
     */
    @Override
    public void setLoading(LoadingStateListener listener) {
        this.mPluginViewState = listener;
        if (null != mAdLayout) {
            mAdLayout.setLoading(this);
        }
    }

    @Override
    public void requestData() {
        // Does nothing until the feed has been built; otherwise it refreshes and reports an event
        // with the current config.
        if (null != mAdLayout) {
            mAdLayout.refresh();
            EventReporter.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContentConfig(mConfig)
                    .send();
        }
    }

    @Override
    public void changeLoading(int status) {
        // States are dropped while no outer listener is set.
        if (null != mPluginViewState) {
            mPluginViewState.changeLoading(status);
        }
    }

    @Override
    public void changeError(int error) {
        if (null != mPluginViewState) {
            mPluginViewState.changeError(error);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        if (null != mAdLayout) {
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (null != mAdLayout) {
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDestroy() {
        // The controller is destroyed before the fragment's own teardown.
        if (null != mAdLayout) {
            mAdLayout.destroy();
        }
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 手动调用此方法配置参数.
     *
     * @param params 支持参数
     */
    public void loadInfo(LoadConfig params) {
        // Params are stored even when the view is not ready, so onCreateView can use them later.
        mParams = params;
        if (null == mContentView || null == mParams) {
            return;
        }
        nativeLoadInfo(params);
    }

    /**
     * Not a Fragment callback, so the host must forward key events. Returns false until the
     * controller exists, and the controller's answer after that.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (null != mAdLayout) {
            result = mAdLayout.onKeyBack(keyCode, event);
        }
        return result;
    }

    @Override
    public CpuAdView getContentView() {
        // Null until the feed view has been created.
        return null == mAdLayout ? null : mAdLayout.getCpuAdView();
    }
}
