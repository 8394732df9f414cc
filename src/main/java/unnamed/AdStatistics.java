/*
 * Keeps ad show counters in three persisted stores, each loaded lazily from AdConfigCache: one by
 * ad type, one by source or placement, one by position. Each getter for a store first checks with
 * ServerClock2 whether the store's creationTime is still the current server day. If it is not, the
 * getter swaps in empty daily maps and stamps the time, so every read or write starts with
 * rollover handled. recordImpression updates the type maps and then the source map, saving each
 * store after it changes. incrementCount updates the position map and saves it, and the int
 * getters return 0 for unseen keys.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps daily and total ad show counts by ad type, by source and by position.
 * The daily counts are reset when the server day changes.
 */
public class AdStatistics {
    /**
     * Type store with the daily map, a second, filtered daily map and the all-time totals map;
     * null until the first getIntStore call.
     */
    private AdConfigCache.TypeShowStats intStore;
    /**
     * Position store; stays null until getCountMap first loads it, and only that method and its
     * callers touch it.
     */
    private AdConfigCache.PositionShowStats countStore = null;
    /**
     * Source store with the daily per-placement map; null until getStringStore first loads it.
     */
    private AdConfigCache.SourceShowStats stringStore;

    /**
     * Holder idiom: INSTANCE is created when the JVM initializes this nested class, which happens
     * on the first getInstance call, and class initialization runs once.
     */
    public static class SingletonHolder {
        private static final AdStatistics INSTANCE = new AdStatistics();

        private SingletonHolder() {
        }

        public static AdStatistics getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatistics instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    private AdStatistics() {
    }

