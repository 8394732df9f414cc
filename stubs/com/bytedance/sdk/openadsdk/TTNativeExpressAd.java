// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

/** A vendor-rendered ad: render() builds its view, which the app puts on screen. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final AdSlot slot;
    private final android.content.Context context;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    TTNativeExpressAd(android.content.Context context, AdSlot slot) { this.context = context; this.slot = slot; }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }
    public void setExpressInteractionListener(AdInteractionListener listener) { this.listener = listener; }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { this.dislike = callback; }
    public void setDownloadListener(TTAppDownloadListener listener) { }
    public void setCanInterruptVideoPlay(boolean canInterrupt) { }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("price", standin.PlainAd.PRICE);
        return info;
    }

    private standin.PlainAd.Events events() {
        return new standin.PlainAd.Events() {
            @Override public void onShow() { if (listener != null) listener.onAdShow(view, 1); }
            @Override public void onClick() { if (listener != null) listener.onAdClicked(view, 1); }
            @Override public void onClose() {
                // This stub treats each close as a dislike choice at position 0, unlike the Pangle
                // SDK, which reports a dislike only when the user picks one.
                if (dislike != null) dislike.onSelected(0, "close", false);
                if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
            }
        };
    }

    public void render() {
        view = standin.PlainAd.view(context, "CSJ express ad " + slot.getCodeId(), events());
        final View rendered = view;
        // Always reports a size of 0 by 0, unlike the Pangle SDK, which passes the rendered ad's
        // width and height.
        standin.PlainAd.post(() -> { if (listener != null) listener.onRenderSuccess(rendered, 0, 0); });
    }

    public View getExpressAdView() { return view; }

    public void showInteractionExpressAd(Activity activity) {
        view = standin.PlainAd.showFullScreen(activity, "CSJ interstitial " + slot.getCodeId(), events());
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
