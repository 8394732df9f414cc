/*
 * Counts ad shows per ad type, both for the current server day and in total, and persists them as
 * fastjson text through MmkvManager. One ShowCountData is cached in memory, and every public
 * method reaches it through getData. getData loads the data lazily on first use. When the cached
 * creationTime falls on a different server day according to ServerClock2, getData restarts the
 * day's map and keeps the totals. recordShow raises both counts for a type and queues a save, so
 * reads are served from the cache while writes happen off the caller's thread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCounter {

    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SHOW_COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A single thread runs saves one at a time in the order recordShow queued them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private ShowCountData cache;

    private ShowCounter() {
    }

    public static ShowCounter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A missing value or a parse failure yields fresh data stamped with the current time. Maps
     * absent from the stored JSON come back null and are replaced with empty ones.
     */
    private ShowCountData loadData() {
        ShowCountData data = null;
        try {
            data = JSON.parseObject(MmkvManager.getInstance().getStore(STORE_NAME).decodeString(SHOW_COUNT_KEY), ShowCountData.class);
        } catch (Exception ignored) {
        }
        if (data == null) {
            data = new ShowCountData();
            data.creationTime = System.currentTimeMillis();
            data.todayShowCounts = new ConcurrentHashMap<>();
            data.totalShowCounts = new ConcurrentHashMap<>();
        }
        if (data.todayShowCounts == null) {
            data.todayShowCounts = new ConcurrentHashMap<>();
        }
        if (data.totalShowCounts == null) {
            data.totalShowCounts = new ConcurrentHashMap<>();
        }
        return data;
    }

    private void saveData(ShowCountData data) {
        // The lambda serializes the live cached object when it runs, not when it was queued, so
        // changes made in between are written too. Storage errors are dropped.
        executor.execute(() -> {
            try {
                MmkvManager.getInstance().getStore(STORE_NAME).encode(SHOW_COUNT_KEY, JSON.toJSONString(data));
            } catch (Exception ignored) {
            }
        });
    }

    private ShowCountData getData() {
        if (cache == null) {
            cache = loadData();
        }

        // On a day change the reset is only in memory, and it reaches storage at the next
        // recordShow.
        if (!ServerClock2.isSameServerDay(System.currentTimeMillis(), cache.creationTime)) {
            cache.creationTime = System.currentTimeMillis();
            cache.todayShowCounts = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cache;
    }

    public int getTodayShowCount(String adType) {
        ShowCountData data = getData();
        ConcurrentHashMap<String, Integer> todayShowCounts = data.todayShowCounts;
        int showCount = 0;
        // An unknown type or a null value reads as 0.
        if (!todayShowCounts.isEmpty()) {
            if (todayShowCounts.containsKey(adType)) {
                Integer count = todayShowCounts.get(adType);
                if (count != null) {
                    showCount = count;
                }
            }
        }
        return showCount;
    }

    public void recordShow(String adType) {
        ShowCountData data = getData();
        ConcurrentHashMap<String, Integer> todayShowCounts = data.todayShowCounts;
        // The count starts at 1 for a type's first show, and an existing count of 4 becomes 5.
        int todayShowCount = 1;
        if (!todayShowCounts.isEmpty()) {
            if (todayShowCounts.containsKey(adType)) {
                Integer count = todayShowCounts.get(adType);
                if (count != null) {
                    int newTodayCount = count;
                    todayShowCount = newTodayCount + 1;
                }
            }
        }
        todayShowCounts.put(adType, todayShowCount);

        ConcurrentHashMap<String, Integer> totalShowCounts = data.totalShowCounts;
        // Totals follow the same rule and are never cleared by the day rollover.
        int totalShowCount = 1;
        if (!totalShowCounts.isEmpty()) {
            if (totalShowCounts.containsKey(adType)) {
                Integer count = totalShowCounts.get(adType);
                if (count != null) {
                    totalShowCount = count + 1;
                }
            }
        }
        totalShowCounts.put(adType, totalShowCount);

        String todayMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                todayShowCount;

        String totalMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                totalShowCount;
        saveData(data);
    }

    public int getTotalShowCount(String adType) {
        ShowCountData data = getData();
        ConcurrentHashMap<String, Integer> totalShowCounts = data.totalShowCounts;
        int showCount = 0;
        if (!totalShowCounts.isEmpty()) {
            if (totalShowCounts.containsKey(adType)) {
                Integer count = totalShowCounts.get(adType);
                if (count != null) {
                    showCount = count;
                }
            }
        }
        return showCount;
    }

    public static class ShowCountData {
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalShowCounts;
        /**
         * Marks when the current day's counting began, and getData compares it with the current
         * time to detect a new server day.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    public static class InstanceHolder {
        /**
         * Created on the first getInstance call, and the JVM's class initialization makes that
         * creation thread-safe without locking.
         */
        private static final ShowCounter INSTANCE = new ShowCounter();

        private InstanceHolder() {
        }

        public static ShowCounter getInstance() {
            return INSTANCE;
        }
    }
}
