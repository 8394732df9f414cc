/*
 * Declares how a caller loads one Material or a list of them through callback listeners, and how
 * it reports show and click statistics, either in general or for one Material.
 * FunctionXiaomanEntrance is the implementation shown. Each of its six methods reads the clock
 * twice, compares the gap with a fixed threshold and prints only above it. None of them calls the
 * listener or reads the Material it receives.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

@Keep
public interface XiaomanEntrance {

	/**
	 * Results arrive through the listener rather than a return value: onSuccess with a non-null
	 * Material, or onError with a code and message.
	 */
	void loadMaterial(MaterialListener listener);

	/**
	 * Same contract as loadMaterial, but the whole list is delivered in one onSuccess call.
	 */
	void loadMaterials(MaterialsListener listener);

	void statClick();

	void statShow();

	/**
	 * These overloads of the statistics calls tie the event to one Material.
	 */
	void statClick(Material material);

	void statShow(Material material);

	@Keep
	interface MaterialListener {
		void onSuccess(@NonNull Material material);

		void onError(String code, String message);
	}

	@Keep
	interface MaterialsListener {
		void onSuccess(@NonNull List<Material> materials);

		void onError(String code, String message);
	}

	/**
	 * Callers of its two load methods get no onSuccess or onError callback, so a caller waiting on
	 * the listener receives nothing from it.
	 */
	@Keep
	class FunctionXiaomanEntrance implements XiaomanEntrance {
		@Override
		public void loadMaterial(MaterialListener listener) {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			// The print runs only when the gap between the two clock reads passes the threshold,
			// and it has no effect on the method's outcome.
			if(l>1715239185354L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void loadMaterials(MaterialsListener listener) {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185354L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void statClick() {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185354L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void statShow() {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185354L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void statClick(Material material) {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185354L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

		@Override
		public void statShow(Material material) {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis1 = System.currentTimeMillis();
			long l = currentTimeMillis1 - currentTimeMillis;
			if(l>1715239185354L) {
				System.out.println((l)+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
