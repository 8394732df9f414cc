// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Show gives onAdShow then onVideoPlayStart, an early close onSkippedAd, onAdClosed, then
 * onPageDismiss; this stub ignores the config and never reports onVideoPlayError, unlike the SDK's
 * video playback.
 */
public class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    private final KsScene scene;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) { this.scene = scene; }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }
    public int getECPM() { return standin.PlainAd.PRICE; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        standin.PlainAd.showFullScreen(activity, "Kuaishou interstitial " + scene.getPosId(), new standin.PlainAd.Events() {
            private boolean complete;
            @Override public void onShow() { if (listener != null) { listener.onAdShow(); listener.onVideoPlayStart(); } }
            @Override public void onClick() { if (listener != null) listener.onAdClicked(); }
            @Override public void onComplete() { complete = true; if (listener != null) listener.onVideoPlayEnd(); }
            @Override public void onClose() {
                if (listener == null) return;
                if (!complete) listener.onSkippedAd();
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
