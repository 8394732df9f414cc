/*
 * Loads one reward video ad through the kwad SDK load manager and shows it in an activity, on top
 * of the bidding base class. finishReport posts loadRewardVideo to the main thread. Its load
 * callback stores the first returned ad in rewardVideoAd and reports to adListener, or marks the
 * load as failed. doShow and getAdData read that field, so they only work after a successful load.
 * doShow attaches a listener that forwards playback, reward, click, close and error events to
 * adListener and the stat record. Before showing, it registers cacheKey with ActivityTouchTracker;
 * the start or error callback removes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 激励视频
 */
public class RewardVideoAdLoader extends KsBiddingAd {

    /**
     * Stays null until onRewardVideoAdLoad receives a non-empty list. doShow skips a null ad, and
     * getAdData throws NullPointerException on one, because it calls getClass on the field.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key under which this loader's rule is put into ActivityTouchTracker before showing and
     * removed when playback starts or fails.
     */
    private final String cacheKey;
    /**
     * Single-element list stored as the rule value under cacheKey in doShow.
     */
    private final ArrayList<String> tagList;

    /**
     * All arguments go to the base class. Only the tracker key and its tag list are built here.
     */
    public RewardVideoAdLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder viewStateHolder, String relKey) {
        super(context, lifecycle, config, listener, viewStateHolder, relKey);
        // Appending the position type and this instance's hashCode ties the key to this loader
        // object, not only to the ad slot.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + this.hashCode();
        tagList = new ArrayList<>();
        tagList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void finishReport() {
        // Returns right after posting, so the ad is still unloaded when this method ends. The
        // result arrives later through the RewardVideoAdListener callbacks.
        long currentTimeMillis = System.currentTimeMillis();
        // The load request is made from the main thread, whatever thread calls finishReport.
        ThreadHelper.postToMainThread(() -> loadRewardVideo());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The local copy is only used for the checks below. The listener and the show call go
        // through the field.
        KsRewardVideoAd rewardVideoAd = this.rewardVideoAd;
        // If there is no ad, the ad is not enabled or the activity is null, nothing is shown and
        // adListener gets no callback.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // A new interaction listener is set on each show and replaces any earlier one on the
            // same ad.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The tracker's repeated-touch result is written to the stat record before
                        // the click is forwarded, so the listener sees the updated record.
                        getStatRecord().setVisible(ActivityTouchTracker.getInstance().isTouchRepeated());
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                    // Only reward type 1 reaches onAdReward, and only when the listener is an
                    // AdEventListener. The instanceof test also covers a null listener. Every
                    // other type is only logged as a warning.
                    if (rewardType == 1) {
                        if (adListener != null && adListener instanceof AdEventListener) {
                            ((AdEventListener) adListener).onAdReward();
                        }
                    } else {
                        LogHelper.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The close path updates the visible flag, then calls onCloseReport before
                        // onAdClosed. Listeners that depend on the report running first rely on
                        // this order.
                        getStatRecord().setVisible(ActivityTouchTracker.getInstance().isTouchRepeated());
                        adListener.onCloseReport();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Step-verify callbacks are received but not forwarded.
                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The reward is forwarded without touching the stat record, unlike click
                        // and close.
                        adListener.onRewardEarned();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // Playing to the end is reported separately from skipping, which goes
                        // through onSkippedVideo.
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The rule registered in doShow is removed on error too, so the key does not
                    // stay in the tracker when playback never starts.
                    ActivityTouchTracker.getInstance().removeActivityRule(cacheKey);
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The failure is recorded with code and extra joined into one text.
                    // notifyShowError then passes the code as a number and extra inside the
                    // message.
                    markShowFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    RewardVideoAdLoader.this.notifyShowError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The boolean returned by removing the rule registered in doShow becomes the
                    // record's approved flag.
                    boolean playKeyHit = ActivityTouchTracker.getInstance().removeActivityRule(cacheKey);
                    getStatRecord().setApproved(playKeyHit);
                    boolean switchHit = ActivityTouchTracker.getInstance()
                            .addUniqueValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatRecord().getAccountName());
                    getStatRecord().setPinned(switchHit);
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // playDuration is not used. Only the fact that the video was skipped is
                        // forwarded.
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179719L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            // Playback is requested in portrait, since showLandscape is false.
            KsVideoPlayConfig config = builder.showLandscape(false).build();
            int muteMode = this.muteMode;
            // muteMode 0 leaves the SDK's sound default. Any other value sets sound explicitly:
            // for example, 1 gives setVideoSoundEnable(false), while 2 gives true.
            if (muteMode != 0) {
                // 1 表示静音播放
                config.setVideoSoundEnable(muteMode != 1);
            }
            // Registered before showRewardVideoAd so that the start or error callback can find and
            // remove the entry.
            ActivityTouchTracker.getInstance().putActivityRule(cacheKey, tagList);
            this.rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true for this loader.
     */
    public boolean isVideoAd() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true, matching doShow, which shows nothing without an activity.
     */
    public boolean needsActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取广告对象内部的 AdInfo
        Field declaredField = rewardVideoAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is read by name through reflection, so access has to be enabled first. A
        // missing field or denied access is thrown to the caller through the Throwable clause.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than AdInfo.
        AdInfo info = (AdInfo) declaredField.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Picks a callback by listener type. An AdEventListener receives a Tag built from code and
     * msg. Any other listener gets the no-argument onAdShowFailed. A null listener gets nothing.
     */
    public void notifyShowError(int code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = this.adListener;
        if (adListener != null) {
            if (adListener instanceof AdEventListener) {
                ((AdEventListener) adListener).onAdShowFailed(new Tag(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from createSceneBuilder and hands it to the SDK. The outcome is handled
     * only in the listener below.
     */
    private void loadRewardVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The failure is marked before onLoadFailed runs, with the code and SDK message
                // joined into one text.
                markLoadFailed();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept. With three ads returned, index 0 is stored and the
                // other two are dropped. A null list, an empty list or a null first element goes
                // to the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    rewardVideoAd = list.get(0);
                    // Extra data comes from the stored ad and is set before onAdLoaded, so the
                    // listener can read it when notified.
                    setExtraData(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An unusable list is treated like a load error, but the reason is a fixed
                    // message with no SDK code.
                    markLoadFailed();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179718L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
