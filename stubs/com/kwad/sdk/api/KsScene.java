// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private long posId;
    private String bidResponse;
    private int adNum = 1;

    public long getPosId() { return posId; }
    public String getBidResponse() { return bidResponse; }
    public int getAdNum() { return adNum; }

    @Override public String toString() { return "ks/" + posId; }

    public static class Builder {
        private final KsScene scene = new KsScene();
        public Builder(long posId) { scene.posId = posId; }
        public Builder adNum(int adNum) { scene.adNum = adNum; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        public Builder setBidResponse(String bidResponse) { scene.bidResponse = bidResponse; return this; }
        public KsScene build() { return scene; }
    }
}
