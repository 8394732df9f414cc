// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.comm.managers;

import android.content.Context;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import java.util.Map;

public final class GDTAdSdk {
    private static Manager manager;

    private GDTAdSdk() { }

    public static void init(Context context, String appId) {
        standin.PlainAd.watch(context);
        manager = new Manager(appId);
    }

    public static Manager getGDTAdManger() { return manager; }

    public static final class Manager {
        private final String appId;
        Manager(String appId) { this.appId = appId; }

        /** The buyer id the app sends to its server-side bid; the answered token is loaded by the ad constructors. */
        public String getBuyerId(Map<String, Object> extra) { return standin.PlainAd.token("gdt", appId); }

        /** No app-install dialog in the stand-in: answers 0 (nothing shown) without calling back. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) { return 0; }
    }
}
