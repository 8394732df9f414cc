/*
 * Adapts a UnifiedInterstitialAD from the com.qq.e SDK to the bidding ad-source base class, so the
 * rest of the program can load, show, price and destroy a full-screen interstitial through the
 * base class's overridable methods. finishReport creates the SDK object with an anonymous listener
 * and starts the load. The listener's callbacks then update price and extras, set the loaded flag
 * and forward load, exposure, click, close and video-complete events to the inherited adListener.
 * requestLoad and sendBidResult report a won or lost auction to the SDK object, showAd displays it
 * and destroy releases it, each skipping the SDK call while interstitialAd is still null. The
 * static helpers give the anonymous listeners access to inherited state, and most methods time
 * themselves and print only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * getAdSourceType returns REWARD_VIDEO, while loading and showing go through the SDK's full-screen
 * interstitial calls loadFullScreenAD and showFullScreenAD.
 */
public class InterstitialAdSource extends RewardVideoBiddingAd {
    /**
     * Stays null until finishReport runs with an Activity available. showAd, requestLoad,
     * sendBidResult and destroy skip the SDK when it is null, but readAdJson, and so getExtraData,
     * dereference it directly and throw a NullPointerException if called before then.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Construction only forwards to the base class; the SDK object is created later, in
     * finishReport.
     */
    public InterstitialAdSource(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 nativeMonitorManager, ViewStateHolder positionDefaultWrapper, String advertiserId) {
        super(context, adLifecycle, positionConfigItem, nativeMonitorManager, positionDefaultWrapper, advertiserId);
    }

