/*
 * Singleton that reads and writes one string, under a fixed key, through MediaStoreStringCache.
 */
package unnamed;

public class PrefsManager {

    // Preference key of the stored value
    private final static String prefKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * volatile makes double-checked locking publish a fully constructed instance to other threads.
     */
    private volatile static PrefsManager instance;

    // Private constructor
    private PrefsManager() {
    }

    public static PrefsManager getInstance() {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                // Double-checked locking
                if (instance == null) {
                    instance = new PrefsManager();
                }
            }
        }
        return instance;
    }

    public String getStoredValue() {
        // Returns an empty string when nothing is stored under the key.
        return MediaStoreStringCache.getInstance().getString(prefKey, "");
    }

    public void setStoredValue(String value) {
        MediaStoreStringCache.getInstance().putString(prefKey, value);
    }
}
