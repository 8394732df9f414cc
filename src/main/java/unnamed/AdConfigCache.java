/*
 * Keeps ad settings and show counters as JSON strings in MMKV stores, using fastjson for
 * conversion, plus two in-memory tables. Loaders read a key and parse it. A parse failure is sent
 * through EventReporter3 as an ErrorReport. The stats loaders never return null: they hand back a
 * fresh object with empty ConcurrentHashMaps, so callers can add counts without null checks. Stats
 * saves run on BackgroundExecutor2, position configs can be saved directly or through ThreadHelper
 * with a main-thread callback, and catalog work is passed on to ItemCache. Most methods time
 * themselves and print the elapsed milliseconds only above a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches ad position configs, ad source configs and show statistics in MMKV storage.
 */
public class AdConfigCache {
    /**
     * Name of the MMKV store holding one JSON entry per position key; loadPositionConfig,
     * savePositionConfigAsync and savePositionConfigWithLog all use it, so the key passed in is
     * the only thing telling entries apart.
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the shared store holding the ad config, its update time, the three stats objects,
     * the ad source list, the high-eCPM config and the block config, each under its own fixed key
     * below.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the store name and as the single key inside it by saveStringMap and
     * loadStringMap, so that map lives alone in its own store.
     */
    private static final String showStatsStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String adCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionBlockConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In-memory only: filled by addCachedId and read by containsId, never written to MMKV, so it
     * starts empty in each process.
     */
    private static final Set<String> cachedIds = new HashSet<>();
    /**
     * In-memory fallback for position configs, filled by savePositionConfig and read by
     * getPositionConfig only after the stored copy is missing.
     */
    private static final Map<String, PositionConfigBean> positionConfigs = new HashMap<>();

