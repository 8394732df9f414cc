// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A self-rendered ad: the app draws it and registers its views. */
public class KsNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    private final KsScene scene;

    KsNativeAd(KsScene scene) { this.scene = scene; }

    public String getAdDescription() { return "Kuaishou ad " + scene.getPosId(); }
    public String getActionDescription() { return "Open"; }
    public String getAdSource() { return "Kuaishou"; }
    public String getAppName() { return null; }
    public String getAppIconUrl() { return null; }
    public List<KsImage> getImageList() { return Collections.emptyList(); }
    /** 1 = download app, 2 = open a page. */
    public int getInteractionType() { return 2; }
    public int getECPM() { return standin.PlainAd.PRICE; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    /** The stand-in ads have no video. */
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) { return null; }

    public void registerViewForInteraction(ViewGroup adView, List<View> clickViews, final AdInteractionListener listener) {
        if (listener == null) return;
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        if (adView.isAttachedToWindow()) {
            standin.PlainAd.post(() -> listener.onAdShow(this));
        } else {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { v.removeOnAttachStateChangeListener(this); listener.onAdShow(KsNativeAd.this); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
    }
}
