// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Show gives onVideoPlayStart, an early close onSkippedVideo then onPageDismiss; this stub ignores
 * the config and never reports onVideoPlayError, unlike the SDK's video playback.
 */
public class KsFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    private final KsScene scene;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd(KsScene scene) { this.scene = scene; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }
    public boolean isAdEnable() { return !shown; }
    public int getECPM() { return standin.PlainAd.PRICE; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        standin.PlainAd.showFullScreen(activity, "Kuaishou full-screen video " + scene.getPosId(), new standin.PlainAd.Events() {
            private boolean complete;
            @Override public void onShow() { if (listener != null) listener.onVideoPlayStart(); }
            @Override public void onClick() { if (listener != null) listener.onAdClicked(); }
            @Override public void onComplete() { complete = true; if (listener != null) listener.onVideoPlayEnd(); }
            @Override public void onClose() {
                if (listener == null) return;
                if (!complete) listener.onSkippedVideo();
                listener.onPageDismiss();
            }
        });
    }
}
