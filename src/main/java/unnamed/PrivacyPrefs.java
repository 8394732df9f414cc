/*
 * Stores ad-related markers. An in-memory flag map is written by setEnabled and read by isLoaded.
 * String sets, an id string and a timestamp are kept in two SharedPrefs stores, config and cache,
 * and each write ends in commit2. Every storage call goes through AppHelper.getAppContext(), and
 * the single instance is built lazily by InstanceHolder.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 基于 SharedPreferences 的标记存取
 */
public class PrivacyPrefs implements AdStrategy {

    /**
     * Held in memory only, so values are lost when the process ends; a missing key gives the
     * caller's default.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    private boolean getBoolean(String key, boolean defValue) {
        if (!flags.containsKey(key)) {
            return defValue;
        }
        // Checked before unboxing, so a stored null returns the default instead of throwing
        // NullPointerException.
        if (flags.get(key) == null) {
            return defValue;
        }
        return flags.get(key);
    }

    @Override
    public boolean isLoaded() {
        // Returns true when no flag is stored.
        return getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int countMatching(Set<String> set) {
        Set<String> cachePrefs = SharedPrefs.openCachePrefs(AppHelper.getAppContext()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (set != null) {
            // Removes the cached entries from the caller's set in place and counts what is left.
            // For example, {a,b,c} against a cached {b} leaves {a,c} and returns 2; a null set
            // returns 0.
            set.removeAll(cachePrefs);
            return set.size();
        }
        return 0;
    }

    @Override
    public String getAdId() {
        SharedPrefs prefs = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        return prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setAdId(String id) {
        SharedPrefs prefs = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        // Read, add, write back: the id joins the existing set, and a duplicate leaves the set
        // unchanged.
        Set<String> set = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        set.add(id);
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        prefs.commit2();
    }

    @Override
    public void addTags(Set<String> set) {
        if (set == null) {
            return;
        }
        SharedPrefs prefs = SharedPrefs.openCachePrefs(AppHelper.getAppContext());
        // Replaces the cached set as a whole rather than merging; a null set is ignored above.
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        prefs.commit2();
    }

    @Override
    public void show() {
        SharedPrefs prefs = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        // The time comes from ServerClock rather than the device clock and is formatted from year
        // down to seconds.
        String time = DateUtils3.formatDate(new Date(ServerClock.getInstance().now()), DateStyle.YYYY_MM_DD_HH_MM_SS);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        prefs.commit2();
    }

    @Override
    public boolean hasTag(String id) {
        final SharedPrefs prefs = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        Set<String> set = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        // True only if id is in this stored set; a missing set reads as empty, so the result is
        // false.
        return set.contains(id);
    }

    @Override
    public void setEnabled(boolean enabled) {
        flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    private PrivacyPrefs() {
    }

    public static class InstanceHolder {
        private static final PrivacyPrefs instance = new PrivacyPrefs();

        private InstanceHolder() {
        }

        public static PrivacyPrefs getInstance() {
            return instance;
        }
    }

    public static PrivacyPrefs getInstance() {
        return PrivacyPrefs.InstanceHolder.getInstance();
    }

}
