/*
 * Loads a single native feed ad through the Baidu mobile ads SDK for one configured position,
 * turns the first returned response into a presenter, and reports bidding results back to that
 * response. loadAd builds request parameters, sets the app sid and registers a feed listener. On a
 * non-empty result, the listener stores the first response, applies its eCPM level as this
 * loader's price when the state is ready, builds a BaiduNativeAd presenter and notifies the
 * listener. On failure or an empty result, it records a message and marks the load failed. showAd
 * and onLowerResult later call biddingSuccess or biddingFail on the stored response, and the
 * static helpers give the anonymous callbacks access to inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Inherits context, logTag, positionId, adListener and adPresenter from PriceAwareAdLoader, and
 * the static helpers below read or write those fields on behalf of the callbacks.
 */
public class BaiduNativeAd4 extends PriceAwareAdLoader {

    /**
     * Created once in the constructor for this instance's positionId and reused by every loadAd
     * call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest non-empty load and stays null until one arrives;
     * showAd, fetchAdObject and onLowerResult all read it.
     */
    private NativeResponse nativeResponse;

    /**
     * Marks the load failed; onNoAd calls it only after storeMessageOnNoAd has recorded the error
     * text.
     */
    public static void refreshStateOnNoAd(BaiduNativeAd4 t2) {
        long tTime0 = System.currentTimeMillis();
        t2.markLoadFailed();
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Hands the combined code-and-text message to onLoadFailed; onNativeFail calls this before
     * refreshStateOnNativeFail.
     */
    public static void storeMessageOnNativeFail(BaiduNativeAd4 t2, String object) {
        long tTime0 = System.currentTimeMillis();
        t2.onLoadFailed( object );
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the inherited logTag unchanged; every logTagFor... helper returns the same field,
     * and the names only say which callback uses it.
     */
    public static String logTagForNoAd(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        String tTimet = t.logTag;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tTimet;
    }

    /**
     * Replaces any earlier presenter and returns the new one so the call can be used as an
     * expression; onNativeLoad ignores the return value.
     */
    public static NativeAdPresenter assignPresenter(BaiduNativeAd4 t, NativeAdPresenter object) {
        long tTime0 = System.currentTimeMillis();
        t.adPresenter = object;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return object;
    }

    /**
     * Supplies the listener that onNativeLoad passes into the presenter's constructor; it may be
     * null.
     */
    public static AdListener2 listenerForPresenter(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        AdListener2 retVal = t.adListener;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    /**
     * Overwrites any earlier response, so a second successful load drops the first, and returns
     * the value it stored.
     */
    public static NativeResponse assignNativeResponse(BaiduNativeAd4 t, NativeResponse nativeResponse) {
        long tTime0 = System.currentTimeMillis();
        t.nativeResponse = nativeResponse;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return nativeResponse;
    }

    public static String logTagForBiddingSuccess(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        String tTimet = t.logTag;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tTimet;
    }

    /**
     * Used only for the null-or-empty list case in onNativeLoad, where the SDK gives no error
     * code.
     */
    public static void storeMessageOnEmptyLoad(BaiduNativeAd4 t, String object) {
        long tTime0 = System.currentTimeMillis();
        t.onLoadFailed( object );
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String logTagForVideoDownloadSuccess(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        String tTimet = t.logTag;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tTimet;
    }

    /**
     * Read right after listenerForNullCheck confirmed the listener is non-null, so onAdLoaded is
     * never invoked on null.
     */
    public static AdListener2 listenerForLoadedCallback(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        AdListener2 retVal = t.adListener;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    public static String logTagForNativeFail(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        String tTimet = t.logTag;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tTimet;
    }

    public static void refreshStateOnNativeFail(BaiduNativeAd4 t2) {
        long tTime0 = System.currentTimeMillis();
        t2.markLoadFailed();
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String logTagForNativeLoad(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        String tTimet = t.logTag;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tTimet;
    }

    /**
     * Gives the loader's construction context to the presenter; showAd later replaces it with the
     * showing Activity.
     */
    public static Context contextOf(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        Context retVal = t.context;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    /**
     * The primitive double from parsePrice is autoboxed to Double here before it reaches
     * applyPrice.
     */
    public static void applyLoadedEcpm(BaiduNativeAd4 t2, Double d) {
        long tTime0 = System.currentTimeMillis();
        t2.applyPrice( d );
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void storeMessageOnNoAd(BaiduNativeAd4 t2, String object) {
        long tTime0 = System.currentTimeMillis();
        t2.onLoadFailed( object );
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static AdListener2 listenerForNullCheck(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        AdListener2 retVal = t.adListener;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    /**
     * Supplies positionId for the bidding-success debug line in showAd.
     */
    public static String positionIdOf(BaiduNativeAd4 t2) {
        long tTime0 = System.currentTimeMillis();
        String tTimet = t2.positionId;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tTimet;
    }

    public static String logTagForVideoDownloadFailed(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        String tTimet = t.logTag;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return tTimet;
    }

    /**
     * Returns the stored response, which is null until onNativeLoad has received a non-empty list.
     */
    public static NativeResponse nativeResponseOf(BaiduNativeAd4 t) {
        long tTime0 = System.currentTimeMillis();
        NativeResponse retVal = t.nativeResponse;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    public static void refreshStateOnEmptyLoad(BaiduNativeAd4 t2) {
        long tTime0 = System.currentTimeMillis();
        t2.markLoadFailed();
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180227L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * positionId is read right after super returns, so the manager relies on the superclass
     * constructor having already set it.
     */
    public BaiduNativeAd4(final Context context, final AdLifecycle lifecycle, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener2 adListener, final ViewStateHolder viewStateHolder, final String s) {
        super(context, lifecycle, positionConfigItem, adListener, viewStateHolder, s);
        this.nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Adds no rule of its own; enablement is decided entirely by the superclass.
     */
    @Override
    public boolean isEnabled() {
        long tTime0 = System.currentTimeMillis();
        boolean retVal = super.isEnabled();
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180228L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    /**
     * Reports the same INTERACTION source type for every instance, whatever the position config
     * says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long tTime0 = System.currentTimeMillis();
        AdSourceType retVal = AdSourceType.INTERACTION;
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180228L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    @Override
    public void loadAd() {
        long tTime0 = System.currentTimeMillis();
        final RequestParameters build = buildRequestParams().build();
        // The app sid is set again on every load, taking the current value returned by
        // getSessionTime from SdkEntry's settings.
        this.nativeManager.setAppSid(SdkEntry.getSettings().getSessionTime());
        this.nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long tTime0 = System.currentTimeMillis();
                long tTime = System.currentTimeMillis() - tTime0;
                if( tTime > 1715239180237L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onNativeFail(final int n, final String str) {
                long tTime0 = System.currentTimeMillis();
                final String string = n + StringDecoder.decode(new byte[] {}, new byte[] {}) + str;
                LogHelper.error(BaiduNativeAd4.logTagForNativeFail(BaiduNativeAd4.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + string);
                BaiduNativeAd4.storeMessageOnNativeFail(BaiduNativeAd4.this, string);
                BaiduNativeAd4.refreshStateOnNativeFail(BaiduNativeAd4.this);
                long tTime = System.currentTimeMillis() - tTime0;
                if( tTime > 1715239180237L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onNativeLoad(final List<NativeResponse> list) {
                long tTime0 = System.currentTimeMillis();
                LogHelper.info(BaiduNativeAd4.logTagForNativeLoad(BaiduNativeAd4.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A null list and an empty list are both handled as a failed load, like onNoAd but
                // without an error code.
                if (list != null && list.size() != 0) {
                    // Only index 0 is kept; with three responses, the second and third are
                    // discarded.
                    BaiduNativeAd4.assignNativeResponse(BaiduNativeAd4.this, list.get(0));
                    // The price is applied only while the state is ready; otherwise the presenter
                    // is still built and onAdLoaded still fires, just with no price from this
                    // response.
                    if (BaiduNativeAd4.this.isStateReady()) {
                        final BaiduNativeAd4 t = BaiduNativeAd4.this;
                        final double parsePrice = t.parsePrice(BaiduNativeAd4.nativeResponseOf(t).getECPMLevel());
                        BaiduNativeAd4.applyLoadedEcpm(BaiduNativeAd4.this, parsePrice);
                    }
                    final BaiduNativeAd4 t2 = BaiduNativeAd4.this;
                    // The presenter is built from the loader's context, the stored response and
                    // the current listener, replacing any earlier presenter.
                    BaiduNativeAd4.assignPresenter(t2, new BaiduNativeAd(BaiduNativeAd4.contextOf(t2), BaiduNativeAd4.nativeResponseOf(BaiduNativeAd4.this), BaiduNativeAd4.listenerForPresenter(BaiduNativeAd4.this)));
                    // A loader with no listener still keeps its presenter; it just skips the
                    // loaded callback.
                    if (BaiduNativeAd4.listenerForNullCheck(BaiduNativeAd4.this) != null) {
                        BaiduNativeAd4.listenerForLoadedCallback(BaiduNativeAd4.this).onAdLoaded();
                    }
                } else {
                    // The message is recorded before the failed-state update, the same order as
                    // the other failure paths.
                    BaiduNativeAd4.storeMessageOnEmptyLoad(BaiduNativeAd4.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    BaiduNativeAd4.refreshStateOnEmptyLoad(BaiduNativeAd4.this);
                }
                long tTime = System.currentTimeMillis() - tTime0;
                if( tTime > 1715239180237L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onNoAd(final int n, final String str) {
                long tTime0 = System.currentTimeMillis();
                final String string = n + StringDecoder.decode(new byte[] {}, new byte[] {}) + str;
                LogHelper.error(BaiduNativeAd4.logTagForNoAd(BaiduNativeAd4.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + string);
                BaiduNativeAd4.storeMessageOnNoAd(BaiduNativeAd4.this, string);
                BaiduNativeAd4.refreshStateOnNoAd(BaiduNativeAd4.this);
                long tTime = System.currentTimeMillis() - tTime0;
                if( tTime > 1715239180237L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onVideoDownloadFailed() {
                long tTime0 = System.currentTimeMillis();
                LogHelper.error(BaiduNativeAd4.logTagForVideoDownloadFailed(BaiduNativeAd4.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long tTime = System.currentTimeMillis() - tTime0;
                if( tTime > 1715239180237L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                long tTime0 = System.currentTimeMillis();
                LogHelper.info(BaiduNativeAd4.logTagForVideoDownloadSuccess(BaiduNativeAd4.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                long tTime = System.currentTimeMillis() - tTime0;
                if( tTime > 1715239180237L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180228L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void showAd(final Activity activity) {
        long tTime0 = System.currentTimeMillis();
        final NativeAdPresenter presenter = this.adPresenter;
        // Without a presenter, because no successful load has happened yet, nothing is rebound and
        // super.showAd runs directly.
        if (presenter != null) {
            // The presenter was built with the loader's context; it is pointed at the showing
            // Activity before display.
            if (presenter instanceof BaiduNativeAd) {
                ((BaiduNativeAd) presenter).setContext(activity);
            }
            // Each show replaces the presenter's listener with a CompositeAdListener around the
            // current adListener, passing null as its second argument.
            this.adPresenter.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void initialize() {
                    long tTime0 = System.currentTimeMillis();
                    super.initialize();
                    if (BaiduNativeAd4.this.isStateReady() && BaiduNativeAd4.nativeResponseOf(BaiduNativeAd4.this) != null) {
                        LogHelper.debug(BaiduNativeAd4.logTagForBiddingSuccess(BaiduNativeAd4.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + BaiduNativeAd4.this.getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + BaiduNativeAd4.positionIdOf(BaiduNativeAd4.this) + StringDecoder.decode(new byte[] {}, new byte[] {}) + BaiduNativeAd4.nativeResponseOf(BaiduNativeAd4.this).getECPMLevel());
                        BaiduNativeAd4.nativeResponseOf(BaiduNativeAd4.this).biddingSuccess(BaiduNativeAd4.nativeResponseOf(BaiduNativeAd4.this).getECPMLevel());
                    }
                    long tTime = System.currentTimeMillis() - tTime0;
                    if( tTime > 1715239180228L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        }
        // Runs whether or not a presenter existed, so the superclass always sees the show request.
        super.showAd(activity);
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180228L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long tTime0 = System.currentTimeMillis();
        // Reads an internal field of the loaded Baidu response by reflection
        Object retVal = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180228L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retVal;
    }

    @Override
    public void onLowerResult(final AdLoader adLoader) {
        long tTime0 = System.currentTimeMillis();
        super.onLowerResult(adLoader);
        // Without a stored response there is nothing to report back to the SDK, so only the
        // superclass handling runs.
        if (this.nativeResponse != null) {
            final String describePrice = this.describePrice();
            final HashMap<String, Object> buildReportParams = this.buildReportParams(adLoader);
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + describePrice + StringDecoder.decode(new byte[] {}, new byte[] {}) + buildReportParams.toString());
            // The same price text and parameter map that were just logged are passed to
            // biddingFail.
            this.nativeResponse.biddingFail(describePrice, buildReportParams);
        }
        long tTime = System.currentTimeMillis() - tTime0;
        if( tTime > 1715239180228L ) System.out.println(tTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
