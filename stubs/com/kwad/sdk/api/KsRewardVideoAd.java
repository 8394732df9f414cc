// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Completion gives onVideoPlayEnd then onRewardVerify; an early close gives onVideoSkipToEnd with
 * the milliseconds since the show call, then onPageDismiss. This stub ignores the config and never
 * reports onVideoPlayError, unlike the SDK's video playback.
 */
public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    private final KsScene scene;
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) { this.scene = scene; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }
    public boolean isAdEnable() { return !shown; }
    public int getECPM() { return standin.PlainAd.PRICE; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        final long start = System.currentTimeMillis();
        standin.PlainAd.showFullScreen(activity, "Kuaishou reward video " + scene.getPosId(), new standin.PlainAd.Events() {
            private boolean complete;
            @Override public void onShow() { if (listener != null) listener.onVideoPlayStart(); }
            @Override public void onClick() { if (listener != null) listener.onAdClicked(); }
            @Override public void onComplete() {
                complete = true;
                if (listener == null) return;
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }
            @Override public void onClose() {
                if (listener == null) return;
                if (!complete) listener.onVideoSkipToEnd(System.currentTimeMillis() - start);
                listener.onPageDismiss();
            }
        });
    }
}
