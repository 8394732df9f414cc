/*
 * Loads one native express ad through the ad SDK, keeps the returned view, records its price, and
 * later places it into the container held by the view state. finishReport starts the load and
 * installs a listener whose callbacks reach this object's fields through the public static
 * accessors at the bottom of the class. onADLoaded stores the first returned view in adView,
 * updates the price and extras, and marks the loader as loaded. Only after that do showAd,
 * requestLoad, sendBidResult and getExtraData act on the ad. Before a successful load, the first
 * three do nothing, and getExtraData throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Bidding loader built on RewardVideoBiddingAd that wraps a single native express ad view. Win and
 * loss results from the auction are forwarded to that view through requestLoad and sendBidResult.
 */
public class GdtNativeExpressAdLoader extends RewardVideoBiddingAd {


    /**
     * The one ad view from the most recent successful load. It is null until onADLoaded assigns it
     * through setAdView. showAd, requestLoad, sendBidResult and destroyAdView check it for null
     * first, but readAdViewJson dereferences it directly.
     */
    private NativeExpressADView adView;
    /**
     * Passes every argument unchanged to the parent, which owns the fields read here, such as
     * viewState, adListener, logTag, placementId, positionId and ownPrice.
     */
    public GdtNativeExpressAdLoader(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewStateHolder viewStateHolder, String tag) {
        super(context, adLifecycle, positionConfigItem, adListener2, viewStateHolder, tag);
    }

