/*
 * Picks and builds the view object that renders a native ad, choosing a concrete class from an
 * integer style code and, in a few cases, from the ad's content. Two methods share one pattern.
 * createAdViewChecked maps interaction style codes and createTemplateView maps template, news and
 * banner style codes. Each has its own fallback for an ad with neither images nor a ready view,
 * and its own default for codes it does not list. createAdView and createTemplateViewDefault call
 * them with that fallback switched on, and every call constructs a new view bound to the given
 * context and parent, returned as a BannerListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields, so nothing is cached between calls and each caller owns
 * the view it gets back.
 */
public class AdViewFactory {

	// True when the ad data has neither images nor a ready-made view
	private static boolean isAdDataEmpty(@NonNull NativeAdPresenter<?> adData) {
		long startTime = System.currentTimeMillis();
		// Callers must rule out a null adData first, as both factory methods do. The check reads
		// getImageUrls up to twice and, because && short-circuits, calls createAdView only when
		// the image list is null or empty. Example: one image URL gives false without touching
		// createAdView, while an empty list plus a null createAdView result gives true.
		boolean result = (
				(adData.getImageUrls() == null || adData.getImageUrls().isEmpty()) && adData.createAdView() == null
		);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1715239180135L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Maps an interaction style code to a view. With isUseDefaultAdView set and a non-null adData
	 * that isAdDataEmpty reports empty, InteractionAdView4 is returned before the style is
	 * examined; otherwise the switch decides. A null adData never triggers that fallback. The
	 * codes here (6 to 9, 16 to 20, 25, 26, 33, 50) do not overlap those of createTemplateView, so
	 * a template code passed here ends in the default branch.
	 */
	public static BannerListener createAdViewChecked(int adStyle, Context context,
													 ViewGroup parent, NativeAdPresenter<?> adData,
													 boolean isUseDefaultAdView) {
		long startTime = System.currentTimeMillis();
		// With the flag off, isAdDataEmpty is not called at all, so createAdView is never invoked
		// on this path.
		if (isUseDefaultAdView) {
			// Example: style 7 with an ad that has no image URLs and a null createAdView result
			// returns InteractionAdView4 here, not InteractionAdView2; the same ad with
			// isUseDefaultAdView false reaches case 7.
			if (adData != null && isAdDataEmpty(adData)) {
				InteractionAdView4 interactionAdView4 = new InteractionAdView4(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return interactionAdView4;
			}
		}
		switch (adStyle) {
			// Style 16 yields the same class as the empty-ad fallback above, so for this code the
			// fallback changes nothing.
			case 16: {
				InteractionAdView4 interactionAdView4 = new InteractionAdView4(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return interactionAdView4;
			}
			case 17: {
				CountdownAdView countdownAdView = new CountdownAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return countdownAdView;
			}
			case 18: {
				InteractionStyleView interactionFadeView = new InteractionStyleView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return interactionFadeView;
			}
			case 19: {
				NativeInteractionView nativeInteractionView = new NativeInteractionView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeInteractionView;
			}
			case 20: {
				NativeInteractionAdView2 nativeInteractionAdView2 = new NativeInteractionAdView2(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeInteractionAdView2;
			}
			case 6: {
				InteractionAdView interactionAdView = new InteractionAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return interactionAdView;
			}
			case 7: {
				InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return interactionAdView2;
			}
			case 8: {
				NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeInteractionAdView;
			}
			case 9: {
				InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return interactionAdView3;
			}
			case 25: {
				BottomButtonBannerView view = new BottomButtonBannerView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return view;
			}
			case 26: {
				NativeInteractionAdView3 nativeInteractionAdView3 = new NativeInteractionAdView3(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeInteractionAdView3;
			}
			// This case has no braces, so its local duration belongs to the whole switch block.
			// Case 50 below assigns that same variable instead of declaring its own, and the
			// default branch needs the separate name duration2. Adding braces here, or moving case
			// 50 above this case, would stop the code compiling.
			case 33:
				InteractionAdView5 interactionAdView5 = new InteractionAdView5(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return interactionAdView5;
			case 50:
				NewsAdViewHolder newsAdViewHolder = new NewsAdViewHolder(context, parent);
				duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdViewHolder;
			// Any code not listed, including 1, 10 or any template code, builds a
			// NaiveInteractionView.
			default:
				NaiveInteractionView v = new NaiveInteractionView(context, parent);
				long duration2 = System.currentTimeMillis() - startTime;
				if (duration2 > 1715239180135L) {
					System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return v;
		}
	}

	/**
	 * Maps a template, news or banner style code to a view, the counterpart of createAdViewChecked
	 * for a separate set of codes. With isUseDefaultAdView set, a non-null ad that isAdDataEmpty
	 * reports empty gets TemplateBannerView, which is also what style 15 returns. Apart from case
	 * 4, which inspects the image count, the choice depends on the style code alone. adData is
	 * never passed to any constructor here; every view gets only the context, the parent and
	 * sometimes a fixed number.
	 */
	public static BannerListener createTemplateView(int adStyle, Context context,
													  ViewGroup parent, NativeAdPresenter<?> adData,
													  boolean isUseDefaultAdView) {
		long startTime = System.currentTimeMillis();
		if (isUseDefaultAdView) {
			if (adData != null && isAdDataEmpty(adData)) {
				TemplateBannerView view = new TemplateBannerView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return view;
			}
		}
		// Codes such as 2, 5 and 12 have no case in either method, so here they fall to
		// NativeAdLayout.
		switch (adStyle) {
			case 10: {
				NativeAdBinder nativeAdBinder = new NativeAdBinder(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeAdBinder;
			}
			case 11: {
				NativeAdView2 nativeAdView2 = new NativeAdView2(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeAdView2;
			}
			case 13: {
				NativeAdBannerView nativeAdBannerView = new NativeAdBannerView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeAdBannerView;
			}
			case 14: {
				NativeAdStyle8View nativeAdStyle8View = new NativeAdStyle8View(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeAdStyle8View;
			}
			case 15: {
				TemplateBannerView templateBannerView = new TemplateBannerView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return templateBannerView;
			}
			case 1: {
				NativeAdView nativeAdView = new NativeAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeAdView;
			}
			// Style 3 and the fewer-than-two-images path of style 4 build the same NewsAdView3
			// class.
			case 3: {
				NewsAdView3 newsAdView3 = new NewsAdView3(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 4: {
				// Chooses the multi-image layout only when there are at least two image URLs. This
				// check runs even when isUseDefaultAdView is false, and the null checks cover both
				// a null adData and a null list. Example: three URLs give NewsImageAdView, while
				// one URL, an empty or null list, or a null adData fall through to NewsAdView3
				// below. With the flag on, an empty list reaches this line only if createAdView
				// returned a view.
				if (adData != null && adData.getImageUrls() != null && adData.getImageUrls().size() > 1) {
					NewsImageAdView newsImageAdView = new NewsImageAdView(context, parent);
					long duration = System.currentTimeMillis() - startTime;
					if (duration > 1715239180135L) {
						System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return newsImageAdView;
				}

				NewsAdView3 newsAdView3 = new NewsAdView3(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			// Codes 21 and 22 share AdMarqueeNativeView and differ only in the third constructor
			// argument: 3 for 21 and 2 for 22.
			case 21: {
				AdMarqueeNativeView machineNativeAdView = new AdMarqueeNativeView(context, parent, 3);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return machineNativeAdView;
			}
			case 22: {
				AdMarqueeNativeView machineNativeAdView = new AdMarqueeNativeView(context, parent, 2);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return machineNativeAdView;
			}
			// Codes 23 and 24 share NativeAdView3, with the third argument in the opposite order
			// to 21 and 22: 2 for 23 and 3 for 24.
			case 23: {
				NativeAdView3 machineNativeAdView = new NativeAdView3(context, parent, 2);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return machineNativeAdView;
			}
			case 24: {
				NativeAdView3 machineNativeAdView = new NativeAdView3(context, parent, 3);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return machineNativeAdView;
			}
			// From here the cases are not in numeric order (37, 36, 38, 35, 34, then 39 upward),
			// so find a code by its label rather than by position; the order of cases has no
			// effect on which one is taken.
			case 37: {
				NewsSingleImageRender newsSingleImageRender = new NewsSingleImageRender(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsSingleImageRender;
			}
			case 36: {
				NewsNativeAdView newsNativeAdView = new NewsNativeAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsNativeAdView;
			}
			case 38: {
				NewsSingleImageAdRender newsSingleImageRender = new NewsSingleImageAdRender(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsSingleImageRender;
			}
			case 35: {
				BannerAdView bannerAdView = new BannerAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return bannerAdView;
			}
			case 34: {
				NewsSingleImgHolder newsAdView3 = new NewsSingleImgHolder(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 39: {
				NativeAdStyle17Holder newsAdView3 = new NativeAdStyle17Holder(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 40: {
				NativeAdBannerView2 newsAdView3 = new NativeAdBannerView2(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 41: {
				NativeAdStyle15View newsAdView3 = new NativeAdStyle15View(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 42: {
				BannerAdView2 newsAdView3 = new BannerAdView2(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 43: {
				SceneAdView newsAdView3 = new SceneAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 44: {
				NativeAdStyleView newsAdView3 = new NativeAdStyleView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 45: {
				NewsBannerView newsAdView3 = new NewsBannerView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 46: {
				NativeAdStyle24View newsAdView3 = new NativeAdStyle24View(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView3;
			}
			case 47: {
				NewsAdView4 newsAdView4 = new NewsAdView4(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView4;
			}
			case 48: {
				NewsAdView newsAdView4 = new NewsAdView(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView4;
			}
			case 49: {
				NewsAdView2 newsAdView4 = new NewsAdView2(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView4;
			}
			case 55: {
				NewsAdHolder newsAdHolder = new NewsAdHolder(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdHolder;
			}
			case 56: {
				NativeAdStyle28 newsAdView4 = new NativeAdStyle28(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return newsAdView4;
			}
			// Like case 33 in createAdViewChecked, this unbraced case declares duration in the
			// switch block's scope, which is why the default branch uses the name duration3.
			case 57:
				NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, parent);
				long duration = System.currentTimeMillis() - startTime;
				if (duration > 1715239180135L) {
					System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return nativeAdStyle29;
			// Any code without a case, including every interaction code such as 16, builds a
			// NativeAdLayout.
			default:
				NativeAdLayout v = new NativeAdLayout(context, parent);
				long duration3 = System.currentTimeMillis() - startTime;
				if (duration3 > 1715239180135L) {
					System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return v;
		}
	}

	/**
	 * Convenience entry for template views that always turns on the empty-ad fallback. A non-null
	 * ad without images or a ready view yields TemplateBannerView whatever its style code, while a
	 * null adData goes straight to the style switch.
	 */
	public static BannerListener createTemplateViewDefault(int adStyle, Context context,
															 ViewGroup parent, NativeAdPresenter<?> adData) {
		long startTime = System.currentTimeMillis();
		BannerListener view = createTemplateView(adStyle, context, parent, adData, true);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1715239180135L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return view;
	}

	/**
	 * Convenience entry for interaction views with the empty-ad fallback always on. A non-null ad
	 * without images or a ready view yields InteractionAdView4 for any style; otherwise the style
	 * code decides, exactly as in createAdViewChecked.
	 */
	public static BannerListener createAdView(int style, Context context, ViewGroup parent, NativeAdPresenter<?> adData) {
		long startTime = System.currentTimeMillis();
		BannerListener bannerListener = createAdViewChecked(style, context, parent, adData, true);
		long duration = System.currentTimeMillis() - startTime;
		if (duration > 1715239180135L) {
			System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bannerListener;
	}

}
