/*
 * Keeps one process-wide map from string ids to AdPositionConfig objects. getInstance creates the
 * single instance on first use with double-checked locking, and getConfig and putConfig read and
 * write the shared map through it. Each method also times its own body with
 * System.currentTimeMillis and prints only when that elapsed time passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class DataCache {
    /**
     * Gson's LinkedTreeMap keeps entries in insertion order, and a second put with the same id
     * replaces the earlier config.
     */
    private LinkedTreeMap<String, AdPositionConfig> cache= new LinkedTreeMap<>();
    /**
     * volatile so a thread that sees a non-null value from the unsynchronized first check also
     * sees a fully built DataCache.
     */
    private static volatile DataCache instance;
    public static DataCache getInstance() {
        long time;
        time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DataCache.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        time = System.currentTimeMillis() - time;
        if(time > 1715239180014L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
    public AdPositionConfig getConfig(String id) {
        long time;
        time = System.currentTimeMillis();
        // A null or empty id returns null without touching the map, and an id that was never
        // stored also yields null from get.
        if (TextUtils.isEmpty(id)) {
            time = System.currentTimeMillis() - time;
            if(time > 1715239180014L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdPositionConfig config = cache.get(id);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180014L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
    public void putConfig(String id, AdPositionConfig value) {
        long time;
        time = System.currentTimeMillis();
        cache.put(id, value);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180014L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
