// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** A self-rendered Baidu ad: the app draws it and registers its views. */
public class NativeResponse {
    public interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    /** Action types: 1 open a page, 2 download an app. */
    public static final int ACTION_TYPE_LANDING_PAGE = 1;

    private final String placeId;
    private AdInteractionListener listener;
    private boolean impressed;

    NativeResponse(String placeId) { this.placeId = placeId; }

    public String getTitle() { return "Baidu ad " + placeId; }
    public String getDesc() { return "Stand-in ad"; }
    public String getIconUrl() { return null; }
    public String getImageUrl() { return null; }
    public List<String> getMultiPicUrls() { return Collections.emptyList(); }
    public String getBaiduLogoUrl() { return null; }
    public String getBrandName() { return "Baidu"; }
    public String getPublisher() { return null; }
    public String getAppVersion() { return null; }
    public String getAppPermissionLink() { return null; }
    public String getAppPrivacyLink() { return null; }
    public String getVideoUrl() { return null; }
    public int getDuration() { return 0; }
    public int getAdActionType() { return ACTION_TYPE_LANDING_PAGE; }
    public String getECPMLevel() { return String.valueOf(standin.PlainAd.PRICE); }

    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> params) { }

    /** Reports clicks on the given views, and the exposure once the ad's view is on screen. */
    public void registerViewForInteraction(ViewGroup adView, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        this.listener = listener;
        View.OnClickListener click = v -> { if (this.listener != null) this.listener.onAdClick(); };
        if (clickViews != null) for (View v : clickViews) if (v != null) v.setOnClickListener(click);
        if (creativeViews != null) for (View v : creativeViews) if (v != null) v.setOnClickListener(click);
        if (adView == null) return;
        if (adView.isAttachedToWindow()) {
            standin.PlainAd.post(this::exposed);
        } else {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { v.removeOnAttachStateChangeListener(this); exposed(); }
                @Override public void onViewDetachedFromWindow(View v) { }
            });
        }
    }

    private void exposed() {
        if (impressed || listener == null) return;
        impressed = true;
        listener.onADExposed();
    }

    /** The app tells the SDK its view was shown; the exposure is reported once. */
    public void recordImpression(View view) {
        exposed();
    }
}
