// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

/**
 * Splash ad that passes its plain view's show and click events to the listener and sends only the
 * first close: type 1 when the view is closed, type 2 when it completes. Unlike the SDK, it
 * ignores the click-eye and download listeners and always reports the same fixed price.
 */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        /** closeType 1: skipped, 2: count-down ended. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(Context context, AdSlot slot) {
        final boolean[] closed = {false};
        view = standin.PlainAd.view(context, "CSJ splash " + slot.getCodeId(), new standin.PlainAd.Events() {
            @Override public void onShow() { if (listener != null) listener.onSplashAdShow(CSJSplashAd.this); }
            @Override public void onClick() { if (listener != null) listener.onSplashAdClick(CSJSplashAd.this); }
            @Override public void onComplete() { close(2); }
            @Override public void onClose() { close(1); }
            private void close(int type) {
                if (closed[0]) return;
                closed[0] = true;
                if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, type);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }
    public void setSplashClickEyeListener(SplashClickEyeListener listener) { }
    public void setDownloadListener(TTAppDownloadListener listener) { }

    public View getSplashView() { return view; }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** No click-eye (small window after the splash) in the stand-in. */
    public int[] getSplashClickEyeSizeToDp() { return null; }
    public void showSplashClickEyeView(ViewGroup container) { }

    public int getInteractionType() { return 3; }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", standin.PlainAd.PRICE);
        return info;
    }
}
