// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static KsLoadManager loadManager;

    private KsAdSDK() { }

    /** Sets the SDK up; without an app id it stays uninitialised (getLoadManager answers null). */
    public static boolean init(Context context, SdkConfig config) {
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) return false;
        standin.PlainAd.watch(context);
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() { return loadManager; }

    public static void setPersonalRecommend(boolean enable) { }
    public static void pauseCurrentPlayer() { }
    public static void resumeCurrentPlayer() { }
}