    /**
     * Returns true unconditionally. The answer does not depend on whether adView is set, whether
     * loaded is true, or whether the view was destroyed.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four conditions must hold or the call does nothing. Checking getParent() == null
        // keeps the same view from being added twice, because Android throws when a view that
        // already has a parent is added to another one.
        if (this.adView != null && this.adView.getParent() == null && this.viewState != null) {
            ViewGroup container = this.viewState.getContainer();
            if (container != null) {
                // render() is called before the view is attached. onRenderSuccess and onRenderFail
                // only log, so the view is inserted whether or not rendering later succeeds.
                this.adView.render();
                // The wrapper is -1 (MATCH_PARENT) wide and -2 (WRAP_CONTENT) high, so it spans
                // the container's width but is only as tall as the ad.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout = new FrameLayout(activity);
                // 17 is Gravity.CENTER, the combination of horizontal and vertical centering. It
                // is applied both to the wrapper and, below, to the ad view inside it.
                layoutParams.gravity = 17;
                container.addView(frameLayout, layoutParams);
                // The ad view wraps its content in both directions, so gravity 17 centres it
                // inside the full-width wrapper.
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 17;
                frameLayout.addView(this.adView, layoutParams2);
                // Registers a callback that destroys the ad view. The wrapper and the ad view are
                // both handed to RemoveListenerUtil, which decides when the callback fires.
                RemoveListenerUtil.attachRemoveListener(frameLayout, this.adView, () -> {
                    destroyAdView();
                });
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends a win notification that carries ownPrice, the price held by the parent after
        // updatePrice. If no ad has loaded, nothing is sent.
        if (this.adView != null) {
            this.adView.sendWinNotification(this.ownPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any Throwable from the reflective read propagates to the caller. A NullPointerException
        // occurs if this is called before onADLoaded has set adView.
        JSONObject readAdViewJson = readAdViewJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readAdViewJson;
    }

    @Override
    public void sendBidResult(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a loaded ad can report a loss. getViewState() is not null-checked here, so the log
        // line needs a view state to be present.
        if (this.adView != null) {
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getViewState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // The int argument goes first and str goes last, with a fixed 1 between them. For
            // example, sendBidResult("x", 500) becomes sendLossNotification(500, 1, "x").
            this.adView.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override 
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous listener receives every SDK callback for this load. It reaches the
        // loader's fields only through the static accessors, taking GdtNativeExpressAdLoader.this
        // as their argument.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override 
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(GdtNativeExpressAdLoader.getClickTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use different accessors, but both return the same
                // adListener field, so the check covers the call. A null listener means the click
                // is only logged.
                if (GdtNativeExpressAdLoader.getClickListenerCheck(GdtNativeExpressAdLoader.this) != null) {
                    GdtNativeExpressAdLoader.getClickListener(GdtNativeExpressAdLoader.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(GdtNativeExpressAdLoader.getCloseTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing is forwarded as onAdClosed under the same null guard on adListener.
                // Nothing here removes or destroys the view; that depends on the callback attached
                // in showAd.
                if (GdtNativeExpressAdLoader.getCloseCheckListener(GdtNativeExpressAdLoader.this) != null) {
                    GdtNativeExpressAdLoader.getCloseListener(GdtNativeExpressAdLoader.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(GdtNativeExpressAdLoader.getExposureTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's exposure event is mapped to the listener's onAdShowed. This is the
                // only callback here that reports that the ad was actually seen.
                if (GdtNativeExpressAdLoader.getExposureListenerCheck(GdtNativeExpressAdLoader.this) != null) {
                    GdtNativeExpressAdLoader.getExposureListener(GdtNativeExpressAdLoader.this).onAdShowed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // Leaving the app is logged only and not forwarded to adListener.
                LogHelper.info(GdtNativeExpressAdLoader.getLeaveTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onADLoaded(List<NativeExpressADView> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(GdtNativeExpressAdLoader.getLoadedTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load through markLoadFailed. adView
                // stays as it was, loaded is not set, and the load listener is not called.
                if (list == null || list.isEmpty()) {
                    GdtNativeExpressAdLoader.retryLoadOnEmpty(GdtNativeExpressAdLoader.this);
                } else {
                    // loadAD(1) asks for one ad, so only the first element is kept and any others
                    // are ignored.
                    GdtNativeExpressAdLoader.setAdView(GdtNativeExpressAdLoader.this, list.get(0));
                    AdData boundData = GdtNativeExpressAdLoader.getAdView(GdtNativeExpressAdLoader.this).getBoundData();
                    // Bound data may be absent. In that case the price is not updated and ownPrice
                    // keeps whatever value the parent already had, which requestLoad later sends
                    // as the win price.
                    if (boundData != null) {
                        GdtNativeExpressAdLoader.this.updatePrice(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    // The view's extra info is applied before loaded is set and before listeners
                    // are told. Anything that reacts to onAdLoaded therefore already sees the
                    // price and extras.
                    GdtNativeExpressAdLoader.this.applyExtras(GdtNativeExpressAdLoader.getAdView(GdtNativeExpressAdLoader.this).getExtraInfo());
                    GdtNativeExpressAdLoader.setAdLoaded(GdtNativeExpressAdLoader.this, true);
                    if (GdtNativeExpressAdLoader.getLoadListenerCheck(GdtNativeExpressAdLoader.this) != null) {
                        GdtNativeExpressAdLoader.getLoadListener(GdtNativeExpressAdLoader.this).onAdLoaded();
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(GdtNativeExpressAdLoader.getNoAdTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On failure, three steps run in order: requestUrl with an empty string, 0 and 3;
                // markLoadFailed through retryLoad; and onLoadFailed through reportError with the
                // error code and message joined.
                GdtNativeExpressAdLoader.this.requestUrl("", 0, 3);
                GdtNativeExpressAdLoader.retryLoad(GdtNativeExpressAdLoader.this);
                GdtNativeExpressAdLoader.reportError(GdtNativeExpressAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                // A render failure is only logged. It does not mark the load as failed or clear
                // adView, so showAd can still attach the view.
                LogHelper.info(GdtNativeExpressAdLoader.getRenderFailTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override 
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(GdtNativeExpressAdLoader.getRenderSuccessTag(GdtNativeExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179645L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The SDK is given the current Activity when there is one, and otherwise the application
        // context.
        ContextWrapper wrapper = getActivity();
        ContextWrapper adContext = wrapper != null ? wrapper : AppContext.getApplication();
        // Ad width in dp, with 320 as the fallback when there is no view state, no container, or
        // the container has no measured width yet.
        int i = 320;
        if (this.viewState != null && this.viewState.getContainer() != null) {
            ViewGroup container = this.viewState.getContainer();
            // Usable width in pixels is the measured width minus left and right padding. For
            // example, 1080 px minus 24 px on each side gives 1032 px.
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            // A container that has not been laid out yet reports width 0, which fails this test
            // and keeps the 320 dp default.
            if (width > 0) {
                // Converts pixels to dp using the screen density. For example, 1032 px at density
                // 3.0 gives 344 dp.
                i = SizeUtils.px2dp(width);
            }
        }
        // Height -2 lets the SDK size the ad's height automatically. When positionId is empty, the
        // four-argument constructor is used; otherwise positionId is passed as a fifth argument.
        NativeExpressAD nativeExpressAD = TextUtils.isEmpty(this.positionId) ? new NativeExpressAD(adContext, new ADSize(i, -2), this.placementId, listener) : new NativeExpressAD(adContext, new ADSize(i, -2), this.placementId, listener, this.positionId);
        // Video ads start muted, under the autoplay policy value 0.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Starts an asynchronous load of exactly one ad. The result arrives in onADLoaded or
        // onNoAD on the listener built above.
        nativeExpressAD.loadAD(1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag. The tag accessors below return the same field and differ only in which
     * callback uses them.
     */
    public static String getLoadedTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the adListener field, like every listener accessor in this class. The paired Check
     * accessors let callbacks test for null before calling.
     */
    public static AdListener2 getCloseListener(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getNoAdTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check in onADClosed, before getCloseListener returns the
     * same field for the call itself.
     */
    public static AdListener2 getCloseCheckListener(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Reports a load failure with the combined code-and-message text by calling the parent's
     * onLoadFailed.
     */
    public static void reportError(GdtNativeExpressAdLoader gdtNativeExpressAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeExpressAdLoader.onLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposureTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used when onADLoaded gets a null or empty list. It only calls markLoadFailed and does not
     * start another request itself.
     */
    public static void retryLoadOnEmpty(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeExpressAdLoader.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getLoadListenerCheck(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Used from onNoAD. Like retryLoadOnEmpty, it only calls markLoadFailed and runs before
     * reportError in that callback.
     */
    public static void retryLoad(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeExpressAdLoader.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the view in adView and returns the same view, so onADLoaded can set and use it in one
     * step.
     */
    public static NativeExpressADView setAdView(GdtNativeExpressAdLoader gdtNativeExpressAdLoader, NativeExpressADView nativeExpressADView) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView2 = gdtNativeExpressAdLoader.adView = nativeExpressADView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView2;
    }

    public static String getLeaveTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRenderSuccessTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Destroys the current ad view if there is one. It runs from the callback registered in
     * showAd, and the adView field keeps its reference afterwards.
     */
    private void destroyAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSONObject held in nested internal fields of the ad view via reflection.
    public JSONObject readAdViewJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Each step reads a field whose name is given as an encoded string. The first two steps
        // look it up on the value's own class and the last two on the superclass, so fields
        // declared in a parent class are reached. A null at any step throws at the next getClass()
        // call.
        Object fieldValue = ReflectUtils2.getFieldValue(this.adView, this.adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final value is cast to JSONObject. A value of any other type throws
        // ClassCastException, which reaches getExtraData's caller.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Returns adView as it is, possibly null. onADLoaded calls this right after setAdView, so
     * there it returns the view just stored.
     */
    public static NativeExpressADView getAdView(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = gdtNativeExpressAdLoader.adView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    public static String getCloseTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getRenderFailTag(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeExpressAdLoader.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check in onADClicked. It returns the same field as
     * getClickListener.
     */
    public static AdListener2 getClickListenerCheck(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getClickListener(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getExposureListenerCheck(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getExposureListener(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoadListener(GdtNativeExpressAdLoader gdtNativeExpressAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeExpressAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Sets the parent's loaded flag and returns the value passed in. onADLoaded calls it only
     * after the price and extras have been applied.
     */
    public static boolean setAdLoaded(GdtNativeExpressAdLoader gdtNativeExpressAdLoader, boolean adLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtNativeExpressAdLoader.loaded = adLoaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179646L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }
}