    /**
     * True only for an id passed to addCachedId earlier in this process; ids are compared by
     * equals, so case and whitespace must match exactly.
     */
    public static boolean containsId(String id) {
        long start = System.currentTimeMillis();
        boolean contains = cachedIds.contains(id);
        long end = System.currentTimeMillis();
        long cost = end - start;
        // The elapsed time is printed only when it exceeds this fixed limit; the same start, end
        // and compare pattern repeats through the class and does not change any result.
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Serialises on BackgroundExecutor2 and returns at once. The lambda holds the same stats
     * object, so changes made to it before the task runs end up in the written JSON. A load right
     * after this call may still see the previous value. Write errors are swallowed.
     */
    public static void savePositionStats(PositionShowStats stats) {
        long start = System.currentTimeMillis();
        BackgroundExecutor2.executeAsync(() -> {
            long subStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StorageOpener.openStorage(storeName);
                mmkv.encode(positionStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long subEnd = System.currentTimeMillis();
            long subCost = subEnd - subStart;
            if (subCost > 1715239180013L) {
                System.out.println(subCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the millisecond timestamp that saveAdConfig writes alongside the config; if
     * saveAdConfig never stored one, the value is MMKV's default for a missing long.
     */
    public static long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        MMKV mmkv = StorageOpener.openStorage(storeName);
        long result = mmkv.decodeLong(lastUpdateTimeKey);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Memory only: nothing reaches MMKV, so loadPositionConfig and getStrategyId never see this
     * entry, while getPositionConfig falls back to it. A second call with the same key replaces
     * the first value.
     */
    public static void savePositionConfig(String key, PositionConfigBean value) {
        long start = System.currentTimeMillis();
        positionConfigs.put(key, value);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through loadPositionConfig, not getPositionConfig, so configs held only in memory give
     * null here. A stored config with limitStg set blocks the id. For example, limitStg "a"
     * returns null, while limitStg null or "" returns getStgId().
     */
    public static String getStrategyId(String key) {
        long start = System.currentTimeMillis();
        PositionConfigBean configBean = loadPositionConfig(key);
        if (configBean == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1715239180013L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!TextUtils.isEmpty(configBean.getLimitStg())) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1715239180013L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String result = configBean.getStgId();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the JSON for one position key from the position store and parses it. A missing key
     * returns null quietly. A parse failure is reported with the key and raw text, and null is
     * returned because value is never assigned. A parsed bean is marked as coming from the cache.
     */
    public static PositionConfigBean loadPositionConfig(String key) {
        long start = System.currentTimeMillis();
        String str = null;
        PositionConfigBean value = null;
        try {
            MMKV mmkv = StorageOpener.openStorage(positionStoreName);
            // The null default tells "never stored" apart from stored text, so a missing key exits
            // early without an error report.
            str = mmkv.decodeString(key, null);
            if (str == null) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1715239180013L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            value = JSON.parseObject(str, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.key = key;
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
        }
        if (value != null) {
            // Marks beans read from storage so callers can tell them from fresh ones; beans from
            // the in-memory map in getPositionConfig do not get this flag.
            value.setConfigFromCache(true);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @NonNull
    public static PositionShowStats loadPositionStats() {
        long start = System.currentTimeMillis();
        String str = null;
        PositionShowStats r = null;
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            str = mmkv.decodeString(positionStatsKey);
            // Empty or missing text skips parsing, so nothing is reported for the normal first-run
            // case.
            if (!TextUtils.isEmpty(str)) {
                r = JSON.parseObject(str, PositionShowStats.class);
            }
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
        }
        if (r == null) {
            r = new PositionShowStats();
            r.creationTime = System.currentTimeMillis();
            r.positionShowCounts = new ConcurrentHashMap<>();
        }
        // Backfills the map for stored JSON that lacked the field or had it as null.
        if (r.positionShowCounts == null) {
            r.positionShowCounts = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Builds a map from the ad source list stored by saveEncodedId, keyed by platform in upper
     * case. For example, "csj" and "CSJ" both land on "CSJ" and the later entry wins. Entries with
     * a null platform are skipped. If nothing parses, an empty map comes back, and an exception
     * keeps the entries already added.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            String str = mmkv.decodeString(adSourceListKey);
            List<AdSourceIDConfig> list = JSON.parseArray(str, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    String plat = config.platform;
                    if (plat != null) {
                        // toUpperCase without a locale uses the device default locale, so lookups
                        // must upper-case their platform names the same way to match.
                        map.put(plat.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Same background pattern as savePositionStats, writing under the type stats key; the object
     * is serialised when the task runs, not at call time.
     */
    public static void saveTypeStats(TypeShowStats stats) {
        long start = System.currentTimeMillis();
        BackgroundExecutor2.executeAsync(() -> {
            long subStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StorageOpener.openStorage(storeName);
                mmkv.encode(typeStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long subEnd = System.currentTimeMillis();
            long subCost = subEnd - subStart;
            if (subCost > 1715239180013L) {
                System.out.println(subCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike loadPositionStats there is no empty-string check, so missing text goes straight to
     * JSON.parseObject. Any null result or failure falls back to a new object stamped with the
     * current time. Each of the three maps is backfilled on its own, so a stored object missing
     * one field keeps its other counts.
     */
    public static TypeShowStats loadTypeStats() {
        long start = System.currentTimeMillis();
        String str = null;
        TypeShowStats stats = null;
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            str = mmkv.decodeString(typeStatsKey);
            stats = JSON.parseObject(str, TypeShowStats.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
        }
        if (stats == null) {
            stats = new TypeShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCounts == null) {
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalTypeShowCounts == null) {
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayExcludeBingomobiTypeCounts == null) {
            stats.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Writes the position config on a ThreadHelper thread. Because the post sits in finally, the
     * callback reaches the main thread even when serialising or encoding throws, so callers
     * waiting on it are not left hanging. It only confirms the attempt is over, not that the write
     * succeeded.
     */
    public static void savePositionConfigAsync(String key, PositionConfigBean value, Runnable runnable) {
        long start = System.currentTimeMillis();
        ThreadHelper.execute(() -> {
            long subStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StorageOpener.openStorage(positionStoreName);
                mmkv.encode(key, JSON.toJSONString(value));
            } catch (Exception ignored) {
            } finally {
                ThreadHelper.postToMainThread(runnable);
                long subEnd = System.currentTimeMillis();
                long subCost = subEnd - subStart;
                if (subCost > 1715239180013L) {
                    System.out.println(subCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness depends only on ItemCache holding stored data, not on anything in the MMKV stores
     * used by this class.
     */
    public static boolean isConfigReady() {
        long start = System.currentTimeMillis();
        boolean result = ItemCache.hasStoredData();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when no config is stored or parsing fails; unlike the stats loaders there is no
     * default object, so callers must handle null. Parse failures are reported with the raw text.
     */
    public static AdStrategyConfig loadAdConfig() {
        long start = System.currentTimeMillis();
        String str = null;
        AdStrategyConfig value = null;
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            str = mmkv.decodeString(adConfigKey, null);
            value = JSON.parseObject(str, AdStrategyConfig.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes a shown record to ItemCache.updateItem; the catalog store itself is managed there.
     */
    public static void reportAdShow(Catalog.Record record) {
        long start = System.currentTimeMillis();
        ItemCache.updateItem(record);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the stored copy, which carries the from-cache flag, and only then looks in the
     * in-memory map. For example, a key saved only through savePositionConfig comes back from
     * memory, one saved to MMKV comes back from storage, and a key in neither gives null.
     */
    public static PositionConfigBean getPositionConfig(String key) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(key);
        if (config != null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1715239180013L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        PositionConfigBean config2 = positionConfigs.get(key);
        if (config2 != null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1715239180013L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config2;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // config2 is null here, so this path returns null.
        return config2;
    }

    /**
     * Adds to the in-memory set read by containsId; adding the same id again has no effect.
     */
    public static void addCachedId(String id) {
        long start = System.currentTimeMillis();
        cachedIds.add(id);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the whole catalog to ItemCache.saveDataAsync; the write happens there, so loadCatalog
     * right after may not reflect it yet.
     */
    public static void recordEvent(Catalog catalog) {
        long start = System.currentTimeMillis();
        ItemCache.saveDataAsync(catalog);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails, reporting parse failures with the raw
     * text; the bean is written by saveHighEcpmConfig.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        String str = null;
        HighEcpmPositionConfigBean bean = null;
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            str = mmkv.decodeString(highEcpmConfigKey, null);
            bean = JSON.parseObject(str, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * The argument is decrypted with EncryptedJsonUtils and the plain result is stored under the
     * ad source list key, where loadAdSourceIdConfigs parses it. Empty input is ignored. A decrypt
     * or write error is swallowed and the previously stored list stays in place.
     */
    public static void saveEncodedId(String key) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV mmkv = StorageOpener.openStorage(storeName);
                String decrypted = EncryptedJsonUtils.decrypt(key);
                mmkv.encode(adSourceListKey, decrypted);
            } catch (Exception e) {
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous counterpart of savePositionConfigAsync: it writes to the same position store on
     * the calling thread and logs the JSON through Logger.debug before encoding it. An exception
     * from serialising skips both the log and the write.
     */
    public static void savePositionConfigWithLog(String key, PositionConfigBean value) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = StorageOpener.openStorage(positionStoreName);
            String jsonString = JSON.toJSONString(value);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonString);
            mmkv.encode(key, jsonString);
        } catch (Exception ignored) {
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same background pattern as the other stats saves, writing under the source stats key.
     */
    public static void saveSourceStats(SourceShowStats stats) {
        long start = System.currentTimeMillis();
        BackgroundExecutor2.executeAsync(() -> {
            long subStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StorageOpener.openStorage(storeName);
                mmkv.encode(sourceStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long subEnd = System.currentTimeMillis();
            long subCost = subEnd - subStart;
            if (subCost > 1715239180013L) {
                System.out.println(subCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The stored block config of the high-eCPM pool, or null when none is stored. */
    public static PositionBlockConfig loadPositionBlockConfig() {
        String str = null;
        try {
            str = StorageOpener.openStorage(storeName).decodeString(positionBlockConfigKey, null);
            // A missing key gives null without a report; only text that fails to parse goes to the
            // catch block.
            return str == null ? null : JSON.parseObject(str, PositionBlockConfig.class);
        } catch (Exception e) {
            // The report carries the raw stored text so the bad entry can be inspected; the method
            // still returns null rather than a default config.
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
            return null;
        }
    }

    /**
     * Reads the catalog straight from ItemCache; nothing is parsed or defaulted here.
     */
    public static Catalog loadCatalog() {
        long start = System.currentTimeMillis();
        Catalog value = ItemCache.getData();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes the whole map as one JSON object, replacing whatever was stored before. It runs on
     * the calling thread, and errors are swallowed.
     */
    public static void saveStringMap(Map<String, String> map) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = StorageOpener.openStorage(showStatsStoreKey);
            String jsonString = JSON.toJSONString(map);
            mmkv.encode(showStatsStoreKey, jsonString);
        } catch (Exception ignored) {
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null config, or one without position type entries, is dropped before any write.
     * An empty config therefore never replaces a stored one, and the update time stays unchanged.
     * The config is written before the timestamp, so if encoding the config throws, the timestamp
     * is not written either.
     */
    public static void saveAdConfig(AdStrategyConfig config) {
        long start = System.currentTimeMillis();
        if (config == null || config.positionAdTypeConfigs == null || config.positionAdTypeConfigs.isEmpty()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1715239180013L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            String jsonString = JSON.toJSONString(config);
            mmkv.encode(adConfigKey, jsonString);
            mmkv.encode(lastUpdateTimeKey, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous write with errors swallowed; whatever was stored before is replaced by the new
     * JSON.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean bean) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            String jsonString = JSON.toJSONString(bean);
            mmkv.encode(highEcpmConfigKey, jsonString);
        } catch (Exception ignored) {
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With nothing stored or a parse failure, it returns a new object stamped with the current
     * time and an empty map. A stored object without the map gets an empty one and keeps its
     * creationTime.
     */
    public static SourceShowStats loadSourceStats() {
        long start = System.currentTimeMillis();
        String str = null;
        SourceShowStats stats = null;
        try {
            MMKV mmkv = StorageOpener.openStorage(storeName);
            str = mmkv.decodeString(sourceStatsKey);
            stats = JSON.parseObject(str, SourceShowStats.class);
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
        }
        if (stats == null) {
            stats = new SourceShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todaySourceShowCounts == null) {
            stats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public static void reportAdLoad(Catalog.Record record) {
        long start = System.currentTimeMillis();
        ItemCache.saveItemAsync(record);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the stats loaders this can return null, both when nothing is stored and when parsing
     * fails; only failures are reported. The type reference makes fastjson build a HashMap of
     * strings rather than a generic JSON object.
     */
    public static Map<String, String> loadStringMap() {
        long start = System.currentTimeMillis();
        String str = null;
        Map<String, String> map = null;
        try {
            MMKV mmkv = StorageOpener.openStorage(showStatsStoreKey);
            str = mmkv.decodeString(showStatsStoreKey, null);
            map = JSON.parseObject(str, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorReport errorReport = new ErrorReport();
            errorReport.content = str;
            errorReport.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.reportBean(errorReport);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1715239180013L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Per-source show counts for the current day, keyed by source string. The JSONField names fix
     * the stored JSON keys, so renaming these Java fields does not break data already on disk.
     */
    public static class SourceShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;
    }

    /**
     * Per-type show counts keyed by integer type: today, today with one source group excluded, and
     * overall. JSON object keys are strings, so fastjson turns them back into Integer keys when it
     * parses.
     */
    public static class TypeShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayExcludeBingomobiTypeCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
    }

    /**
     * Current show counts per position key, with the time the counting object was created;
     * loadPositionStats fills a missing map.
     */
    public static class PositionShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
    }
}