    /**
     * Static setter so the anonymous listener can write the inherited loaded flag. It returns the
     * value it stored, so setLoaded(s, true) yields true.
     */
    public static boolean setLoaded(InterstitialAdSource adSource, boolean loaded) {
        long startTime = System.currentTimeMillis();
        adSource.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured interval exceeds the fixed constant. The same
        // pattern closes most methods in this class and never changes what they return.
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Each static AdListener2 getter reads the same inherited adListener field. The callbacks pair
     * one getter for the null check with another for the call, and both reach the same object.
     * This one serves the null check in onADClicked.
     */
    public static AdListener2 getListenerForClick(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADClosed for the onAdClosed call after its null check through getListenerForClose.
     */
    public static AdListener2 getCloseCallback(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onVideoComplete for the forwarded call after the null check through
     * getListenerForVideo.
     */
    public static AdListener2 getVideoCallback(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADClicked to deliver onAdClicked once getListenerForClick has returned a non-null
     * listener.
     */
    public static AdListener2 getClickCallback(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the only null check in onADClosed, which guards both the markClosed and onAdClosed
     * calls that follow.
     */
    public static AdListener2 getListenerForClose(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the combined code and message built in onNoAD to the inherited onLoadFailed.
     */
    public static void reportError(InterstitialAdSource adSource, String message) {
        long startTime = System.currentTimeMillis();
        adSource.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets onADReceive read the SDK object so it can query eCPM, eCPM level, extra info and attach
     * the media listener.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = adSource.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Used by onADClosed to call markClosed on the listener before onAdClosed is delivered.
     */
    public static AdListener2 getListenerForDismiss(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179645L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the null check in onADReceive that guards the onAdLoaded call.
     */
    public static AdListener2 getListenerForLoad(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADExposure to deliver onExposure after the check through getListenerForExposure.
     */
    public static AdListener2 getExposureCallback(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the inherited markLoadFailed. onNoAD invokes it before reportError, so markLoadFailed
     * runs before onLoadFailed, the same order finishReport uses when no Activity exists.
     */
    public static void dismissAd(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        adSource.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the null check in onADExposure.
     */
    public static AdListener2 getListenerForExposure(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the null check in onVideoComplete.
     */
    public static AdListener2 getListenerForVideo(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used by onADReceive for the onAdLoaded call once getListenerForLoad has returned non-null.
     */
    public static AdListener2 getLoadCallback(InterstitialAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Unconditionally true, independent of configuration, placement or whether an ad has been
     * loaded.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON pulled out of the SDK object by readAdJson. Any reflection failure
     * propagates as the declared Throwable.
     */
    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adJson = readAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    @Override
    public void sendBidResult(String winnerPlatform, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLifecycle().resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Arguments go in the order price, reason code 1, platform. With winnerPrice 120 and
            // winnerPlatform "x", the call is sendLossNotification(120, 1, "x").
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerPlatform);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestLoad() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(ownPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(logTag, toastMessage);
            markLoadFailed();
            onLoadFailed(toastMessage);
            // The toast appears only when the global settings enable it. Its text joins a decoded
            // prefix, positionId, a space and the failure message.
            if (SdkEntry.getSettings().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + toastMessage, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The anonymous listener reaches the outer instance's state through the static helpers.
        // Its callbacks carry the ad from receipt through exposure, click and close.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long receiveStart = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price comes from the received ad. The eCPM and its level go to updatePrice
                // before the loaded flag is set, so code reacting to onAdLoaded already sees the
                // SDK's price.
                updatePrice(InterstitialAdSource.getInterstitialAd(InterstitialAdSource.this).getECPM(), InterstitialAdSource.getInterstitialAd(InterstitialAdSource.this).getECPMLevel());
                // Extra info from the SDK object is handed to the inherited applyExtras at the
                // same point, before listeners are notified.
                applyExtras(InterstitialAdSource.getInterstitialAd(InterstitialAdSource.this).getExtraInfo());
                // The flag is set before onAdLoaded, so a listener that checks it during that call
                // sees true.
                InterstitialAdSource.setLoaded(InterstitialAdSource.this, true);
                if (InterstitialAdSource.getListenerForLoad(InterstitialAdSource.this) != null) {
                    InterstitialAdSource.getLoadCallback(InterstitialAdSource.this).onAdLoaded();
                }

                // The media listener is attached only once an ad has been received. Of its
                // callbacks only onVideoComplete forwards anything; the rest just log.
                InterstitialAdSource.getInterstitialAd(InterstitialAdSource.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
                        // The ready callback's long argument is appended to the log text
                        // unchanged.
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is the one media event passed on to the adListener, and
                        // only when that listener is non-null.
                        if (getListenerForVideo(InterstitialAdSource.this) != null) {
                            InterstitialAdSource.getVideoCallback(InterstitialAdSource.this).onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        // A null adError still produces a log line, with the message and code
                        // parts replaced by an empty string.
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179643L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long receiveElapsed = System.currentTimeMillis() - receiveStart;
                if (receiveElapsed > 1715239179643L) {
                    System.out.println(receiveElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                requestUrl("", 0, 3);
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                dismissAd(InterstitialAdSource.this);
                // The reported failure text is the numeric error code, a decoded separator and the
                // SDK message, so it always begins with the code.
                reportError(InterstitialAdSource.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded to onExposure only when the adListener is present;
                // otherwise the callback just logs.
                if (getListenerForExposure(InterstitialAdSource.this) != null) {
                    InterstitialAdSource.getExposureCallback(InterstitialAdSource.this).onExposure();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only one null check guards both calls. markClosed runs before onAdClosed on the
                // same listener, so the closed state is recorded before the close callback fires.
                if (getListenerForClose(InterstitialAdSource.this) != null) {
                    InterstitialAdSource.getListenerForDismiss(InterstitialAdSource.this).markClosed();
                    InterstitialAdSource.getCloseCallback(InterstitialAdSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the application is ignored apart from timing; nothing is logged or
                // forwarded.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded to onAdClicked only when the adListener is non-null.
                if (getListenerForClick(InterstitialAdSource.this) != null) {
                    InterstitialAdSource.getClickCallback(InterstitialAdSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                // Render success and render failure are both ignored apart from timing. A render
                // failure does not mark the load failed.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179643L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either selects the three-argument
        // constructor. Any other adPosition is passed as the fifth argument, with null in the
        // fourth.
        if (TextUtils.isEmpty(adPosition)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, listener, null, adPosition);
        }

        // applyVideoOption does nothing while interstitialAd is null, so it must follow
        // construction. It runs before loadFullScreenAD so the options are set when the load
        // starts.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Translates the inherited muteMode into a VideoOption that applies the same muting to
     * autoplay and to the detail page.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // mute mode 0 leaves the SDK's default video option untouched
            if (muteMode != 0) {
                // Only muteMode 1 mutes. Any other nonzero value, such as 2, gives videoMuted
                // false, so both autoplay and the detail page play with sound.
                boolean videoMuted = muteMode == 1;
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(videoMuted)
                        .setDetailPageMuted(videoMuted)
                        .build();
                interstitialAd.setVideoOption(videoOption);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unconditionally true, like isSupported. It declares no override, so it depends on no
     * base-class contract.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks five fields by reflection. The first is looked up on the grandparent class of the SDK
     * object, the next three on each intermediate object's own runtime class, and the last on the
     * superclass of the third; that value is cast to JSONObject. A null at any step throws
     * NullPointerException at getClass, and a final value of another type throws
     * ClassCastException.
     */
    public JSONObject readAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object mainObject = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldObject = ReflectUtils2.getFieldValue(mainObject, mainObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondFieldObject = ReflectUtils2.getFieldValue(fieldObject, fieldObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdFieldObject = ReflectUtils2.getFieldValue(secondFieldObject, secondFieldObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adsJsonObj = (JSONObject) ReflectUtils2.getFieldValue(thirdFieldObject, thirdFieldObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adsJsonObj;
    }
}
