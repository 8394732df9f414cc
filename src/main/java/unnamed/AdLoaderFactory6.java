/*
 * Chooses which loader class to build for one ad position. The placement id from the lifecycle
 * object must equal a fixed decoded string. If it does, the config item's integer ad type picks
 * one of fourteen loader classes for types 2 through 15, and each gets the same six arguments
 * unchanged. Any other id or type leaves the result null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 {
	/**
	 * Only constructs a loader and returns it; the caller receives either that instance or null.
	 */
	public static AdLoader createAdLoader(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, ViewStateHolder viewState, String sceneTag) {
		long testTime = System.currentTimeMillis();
		// A null lifecycle becomes an empty id, so the equals call below cannot throw on a missing
		// lifecycle.
		String channelEnum = adLifecycle != null ? adLifecycle.resolvePlacementId() : "";
		// A null config item gives type -1, which no case below matches, so the method then
		// returns null.
		int adType = item != null ? item.getAdType() : -1;
		AdLoader adLoader = null;
		if (channelEnum.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			// The switch has no default, so a type outside 2..15, for example 1 or 16, leaves
			// adLoader null.
			switch (adType) {
				case 2:
					adLoader = new BaiduSplashAdapter(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 3:
					adLoader = new BaiduFeedAd2(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 4:
					adLoader = new BaiduNativeAdLoader(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 5:
					adLoader = new BaiduFeedAd(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 6:
					adLoader = new BaiduRewardVideoAd(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 7:
					adLoader = new BaiduBannerLoader(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 8:
					adLoader = new BaiduNativeAd4(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 9:
					adLoader = new BaiduExpressAd(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 10:
					adLoader = new BaiduExpressInterstitial(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 11:
					adLoader = new BaiduFullVideoAd(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 12:
					adLoader = new BaiduNativeFeedLoader(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 13:
					adLoader = new BaiduNativeFeedAd(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 14:
					adLoader = new FullScreenVideoAdapter(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
				case 15:
					adLoader = new SplashAd2(context, adLifecycle, item, adListener, viewState, sceneTag);
					break;
			}
		}
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180235L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adLoader;
	}
}
