/*
 * Adapts the Tencent GDT unified native ad SDK to the inherited bidding ad flow. finishReport
 * builds a NativeADUnifiedListener and asks the SDK for one ad. On success, the listener keeps the
 * first ad, updates price and extras, builds an AdLoadResult presenter, marks the ad loaded and
 * notifies the listener. On failure, it logs the error and marks the load failed. sendBidResult
 * and requestLoad send loss and win notifications through the stored ad, doShow attaches a
 * listener to the presenter, and destroy and resume forward to the ad; the static helpers give the
 * anonymous listener access to these fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAdapter extends RewardVideoBiddingAd {

    /**
     * Null until onADLoaded stores the first returned ad. Most methods check it for null, but
     * readAdJson (and so getExtraData) dereferences it directly and needs a completed load.
     */
    private NativeUnifiedADData nativeAdData;

    /**
     * The ViewStateHolder parameter named nativeAdData is not the field of the same name; it is
     * only forwarded to the superclass.
     */
    public GdtNativeAdapter(Context context,
                            AdLifecycle contextRegistry,
                            PositionConfigBean.PositionConfigItem request,
                            AdListener2 adListener,
                            ViewStateHolder nativeAdData,
                            String cacheKey) {
        super(context, contextRegistry, request, adListener, nativeAdData, cacheKey);
    }

    /**
     * Stores the presenter in the inherited adPresenter field and returns it unchanged. That field
     * is what doShow later checks and configures.
     */
    public static NativeAdPresenter setAdWrapper(GdtNativeAdapter gdtNativeAdapter, NativeAdPresenter nativeAdPresenter) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdapter.adPresenter = nativeAdPresenter;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdPresenter;
    }

    /**
     * Returns the inherited adListener; getAdCallback and getAdHandler return the same field, so
     * onADLoaded null-checks through one and calls through another on the same object.
     */
    public static AdListener2 getAdListener(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtNativeAdapter.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the stored SDK ad, which is null before a successful load.
     */
    public static NativeUnifiedADData getNativeAdData(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeAdData = gdtNativeAdapter.nativeAdData;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * Sets the inherited loaded flag; onADLoaded sets it to true before the listener is told the
     * ad has loaded.
     */
    public static boolean setAdLoaded(GdtNativeAdapter gdtNativeAdapter, boolean adLoaded) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdapter.loaded = adLoaded;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    public static AdListener2 getAdCallback(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtNativeAdapter.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Passes the message to the inherited onLoadFailed; only onNoAD uses this path.
     */
    public static void reportError(GdtNativeAdapter gdtNativeAdapter, String activity) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdapter.onLoadFailed(activity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markLoadFailed; onNoAD calls this before reportError, so the failure mark comes before
     * the onLoadFailed report.
     */
    public static void notifyLoadFailed(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdapter.markLoadFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the stored SDK ad; onADLoaded calls this before any getNativeAdData read, so those
     * reads see the new ad.
     */
    public static NativeUnifiedADData setNativeAdData(GdtNativeAdapter gdtNativeAdapter, NativeUnifiedADData nativeAdData) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdapter.nativeAdData = nativeAdData;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * Used for a null or empty ad list; like notifyLoadFailed it only calls markLoadFailed, so an
     * empty result never reaches onLoadFailed.
     */
    public static void handleEmptyLoad(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        gdtNativeAdapter.markLoadFailed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, the same field getPositionId reads, so AdLoadResult receives that value
     * twice.
     */
    public static String getSlotId(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        String loaderCache = gdtNativeAdapter.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderCache;
    }

    /**
     * Returns the inherited logTag used by onNoAD for its error log.
     */
    public static String getLogTag(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        String biddingEnabled = gdtNativeAdapter.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingEnabled;
    }

    public static AdListener2 getAdHandler(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = gdtNativeAdapter.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited positionId, which is also the slot passed to the NativeUnifiedAD
     * constructor.
     */
    public static String getPositionId(GdtNativeAdapter gdtNativeAdapter) {
        long startTime = System.currentTimeMillis();
        String positionId = gdtNativeAdapter.positionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the JSONObject that readAdJson reads from the ad's internals; reflection failures
     * propagate as the declared Throwable.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extrasAsJson = readAdJson();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extrasAsJson;
    }

    /**
     * Sends a loss notification only when an ad has loaded; without one the call does nothing and
     * logs nothing. secondPrice goes first as an int and winPrice last as a string.
     */
    @Override
    public void sendBidResult(String winPrice, int secondPrice) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            LogHelper.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getAdSource().getAdPlatform() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            winPrice +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            secondPrice);
            nativeAdData.sendLossNotification(secondPrice, 1, winPrice);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends a win notification with the inherited ownPrice through the loaded ad; it is a no-op
     * before a successful load.
     */
    @Override
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.sendWinNotification(ownPrice);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the SDK load. The listener built here receives the result and performs every state
     * change.
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load, and the loaded flag and presenter
                // stay unchanged.
                if (list == null || list.isEmpty()) {
                    handleEmptyLoad(GdtNativeAdapter.this);
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1715239179649L) {
                        System.out.println(endTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // The ad must be stored first, because each following call reads it back
                    // through getNativeAdData.
                    setNativeAdData(GdtNativeAdapter.this, list.get(0));
                    // Passes the SDK's eCPM and eCPM level to the inherited updatePrice, which
                    // updates the price state before bidding.
                    updatePrice(getNativeAdData(GdtNativeAdapter.this).getECPM(), getNativeAdData(GdtNativeAdapter.this).getECPMLevel());
                    applyExtras(getNativeAdData(GdtNativeAdapter.this).getExtraInfo());
                    // Wraps the ad, slot id, platform, position id and listener into an
                    // AdLoadResult and keeps it as the presenter that doShow uses.
                    setAdWrapper(GdtNativeAdapter.this, new AdLoadResult(getNativeAdData(GdtNativeAdapter.this), getSlotId(GdtNativeAdapter.this), getAdSource().getAdPlatform(), getPositionId(GdtNativeAdapter.this), getAdHandler(GdtNativeAdapter.this)));
                    // Marking the ad loaded before onAdLoaded means the listener already sees a
                    // loaded ad when it is called.
                    setAdLoaded(GdtNativeAdapter.this, true);
                    // With no listener the load still completes; only the callback is skipped.
                    if (getAdListener(GdtNativeAdapter.this) != null) {
                        getAdCallback(GdtNativeAdapter.this).onAdLoaded();
                    }
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1715239179649L) {
                        System.out.println(endTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                requestUrl("", 0, 3);
                LogHelper.error(getLogTag(GdtNativeAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed(GdtNativeAdapter.this);
                reportError(GdtNativeAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1715239179649L) {
                    System.out.println(endTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for null or "", so adPosition reaches the SDK only through the
        // four-argument constructor when it has text.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(adPosition) ? new NativeUnifiedAD(context, positionId, listener) : new NativeUnifiedAD(context, positionId, listener, adPosition);
        // Requests exactly one ad, which matches onADLoaded reading only list.get(0).
        nativeUnifiedAD.loadData(1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true on every call, whatever the load state.
     */
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true on every call.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * For a NativeAdStyle29 view, fills the app details before the superclass wraps it, so the
     * wrapped view already holds them; other view types pass through unchanged.
     */
    @Override
    public AdDisplay wrapRewardListener(AdDisplay androidAppInfo) {
        long startTime = System.currentTimeMillis();
        if (androidAppInfo instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) androidAppInfo);
        }
        AdDisplay wrappedRewardListener = super.wrapRewardListener(androidAppInfo);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrappedRewardListener;
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adPresenter != null) {
            // Wraps the ad's listener in a CompositeAdListener with null as the second argument;
            // the initialize override only delegates to the superclass.
            adPresenter.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void initialize() {
                    long startTime = System.currentTimeMillis();
                    super.initialize();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1715239179649L) {
                        System.out.println(endTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        markUsed();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies version name, author name, privacy agreement and permissions URL from the SDK's app
     * info. When there is no ad or no app info, the view is left untouched.
     */
    public void fillAppInfo(NativeAdStyle29 androidAppInfo) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null && nativeAdData.getAppMiitInfo() != null) {
            androidAppInfo.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            androidAppInfo.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            androidAppInfo.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            androidAppInfo.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reaches the raw ad JSON through the SDK's internal objects via reflection.
    public JSONObject readAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object nativeADUnifiedImpl = ReflectUtils2.getFieldValue(nativeAdData, nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeADDataInner = ReflectUtils2.getFieldValue(nativeADUnifiedImpl, nativeADUnifiedImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject data = (JSONObject) ReflectUtils2.getFieldValue(nativeADDataInner, nativeADDataInner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.nativeAdData != null) {
            this.nativeAdData.destroy();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        super.resume();
        if (this.nativeAdData != null) {
            this.nativeAdData.resume();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179650L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
