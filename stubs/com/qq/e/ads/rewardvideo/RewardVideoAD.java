// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends com.qq.e.ads.LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this(context, posId, listener, true, null); }
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) { this(context, posId, listener, volumeOn, null); }
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignores the options; the GDT SDK forwards them for server-side reward checks.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }

    public void loadAD() {
        standin.PlainAd.post(() -> {
            if (posId == null || posId.isEmpty()) { listener.onError(new AdError(4001, "no placement id")); return; }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() { return shown; }

    public void showAD() { showAD(null); }

    public void showAD(Activity activity) {
        Activity host = activity != null ? activity : standin.PlainAd.activity(context);
        if (!loaded || host == null) { listener.onError(new AdError(4014, loaded ? "no activity to show in" : "not loaded")); return; }
        shown = true;
        standin.PlainAd.showFullScreen(host, "GDT reward video " + posId, new standin.PlainAd.Events() {
            @Override public void onShow() { listener.onADShow(); listener.onADExpose(); }
            @Override public void onClick() { listener.onADClick(); }
            @Override public void onComplete() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", posId + ":" + System.currentTimeMillis());
                listener.onReward(reward);
            }
            @Override public void onClose() { listener.onADClose(); }
        });
    }
}
