/*
 * Stores and reads string values in one named MMKV instance. Each entry's key is a decoded prefix
 * plus a key taken from the caller's config JSON. saveCached writes the config's value under that
 * key and removeCached deletes it. loadCached reads it and falls back to the session
 * SharedPreferences when MMKV gives back only the default. get, read, getConfigFromCache, save and
 * contains all delegate to these three.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class CacheStore {

    /**
     * Name of the MMKV instance that every method here opens; it is decoded once, when the class
     * loads.
     */
    private static final String cacheName = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static void removeCached(JSONObject config) {

        // optString returns an empty string when the field is missing, so a config without the key
        // removes the entry stored under the bare prefix.
        String key = config.optString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheName);

        // When MmkvManager returns no instance, nothing is removed and no error is raised.
        if (mmkv != null) {

            mmkv.remove(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + key
            );
        }
    }

    /**
     * Returns the result of MMKV's encode, or false when no MMKV instance is available.
     */
    public static boolean saveCached(JSONObject config) {

        String value = config.optString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        String value2 = config.optString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheName);

        if (mmkv != null) {
            return mmkv.encode(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + value,
                    value2
            );
        }

        return false;
    }

    public static String loadCached(JSONObject config) {

        String primaryKey = config.optString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        String fallbackKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        // Both stores use this value as their default, so a missing entry comes back as the
        // config's fallback field, or as an empty string when that field is absent.
        String defaultValue = config.optString(fallbackKey, "");

        String result = "";

        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheName);

        if (mmkv != null) {
            result = mmkv.decodeString(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + primaryKey,
                    defaultValue
            );
        }

        // Nothing stored in MMKV: fall back to the older preference store.
        if (defaultValue.equals(result)) {
            // A value stored in MMKV that equals the default is also treated as missing, so in
            // that case the preference store decides the result.
            return SharedPrefs.openSessionPrefs(
                    AppHelper.getAppContext()
            ).getString(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + primaryKey,
                    defaultValue
            );
        }

        return result;
    }

    public static String get(JSONObject config) {
        return loadCached(config);
    }

    public static String read(JSONObject config) {
        return loadCached(config);
    }

    public static String getConfigFromCache(JSONObject config) {
        return loadCached(config);
    }

    public static boolean save(JSONObject config) {
        return saveCached(config);
    }

    /** Whether a non-empty value is stored for the config's key. */
    public static boolean contains(JSONObject config) {
        String value = loadCached(config);
        return value != null && !value.isEmpty();
    }
}
