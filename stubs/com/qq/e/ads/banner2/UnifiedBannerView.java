// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

/** A banner is a view: the app puts it in its container, then calls loadAD. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) { this(activity, posId, listener, null, null); }
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) { }

    public void loadAD() {
        standin.PlainAd.post(() -> {
            if (posId == null || posId.isEmpty()) { listener.onNoAD(new AdError(4001, "no placement id")); return; }
            standin.PlainAd.showIn(this, "GDT banner " + posId, new standin.PlainAd.Events() {
                @Override public void onShow() { listener.onADExposure(); }
                @Override public void onClick() { listener.onADClicked(); }
                @Override public void onClose() { listener.onADClosed(); }
            });
            listener.onADReceive();
        });
    }

    public int getECPM() { return standin.PlainAd.PRICE; }
    public String getECPMLevel() { return String.valueOf(standin.PlainAd.PRICE); }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
