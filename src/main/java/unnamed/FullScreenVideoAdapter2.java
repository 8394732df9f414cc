/*
 * Loads one full-screen video ad through the Ks ad SDK and offers it to the host framework as a
 * bidding-enabled source. finishReport waits for SDK readiness and then sends the request. The
 * load callback either stores the first ad, copies its extra info and eCPM and notifies the
 * listener, or marks the load failed and reports why. showAd attaches an interaction listener that
 * turns SDK playback events into AdListener2 calls, then plays the ad with a sound setting taken
 * from muteMode. The shared state is fullScreenVideoAd, written on load and read by showAd and
 * getAdData, so both expect an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Kuaishou full screen video ad, reported as a reward video source.
 */
public class FullScreenVideoAdapter2 extends KsBiddingAd {
    /**
     * Holds the first ad from the latest successful load and stays null until then. Only storeAd
     * writes it, so a later successful load replaces the earlier ad.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to KsBiddingAd unchanged; no request is sent here, since loading
     * starts only when finishReport runs.
     */
    public FullScreenVideoAdapter2(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewStateHolder viewStateHolder, String tag) {
        super(context, lifecycle, item, listener, viewStateHolder, tag);
    }

    /**
     * Forwards an SDK load error's text to the base class's onLoadFailed. onError calls this right
     * after callLoadErrorOnError, so the failure flag is already set when the failure is reported.
     */
    public static void callLoadFailedOnError(FullScreenVideoAdapter2 adapter, String message) {
        long time = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same forwarding as callLoadFailedOnError, used when the request succeeded but gave no usable
     * ad; it also runs after the failure flag is set.
     */
    public static void callLoadFailedOnEmpty(FullScreenVideoAdapter2 adapter, String message) {
        long time = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's adListener as it is at the call. The load callback uses this read
     * only for the null test, then reads the field again through listenerForLoaded before calling
     * it.
     */
    public static AdListener2 listenerForLoadCheck(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Second read of adListener, used to deliver onAdLoaded once listenerForLoadCheck has found a
     * listener.
     */
    public static AdListener2 listenerForLoaded(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * The click callback tests the listener through this accessor and calls it through
     * listenerForClick; skip, play end and play start use the same check-then-call pairing below.
     */
    public static AdListener2 listenerForClickCheck(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener2 listenerForClick(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * The dismiss callback uses this single null test for two later reads, one for onAdDismissed
     * and one for onAdClosed.
     */
    public static AdListener2 listenerForDismissCheck(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Supplies the listener that receives onAdDismissed, which is called before onAdClosed.
     */
    public static AdListener2 listenerForDismissFinish(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Supplies the listener that receives onAdClosed, the second of the two dismiss calls.
     */
    public static AdListener2 listenerForDismissClose(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener2 listenerForSkipCheck(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener2 listenerForSkip(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Null test for the play-end event, paired with listenerForPlayEnd.
     */
    public static AdListener2 listenerForPlayEndCheck(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener2 listenerForPlayEnd(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Null test for the play-start event, paired with listenerForPlayStart.
     */
    public static AdListener2 listenerForPlayStartCheck(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener2 listenerForPlayStart(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns the base class's positionId, which every log call in the callbacks passes as its
     * first argument. The positionIdFor accessors below read the same field and differ only in
     * which callback calls them.
     */
    public static String positionIdForError(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    public static String positionIdForLoad(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    public static String positionIdForClick(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    public static String positionIdForDismiss(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    public static String positionIdForSkip(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    public static String positionIdForPlayEnd(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    public static String positionIdForPlayError(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    public static String positionIdForPlayStart(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        String positionId = adapter.positionId;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }

    /**
     * Writes the ad into fullScreenVideoAd and returns the same reference; the load callback calls
     * it with the result list's first element.
     */
    public static KsFullScreenVideoAd storeAd(FullScreenVideoAdapter2 adapter, KsFullScreenVideoAd ad) {
        long time = System.currentTimeMillis();
        adapter.fullScreenVideoAd = ad;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    /**
     * Reads fullScreenVideoAd back; the load callback calls it several times right after storeAd,
     * and each call returns the ad just stored.
     */
    public static KsFullScreenVideoAd loadedAd(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        KsFullScreenVideoAd ad = adapter.fullScreenVideoAd;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    /**
     * Calls the base class's markLoadFailed on the SDK error path, before onLoadFailed is called.
     */
    public static void callLoadErrorOnError(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        adapter.markLoadFailed();
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same as callLoadErrorOnError, for a null or empty result list or a null first entry.
     */
    public static void callLoadErrorOnEmpty(FullScreenVideoAdapter2 adapter) {
        long time = System.currentTimeMillis();
        adapter.markLoadFailed();
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes the already scaled price to setEcpm; the load callback calls this only when the ad's
     * raw eCPM is positive.
     */
    public static void applyEcpm(FullScreenVideoAdapter2 adapter, Double ecpm) {
        long time = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends one full-screen video request built from createSceneBuilder and returns at once.
     * Results arrive later in the anonymous listener, which either fills fullScreenVideoAd and
     * reports success or reports failure. It is reached only through the runnable that
     * finishReport gives to runWhenSdkReady.
     */
    private void loadAdInternal() {
        long time = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(this.createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // Load failure: logs the code and message, then marks the load failed and reports it.
            // The text passed to onLoadFailed starts with the numeric code, so the listener
            // receives the code as well as the message.
            @Override
            public void onError(int code, String message) {
                long time = System.currentTimeMillis();
                LogHelper.error(FullScreenVideoAdapter2.positionIdForError(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdapter2.callLoadErrorOnError(FullScreenVideoAdapter2.this);
                FullScreenVideoAdapter2.callLoadFailedOnError(FullScreenVideoAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                time = System.currentTimeMillis() - time;
                if (time > 1715239179720L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Success callback. Only the first list element is used, and any further ads in the
            // list are ignored.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> ads) {
                long time = System.currentTimeMillis();
                LogHelper.error(FullScreenVideoAdapter2.positionIdForLoad(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first entry all take the else branch as a
                // failed load, so fullScreenVideoAd is never set to null here.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                    FullScreenVideoAdapter2.storeAd(FullScreenVideoAdapter2.this, ads.get(0));
                    // Extra data is copied from the ad's media extra info before the listener is
                    // notified, so it is already set when onAdLoaded runs.
                    FullScreenVideoAdapter2.this.setExtraData(FullScreenVideoAdapter2.loadedAd(FullScreenVideoAdapter2.this).getMediaExtraInfo());
                    // The raw eCPM is divided by 100, so 1250 gives setEcpm(12.5). A raw value of
                    // 0 or below skips setEcpm, so whatever value the base class already holds
                    // stays.
                    if (FullScreenVideoAdapter2.loadedAd(FullScreenVideoAdapter2.this).getECPM() > 0) {
                        FullScreenVideoAdapter2.applyEcpm(FullScreenVideoAdapter2.this, FullScreenVideoAdapter2.loadedAd(FullScreenVideoAdapter2.this).getECPM() / 100.0D);
                    }

                    // Success is announced only when a listener is present; without one, the ad is
                    // still stored and showAd can play it later.
                    if (FullScreenVideoAdapter2.listenerForLoadCheck(FullScreenVideoAdapter2.this) != null) {
                        FullScreenVideoAdapter2.listenerForLoaded(FullScreenVideoAdapter2.this).onAdLoaded();
                    }
                } else {
                    // The failure flag is set first and the failure text is reported second, the
                    // same order as the error path.
                    FullScreenVideoAdapter2.callLoadErrorOnEmpty(FullScreenVideoAdapter2.this);
                    FullScreenVideoAdapter2.callLoadFailedOnEmpty(FullScreenVideoAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                time = System.currentTimeMillis() - time;
                if (time > 1715239179720L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Another SDK callback that receives the result list. It acts on nothing here, so
            // storing and reporting happen in onFullScreenVideoAdLoad alone.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ads) {
                long time = System.currentTimeMillis();
                time = System.currentTimeMillis() - time;
                if (time > 1715239179720L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true in every case, whatever ad is loaded.
     */
    @Override
    public boolean isBiddingEnabled() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * The type is fixed and does not depend on the loaded ad.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    /**
     * Plays the stored ad only when one is loaded, the SDK still reports it enabled through
     * isAdEnable, and the activity is non-null. Otherwise the method returns without playing, and
     * no listener method is called, so the caller gets no signal.
     */
    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && this.fullScreenVideoAd.isAdEnable() && activity != null) {
            // A new interaction listener is set on every show and replaces any earlier one on the
            // same ad. Each event it receives checks adListener for null before forwarding.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // A click is logged at info level and forwarded as onAdClicked.
                @Override
                public void onAdClicked() {
                    long time = System.currentTimeMillis();
                    LogHelper.info(FullScreenVideoAdapter2.positionIdForClick(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter2.listenerForClickCheck(FullScreenVideoAdapter2.this) != null) {
                        FullScreenVideoAdapter2.listenerForClick(FullScreenVideoAdapter2.this).onAdClicked();
                    }

                    time = System.currentTimeMillis() - time;
                    if (time > 1715239179720L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // Page dismissal is reported to the listener twice under one null check:
                // onAdDismissed first, then onAdClosed.
                @Override
                public void onPageDismiss() {
                    long time = System.currentTimeMillis();
                    LogHelper.info(FullScreenVideoAdapter2.positionIdForDismiss(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter2.listenerForDismissCheck(FullScreenVideoAdapter2.this) != null) {
                        FullScreenVideoAdapter2.listenerForDismissFinish(FullScreenVideoAdapter2.this).onAdDismissed();
                        FullScreenVideoAdapter2.listenerForDismissClose(FullScreenVideoAdapter2.this).onAdClosed();
                    }

                    time = System.currentTimeMillis() - time;
                    if (time > 1715239179720L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // A skipped video is logged and forwarded as onSkippedVideo.
                @Override
                public void onSkippedVideo() {
                    long time = System.currentTimeMillis();
                    LogHelper.info(FullScreenVideoAdapter2.positionIdForSkip(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter2.listenerForSkipCheck(FullScreenVideoAdapter2.this) != null) {
                        FullScreenVideoAdapter2.listenerForSkip(FullScreenVideoAdapter2.this).onSkippedVideo();
                    }

                    time = System.currentTimeMillis() - time;
                    if (time > 1715239179720L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // The end of playback is forwarded as onVideoFinish; this listener sends no other
                // completion call.
                @Override
                public void onVideoPlayEnd() {
                    long time = System.currentTimeMillis();
                    LogHelper.info(FullScreenVideoAdapter2.positionIdForPlayEnd(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter2.listenerForPlayEndCheck(FullScreenVideoAdapter2.this) != null) {
                        FullScreenVideoAdapter2.listenerForPlayEnd(FullScreenVideoAdapter2.this).onVideoFinish();
                    }

                    time = System.currentTimeMillis() - time;
                    if (time > 1715239179720L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // A playback error is only logged with its code and extra value, and the listener
                // receives no call for this event.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long time = System.currentTimeMillis();
                    LogHelper.info(FullScreenVideoAdapter2.positionIdForPlayError(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    time = System.currentTimeMillis() - time;
                    if (time > 1715239179720L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // The start of video playback is the event mapped to onAdShowed, so the ad counts
                // as shown when playback begins.
                @Override
                public void onVideoPlayStart() {
                    long time = System.currentTimeMillis();
                    LogHelper.info(FullScreenVideoAdapter2.positionIdForPlayStart(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (FullScreenVideoAdapter2.listenerForPlayStartCheck(FullScreenVideoAdapter2.this) != null) {
                        FullScreenVideoAdapter2.listenerForPlayStart(FullScreenVideoAdapter2.this).onAdShowed();
                    }

                    time = System.currentTimeMillis() - time;
                    if (time > 1715239179720L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            // The config is built with showLandscape(false) before any sound setting is made, so
            // the sound choice is written onto the already built config object.
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            boolean soundForcedOff = false;
            KsVideoPlayConfig config = builder.showLandscape(false).build();
            // 0 keeps the SDK default, 1 turns the sound off, anything else turns it on
            if (this.muteMode != 0) {
                // Because soundForcedOff is false here, the argument reduces to muteMode != 1:
                // muteMode 1 gives setVideoSoundEnable(false), and muteMode 2 gives
                // setVideoSoundEnable(true).
                config.setVideoSoundEnable(!(this.muteMode == 1 || soundForcedOff));
            }

            // Hands the activity and config to the SDK for playback; the interaction listener set
            // above receives the events that follow.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the SDK's AdInfo read by reflection from the stored ad's runtime class. This needs
     * an earlier successful load, because a null fullScreenVideoAd throws NullPointerException. A
     * field that is not found throws NoSuchFieldException, which reaches the caller through the
     * throws clause.
     */
    @Override
    public Object getAdData() throws Throwable {
        long time = System.currentTimeMillis();
        // the SDK keeps the AdInfo in a private field of the ad object
        Field field = this.fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField searches only the runtime class itself and not its superclasses, and
        // setAccessible lets the private field be read.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds some other type; the AdInfo is
        // then returned typed as Object.
        AdInfo info = (AdInfo) field.get(this.fullScreenVideoAd);
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }

    /**
     * Starts loading: the request waits for runWhenSdkReady to run the runnable. A second call
     * sends another request, and a later success replaces the stored ad.
     */
    @Override
    public void finishReport() {
        long time = System.currentTimeMillis();
        this.runWhenSdkReady(() -> {
            this.loadAdInternal();
        });
        time = System.currentTimeMillis() - time;
        if (time > 1715239179721L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
