// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final Context context;

    TTAdManager(Context context) { this.context = context; }

    public TTAdNative createAdNative(Context ctx) { return new TTAdNative(ctx != null ? ctx : context); }

    /** The token the app sends to its server-side bid; the answered adm is loaded through AdSlot.withBid. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return standin.PlainAd.token("csj" + adType, slot);
    }
}
