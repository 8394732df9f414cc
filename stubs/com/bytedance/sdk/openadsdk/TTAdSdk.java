// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static TTAdManager manager;
    private static boolean started;

    private TTAdSdk() { }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        manager = new TTAdManager(context.getApplicationContext());
    }

    /** Starts the SDK set up by init: success once an app id was given, else fail. */
    public static void start(final Callback callback) {
        standin.PlainAd.post(() -> {
            if (manager == null || config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                if (callback != null) callback.fail(4000, "init not called or no app id");
                return;
            }
            started = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isSdkReady() { return started; }

    public static void updateAdConfig(TTAdConfig adConfig) { }

    public static TTAdManager getAdManager() { return manager; }
}
