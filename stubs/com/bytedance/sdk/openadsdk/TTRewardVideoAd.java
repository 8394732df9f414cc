// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) { this.slot = slot; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }
    public void setDownloadListener(TTAppDownloadListener listener) { }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", standin.PlainAd.PRICE);
        return info;
    }

    /**
     * Each call answers 30 minutes from now, so the ad never looks expired, unlike the Pangle SDK,
     * which returns the loaded ad's own expiry time.
     */
    public long getExpirationTimestamp() { return System.currentTimeMillis() + 30 * 60 * 1000L; }

    public void showRewardVideoAd(Activity activity) {
        standin.PlainAd.showFullScreen(activity, "CSJ reward video " + slot.getCodeId(), new standin.PlainAd.Events() {
            private boolean complete;
            @Override public void onShow() { if (listener != null) listener.onAdShow(); }
            @Override public void onClick() { if (listener != null) listener.onAdVideoBarClick(); }
            @Override public void onComplete() {
                complete = true;
                if (listener == null) return;
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
            @Override public void onClose() {
                if (listener == null) return;
                if (!complete) listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
    }
}
