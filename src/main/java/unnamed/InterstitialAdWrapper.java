/*
 * Adapts the ad SDK's full-screen interstitial to the RewardVideoBiddingAd base so it can take
 * part in bidding, loading, showing and cleanup. finishReport is where loading really starts: it
 * builds an anonymous UnifiedInterstitialADListener, creates the SDK object with the current
 * activity and calls loadFullScreenAD. The SDK's callbacks then record the price, extras and
 * loaded state on the wrapper and forward events to the shared adListener. doShow, requestLoad,
 * sendBidResult and destroy all act on the same interstitialAd field. They skip their SDK call
 * until finishReport has created it, so finishReport must run first for them to have any effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Bidding wrapper whose inherited fields (loaded, adListener, ownPrice, placementId, adPosition,
 * positionId, logTag) are read and written both by its own methods and by the anonymous SDK
 * listeners built in finishReport.
 */
public class InterstitialAdWrapper extends RewardVideoBiddingAd {
    /**
     * Null until finishReport finds an activity and creates the SDK ad. The field is never cleared
     * afterwards, destroy included, so later calls reach the destroyed SDK object.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWrapper(Context context, AdLifecycle adLifecycle,
                                 PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener,
                                 ViewStateHolder viewRect, String str) {
        super(context, adLifecycle, positionConfigItem, adListener, viewRect, str);
    }

    public static boolean setAdLoaded(InterstitialAdWrapper wrapper, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the inherited loaded flag and hands back the same value so a caller can use it
        // inline; onADReceive passes true once the SDK has delivered an ad.
        wrapper.loaded = z;
        // Each method wraps its body in the same pattern: it measures the elapsed milliseconds of
        // the body and prints only when that figure exceeds the fixed threshold, so the body's
        // result never depends on this check.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdListener2 getAdListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every static listener getter below reads the same inherited adListener field. A callback
        // that null-checks through one getter and calls through another is therefore checking and
        // calling the same object.
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179642L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179642L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVideoListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179642L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseCheckListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179642L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportError(InterstitialAdWrapper wrapper, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards the message to the inherited onLoadFailed; onNoAD builds it from the SDK error
        // code, a fixed separator and the error message.
        wrapper.onLoadFailed(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取新插屏广告
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the existing field and creates nothing. It is null before finishReport succeeds,
        // but the SDK callback that uses it, onADReceive, can only fire after the object has been
        // built and loaded.
        UnifiedInterstitialAD unifiedInterstitialAD = wrapper.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    public static AdListener2 getCloseNotifyListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179642L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getExposureListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179642L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void releaseAdResources(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only calls the inherited markLoadFailed. onNoAD runs it before reportError, the same
        // mark-then-notify order as the no-activity branch of finishReport.
        wrapper.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getExposureCheckListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVideoCompleteListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadedListener(InterstitialAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public boolean isCacheable() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports cacheable unconditionally, without looking at loaded or at whether destroy has
        // run.
        return true;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long time = System.currentTimeMillis();
        // Delegates to the reflection walk, so a null ad or any missing field surfaces to the
        // caller as the thrown Throwable rather than as a null result.
        JSONObject jsonObject = extractJsonObject();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void sendBidResult(String str, int i) {
        long time = System.currentTimeMillis();
        // Before finishReport has created the ad there is nothing to notify, so a loss report is
        // dropped with no log line.
        if (interstitialAd != null) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // Passes i as the first argument, the fixed value 1 as the second and str as the third
            // to the SDK's loss notification; the debug line above logs the same str and i
            // together with the platform and placementId.
            interstitialAd.sendLossNotification(i, 1, str);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        // Base cleanup runs before the SDK object is destroyed. The field keeps its reference, so
        // doShow or requestLoad after destroy still call into the destroyed object.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestLoad() {
        long time = System.currentTimeMillis();
        // Sends no load request here; loading happens in finishReport. This only reports an
        // auction win to the SDK with the inherited ownPrice, and does nothing while the ad is
        // unset.
        LiteAbstractAD liteAbstractAD = interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(ownPrice);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishReport() {
        long time = System.currentTimeMillis();
        // Without an activity the SDK ad cannot be built. The load fails at once: loaded is marked
        // failed, listeners get the same text that was logged, and debug settings also show a
        // short toast prefixed with positionId. The early return leaves interstitialAd null.
        if (getActivity() == null) {
            final String string = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(logTag, string);
            markLoadFailed();
            onLoadFailed(string);
            if (SdkEntry.getSettings().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + string, Toast.LENGTH_SHORT).show();
            }
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1715239179641L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is built before the ad because the constructor takes it. Its methods run
        // later, when the SDK calls them, and reach wrapper state through
        // InterstitialAdWrapper.this and the static accessors.
        UnifiedInterstitialADListener iADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long time = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The guard and the call use different getters, but both return adListener, so the
                // null check protects the onAdClicked call.
                if (getAdListener(InterstitialAdWrapper.this) != null) {
                    getClickListener(InterstitialAdWrapper.this).onAdClicked();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179641L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long time = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckListener(InterstitialAdWrapper.this) != null) {
                    // onAdShowFinished is sent before onAdClosed, so a listener sees the end of
                    // display before the close event.
                    getCloseNotifyListener(InterstitialAdWrapper.this).onAdShowFinished();
                    getCloseListener(InterstitialAdWrapper.this).onAdClosed();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179641L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long time = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposureCheckListener(InterstitialAdWrapper.this) != null) {
                    // The SDK's exposure event, not onADOpened, is the one reported as onAdShowed;
                    // the opened callback below only logs.
                    getExposureListener(InterstitialAdWrapper.this).onAdShowed();
                }
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179641L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long time = System.currentTimeMillis();
                // Leaving the application is not forwarded to adListener and changes no wrapper
                // state.
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179641L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long time = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179640L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long time = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are copied from the SDK object before loaded is set and before
                // onAdLoaded fires. Any listener reacting to the load therefore already sees the
                // ECPM and ECPM level that the SDK reported for this ad.
                updatePrice(getInterstitialAd(InterstitialAdWrapper.this).getECPM(), getInterstitialAd(InterstitialAdWrapper.this).getECPMLevel());
                applyExtras(getInterstitialAd(InterstitialAdWrapper.this).getExtraInfo());
                setAdLoaded(InterstitialAdWrapper.this, true);
                if (getLoadListener(InterstitialAdWrapper.this) != null) {
                    getLoadedListener(InterstitialAdWrapper.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so it sees video
                // events from then on. Most of its callbacks only log; completion is the one event
                // forwarded, as onVideoFinished.
                getInterstitialAd(InterstitialAdWrapper.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long timeInit = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - timeInit;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long timeLoading = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - timeLoading;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long j) {
                        long time3 = System.currentTimeMillis();
                        // Appends the value j that the SDK passes when the video is ready to the
                        // log text, without storing it.
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                        long time4 = System.currentTimeMillis() - time3;
                        if (time4 > 1715239179640L) {
                            System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long timeStart = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - timeStart;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long timePause = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - timePause;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long timeComplete = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same pattern as the other callbacks: both getters read adListener, so
                        // the check covers the onVideoFinished call.
                        if (getVideoCompleteListener(InterstitialAdWrapper.this) != null) {
                            getVideoListener(InterstitialAdWrapper.this).onVideoFinished();
                        }
                        long time3 = System.currentTimeMillis() - timeComplete;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long timeError = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A null adError adds an empty string, so the log still holds the fixed
                        // prefix. Otherwise the SDK message and code follow, each after its own
                        // fixed label.
                        sb.append(adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "");
                        LogHelper.info(null, sb.toString());
                        long time3 = System.currentTimeMillis() - timeError;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long timePageOpen = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - timePageOpen;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long timePageClose = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long time3 = System.currentTimeMillis() - timePageClose;
                        if (time3 > 1715239179640L) {
                            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long time32 = System.currentTimeMillis() - time;
                if (time32 > 1715239179641L) {
                    System.out.println(time32 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long time = System.currentTimeMillis();
                // Calls the inherited requestUrl with an empty string, 0 and 3 before anything
                // else happens for the failed load.
                requestUrl("", 0, 3);
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Marks the load failed first, then reports the error code, a fixed separator and
                // the SDK message as one string to onLoadFailed.
                releaseAdResources(InterstitialAdWrapper.this);
                reportError(InterstitialAdWrapper.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179640L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long time = System.currentTimeMillis();
                // Render success and failure are not forwarded and leave loaded unchanged; the
                // load outcome is decided only by onADReceive and onNoAD.
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179641L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long time = System.currentTimeMillis();
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179641L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long time = System.currentTimeMillis();
                // Video caching is only logged; it does not change loaded, which onADReceive has
                // already set.
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1715239179641L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty, which selects the three-argument
        // constructor. Any other value uses the five-argument form, with null in the fourth slot
        // and adPosition last.
        if (TextUtils.isEmpty(adPosition)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, iADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, iADListener, null, adPosition);
        }
        // The load is asynchronous. Its outcome arrives later through onADReceive or onNoAD, so
        // loaded is still unset when this method returns.
        interstitialAd.loadFullScreenAD();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always valid, independent of loaded, of a failed load and of destroy.
        boolean result = true;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179641L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd;
        // Shows with the activity the caller passes, which need not be the one used to create the
        // ad. Before finishReport has built the ad, the call is skipped with no error.
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告的扩展信息
     *
     */
    public JSONObject extractJsonObject() throws Throwable {
        long time = System.currentTimeMillis();
        // Walks private fields of the SDK object by reflection. The first lookup uses the SDK
        // class's grandparent, the next three use the runtime class of the previous value, and the
        // last uses the fourth value's superclass. A null interstitialAd or a null value at any
        // hop throws NullPointerException at getClass.
        Object obj = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj3 = ReflectUtils2.getFieldValue(obj2, obj2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj4 = ReflectUtils2.getFieldValue(obj3, obj3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is cast to JSONObject. A value of another type throws ClassCastException,
        // while a null value is returned unchanged to getExtraData.
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(obj4, obj4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1715239179641L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
