/*
 * Caches one wrapper per preference file name, so every caller of a file shares the same pending
 * editor. Reads go straight to the underlying preferences. Puts collect in a lazily created editor
 * until one of the two commit methods hands it over and clears it. The static flush and clear
 * methods walk every cached wrapper under the cache's lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's three preference files (config, cache, session). Reads see what is committed; writes
 * gather in one editor until {@link #commitNow()} (synchronous) or {@link #commit2()} (in the background).
 */
public class SharedPrefs {

    private static final String CONFIG_PREFS = "config_prefs";
    private static final String CACHE_PREFS = "cache_prefs";
    private static final String SESSION_PREFS = "session_prefs";

    /**
     * Keyed by file name; open, flush and clearAllPrefs all lock this map before touching it.
     */
    private static final Map<String, SharedPrefs> OPENED = new HashMap<>();

    private final SharedPreferences prefs;
    /**
     * Null while no change is pending; the first put creates it and each commit resets it to null.
     */
    private SharedPreferences.Editor editor;

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs openConfigPrefs(Context context) {
        return open(context, CONFIG_PREFS);
    }

    public static SharedPrefs openCachePrefs(Context context) {
        return open(context, CACHE_PREFS);
    }

    public static SharedPrefs openSessionPrefs(Context context) {
        return open(context, SESSION_PREFS);
    }

    private static SharedPrefs open(Context context, String name) {
        synchronized (OPENED) {
            SharedPrefs opened = OPENED.get(name);
            if (opened == null) {
                // The context is only used the first time a name is opened; later calls reuse the
                // cached wrapper whatever context they pass.
                opened = new SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
                OPENED.put(name, opened);
            }
            return opened;
        }
    }

    /** Writes the pending changes of every opened file to disk. */
    public static void flush(Context context) {
        synchronized (OPENED) {
            for (SharedPrefs opened : OPENED.values()) {
                opened.commitNow();
            }
        }
    }

    /** Writes the pending changes, then lets go of the opened files. */
    public static void clearAllPrefs() {
        synchronized (OPENED) {
            for (SharedPrefs opened : OPENED.values()) {
                opened.commitNow();
            }
            // After clearing, the next open of any name builds a new wrapper over that preference
            // file.
            OPENED.clear();
        }
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    private synchronized SharedPreferences.Editor editor() {
        // The put methods lock the instance and this helper does too, so concurrent puts share a
        // single editor.
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public synchronized SharedPrefs putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public synchronized SharedPrefs putStringSet(String key, Set<String> values) {
        editor().putStringSet(key, values);
        return this;
    }

    public synchronized SharedPrefs putInt(String key, int value) {
        editor().putInt(key, value);
        return this;
    }

    public synchronized SharedPrefs putLong(String key, long value) {
        editor().putLong(key, value);
        return this;
    }

    public synchronized SharedPrefs putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    public synchronized boolean commitNow() {
        // With nothing pending it reports success without touching the disk.
        if (editor == null) {
            return true;
        }
        boolean done = editor.commit();
        // Dropping the editor after the commit makes the next put start a new batch.
        editor = null;
        return done;
    }

    public synchronized void commit2() {
        if (editor != null) {
            // apply returns at once and writes in the background, so no success result is
            // available here.
            editor.apply();
            editor = null;
        }
    }
}
