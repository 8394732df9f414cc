// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import com.qq.e.comm.util.AdError;

/**
 * Fetches by posting a loaded callback with a fixed 30-minute expiry and no network request; the
 * stored timeout is never applied, unlike the GDT SDK's fetch timeout.
 */
public class SplashAD extends com.qq.e.ads.LiteAbstractAD {
    private final String posId;
    private final SplashADListener listener;
    private final int timeoutMillis;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis) { this(context, posId, listener, timeoutMillis, null); }
    public SplashAD(Context context, String posId, SplashADListener listener, int timeoutMillis, String token) {
        this.posId = posId;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    public void fetchAdOnly() {
        standin.PlainAd.post(() -> {
            if (posId == null || posId.isEmpty()) { listener.onNoAD(new AdError(4001, "no placement id")); return; }
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) { listener.onNoAD(new AdError(4014, "not loaded")); return; }
        final boolean[] dismissed = {false};
        standin.PlainAd.showIn(container, "GDT splash " + posId, new standin.PlainAd.Events() {
            @Override public void onShow() { listener.onADPresent(); listener.onADExposure(); listener.onADTick(standin.PlainAd.PLAY_MILLIS); }
            @Override public void onClick() { listener.onADClicked(); }
            @Override public void onComplete() { dismiss(); }
            @Override public void onClose() { dismiss(); }
            private void dismiss() {
                if (dismissed[0]) return;
                dismissed[0] = true;
                listener.onADDismissed();
            }
        });
    }
}
