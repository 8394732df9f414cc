/*
 * Shows content chosen by the launching Intent. parseData reads a title, a content id and a
 * session id, loadDataFromNetwork fetches a ContentConfig for that id, and showContent places a
 * matching fragment in the content container. onCreate and onNewIntent both funnel into reset,
 * which sets the title and starts the request only when a content id is present. The loading and
 * error views are switched by the request callbacks and by changeLoading and changeError, which
 * hosted fragments reach through the LoadingStateListener this activity passes them.
 */
package com.talratra.guang.content.core;

import com.android.volley.Response;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.AdViewProvider;
import unnamed.ContentLoaderFactory;
import unnamed.LoadConfig;
import unnamed.LoadingStateListener;
import unnamed.LogUtils;
import unnamed.SceneModuleRegistry;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

public class ContentActivity extends BaseActivity implements LoadingStateListener {

	private CommonActionBar mActionBar;
    /**
     * These two views are toggled together: each path here hides one before it shows the other.
     */
    private View mLayoutLoading;
	private CommonErrorView mLayoutError;

	/**
	 * parseData fills these from the launching Intent. A missing extra leaves null, which reset
	 * treats as empty.
	 */
	private String mTitle;
	private String mContentId;
	private String mSessionId;

	private void initData() {
		long l2 = System.currentTimeMillis();
		parseData(getIntent());
		// As in every method here, the elapsed-time check prints only when the measured span
		// passes a fixed threshold, and it never changes the result.
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * Needs initView first, because it dereferences mActionBar and mLayoutError. reset runs last
	 * so that the retry listener is already in place before the first request can fail.
	 */
	private void initSetup() {
		long l2 = System.currentTimeMillis();
		mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				long l2 = System.currentTimeMillis();
				finish();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				long l = System.currentTimeMillis() - l2;
				if(l>1715239179806L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
			}
		});
		// The error view's refresh button retries the whole config request with the current
		// content id and session id.
		mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				long l2 = System.currentTimeMillis();
				loadDataFromNetwork();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				long l = System.currentTimeMillis() - l2;
				if(l>1715239179806L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
			}
		});
		reset();
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	private void initView() {
		long l2 = System.currentTimeMillis();
		mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
		mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * Each call builds a fresh controller, so repeated retries start independent requests.
	 * requestData is called only after both listeners are attached.
	 */
	private void loadDataFromNetwork() {
		long l2 = System.currentTimeMillis();
		ViewUtils2.hide(mLayoutError);
        ViewUtils2.show(mLayoutLoading);
		final ContentNetworkController networkController = new ContentNetworkController(this);
		networkController.setSessionId(mSessionId);
		networkController.getContentConfig(mContentId).setSuccessListener(new Response.Listener<ContentConfig>() {
			@Override
			public void onResponse(ContentConfig result) {
				long l2 = System.currentTimeMillis();
				// A null config counts as a failure, the same as a network error: the loading view
				// hides and the error view, with its retry button, shows.
				if (null == result) {
                    ViewUtils2.hide(mLayoutLoading);
                    ViewUtils2.show(mLayoutError);
					long l = System.currentTimeMillis() - l2;
					if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
					return;
				}
				// The session id is stamped onto the config before showContent, so the fragment or
				// loader that receives the config carries it.
				result.setSessionId(mSessionId);
				showContent(result);
				long l = System.currentTimeMillis() - l2;
				if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
			}
		}).setErrorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				long l2 = System.currentTimeMillis();
                ViewUtils2.hide(mLayoutLoading);
                ViewUtils2.show(mLayoutError);
				LogUtils.logException(error);
				long l = System.currentTimeMillis() - l2;
				if(l>1715239179806L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
			}
		}).requestData();
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	private void parseData(Intent intent) {
		long l2 = System.currentTimeMillis();
		// A null intent returns early and keeps the previous title and ids, so a later reset
		// reloads the old content.
		if (null == intent) {
			long l = System.currentTimeMillis() - l2;
			if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
			return;
		}
		mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
		mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
		mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	private void reset() {
		long l2 = System.currentTimeMillis();
		// TextUtils.isEmpty treats null and "" alike. With no content id, no request starts and
		// the loading view keeps whatever state it had.
		if (!TextUtils.isEmpty(mTitle)) {
			mActionBar.setTitle(mTitle);
		}
		if (!TextUtils.isEmpty(mContentId)) {
			loadDataFromNetwork();
		}
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	private void showContent(ContentConfig result) {
		long l2 = System.currentTimeMillis();
		if (null == result) {
            ViewUtils2.hide(mLayoutLoading);
            ViewUtils2.show(mLayoutError);
			long l = System.currentTimeMillis() - l2;
			if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
			return;
		}

		final String type = result.type;
		final String platform = result.platform;
		String contentId = result.contentPosId;

		// The choice depends on type, then platform. INFO with BAIDU gets ContentBaiduInfoFragment
		// with the config as an argument. HOT_SEARCH with BAIDU gets a fragment from the
		// registered ContentLoaderFactory, built from contentPosId. Any other pair only logs the
		// type and leaves the loading view up.
		if (ContentConfigType.INFO.getType().equals(type)) {
			if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
				ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
				Bundle args = new Bundle();
				args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
				fragment.setArguments(args);
				fragment.setLoading(this);
				// commitAllowingStateLoss lets the commit go through even if the response lands
				// after state was saved, at the cost of the transaction possibly being lost on
				// restore. replace swaps out any earlier content fragment.
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.content_sdk_content_layout_content, fragment);
				transaction.commitAllowingStateLoss();
			} else {
				LogUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
			}
		} else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
			if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
				LoadConfig loadConfig = LoadConfig.builder(contentId).build();
				Fragment fragment = SceneModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this, loadConfig, result).createFragment(String.valueOf(1090));
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.replace(R.id.content_sdk_content_layout_content, fragment);
				transaction.commitAllowingStateLoss();
				// Only an AdViewProvider fragment can report its loading state back. For any other
				// fragment the loading view is hidden at once, since nothing else would hide it.
				if (fragment instanceof AdViewProvider) {
					((AdViewProvider) fragment).setLoading(ContentActivity.this);
				} else {
                    ViewUtils2.hide(mLayoutLoading);
				}
			} else {
				LogUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
			}
		} else {
			LogUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
		}
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	@Override
	public void changeError(int isShow) {
		long l2 = System.currentTimeMillis();
        ViewUtils2.hide(mLayoutLoading);
        if (isShow == 0) {
            ViewUtils2.show(mLayoutError);
        }else {
            ViewUtils2.hide(mLayoutError);
        }
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	@Override
	public void changeLoading(int isShow) {
		long l2 = System.currentTimeMillis();
        ViewUtils2.hide(mLayoutError);
        if (isShow == 0) {
            ViewUtils2.show(mLayoutLoading);
        }else {
            ViewUtils2.hide(mLayoutLoading);
        }
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	@Override
	public void finish() {
		long l2 = System.currentTimeMillis();
		super.finish();
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the intent fields are parsed, the layout is set, the views are bound, and
		// only then does initSetup wire the listeners and start the first load through reset.
		long l2 = System.currentTimeMillis();
		super.onCreate(savedInstanceState);
		initData();
		setContentView(R.layout.content_sdk_activity_content);
		initView();
		initSetup();
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}

	@Override
	public void onNewIntent(Intent intent) {
		long l2 = System.currentTimeMillis();
		// Reuses the views bound in onCreate. The new extras are parsed, reset reloads, and a
		// successful load replaces the content fragment.
		super.onNewIntent(intent);
		parseData(intent);
		reset();
		long l = System.currentTimeMillis() - l2;
		if(l>1715239179807L){System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));}
	}
}
