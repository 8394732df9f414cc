/*
 * Loads one draw-feed ad through the TTAdSdk ad manager and serves it through the BaseAdLoader
 * hooks. finishReport starts the asynchronous load. Its listener either routes a failure through
 * markLoadFailed and onLoadFailed, or keeps the first ad in drawFeedAd, wraps it in a CsjNativeAd
 * presenter and notifies the ad listener. doShow, getExtraData and destroy act on that stored ad,
 * so they rely on a successful load having run first. The static helpers give the anonymous
 * listener one-step access to the loader's inherited fields and failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BaseAdLoader {
	/**
	 * Set only by a successful load callback; it stays null after an error or an empty result.
	 */
	public TTDrawFeedAd drawFeedAd;

	/**
	 * Each static helper below reads or writes exactly one inherited member, or calls one
	 * inherited method, on the given loader.
	 */
	public static AdListener2 getAdCallback(DrawFeedAdLoader loader) {
		long testTime = System.currentTimeMillis();
		AdListener2 listener = loader.adListener;
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static NativeAdPresenter setAdResult(DrawFeedAdLoader loader, NativeAdPresenter adData) {
		long testTime = System.currentTimeMillis();
		// Stores the presenter on the loader and hands the same object back, so a caller can
		// assign and use it in one expression.
		loader.adPresenter = adData;
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adData;
	}

	public static void reportError(DrawFeedAdLoader loader, String message) {
		long testTime = System.currentTimeMillis();
		loader.onLoadFailed(message);
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Same call as resetState; both mark the load as failed without a message.
	 */
	public static void releaseResources(DrawFeedAdLoader loader) {
		long testTime = System.currentTimeMillis();
		loader.markLoadFailed();
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Same call as reportError; both pass the message to onLoadFailed.
	 */
	public static void reportFailure(DrawFeedAdLoader loader, String message) {
		long testTime = System.currentTimeMillis();
		loader.onLoadFailed(message);
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void resetState(DrawFeedAdLoader loader) {
		long testTime = System.currentTimeMillis();
		loader.markLoadFailed();
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static String getLogTag(DrawFeedAdLoader loader) {
		long testTime = System.currentTimeMillis();
		String tag = loader.logTag;
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}

	public static AdListener2 getAdCallbackRef(DrawFeedAdLoader loader) {
		long testTime = System.currentTimeMillis();
		AdListener2 listener = loader.adListener;
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	public static AdListener2 getAdCallbackHolder(DrawFeedAdLoader loader) {
		long testTime = System.currentTimeMillis();
		AdListener2 listener = loader.adListener;
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}

	@Override
	public Object getExtraData() throws Throwable {
		long testTime = System.currentTimeMillis();
		// Walks two nested fields of the SDK ad by reflection, then invokes a no-argument method
		// on the inner object and treats its result as a JSONObject. Any missing field or method
		// throws out of getExtraData, and a null drawFeedAd fails on the first reflect call.
		JSONObject jsonObject = ReflectUtils
			.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd)
			.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
			.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return jsonObject;
	}

	public DrawFeedAdLoader(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem adConfig, AdListener2 adCallback, ViewStateHolder viewState, String positionKey) {
	super(context, adLifecycle, adConfig, adCallback, viewState, positionKey);
}

	@Override
	public void destroy() {
		long testTime = System.currentTimeMillis();
		// The SDK ad is released before the base class cleans up. The null check covers a loader
		// whose load failed or never ran.
		if (drawFeedAd != null) {
			drawFeedAd.destroy();
		}
		super.destroy();
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getBidToken() {
		long testTime = System.currentTimeMillis();
		// The token is built from the same slot description that finishReport loads with, so both
		// describe one request.
		String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return biddingToken;
	}

	@Override
	public void finishReport() {
		long testTime = System.currentTimeMillis();
		// The load is asynchronous; finishReport returns right away and the result arrives only
		// through this listener.
		createAdNative().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
			@Override
			public void onError(int code, String message) {
				long testTime = System.currentTimeMillis();
				// The failure flag is set before the message is reported, the same order the
				// empty-result branch uses. The message joins the numeric code and the SDK text
				// with a decoded separator.
				releaseResources(DrawFeedAdLoader.this);
				reportFailure(DrawFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
				LogHelper.info(getLogTag(DrawFeedAdLoader.this),
				               StringDecoder.decode(new byte[]{}, new byte[]{}));
				long duration = (System.currentTimeMillis()) - (testTime);
				if (duration > 1715239180327L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			@Override
			public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
				long testTime = System.currentTimeMillis();
				// A null or empty list counts as a failure, so drawFeedAd keeps its previous value
				// and no presenter is created.
				if (ads == null || ads.isEmpty()) {
					resetState(DrawFeedAdLoader.this);
					reportError(DrawFeedAdLoader.this,
					            StringDecoder.decode(new byte[]{}, new byte[]{}));
					long duration = (System.currentTimeMillis()) - (testTime);
					if (duration > 1715239180327L) {
						System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return;
				}

				// Only the first ad is kept, and any further ads in the list are ignored.
				drawFeedAd = ads.get(0);

				// Passes the SDK's media extra info to the base loader before the presenter is
				// built.
				reportExtras(drawFeedAd.getMediaExtraInfo());

				drawFeedAd.setCanInterruptVideoPlay(true);
				// The presenter gets the same ad listener and this loader, so later events can
				// reach both of them.
				setAdResult(DrawFeedAdLoader.this, new CsjNativeAd(drawFeedAd, getAdCallback(DrawFeedAdLoader.this), DrawFeedAdLoader.this));


				// The listener is optional: the load result is still stored when no listener was
				// supplied.
				if (getAdCallbackRef(DrawFeedAdLoader.this) != null) {
					getAdCallbackHolder(DrawFeedAdLoader.this).onAdLoaded();
				}

				long duration = (System.currentTimeMillis()) - (testTime);
				if (duration > 1715239180327L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

		});
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public AdDisplay wrapRewardListener(AdDisplay rawAd) {
		long testTime = System.currentTimeMillis();
		AdDisplay adDisplay = super.wrapRewardListener(rawAd);
		// A result that is already a VideoDrawRender is returned as is, so it is never wrapped
		// twice.
		if (adDisplay instanceof VideoDrawRender) {
			long duration = (System.currentTimeMillis()) - (testTime);
			if (duration > 1715239180311L) {
				System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return adDisplay;
		}
		ViewGroup viewGroup = viewState == null ? null : viewState.getContainer();
		// Without a view state or a container there is nowhere to render, so the base wrapper is
		// returned unchanged.
		if (viewGroup == null) {
			long duration = (System.currentTimeMillis()) - (testTime);
			if (duration > 1715239180311L) {
				System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return adDisplay;
		}

		// From here on the base wrapper is replaced by a renderer bound to the container.
		VideoDrawRender videoRender = new VideoDrawRender(context, viewGroup);
		// Gradient colours apply only when dimensions are set; otherwise the renderer keeps its
		// own defaults.
		if (viewState.getDimensions() != null) {
			videoRender.setGradientColors(viewState.getDimensions());
		}
		// An index of 0 leaves the renderer's text colour unchanged; any other value, for example
		// 5, is passed on as the text colour.
		if (viewState.getIndex() != 0) {
			videoRender.setTextColor(viewState.getIndex());
		}

		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return videoRender;
	}

	@Override
	public void doShow(Activity activity) {
		long testTime = System.currentTimeMillis();
		// Gives the SDK ad the activity for download-app flows before the base show runs. With a
		// non-null activity this requires drawFeedAd to be loaded, or the call throws
		// NullPointerException.
		if (activity != null) {
			drawFeedAd.setActivityForDownloadApp(activity);
		}

		super.doShow(activity);
		long duration = (System.currentTimeMillis()) - (testTime);
		if (duration > 1715239180311L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
