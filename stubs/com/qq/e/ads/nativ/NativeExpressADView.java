// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.qq.e.comm.pi.AdData;
import java.util.HashMap;
import java.util.Map;

/** A vendor-rendered ad view: render() fills it, the app adds it to its container. */
public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        standin.PlainAd.showIn(this, "GDT express ad " + posId, new standin.PlainAd.Events() {
            @Override public void onShow() { listener.onADExposure(NativeExpressADView.this); }
            @Override public void onClick() { listener.onADClicked(NativeExpressADView.this); }
            @Override public void onClose() { listener.onADClosed(NativeExpressADView.this); }
        });
        standin.PlainAd.post(() -> listener.onRenderSuccess(this));
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override public int getECPM() { return standin.PlainAd.PRICE; }
            @Override public String getECPMLevel() { return String.valueOf(standin.PlainAd.PRICE); }
        };
    }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