    /**
     * Loads the source store on first use, then checks for a day change. For example, if
     * creationTime falls on the previous server day, the daily map is replaced by an empty one and
     * creationTime becomes now, so getStoredCount returns 0 until new impressions arrive.
     */
    private AdConfigCache.SourceShowStats getStringStore() {
        long startTime = System.currentTimeMillis();
        if (stringStore == null) {
            stringStore = AdConfigCache.loadSourceStats();
        }
        long storedTime = stringStore.creationTime;
        if (!ServerClock2.isSameServerDay(System.currentTimeMillis(), storedTime)) {
            // Moving creationTime to now keeps later calls on the same server day from wiping the
            // map again.
            stringStore.creationTime = System.currentTimeMillis();
            stringStore.todaySourceShowCounts = new ConcurrentHashMap<>();
            LogHelper.info(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        AdConfigCache.SourceShowStats stats = stringStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Public entry point; delegates to the holder so the instance is created lazily and only once.
     */
    public static AdStatistics getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatistics instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Same lazy load and rollover as getStringStore, but only the two daily maps are reset.
     * totalTypeShowCounts is left untouched, so getIntCount keeps counting across days.
     */
    private AdConfigCache.TypeShowStats getIntStore() {
        long startTime = System.currentTimeMillis();
        if (intStore == null) {
            intStore = AdConfigCache.loadTypeStats();
        }
        long storedTime = intStore.creationTime;
        if (!ServerClock2.isSameServerDay(System.currentTimeMillis(), storedTime)) {
            intStore.creationTime = System.currentTimeMillis();
            intStore.todayTypeShowCounts = new ConcurrentHashMap<>();
            intStore.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
            LogHelper.info(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        AdConfigCache.TypeShowStats stats = intStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getCountMap() {
        long startTime = System.currentTimeMillis();
        if (countStore == null) {
            countStore = AdConfigCache.loadPositionStats();
        }
        long storedTime = countStore.creationTime;
        if (!ServerClock2.isSameServerDay(System.currentTimeMillis(), storedTime)) {
            countStore.creationTime = System.currentTimeMillis();
            countStore.positionShowCounts = new ConcurrentHashMap<>();
            LogHelper.info(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        // Runs after the rollover check because a freshly loaded store can carry a null map even
        // on the same day; this guard is what lets the method honour @NonNull.
        if (countStore.positionShowCounts == null) {
            countStore.positionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> counts = countStore.positionShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * Today's count for a source key from the source store, or 0 when the key is missing or maps
     * to null; calling it also triggers the day rollover.
     */
    public int getStoredCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getStringStore().todaySourceShowCounts;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer stored = counts.get(key);
            if (stored != null) {
                int count = stored;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Reads the all-time totals map for the ad type, which the day rollover never clears; 0 when
     * the type was never shown.
     */
    public int getIntCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getIntStore().totalTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(adType)) {
            Integer stored = counts.get(adType);
            if (stored != null) {
                int count = stored;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void incrementCount(String key) {
        long startTime = System.currentTimeMillis();
        // Returns before touching the store, because ConcurrentHashMap rejects null keys.
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int count2;
        ConcurrentHashMap<String, Integer> counts = getCountMap();
        // Example: an absent key starts at 1; a stored 4 becomes 5. The new value is put back and
        // logged.
        if (counts.isEmpty() || !counts.containsKey(key)) {
            count2 = 1;
        } else {
            Integer stored = counts.get(key);
            count2 = stored == null ? 1 : stored + 1;
        }
        counts.put(key, count2);
        LogHelper.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                key + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + count2);
        // Persists the whole position store after every increment; countStore is non-null here
        // because getCountMap loaded it.
        AdConfigCache.savePositionStats(countStore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Today's count for a position key, or 0 when absent; it reads the same map that
     * incrementCount writes.
     */
    public int getCachedCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> counts = getCountMap();
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer stored = counts.get(key);
            if (stored != null) {
                int count = stored;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Counts one shown ad. The ad type is added to the daily map, conditionally to the filtered
     * daily map, and to the totals map, and the type store is saved. If the loader has a
     * lifecycle, its placement id and an overall key are then incremented in the source daily map
     * and that store is saved.
     */
    public void recordImpression(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int adType = loader.getAdType();
        int todayCount;
        AdConfigCache.TypeShowStats typeStats = getIntStore();
        ConcurrentHashMap<Integer, Integer> todayCounts = typeStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> filteredCounts = typeStats.todayExcludeBingomobiTypeCounts;
        // The same pattern repeats for every map here: an empty map or a missing key gives 1,
        // otherwise stored + 1. For example, type 2 stored at 3 becomes 4.
        if (todayCounts.isEmpty()) {
            todayCount = 1;
        } else if (todayCounts.containsKey(adType)) {
            Integer stored = todayCounts.get(adType);
            todayCount = stored == null ? 1 : stored + 1;
        } else {
            todayCount = 1;
        }
        todayCounts.put(adType, todayCount);
        int filteredCount;
        // The filtered map skips impressions whose resolved placement id equals a fixed decoded
        // string; a null lifecycle always counts. So for any type the filtered daily count never
        // exceeds the plain daily count.
        if (loader.getAdLifecycle() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdLifecycle().resolvePlacementId())) {
            if (filteredCounts.isEmpty()) {
                filteredCount = 1;
            } else if (filteredCounts.containsKey(adType)) {
                Integer stored = filteredCounts.get(adType);
                filteredCount = stored == null ? 1 : stored + 1;
            } else {
                filteredCount = 1;
            }
            filteredCounts.put(adType, filteredCount);
        }
        // Totals come from the same store but are never reset by getIntStore, so they keep growing
        // across days.
        ConcurrentHashMap<Integer, Integer> totalCounts = typeStats.totalTypeShowCounts;
        int totalCount;
        if (totalCounts.isEmpty()) {
            totalCount = 1;
        } else if (totalCounts.containsKey(adType)) {
            Integer stored = totalCounts.get(adType);
            totalCount = stored == null ? 1 : stored + 1;
        } else {
            totalCount = 1;
        }
        totalCounts.put(adType, totalCount);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);
        // Saved before the source section, so type counts are persisted even when the loader has
        // no lifecycle.
        AdConfigCache.saveTypeStats(typeStats);
        // Source counting depends on a lifecycle; without one, only the type store changes.
        AdLifecycle lifecycle = loader.getAdLifecycle();
        if (lifecycle != null) {
            String placementId = lifecycle.resolvePlacementId();
            AdConfigCache.SourceShowStats sourceStats = getStringStore();
            ConcurrentHashMap<String, Integer> sourceCounts = sourceStats.todaySourceShowCounts;
            // counter over all sources, kept in the same map under a fixed key
            int overallCount = 1;
            int placementCount;
            // An empty map keeps both counters at 1. Otherwise the placement count and the overall
            // count are each raised only when their key holds a non-null value; for example, an
            // overall value of 9 becomes 10.
            if (sourceCounts.isEmpty()) {
                placementCount = 1;
            } else {
                if (sourceCounts.containsKey(placementId)) {
                    Integer stored = sourceCounts.get(placementId);
                    placementCount = stored == null ? 1 : stored + 1;
                } else {
                    placementCount = 1;
                }
                if (sourceCounts.containsKey(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    Integer stored = sourceCounts.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (stored != null) {
                        overallCount = stored + 1;
                    }
                }
            }
            // The overall key is written first and the placement key second. If placementId equals
            // that fixed key, the second put wins and overwrites the overall value.
            sourceCounts.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), overallCount);
            sourceCounts.put(placementId, placementCount);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + overallCount);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementCount);
            AdConfigCache.saveSourceStats(sourceStats);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists each position key that has a non-null count, as key, a decoded separator and the
     * count, then two newlines. Entries follow ConcurrentHashMap iteration order, which is
     * unspecified, and an empty map gives an empty string.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getCountMap();
        for (String key : counts.keySet()) {
            Integer count = counts.get(key);
            if (count != null) {
                builder.append(key).append(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        .append(count).append("\n").append("\n");
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the source daily map through getStoredCount under a fixed decoded key. It returns 0
     * when that key is absent and triggers the same day rollover.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();
        int count = getStoredCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Today's count from the filtered daily map for the ad type, or 0; it is cleared along with
     * the plain daily map on rollover.
     */
    public int getIntStoredCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getIntStore().todayExcludeBingomobiTypeCounts;
        if (!counts.isEmpty() && counts.containsKey(adType)) {
            Integer stored = counts.get(adType);
            if (stored != null) {
                int count = stored;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Today's unfiltered count for the ad type, or 0 when absent; it is reset with each new server
     * day.
     */
    public int getIntCachedCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> counts = getIntStore().todayTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(adType)) {
            Integer stored = counts.get(adType);
            if (stored != null) {
                int count = stored;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179995L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
