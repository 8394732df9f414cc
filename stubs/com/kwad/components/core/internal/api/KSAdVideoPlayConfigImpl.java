// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean videoSoundEnable;
    public void setVideoSoundEnable(boolean enable) { this.videoSoundEnable = enable; }
    public boolean isVideoSoundEnable() { return videoSoundEnable; }
}
