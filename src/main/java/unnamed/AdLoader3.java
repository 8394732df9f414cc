/*
 * Loads one native ad through TTAdSdk and exposes it to the base loader. buildAdSlot describes the
 * request, and both getBidToken and finishReport use it, so a bid token and the load that follows
 * share the same slot settings. finishReport starts an asynchronous load whose listener either
 * marks the loader failed and reports a message, or stores the first returned ad in ttNativeAd,
 * wraps it as the presenter and notifies the listener. destroy and getExtraData later read that
 * stored ad. The static helpers read or write inherited fields on the loader for the anonymous
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdLoader3 extends BaseAdLoader {

    public AdLoader3(Context context,
                     AdLifecycle lifecycle,
                     PositionConfigBean.PositionConfigItem positionConfig,
                     AdListener2 listener,
                     ViewStateHolder presentationHolder,
                     String requestId) {
        super(context, lifecycle, positionConfig, listener, presentationHolder, requestId);
    }

    /**
     * Null until a load callback receives a non-empty list. destroy checks it for null;
     * getExtraData does not, so extra data is read only after a successful load.
     */
    public TTNativeAd ttNativeAd;

    /**
     * Requests exactly one native ad (ad count 1, native type 1) for placementId, accepting
     * 600x257 images and deep links. It is rebuilt on each call, so a change to adm or to the bid
     * parameters between getBidToken and finishReport changes the slot used.
     */
    public final AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // TextUtils.isEmpty treats null and "" alike, so withBid is called only when adm has
        // content.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Runs after withBid and before build(), so the parameters it adds are part of the built
        // slot.
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return slot;
    }

    /**
     * Declared to throw Throwable, so a failure anywhere in the reflective chain, or a result that
     * is not a JSONObject, reaches the caller rather than being handled here.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long start = System.currentTimeMillis();
        // reads the ad's internal data object through two nested fields and a getter
        JSONObject mAdData = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(ttNativeAd).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).field(StringDecoder.decode(new byte[] {}, new byte[] {})).get()).method(StringDecoder.decode(new byte[] {}, new byte[] {})).get();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return mAdData;
    }

    /**
     * The SDK ad is released before the base state. When no ad was ever loaded, only the base
     * destroy runs.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (this.ttNativeAd != null) {
            this.ttNativeAd.destroy();
        }
        super.destroy();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds a fresh slot, so the token reflects the current adm and bid parameters. The arguments
     * false and 1 are passed to the SDK as they stand.
     */
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return biddingToken;
    }

    /**
     * Returns as soon as the request is handed to the SDK. The outcome arrives later through
     * exactly one of the two listener methods below.
     */
    @Override
    public void finishReport() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        createAdNative().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                // Marks the loader failed before reporting, so any code reacting to onLoadFailed
                // already sees the failed state. The message is the error code followed by the SDK
                // message.
                cleanupOnError(AdLoader3.this);
                reportError(AdLoader3.this, i + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1715239180306L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty list is handled like an error, with the same two calls in the
                // same order but a fixed message instead of a code.
                if (list == null || list.isEmpty()) {
                    cleanupOnNoAd(AdLoader3.this);
                    reportNoFill(AdLoader3.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1715239180306L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                // Only the first ad is kept; the slot asks for one, so any extra entries are
                // ignored.
                ttNativeAd = list.get(0);
                reportExtras(ttNativeAd.getMediaExtraInfo());
                // The wrapper gets the listener and this loader, and becomes the base class's
                // adPresenter.
                setAdWrapper(AdLoader3.this, new CsjNativeAd(ttNativeAd, getCallback(AdLoader3.this), AdLoader3.this));
                LogHelper.info(getRequestId(AdLoader3.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // getAdListener and getListener both read adListener, so the null check covers the
                // call that follows it.
                if (getAdListener(AdLoader3.this) != null) {
                    getListener(AdLoader3.this).onAdLoaded();
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1715239180306L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns adListener as is; getListener and getCallback return the same field.
     */
    public static AdListener2 getAdListener(AdLoader3 csjNativeLoader) {
        long start = System.currentTimeMillis();
        AdListener2 callback = csjNativeLoader.adListener;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    /**
     * Adds nothing beyond the base show.
     */
    @Override
    public void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        super.doShow(activity);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does the same as cleanupOnNoAd; both call markLoadFailed.
     */
    public static void cleanupOnError(AdLoader3 csjNativeLoader) {
        long start = System.currentTimeMillis();
        csjNativeLoader.markLoadFailed();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdListener2 getListener(AdLoader3 csjNativeLoader) {
        long start = System.currentTimeMillis();
        AdListener2 callback = csjNativeLoader.adListener;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    public static AdListener2 getCallback(AdLoader3 csjNativeLoader) {
        long start = System.currentTimeMillis();
        AdListener2 callback = csjNativeLoader.adListener;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return callback;
    }

    public static void cleanupOnNoAd(AdLoader3 csjNativeLoader) {
        long start = System.currentTimeMillis();
        csjNativeLoader.markLoadFailed();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Overwrites any previous presenter and returns the one passed in.
     */
    public static NativeAdPresenter setAdWrapper(AdLoader3 csjNativeLoader, NativeAdPresenter iGdtNativeAdWrapper) {
        long start = System.currentTimeMillis();
        csjNativeLoader.adPresenter = iGdtNativeAdWrapper;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return iGdtNativeAdWrapper;
    }

    /**
     * Does the same as reportNoFill; both forward the message to onLoadFailed.
     */
    public static void reportError(AdLoader3 csjNativeLoader, String string) {
        long start = System.currentTimeMillis();
        csjNativeLoader.onLoadFailed(string);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void reportNoFill(AdLoader3 csjNativeLoader, String string) {
        long start = System.currentTimeMillis();
        csjNativeLoader.onLoadFailed(string);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads sessionId, which the load callback uses as the first argument to LogHelper.info.
     */
    public static String getRequestId(AdLoader3 csjNativeLoader) {
        long start = System.currentTimeMillis();
        String string = csjNativeLoader.sessionId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715239180328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }
}
