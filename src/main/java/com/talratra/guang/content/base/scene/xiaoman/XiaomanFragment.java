/*
 * Declares a fragment provider that builds on AdViewProvider with an extra-function hook,
 * back-press handling, teardown and access to an Android Fragment. SimpleXiaomanFragment is a
 * stateless default for it. Its methods hold no fields and ignore their arguments, and only
 * backPressed and getNativeFragment return values.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdViewProvider;
import unnamed.ExtraFunction;
import unnamed.LoadingStateListener;
import unnamed.StringDecoder;

public interface XiaomanFragment extends AdViewProvider {

	void setExtraFunction(ExtraFunction fun);

	boolean backPressed();

	void destroy();

	Fragment getNativeFragment();

	@Keep
	class SimpleXiaomanFragment implements XiaomanFragment {

		@Override
		public void setExtraFunction(ExtraFunction fun) {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185355L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		/**
		 * setLoading comes from AdViewProvider. This version drops the listener, so a host that
		 * passes itself here gets no loading or error callbacks.
		 */
		@Override
		public void setLoading(LoadingStateListener loadingListener) {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185355L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public boolean backPressed() {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185355L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// Returns false on every call, whatever came before.
			return false;
		}

		@Override
		public void destroy() {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185355L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public Fragment getNativeFragment() {
			long currentTimeMillis = System.currentTimeMillis();
			// A new empty Fragment is built on each call and nothing is cached, so two calls give
			// two distinct instances.
			Fragment xiaomanFragment = new Fragment();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185355L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return xiaomanFragment;
		}
	}
}
