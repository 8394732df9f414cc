// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A self-rendered ad: the app draws title, text and image into its own views and registers them. */
public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    final AdSlot slot;

    TTNativeAd(AdSlot slot) { this.slot = slot; }

    public String getTitle() { return "CSJ ad " + slot.getCodeId(); }
    public String getDescription() { return "Stand-in ad"; }
    public String getButtonText() { return "Open"; }
    public String getSource() { return "CSJ"; }
    public TTImage getIcon() { return new TTImage(null); }
    public List<TTImage> getImageList() { return Collections.emptyList(); }
    /** 4 = download app, 3 = open a page. */
    public int getInteractionType() { return 3; }
    public View getAdView() { return null; }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", standin.PlainAd.PRICE);
        return info;
    }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    /** Reports the show once the app's view is on screen, and clicks on the views it names. */
    public void registerViewForInteraction(ViewGroup adView, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        if (creativeViews != null) for (View v : creativeViews) if (v != null) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
        if (adView.isAttachedToWindow()) {
            standin.PlainAd.post(() -> listener.onAdShow(this));
        } else {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { v.removeOnAttachStateChangeListener(this); listener.onAdShow(TTNativeAd.this); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
    }

    public void destroy() { }
}
