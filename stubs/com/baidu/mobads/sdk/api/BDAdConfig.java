// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private Context context;
    private String appsid;

    public String getAppsid() { return appsid; }

    public void init() {
        if (context != null) standin.PlainAd.watch(context);
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();
        public Builder setAppName(String name) { return this; }
        public Builder setAppsid(String appsid) { config.appsid = appsid; return this; }
        public BDAdConfig build(Context context) { config.context = context; return config; }
    }
}
