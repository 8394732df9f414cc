// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    /** The SDK's code for a request without a slot id. */
    private static final int NO_SLOT = 40003;

    private final Context context;

    KsLoadManager(Context context) { this.context = context; }

    /** The token the app sends to its server-side bid; the answer comes back through KsScene.setBidResponse. */
    public String getBidRequestToken(KsScene scene) { return standin.PlainAd.token("ks", scene); }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        standin.PlainAd.post(() -> {
            if (scene == null || scene.getPosId() <= 0) { listener.onError(NO_SLOT, "no slot id"); return; }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(final KsScene scene, final FullScreenVideoAdListener listener) {
        standin.PlainAd.post(() -> {
            if (scene == null || scene.getPosId() <= 0) { listener.onError(NO_SLOT, "no slot id"); return; }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        standin.PlainAd.post(() -> {
            if (scene == null || scene.getPosId() <= 0) { listener.onError(NO_SLOT, "no slot id"); return; }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        standin.PlainAd.post(() -> {
            if (scene == null || scene.getPosId() <= 0) { listener.onError(NO_SLOT, "no slot id"); return; }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadNativeAd(final KsScene scene, final NativeAdListener listener) {
        standin.PlainAd.post(() -> {
            if (scene == null || scene.getPosId() <= 0) { listener.onError(NO_SLOT, "no slot id"); return; }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.getAdNum()); i++) ads.add(new KsNativeAd(scene));
            listener.onNativeAdLoad(ads);
        });
    }

    /** The slots' tube pages: one per scene, its content pages asking the interact listener the app set on it. */
    private final Map<KsScene, KsTubePage> tubePages = new HashMap<>();

    /** The drama (tube) list of a content slot: the content-page stand-in (KsTubePage). */
    public KsTubePage loadTubePage(KsScene scene, com.kwad.sdk.api.tube.KSTubeParam param) {
        return tubePages.computeIfAbsent(scene, slot -> new KsTubePage(param));
    }
}
