/*
 * Wraps the SDK's full-screen video ad in the PriceAwareAdLoader contract, so the bidding layer
 * can load, price, show and settle it like any other ad source. loadAd builds one
 * FullScreenVideoAd with an inner listener, configures it and starts the request, and every later
 * step reads that single shared fullScreenVideoAd field. SDK callbacks reach the adapter's
 * inherited adListener, logTag and positionId through the static accessors, and failures go
 * through onLoadFailed and then markLoadFailed. The caller is told the ad is loaded only when the
 * video download succeeds, and the price is applied just before that. A show reports a bidding win
 * with the ad's own eCPM level, and onLowerResult reports a bidding loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 全屏视频 适配器 封装
 */
public class FullScreenVideoAdapter extends PriceAwareAdLoader {

    /**
     * Holds the SDK ad from the latest loadAd call and is null before the first one. onAdShow and
     * onLowerResult check it for null, but showAd and fetchAdObject do not, so those two need
     * loadAd to have run first.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument to the superclass unchanged. No SDK object is made here; that waits
     * for loadAd.
     */
    public FullScreenVideoAdapter(Context activityContext, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListern, ViewStateHolder viewProvider, String str) {
        super(activityContext, lifecycle, configItem, adListern, viewProvider, str);
    }

    // Static accessors used by the SDK listener in loadAd()
    public static AdListener2 getLoadedCallback(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClose calls through this one after null-checking with
     * getCloseCallback.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClick calls through this one after null-checking with
     * getClickCallback.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited logTag, which onVideoDownloadSuccess uses for its info log.
     */
    public static String getDownloadSuccessTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the parsed price to applyPrice. onVideoDownloadSuccess calls it only when
     * isStateReady holds, and before the loaded notice goes out.
     */
    public static void applyEcpm(FullScreenVideoAdapter adapter, Double ecpm) {
        final long startTimestamp = System.currentTimeMillis();
        adapter.applyPrice(ecpm);
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdSkip calls onSkippedVideo through this one.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same logTag as every other tag accessor; onAdLoaded logs with it.
     */
    public static String getLoadedTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the click log in onAdClick.
     */
    public static String getClickTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for the first info log in onAdShow.
     */
    public static String getShowTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onAdShow calls onAdShowed through this one.
     */
    public static AdListener2 getShowListener(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same effect as setFailureMessage; the download-failure path passes a fixed message here
     * instead of SDK text.
     */
    public static void setDownloadError(FullScreenVideoAdapter adapter, String message) {
        final long startTimestamp = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current SDK ad, or null if loadAd has not run yet.
     */
    public static FullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        FullScreenVideoAd ad = adapter.fullScreenVideoAd;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns logTag for the debug line onAdShow writes before it reports the bidding win.
     */
    public static String getShowExtraTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; it receives onAdLoaded after the video download succeeds.
     */
    public static AdListener2 getLoadedListener(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdSkip uses it only for the null check.
     */
    public static AdListener2 getSkipCallback(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClick uses it only for the null check.
     */
    public static AdListener2 getClickCallback(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClose uses it only for the null check.
     */
    public static AdListener2 getCloseCallback(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited positionId, which is also the id loadAd passes to the SDK constructor.
     */
    public static String getPositionId(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String positionId = adapter.positionId;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns logTag for the error log in onAdFailed.
     */
    public static String getFailTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Hands the SDK's failure text to onLoadFailed. onAdFailed calls this before notifyLoadFailed,
     * so the message is stored before the failed state is marked.
     */
    public static void setFailureMessage(FullScreenVideoAdapter adapter, String message) {
        final long startTimestamp = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; playCompletion calls onAdCompleted through this one.
     */
    public static AdListener2 getCompletionListener(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the info log in onAdClose.
     */
    public static String getCloseTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onAdShow uses it only for the null check.
     */
    public static AdListener2 getShowCallback(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Marks the load as failed through markLoadFailed; in onAdFailed it always follows
     * setFailureMessage.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        adapter.markLoadFailed();
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the info log in onAdSkip.
     */
    public static String getSkipTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same effect as notifyLoadFailed; in onVideoDownloadFailed it runs after setDownloadError.
     */
    public static void notifyDownloadFailed(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        adapter.markLoadFailed();
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the error log in onVideoDownloadFailed.
     */
    public static String getDownloadFailTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; playCompletion uses it only for the null check.
     */
    public static AdListener2 getCompletionCallback(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the info log in playCompletion.
     */
    public static String getCompletionTag(FullScreenVideoAdapter adapter) {
        final long startTimestamp = System.currentTimeMillis();
        String tag = adapter.logTag;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Delegates to the superclass and adds no condition of its own.
     */
    @Override
    public boolean isEnabled() {
        final long startTimestamp = System.currentTimeMillis();
        boolean result = super.isEnabled();
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports FULL_VIDEO whatever the load state, so the bidding layer always sees this adapter as
     * a full-screen video source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long startTimestamp = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Each call builds a new SDK ad and replaces the previous one in the field, so the callbacks
     * of an older ad still reach this adapter and its current listener. The listener is passed at
     * construction because the SDK reports everything through it once load starts.
     */
    @Override
    public void loadAd() {
        final long startTimestamp = System.currentTimeMillis();
        fullScreenVideoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Logs the click and forwards it as onAdClicked only when a listener is set, so a
            // missing listener is skipped rather than causing a NullPointerException.
            @Override
            public void onAdClick() {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.info(getClickTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getClickCallback(FullScreenVideoAdapter.this) != null) {
                    getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                }
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float the SDK passes is not used; the close goes to onAdClosed only if a
            // listener is set.
            @Override
            public void onAdClose(float f) {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.info(getCloseTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallback(FullScreenVideoAdapter.this) != null) {
                    getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                }
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the SDK's reason and records it through onLoadFailed before marking the load
            // failed. adListener is not called here; the failure reaches the caller only through
            // the superclass state.
            @Override
            public void onAdFailed(String str) {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.error(getFailTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}) + str);
                setFailureMessage(FullScreenVideoAdapter.this, str);
                notifyLoadFailed(FullScreenVideoAdapter.this);
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The caller is told the ad is loaded later, in onVideoDownloadSuccess, so
            // an ad whose video never downloads is never reported as loaded.
            @Override
            public void onAdLoaded() {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.info(getLoadedTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Tells the listener the ad showed, then reports a bidding win to the SDK. The win
            // uses the ad's own eCPM level as the price, read again from the same ad object.
            @Override
            public void onAdShow() {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.info(getShowTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getShowCallback(FullScreenVideoAdapter.this) != null) {
                    getShowListener(FullScreenVideoAdapter.this).onAdShowed();
                }
                // Guards the win report, because onShow could arrive when no ad object is held.
                if (getFullScreenVideoAd(FullScreenVideoAdapter.this) != null) {
                    // Logs the source type, the position id and the eCPM level that is about to be
                    // reported as the winning price.
                    LogHelper.debug(getShowExtraTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionId(FullScreenVideoAdapter.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getFullScreenVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                    getFullScreenVideoAd(FullScreenVideoAdapter.this).biddingSuccess(getFullScreenVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                }
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float the SDK passes is not used; the skip goes to onSkippedVideo only if a
            // listener is set.
            @Override
            public void onAdSkip(float f) {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.info(getSkipTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getSkipCallback(FullScreenVideoAdapter.this) != null) {
                    getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                }
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same two steps as onAdFailed, first the message and then the failed
            // mark, but with a fixed message because this callback carries no reason.
            @Override
            public void onVideoDownloadFailed() {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.error(getDownloadFailTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                setDownloadError(FullScreenVideoAdapter.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                notifyDownloadFailed(FullScreenVideoAdapter.this);
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This is where the caller learns the ad is loaded. When isStateReady holds, the SDK's
            // eCPM level goes through parsePrice and applyEcpm first, so the price is already set
            // when onAdLoaded fires.
            @Override
            public void onVideoDownloadSuccess() {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.info(getDownloadSuccessTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // When isStateReady is false, no price is applied but onAdLoaded is still sent.
                if (isStateReady()) {
                    applyEcpm(FullScreenVideoAdapter.this, parsePrice(getFullScreenVideoAd(FullScreenVideoAdapter.this).getECPMLevel()));
                }
                // The loaded notice is sent whether or not a price was applied, as long as a
                // listener is set.
                if (getLoadedCallback(FullScreenVideoAdapter.this) != null) {
                    getLoadedListener(FullScreenVideoAdapter.this).onAdLoaded();
                }
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the end of playback as onAdCompleted only if a listener is set.
            @Override
            public void playCompletion() {
                final long startTimestamp = System.currentTimeMillis();
                LogHelper.info(getCompletionTag(FullScreenVideoAdapter.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCompletionCallback(FullScreenVideoAdapter.this) != null) {
                    getCompletionListener(FullScreenVideoAdapter.this).onAdCompleted();
                }
                final long safeDelta = System.currentTimeMillis() - startTimestamp;
                if (safeDelta > 1715239180237L) {
                    System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The request parameters and the app sid are set on the new ad before load() starts the
        // request.
        fullScreenVideoAd.setRequestParameters(buildRequestParams().build());
        // The app sid value comes from the settings' getSessionTime result, taken as it stands.
        fullScreenVideoAd.setAppSid(SdkEntry.getSettings().getSessionTime());
        // Starts the request; its outcome arrives only through the listener callbacks above.
        fullScreenVideoAd.load();
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used. show() runs on the ad from the last loadAd call and
     * throws a NullPointerException if there has been none.
     */
    @Override
    public void showAd(Activity activity) {
        final long startTimestamp = System.currentTimeMillis();
        fullScreenVideoAd.show();
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field of the SDK ad by name, then a private field of that object, and
     * returns the inner value. If either field is missing, the reflection call throws out of this
     * method, which the throws clause allows; it also fails if no ad has been loaded yet.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        final long startTimestamp = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Lets the superclass handle the result first, then reports a bidding loss to the SDK. The
     * report carries the price string from describePrice and the parameters buildReportParams
     * builds from the given loader. Nothing is sent to the SDK if no ad object exists yet.
     */
    @Override
    public void onLowerResult(AdLoader adLoader) {
        final long startTimestamp = System.currentTimeMillis();
        super.onLowerResult(adLoader);
        if (fullScreenVideoAd != null) {
            final String price = describePrice();
            final HashMap<String, Object> reportParams = buildReportParams(adLoader);
            // Logs the same price and parameters that biddingFail receives on the next line, so
            // the log matches the report.
            LogHelper.debug(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + positionId + StringCipher.decode(new byte[]{}, new byte[]{}) + price + StringCipher.decode(new byte[]{}, new byte[]{}) + reportParams.toString());
            fullScreenVideoAd.biddingFail(price, reportParams);
        }
        final long safeDelta = System.currentTimeMillis() - startTimestamp;
        if (safeDelta > 1715239180232L) {
            System.out.println(safeDelta + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
