// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.nativ;

/** App details of a download ad; the stand-in ads are no download ads and have none. */
public class NativeUnifiedADAppMiitInfo {
    public String getAppName() { return null; }
    public String getAuthorName() { return null; }
    public String getVersionName() { return null; }
    public String getPrivacyAgreement() { return null; }
    public String getPermissionsUrl() { return null; }
}
