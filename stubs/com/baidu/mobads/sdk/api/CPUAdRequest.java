// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();
        public Builder setCustomUserId(String id) { return this; }
        public Builder setListScene(int scene) { return this; }
        public Builder setLpDarkMode(boolean dark) { return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public Builder setCityIfLocalChannel(String city) { return this; }
        public Builder setSubChannelId(String id) { return this; }
        public CPUAdRequest build() { return request; }
    }
}
