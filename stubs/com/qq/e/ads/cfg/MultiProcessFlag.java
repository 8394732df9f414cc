// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private MultiProcessFlag() { }
    public static void setMultiProcess(boolean multiProcess) { }
}
