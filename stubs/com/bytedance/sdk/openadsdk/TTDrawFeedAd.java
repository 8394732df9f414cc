// Stand-in for the CSJ/Pangle ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(AdSlot slot) { super(slot); }
    public void setActivityForDownloadApp(Activity activity) { }
    public void setCanInterruptVideoPlay(boolean canInterrupt) { }
}
