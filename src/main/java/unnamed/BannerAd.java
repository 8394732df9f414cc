/*
 * Wraps the SDK's UnifiedBannerView as a bidding-capable banner ad. finishReport creates the view
 * with an inline listener and starts the load, and nothing else assigns bannerView. The listener's
 * callbacks record the ECPM price and extras and forward load, exposure, close and click events to
 * adListener. A failed load is reported only once, guarded by loadFailed. After loading,
 * requestLoad reports a bidding win, sendBidResult reports a loss, doShow inserts the view into
 * the container and destroy tears it down; each of these does nothing to the view while bannerView
 * is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAd extends RewardVideoBiddingAd {
    /**
     * Null until finishReport finds an activity; destroy does not reset it, so it stays non-null
     * afterwards.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the onNoAD path after its first failure, so a repeated onNoAD logs the error without
     * reporting it again; the no-activity branch of finishReport does not set it.
     */
    private boolean loadFailed;

    public BannerAd(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfig,
                    AdListener2 adListener, ViewStateHolder container, String adPosition) {
        super(context, adLifecycle, positionConfig, adListener, container, adPosition);
    }

    /**
     * Returns the reflectively extracted ad JSON, and any Throwable from the reflection walk
     * reaches the caller; needs bannerView to exist.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = extractBannerJson();
        // The elapsed time only feeds the console print guarded by the constant below; every
        // method from here on uses the same timing wrapper.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Reports a lost auction: adId and the winning price go to sendLossNotification with a fixed
     * reason value of 1, after a debug log that includes the platform and placement. Before
     * finishReport has built the view, nothing is sent.
     */
    @Override
    public void sendBidResult(String adId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdSource().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            bannerView.sendLossNotification(price, 1, adId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class is destroyed first, then the SDK view; doShow also registers this method to
     * run when the view is removed from its container.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, this does not load anything; it reports an auction win to the SDK view
     * using ownPrice. The actual loading happens in finishReport.
     */
    @Override
    public void requestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(ownPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the real load. Without an activity it fails at once and returns, leaving bannerView
     * null, so later win, loss and show calls have no effect. Otherwise it builds the listener,
     * creates the view and calls loadAD, whose outcome arrives through onNoAD or onADReceive.
     */
    @Override
    public void finishReport() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(logTag, message);
            // Both the failure mark and the failure callback run here, mirroring what the onNoAD
            // path does through handleFailureBase and reportFailureMessage.
            markLoadFailed();
            onLoadFailed(message);
            // The toast appears only when the SDK settings report prefetchAd as enabled; the
            // failure is reported either way.
            if (SdkEntry.getSettings().prefetchAd()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        positionId + " " + message, Toast.LENGTH_SHORT).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239179637L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each callback reaches the outer instance through the static accessors, and each
        // forwarding callback checks adListener for null before calling it.
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(getPositionId(BannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adError.getErrorCode());
                // Only the first failure is reported. For example, with two onNoAD calls the first
                // runs requestUrl, markLoadFailed and onLoadFailed and sets the flag, while the
                // second only logs.
                if (!isLoadFailed(BannerAd.this)) {
                    BannerAd.this.requestUrl("", 0, 3);
                    handleFailureBase(BannerAd.this);
                    // The failure text is the SDK error code, then a decoded separator, then the
                    // SDK error message.
                    reportFailureMessage(BannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    setLoadFailed(BannerAd.this, true);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179637L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                BannerAd bannerAd = BannerAd.this;
                // The price is read from the view that onNoAD and onADReceive belong to, so
                // bannerView is already set here. Price and extras are applied before onAdLoaded,
                // so the listener sees them when it is told the ad loaded.
                bannerAd.updatePrice(getBannerView(bannerAd).getECPM(), getBannerView(BannerAd.this).getECPMLevel());
                BannerAd bannerAd2 = BannerAd.this;
                bannerAd2.applyExtras(getBannerView(bannerAd2).getExtraInfo());
                if (getLoadedCallback(BannerAd.this) != null) {
                    fetchLoadedCallback(BannerAd.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179637L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getExposureCheckCallback(BannerAd.this) != null) {
                    fetchExposureCallback(BannerAd.this).onAdExposure();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179637L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getCloseCallback(BannerAd.this) != null) {
                    fetchCloseCallback(BannerAd.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179637L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getClickCallback(BannerAd.this) != null) {
                    getClickListener(BannerAd.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179637L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is not forwarded to adListener; this callback only runs the
            // timing wrapper.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715239179637L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", and either case uses the constructor
        // without adPosition.
        if (TextUtils.isEmpty(adPosition)) {
            bannerView = new UnifiedBannerView(activity, placementId, listener);
        } else {
            bannerView = new UnifiedBannerView(activity, placementId, listener, null, adPosition);
        }
        // A refresh value of 0 is passed before loadAD, so the setting is in place for this load.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors let the anonymous listener read and write the outer instance's fields;
     * several of the ones below return the same adListener under different names.
     */
    public static boolean isLoadFailed(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = bannerAd.loadFailed;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the flag and returns the same value it was given.
     */
    public static boolean setLoadFailed(BannerAd bannerAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        bannerAd.loadFailed = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns adListener, which may be null; callers check before invoking it.
     */
    public static AdListener2 getExposureCheckCallback(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoadedCallback(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 fetchLoadedCallback(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Delegates to markLoadFailed only; the loadFailed flag is set separately by the caller.
     */
    public static void handleFailureBase(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        bannerAd.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message unchanged to onLoadFailed.
     */
    public static void reportFailureMessage(BannerAd bannerAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        bannerAd.onLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 fetchCloseCallback(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getClickListener(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getClickCallback(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns true on every call, regardless of configuration or state.
     */
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Attaches the banner to the holder's container only when the view, holder and container all
     * exist.
     */
    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The getParent check stops a second doShow from adding the view again, which Android
        // rejects for a view that already has a parent.
        if (bannerView != null && viewState != null && viewState.getContainer() != null
                && bannerView.getParent() == null) {
            viewState.getContainer().addView(bannerView);
            // Ties cleanup to removal, so taking the banner out of the container runs destroy.
            RemoveListenerUtil.attachRemoveListener(viewState.getContainer(), bannerView, this::destroy);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static UnifiedBannerView getBannerView(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = bannerAd.bannerView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedBannerView;
    }

    public static AdListener2 fetchExposureCallback(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns logTag, which onNoAD uses as its log tag.
     */
    public static String getPositionId(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = bannerAd.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getCloseCallback(BannerAd bannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = bannerAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179638L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    // Walks the banner SDK's internal object graph by reflection to reach its ad JSON.
    public JSONObject extractBannerJson() throws Throwable {
        // Walks ten private fields, one after another, starting from bannerView, and each step
        // needs the previous value to be non-null. Calling this before finishReport creates the
        // view throws at bannerView.getClass().
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectUtils2.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This field is looked up on the grandparent class, and steps five, nine and ten use the
        // direct superclass, so the walk depends on the SDK's exact class hierarchy.
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtils2.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtils2.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectUtils2.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectUtils2.getFieldValue(fieldValue6, fieldValue6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue8 = ReflectUtils2.getFieldValue(fieldValue7, fieldValue7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue9 = ReflectUtils2.getFieldValue(fieldValue8, fieldValue8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field must hold a JSONObject; any other type causes a ClassCastException.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue9, fieldValue9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179637L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
