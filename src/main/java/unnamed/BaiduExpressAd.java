/*
 * Loads, prices and shows one native express feed ad through the ad SDK's BaiduNativeManager.
 * loadAd sends the request, keeps the first returned ExpressResponse in a field, sets a bidding
 * price when the state holder is ready, attaches interaction callbacks and then asks the response
 * to render. The listener's onAdLoaded fires only after rendering succeeds, and showAd must come
 * after that because it needs the stored response and the state holder's container. Error, empty,
 * no-ad and render-failure paths all report the same way: onLoadFailed with a message, then
 * markLoadFailed. The static helpers at the end give the anonymous callbacks access to the
 * instance's fields and hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduExpressAd extends PriceAwareAdLoader {
    /**
     * Style type whose view showAd sizes to three quarters of the screen width instead of filling
     * the parent.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Stays null until a load returns at least one ad, and is written only through
     * setExpressResponse. A later empty or failed load leaves the previous value in place.
     */
    private ExpressResponse expressResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduExpressAd(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String sid) {
        super(context, lifecycle, config, listener, stateHolder, sid);
        // Uses placementId from the superclass, so the super constructor must already have set it.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public AdSourceType getSourceType() {
        // Reports this loader as a feed-type ad source.
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters params = buildRequestParams().build();
        // The app sid is refreshed from the global settings before every request, not once in the
        // constructor.
        nativeManager.setAppSid(SdkEntry.getSettings().getSessionTime());
        // Results arrive asynchronously through this listener, and each callback passes
        // BaiduExpressAd.this to the static helpers below.
        nativeManager.loadExpressAd(params, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                // A closed landing page is only logged and does not change the load state.
                LogHelper.info(getLoadFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int code, String message) {
                // The error code and the SDK message are joined into one text that becomes the
                // failure message.
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.error(getFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The message is stored through onLoadFailed before markLoadFailed changes the
                // state, the same two steps every failure path uses.
                setLoadFailMessage(BaiduExpressAd.this, msg);
                notifyLoadFailed(BaiduExpressAd.this);
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                LogHelper.info(getLoadSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, so a successful callback that brings
                // no ads still ends the load.
                if (ads == null || ads.size() == 0) {
                    setEmptyMessage(BaiduExpressAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyResult(BaiduExpressAd.this);
                    return;
                }
                // Only the first ad is kept and any others in the list are ignored.
                setExpressResponse(BaiduExpressAd.this, ads.get(0));
                // The price is applied only when the state holder is ready. Otherwise no bidding
                // price is set for this response.
                if (isStateReady()) {
                    // parsePrice turns the SDK's ECPM level string into a double, which is boxed
                    // when passed to setBiddingPrice.
                    final double price = parsePrice(expressResponse.getECPMLevel());
                    setBiddingPrice(BaiduExpressAd.this, price);
                }
                // The interaction listener is attached before render() so that the render result
                // callbacks have somewhere to go.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogHelper.error(getClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check and the call read the same adListener field through two
                        // helpers, so the guard covers the call.
                        if (getClickListener(BaiduExpressAd.this) != null) {
                            getAdListener(BaiduExpressAd.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogHelper.error(getImpressionTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getImpressionListener(BaiduExpressAd.this) != null) {
                            getExposureListener(BaiduExpressAd.this).onAdShowed();
                        }
                        // On exposure the SDK is told the bid won, using the response's own ECPM
                        // level as the winning price.
                        if (getExpressResponse(BaiduExpressAd.this) != null) {
                            LogHelper.debug(getExposureTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduExpressAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            getExpressResponse(BaiduExpressAd.this).biddingSuccess(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int errCode) {
                        String msg = errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        LogHelper.error(getLoadTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        setRenderFailMessage(BaiduExpressAd.this, msg);
                        // A render failure ends the load like a request error, so the listener
                        // never receives onAdLoaded.
                        notifyRenderFailed(BaiduExpressAd.this);
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        LogHelper.error(getRenderTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        // Loaded is reported here and not in onNativeLoad, so to listeners
                        // "loaded" means "rendered".
                        if (getRenderListener(BaiduExpressAd.this) != null) {
                            getLoadedListener(BaiduExpressAd.this).onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        LogHelper.error(getUnionClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Starts asynchronous rendering, and the outcome comes back through
                // onAdRenderSuccess or onAdRenderFail.
                expressResponse.render();
            }

            @Override
            public void onNoAd(int code, String message) {
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogHelper.error(getNoAdTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setNoAdMessage(BaiduExpressAd.this, msg);
                // A no-fill answer follows the same failure path as a request error.
                notifyNoAd(BaiduExpressAd.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.info(getVideoFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.info(getVideoSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Showing before a load succeeds, or after the SDK marks the ad unavailable, is reported
        // with code -100 and nothing is added.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        View adView = expressResponse.getExpressAdView();
        // Both the host container and the SDK view must exist; a missing one is reported with the
        // same code.
        if (viewState.getContainer() == null || adView == null) {
            reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ViewGroup.LayoutParams lp;
        if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
            // Integer math that multiplies before dividing. For example, a 1080 px wide screen
            // gives 1080 * 3 / 4 = 810 px.
            lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The activity is bound before the view is attached, so interactions from the shown view
        // have an activity to use.
        expressResponse.bindInteractionActivity(activity);
        viewState.getContainer().addView(adView, lp);
    }

    // Reads an internal field of the SDK response object by reflection.
    @Override
    public Object fetchAdObject() throws Throwable {
        // Any failure of the reflective lookup propagates to the caller as a Throwable.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onLowerResult(AdLoader winningLoader) {
        // The superclass handles its own loss bookkeeping first, and the SDK is then told this bid
        // lost.
        super.onLowerResult(winningLoader);
        if (expressResponse != null) {
            // describePrice and buildReportParams come from the superclass. Their price text and
            // parameters are passed to biddingFail together.
            String price = describePrice();
            HashMap impression = buildReportParams(winningLoader);
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + impression.toString());
            expressResponse.biddingFail(price, impression);
        }
    }

    /**
     * The static helpers below only read fields or forward to instance methods, and many tag
     * getters return the same logTag.
     */
    public static String getExposureTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static AdListener2 getClickListener(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static String getNoAdTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getLoadTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getLoadFailTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getVideoSuccessTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    /**
     * Each notify helper calls markLoadFailed, whichever failure kind its name refers to.
     */
    public static void notifyLoadFailed(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.markLoadFailed();
    }

    public static String getFailTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static AdListener2 getRenderListener(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    /**
     * Returns the value it assigns, as a Java assignment expression does.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse expressResponse) {
        return baiduExpressAd.expressResponse = expressResponse;
    }

    public static void notifyEmptyResult(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.markLoadFailed();
    }

    public static AdListener2 getAdListener(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    /**
     * Each set-message helper forwards to onLoadFailed, so a no-ad, empty, error or render-failure
     * message is stored the same way.
     */
    public static void setNoAdMessage(BaiduExpressAd baiduExpressAd, String msg) {
        baiduExpressAd.onLoadFailed(msg);
    }

    public static String getClickTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static AdListener2 getExposureListener(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static void notifyRenderFailed(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.markLoadFailed();
    }

    public static AdListener2 getImpressionListener(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static AdListener2 getLoadedListener(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.adListener;
    }

    public static void setEmptyMessage(BaiduExpressAd baiduExpressAd, String msg) {
        baiduExpressAd.onLoadFailed(msg);
    }

    /**
     * Returns placementId, which the exposure log prints after the lifecycle's resolved placement
     * id.
     */
    public static String getAppSid(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.placementId;
    }

    public static ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.expressResponse;
    }

    public static String getUnionClickTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getLoadSuccessTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static void setLoadFailMessage(BaiduExpressAd baiduExpressAd, String msg) {
        baiduExpressAd.onLoadFailed(msg);
    }

    public static void notifyNoAd(BaiduExpressAd baiduExpressAd) {
        baiduExpressAd.markLoadFailed();
    }

    public static String getVideoFailTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static String getImpressionTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    public static void setRenderFailMessage(BaiduExpressAd baiduExpressAd, String msg) {
        baiduExpressAd.onLoadFailed(msg);
    }

    public static String getRenderTag(BaiduExpressAd baiduExpressAd) {
        return baiduExpressAd.logTag;
    }

    /**
     * Takes a boxed Double, so the double from parsePrice is autoboxed at the call site before
     * applyPrice records it.
     */
    public static void setBiddingPrice(BaiduExpressAd baiduExpressAd, Double price) {
        baiduExpressAd.applyPrice(price);
    }
}
