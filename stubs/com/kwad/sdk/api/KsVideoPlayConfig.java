// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean showLandscape;
    private boolean videoSoundEnable = true;
    public boolean isShowLandscape() { return showLandscape; }
    public void setVideoSoundEnable(boolean enable) { this.videoSoundEnable = enable; }
    public boolean isVideoSoundEnable() { return videoSoundEnable; }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();
        public Builder showLandscape(boolean landscape) { config.showLandscape = landscape; return this; }
        public KsVideoPlayConfig build() { return config; }
    }
}
