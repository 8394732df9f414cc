/*
 * Keeps one process-wide string map with a fixed key per public method. Each public method is a
 * one-line wrapper that passes its argument and key to the same synchronized put, so calls from
 * any thread update one shared table.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The details of the ad a loader last took from its SDK (app, package, bid and slot ids, report
 * keys): each call records its value under its own key, replacing the one before; a null value
 * removes it.
 */
public final class AdCacheCleaner {

    /**
     * Static and shared by every caller. Only put touches it, and always under the class lock.
     */
    private static final Map<String, String> VALUES = new HashMap<>();

    private AdCacheCleaner() {
    }

    /**
     * Synchronized on the class because HashMap is not thread-safe. For example,
     * clearDeviceId("x") stores "x" under deviceId, and clearDeviceId(null) removes it.
     */
    private static synchronized void put(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static void setAppName(String value) { put("appName", value); }
    public static void setCorporationName(String value) { put("corporationName", value); }
    public static void setPackageName(String value) { put("packageName", value); }
    public static void setAdDescription(String value) { put("adDescription", value); }
    public static void setExtra(String value) { put("extra", value); }
    public static void saveFirstKey(String value) { put("firstKey", value); }
    public static void saveSecondKey(String value) { put("secondKey", value); }
    /**
     * The clear… and remove… setters store a value just as the save… and set… ones do; only a null
     * argument removes the entry.
     */
    public static void clearSessionId(String value) { put("sessionId", value); }
    public static void clearDeviceId(String value) { put("deviceId", value); }
    public static void clearAppKey(String value) { put("appKey", value); }
    public static void clearChannel(String value) { put("channel", value); }
    public static void clearStorage(String value) { put("storage", value); }
    public static void record(String value) { put("record", value); }
    public static void recordClassName(String value) { put("className", value); }
    public static void removeBidId(String value) { put("bidId", value); }
    public static void removeSlotId(String value) { put("slotId", value); }
    public static void removeAdType(String value) { put("adType", value); }
    public static void removeSourceTag(String value) { put("sourceTag", value); }
    public static void removeSceneId(String value) { put("sceneId", value); }
}
