// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import java.util.Map;

public class UnifiedInterstitialAD extends com.qq.e.ads.LiteAbstractAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private View shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) { this(activity, posId, listener, null, null); }
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignores the video option, unlike the GDT SDK, which applies it to playback.
     */
    public void setVideoOption(VideoOption option) { }
    public void setMediaListener(UnifiedInterstitialMediaListener listener) { this.mediaListener = listener; }

    public void loadAD() {
        standin.PlainAd.post(() -> {
            if (posId == null || posId.isEmpty()) { listener.onNoAD(new AdError(4001, "no placement id")); return; }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity host) { show(host, "GDT interstitial "); }

    public void showFullScreenAD(Activity host) { show(host, "GDT full-screen interstitial "); }

    private void show(Activity host, String label) {
        Activity target = host != null ? host : activity;
        if (!loaded || target == null) { listener.onNoAD(new AdError(4014, "not loaded")); return; }
        shown = standin.PlainAd.showFullScreen(target, label + posId, new standin.PlainAd.Events() {
            @Override public void onShow() {
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) { mediaListener.onVideoInit(); mediaListener.onVideoReady(standin.PlainAd.PLAY_MILLIS); mediaListener.onVideoStart(); }
            }
            @Override public void onClick() { listener.onADClicked(); }
            @Override public void onComplete() { if (mediaListener != null) mediaListener.onVideoComplete(); }
            @Override public void onClose() { shown = null; listener.onADClosed(); }
        });
    }

    public void destroy() {
        if (shown != null && shown.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
    }
}
