/*
 * Keeps one process-wide map from ad source key to AdSourceIDConfig, filled from AdConfigCache.
 * init creates the singleton on its first call and replaces the map on every call. reload just
 * calls init again, and clear empties the current map before reloading. getInstance throws until
 * one of these has run, so one of them must be called first. The lookup methods treat a null map
 * as empty instead of failing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    static private AdSourceConfigManager instance;
    /**
     * Starts as an empty HashMap but is overwritten by whatever loadAdSourceIdConfigs returns,
     * which may be null; both getters check for that.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    private AdSourceConfigManager() {
    }

    @Deprecated
    public static void init(Context context) {
        // The Context is never read, which is why reload can pass null. The existing instance is
        // reused, so a reference obtained from getInstance stays current while only its map is
        // swapped.
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.configs = AdConfigCache.loadAdSourceIdConfigs();
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + instance.configs.toString());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing empties the old map object itself, so a caller still holding the map from
     * getConfigs sees it empty. reload then installs a freshly loaded map, creating the instance
     * if none existed.
     */
    public static void clear() {
        long start = System.currentTimeMillis();
        if (instance != null) {
            instance.configs.clear();
        }
        reload();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reload() {
        long start = System.currentTimeMillis();
        // Passing null is harmless because init ignores its Context.
        init(null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSourceConfigManager getInstance() {
        long start = System.currentTimeMillis();
        // Throws IllegalStateException until init, clear or reload has created the singleton.
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715239179964L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        AdSourceConfigManager value = instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        long start = System.currentTimeMillis();
        if (configs == null) {
            // This fresh empty map is not stored, so anything a caller puts into it is lost.
            Map<String, AdSourceIDConfig> map = new HashMap<>();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715239179964L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        // Returns the stored map itself, so changes the caller makes to it affect later getConfig
        // lookups.
        Map<String, AdSourceIDConfig> value = configs;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdSourceIDConfig getConfig(String adSource) {
        long start = System.currentTimeMillis();
        if (configs == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715239179964L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An unknown source returns null, the same as a source mapped to null, so callers cannot
        // tell the two apart.
        if (!configs.containsKey(adSource)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715239179964L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig value = configs.get(adSource);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179964L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
