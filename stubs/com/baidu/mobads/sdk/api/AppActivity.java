// Stand-in for the Baidu Mobads SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.baidu.mobads.sdk.api;

/** The SDK's landing-page activity; the stand-in opens no landing pages. */
public class AppActivity extends android.app.Activity {
    private static boolean showWhenLocked;
    public static void canLpShowWhenLocked(boolean show) { showWhenLocked = show; }
}
