// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import java.util.HashMap;

/** A vendor-rendered Baidu ad: render() builds its view, which the app puts on screen. */
public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String message, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }

    private final Context context;
    private final String placeId;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, String placeId) { this.context = context; this.placeId = placeId; }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }
    public void bindInteractionActivity(Activity activity) { }
    public boolean isAdAvailable() { return view == null || view.getParent() == null; }
    public int getStyleType() { return 0; }
    public String getECPMLevel() { return String.valueOf(standin.PlainAd.PRICE); }
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> params) { }

    public void render() {
        view = standin.PlainAd.view(context, "Baidu express ad " + placeId, new standin.PlainAd.Events() {
            @Override public void onShow() { if (listener != null) listener.onAdExposed(); }
            @Override public void onClick() { if (listener != null) listener.onAdClick(); }
        });
        final View rendered = view;
        standin.PlainAd.post(() -> { if (listener != null) listener.onAdRenderSuccess(rendered, 0, 0); });
    }

    public View getExpressAdView() { return view; }
}
