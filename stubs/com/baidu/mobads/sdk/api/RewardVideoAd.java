// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import java.util.HashMap;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String reason);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onAdShow();
        void onAdClick();
        void playCompletion();
        void onRewardVerify(boolean verified);
        void onAdSkip(float playScale);
        void onAdClose(float playScale);
    }

    private final Context context;
    private final String placeId;
    private final RewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    /** The flag (the SDK's video cache switch) changes nothing here. */
    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean flag) {
        this(context, placeId, listener);
    }

    public void setDownloadAppConfirmPolicy(int policy) { }
    public void setAppSid(String appSid) { }
    public void setRequestParameters(RequestParameters params) { }
    /** The user and the extra the SDK's server-side reward callback names; the stand-in makes no such callback. */
    public void setUserId(String userId) { }
    public void setExtraInfo(String extraInfo) { }
    public String getECPMLevel() { return String.valueOf(standin.PlainAd.PRICE); }
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> params) { }

    public void load() {
        standin.PlainAd.post(() -> {
            if (placeId == null || placeId.isEmpty()) { listener.onAdFailed("no placement id"); return; }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Shows in the resumed activity (the SDK opens its own activity there). */
    public void show() {
        Activity host = standin.PlainAd.activity(context);
        if (!loaded || host == null) { listener.onAdFailed(loaded ? "no activity to show in" : "not loaded"); return; }
        standin.PlainAd.showFullScreen(host, "Baidu reward video " + placeId, new standin.PlainAd.Events() {
            private boolean complete;
            @Override public void onShow() { listener.onAdShow(); }
            @Override public void onClick() { listener.onAdClick(); }
            @Override public void onComplete() { complete = true; listener.playCompletion(); listener.onRewardVerify(true); }
            @Override public void onClose() {
                if (!complete) listener.onAdSkip(0.5f);
                listener.onAdClose(complete ? 1f : 0.5f);
            }
        });
    }
}
