// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) { this.slot = slot; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }
    /**
     * This stub drops the download listener and never reports download progress, unlike the Pangle
     * SDK, which reports it for ads that download an app.
     */
    public void setDownloadListener(TTAppDownloadListener listener) { }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", standin.PlainAd.PRICE);
        return info;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        standin.PlainAd.showFullScreen(activity, "CSJ full-screen video " + slot.getCodeId(), new standin.PlainAd.Events() {
            private boolean complete;
            @Override public void onShow() { if (listener != null) listener.onAdShow(); }
            @Override public void onClick() { if (listener != null) listener.onAdVideoBarClick(); }
            @Override public void onComplete() { complete = true; if (listener != null) listener.onVideoComplete(); }
            @Override public void onClose() {
                if (listener == null) return;
                if (!complete) listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
    }
}
