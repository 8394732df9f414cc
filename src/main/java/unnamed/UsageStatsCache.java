package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * How long the current episode of each drama has been watched (milliseconds), kept across starts in an
 * MMKV store, so the player can seek back to where the viewer left off. {@link #refresh()} adds up what
 * the store holds, {@link #getSummary()} gives that total.
 */
public class UsageStatsCache {

    private static final String STORE_ID = "drama_view_duration";

    private static long totalDuration;

    private static MMKV store() {
        return MmkvManager.getInstance().getMMKV(STORE_ID);
    }

    private static String keyOf(DramaItem item) {
        return item.getDramaId() + "#" + item.getCurrentEpisode();
    }

    public static void saveViewDuration(DramaItem item, long duration) {
        if (item == null) {
            return;
        }
        store().encode(keyOf(item), duration);
    }

    public static long getViewDuration(DramaItem item) {
        if (item == null) {
            return 0L;
        }
        return store().decodeLong(keyOf(item), 0L);
    }

    public static void refresh() {
        long total = 0L;
        MMKV store = store();
        String[] keys = store.allKeys();
        if (keys != null) {
            for (String key : keys) {
                total += store.decodeLong(key, 0L);
            }
        }
        totalDuration = total;
    }

    public static String getSummary() {
        return String.valueOf(totalDuration);
    }
}
