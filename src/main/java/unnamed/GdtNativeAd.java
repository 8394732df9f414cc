/*
 * Adapts a native unified ad from the com.qq.e SDK to the bidding ad base class. finishReport
 * starts a one-ad request. On success the listener stores the first ad, feeds its eCPM and extras
 * to the base, and wraps the ad with video options in an AdLoadResult presenter. It then marks the
 * ad loaded and notifies the listener, while no fill or an empty list marks the load failed. Bid
 * outcomes go back to the SDK as win and loss notifications, and showAd, resume and destroy act on
 * the stored ad data. Static accessors let the anonymous SDK listener read and write the outer
 * instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardVideoBiddingAd {
    /**
     * The single ad taken from a load, null until onADLoaded succeeds. sendBidResult, requestLoad,
     * destroy and resume skip their SDK calls while it is null, but readExtraInfo dereferences it
     * directly.
     */
    private NativeUnifiedADData adData;

    /**
     * Passes every argument straight to the base class; the ad request itself starts only when
     * finishReport runs.
     */
    public GdtNativeAd(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewStateHolder adShowListener, String requestKey) {
        super(context, adLifecycle, positionConfigItem, adListener2, adShowListener, requestKey);
    }

    /**
     * Static accessor for the anonymous load listener in finishReport. The elapsed check after it
     * prints only when the measured milliseconds exceed the constant, and the field value is
     * returned either way; the same pattern recurs in the methods below.
     */
    public static NativeUnifiedADData getAdData(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        NativeUnifiedADData result = ad.adData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the listener that onADLoaded hands to AdLoadResult as its last argument.
     */
    public static AdListener2 getAdListener(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Forwards an error text to the base onLoadFailed; onNoAD calls it only after handleLoadError
     * has marked the failure.
     */
    public static void reportError(GdtNativeAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the presenter that showAd later checks and attaches a listener to, and returns the
     * same object.
     */
    public static NativeAdPresenter setAdCallback(GdtNativeAd ad, NativeAdPresenter callback) {
        long start = System.currentTimeMillis();
        ad.adPresenter = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return callback;
    }

    /**
     * Sets the base loaded flag; onADLoaded sets it to true only after the presenter has been
     * stored.
     */
    public static boolean setLoaded(GdtNativeAd ad, boolean loaded) {
        long start = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaded;
    }

    /**
     * Checked before notifying, so onAdLoaded is invoked only when a listener is present.
     */
    public static AdListener2 getAdListenerOrNull(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Behaves the same as handleEmptyLoad: both call markLoadFailed, this one for an SDK error and
     * the other for an empty result list.
     */
    public static void handleLoadError(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.markLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reached when onADLoaded gets a null or empty list. It marks failure without calling
     * onLoadFailed, so no error message reaches the listener in that case.
     */
    public static void handleEmptyLoad(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.markLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the same adListener field as getAdListenerOrNull; the field is read again for the
     * onAdLoaded call.
     */
    public static AdListener2 getListenerForCallback(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179640L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Stores the first loaded ad and returns it; the later accessors in onADLoaded read it back
     * through getAdData.
     */
    public static NativeUnifiedADData setAdData(GdtNativeAd ad, NativeUnifiedADData adData) {
        long start = System.currentTimeMillis();
        ad.adData = adData;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adData;
    }

    /**
     * Returns placementId, the same value getPosId gives, so AdLoadResult receives the placement
     * id in both of those arguments.
     */
    public static String getAppId(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getTag(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPosId(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns muteMode; onADLoaded treats the value 1 as muted.
     */
    public static int getMuteFlag(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        int result = ad.muteMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Also returns muteMode, so the video-type test and the mute test read one field. A value of 0
     * gives no VideoOption, 1 gives a muted option, and any other value gives an unmuted one.
     */
    public static int getVideoType(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        int result = ad.muteMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Delegates to readExtraInfo, so it throws if no ad has loaded yet or a reflected field is
     * absent.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = readExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reports a lost auction only when an ad is held. It logs the source type, placement, winner
     * and price, then passes the winning price, the value 1 and the winner to
     * sendLossNotification. With no ad, nothing is logged or sent.
     */
    @Override
    public void sendBidResult(String winnerPlatform, int highestPrice) {
        long start = System.currentTimeMillis();
        if (adData != null) {
            StringBuilder message = new StringBuilder();
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(getAdSource().getSourceType());
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(placementId);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(winnerPlatform);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            message.append(highestPrice);
            LogHelper.debug(tag, message.toString());
            this.adData.sendLossNotification(highestPrice, 1, winnerPlatform);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends a win notification at ownPrice for the held ad, and does nothing when no ad has
     * loaded.
     */
    @Override
    public void requestLoad() {
        long start = System.currentTimeMillis();
        if (adData != null) {
            adData.sendWinNotification(ownPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the SDK listener and issues the request. Results arrive later through onADLoaded or
     * onNoAD, not before this method returns.
     */
    @Override
    public void finishReport() {
        long start = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long start = System.currentTimeMillis();
                // Only the first element is used, which matches the single ad requested by
                // loadData(1).
                if (ads != null && !ads.isEmpty()) {
                    setAdData(GdtNativeAd.this, ads.get(0));
                    // Price and extras are applied before the presenter is built, so the base
                    // already holds the bid values when onAdLoaded fires.
                    updatePrice(getAdData(GdtNativeAd.this).getECPM(), getAdData(GdtNativeAd.this).getECPMLevel());
                    applyExtras(getAdData(GdtNativeAd.this).getExtraInfo());
                    VideoOption option = null;
                    // Example: muteMode 2 builds an option with auto-play and the detail page both
                    // unmuted, while muteMode 0 leaves option null.
                    if (getVideoType(GdtNativeAd.this) != 0) {
                        boolean muted = getMuteFlag(GdtNativeAd.this) == 1;
                        option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }
                    setAdCallback(GdtNativeAd.this, new AdLoadResult(getAdData(GdtNativeAd.this), option, getPosId(GdtNativeAd.this), getAdSource().getSourceType(), getAppId(GdtNativeAd.this), getAdListener(GdtNativeAd.this)));
                    // The presenter and loaded flag are set before the listener callback, so the
                    // listener sees a ready ad.
                    setLoaded(GdtNativeAd.this, true);
                    if (getAdListenerOrNull(GdtNativeAd.this) != null) {
                        getListenerForCallback(GdtNativeAd.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179638L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                handleEmptyLoad(GdtNativeAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179638L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                GdtNativeAd.this.requestUrl("", 0, 3);
                // Logs the SDK error code and message, then marks the load failed before
                // forwarding the same code and message to onLoadFailed.
                LogHelper.error(getTag(GdtNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                handleLoadError(GdtNativeAd.this);
                reportError(GdtNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179638L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // TextUtils.isEmpty treats null and empty alike, so either one selects the constructor
        // without adPosition.
        NativeUnifiedAD ad = TextUtils.isEmpty(adPosition) ? new NativeUnifiedAD(context, placementId, listener) : new NativeUnifiedAD(context, placementId, listener, adPosition);
        ad.loadData(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both this and hasActivity return true unconditionally.
     */
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Attaches a wrapper listener only when a presenter exists, yet doShow runs in both cases.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (adPresenter != null) {
            // The wrapper receives the stored adListener and null; its initialize override only
            // calls the parent.
            adPresenter.setListener(new CompositeAdListener(GdtNativeAd.this.adListener, null) {
                @Override
                public void initialize() {
                    long start = System.currentTimeMillis();
                    super.initialize();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179639L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        doShow(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Base cleanup runs first, then the SDK ad is released if one was loaded.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (adData != null) {
            adData.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Precondition: adData must be non-null, since data.getClass() is called without a check. A
     * missing field or a type mismatch surfaces as a Throwable.
     */
    public JSONObject readExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        Object data = adData;
        // Walks private SDK fields by reflection down to the backing JSON object
        Object inner = ReflectUtils2.getFieldValue(data, data.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtils2.getFieldValue(inner, inner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the holder's class rather than on the
        // class itself, and its value is cast to JSONObject.
        JSONObject obj = (JSONObject) ReflectUtils2.getFieldValue(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * Resumes the base first, then the held SDK ad when one is present.
     */
    @Override
    public void resume() {
        long start = System.currentTimeMillis();
        super.resume();
        if (adData != null) {
            adData.resume();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179639L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
