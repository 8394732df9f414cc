// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static boolean agreePrivacy = true;
    private GlobalSetting() { }
    public static void setAgreePrivacyStrategy(boolean agree) { agreePrivacy = agree; }
    public static boolean isAgreePrivacyStrategy() { return agreePrivacy; }
    public static void setEnableCollectAppInstallStatus(boolean enable) { }
}
