// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    private final KsScene scene;

    KsSplashScreenAd(KsScene scene) { this.scene = scene; }

    public int getECPM() { return standin.PlainAd.PRICE; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    /** The splash view; the app puts it in its container. Skip reports onSkippedAd, the count-down end onAdShowEnd. */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        final boolean[] ended = {false};
        return standin.PlainAd.view(context, "Kuaishou splash " + scene.getPosId(), new standin.PlainAd.Events() {
            @Override public void onShow() { listener.onAdShowStart(); }
            @Override public void onClick() { listener.onAdClicked(); }
            @Override public void onComplete() { if (!ended[0]) { ended[0] = true; listener.onAdShowEnd(); } }
            @Override public void onClose() { if (!ended[0]) { ended[0] = true; listener.onSkippedAd(); } }
        });
    }
}
