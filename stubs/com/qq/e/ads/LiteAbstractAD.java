// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this app calls.
// Loads answer on the main thread with a plain stand-in ad (standin.PlainAd); no network.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

/** Base of the GDT ads: price and the win/loss notices of a bid. */
public abstract class LiteAbstractAD implements com.qq.e.comm.pi.AdData {
    public int getECPM() { return standin.PlainAd.PRICE; }
    public String getECPMLevel() { return String.valueOf(standin.PlainAd.PRICE); }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", String.valueOf(hashCode()));
        return info;
    }

    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }
}
