/*
 * Picks, for each ad position type, one cached ad loader entry and hands the picks either to a
 * refresh listener or to a per-position callback. Two sources scan the loader groups held by
 * AdCacheHub's strategy and scheduler. Each source passes candidates through one filter chain
 * built in the constructor, which checks age, then price, then playability. CompositeAdSource
 * merges the two maps by position, keeping the higher eCPM and settling equal prices by used flag
 * or load time. refreshCache runs with markUsed true, which drops used entries before notifying;
 * getAdAsync runs with markUsed false and posts its answer to the main thread. Each method with a
 * body, apart from the constructors, also times itself and prints the elapsed time only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdPreloadManager2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 每分钟的毫秒数
     */
    public static final int MILLIS_PER_MINUTE = 60000;

    /**
     * 每秒的毫秒数
     */
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * 缓存保留时间（分钟）
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;

    /**
     * 广告加载监听
     */
    private final AdLoadListener listener;

    /**
     * 广告过滤器
     */
    private final AdFilter filter;
    /**
     * 广告来源（聚合）
     */
    private final AdSource sources;

    /**
     * ReadyFilter is the outermost filter, and every filter asks its delegate first. So
     * TimeoutFilter's check runs first, PriceFilter's second and ReadyFilter's own check last, and
     * an entry passes only if all three accept it. The order of the sources matters too: on equal
     * prices with equal load times, the remote entry merged first is the one kept.
     */
    public AdPreloadManager2(AdLoadListener listener) {
        this.listener = listener;
        TimeoutFilter timeoutFilter = new TimeoutFilter(null);
        PriceFilter priceFilter = new PriceFilter(timeoutFilter);
        this.filter = new ReadyFilter(priceFilter);

        AdSource remoteAdSource = new RemoteAdSource();
        AdSource localAdSource = new LocalAdSource();

        this.sources = new CompositeAdSource(remoteAdSource, localAdSource);
    }

    /**
     * 广告来源管理
     */
    public interface AdSource {
        /**
         * 获取广告（可包含已读数据）
         */
        HashMap<Integer, LoaderEntry> loadAds(AdFilter filter, boolean markUsed);
    }

    /**
     * 广告过滤器
     */
    public interface AdFilter {
        /**
         * Returning true makes the entry a candidate; in both sources the first entry of a group
         * that returns true is the only one taken from that group.
         */
        boolean accept(LoaderEntry entry);
    }

    /**
     * 广告缓存刷新监听: the usable ads by position type after each refresh
     */
    public interface AdLoadListener {
        /**
         * Receives a map keyed by position type. refreshCache never passes null and calls this on
         * the same worker thread that called refreshCache.
         */
        void onAdsRefreshed(HashMap<Integer, LoaderEntry> ads);
    }

    /**
     * 刷新广告加载列表（保持结果为最新状态）
     */
    @WorkerThread
    public void refreshCache() {
        //需要过滤的数据：可播放、未展示（时效）
        long currentTimeMillis = System.currentTimeMillis();
        // With markUsed true the composite copies used flags across equal-price ties and then
        // removes every used entry, so the listener sees only unused entries. The load, with those
        // flag side effects, still runs when no listener is set.
        HashMap<Integer, LoaderEntry> result = this.sources.loadAds(this.filter, true);
        if (listener != null) {
            // CompositeAdSource always builds and returns a new map, so this guard only matters
            // for other AdSource implementations.
            if (result == null) {
                result = new HashMap<>();
            }
            listener.onAdsRefreshed(result);
        }
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1715239179840L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据位置获取广告（优先级排列）
     */
    @WorkerThread
    public void getAdAsync(int positionType, LoadCallback2 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // markUsed false leaves used entries in place and lets the later load time win equal-price
        // ties, so the entry found here may already be marked used. The lookup runs on the calling
        // thread; only the callback moves to the main thread.
        HashMap<Integer, LoaderEntry> loadersMap = this.sources.loadAds(this.filter, false);
        LoaderEntry entry = loadersMap.get(positionType);
        if (entry == null) {
            //没有可展示的数据
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When no entry survives for the position, the callback still fires on the main
            // thread, with null.
            ThreadHelper.postToMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                callback.onResult(null);
                long callbackDelta = System.currentTimeMillis() - callbackStart;
                if (callbackDelta > 1715239179841L) {
                    System.out.println(callbackDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadHelper.postToMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                // getRemainingTime is read when the posted task runs, not when the entry was
                // found. The position type comes from the loader, which equals the argument
                // because the sources key their maps by loader.getPositionType().
                callback.onResult(new AdBidConfig(entry.loader.getPositionType(), entry.loader.getEcpm(), entry.getRemainingTime()));
                long callbackDelta = System.currentTimeMillis() - callbackStart;
                if (callbackDelta > 1715239179841L) {
                    System.out.println(callbackDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1715239179840L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one debug line per non-null entry, labelled by isFromCache first, then isFromPreload,
     * else a third label. Keys whose value or loader is null are skipped, and an empty map
     * produces a single line.
     */
    private static void printCacheState(HashMap<Integer, LoaderEntry> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map.size() > 0) {
            for (Integer mapKey : map.keySet()) {
                LoaderEntry entry = map.get(mapKey);
                AdLoader loader = entry != null ? entry.loader : null;
                if (loader != null) {
                    String info = loader.isFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isFromPreload() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + info + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long delta = System.currentTimeMillis() - currentTimeMillis;
        if (delta > 1715239179841L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw HashMap and passes it on unchecked. Callers must supply Integer keys and
     * LoaderEntry values, or iteration in printCacheState fails with ClassCastException.
     */
    public static void printCacheStateTimed(HashMap hashMap) {
        long currentTimeMillis = System.currentTimeMillis();
        printCacheState(hashMap);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1715239179841L) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(j + str);
        }
    }

    /**
     * 广告来源（聚合）
     */
    public static final class CompositeAdSource implements AdSource {
        /**
         * 广告来源
         */
        private final List<AdSource> sources;

        /**
         * Arrays.asList gives a fixed-size list in argument order, and loadAds merges the sources
         * in that order.
         */
        public CompositeAdSource(AdSource... adSourceArr) {
            this.sources = Arrays.asList(adSourceArr);
        }

        /**
         * Merge rule per key: an absent key takes the new entry, and a strictly higher eCPM
         * replaces the kept one. Equal eCPM either shares the used flag (markUsed) or lets the
         * newer load time win. Example: kept 30.0 and new 45.0, so the new entry replaces it; kept
         * 30.0 and new 20.0, so nothing changes.
         */
        private void mergeEntry(HashMap<Integer, LoaderEntry> map, Integer key, LoaderEntry value, boolean markUsed) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!map.containsKey(key)) {
                map.put(key, value);
            } else {
                LoaderEntry preEntry = map.get(key);
                // A null kept entry or loader counts as price 0.0, so any positive new eCPM
                // replaces it. The new value must have a non-null loader.
                double preEcpm = (preEntry == null || preEntry.loader == null) ? 0.0d : preEntry.loader.getEcpm();
                int compare = Double.compare(value.loader.getEcpm(), preEcpm);
                //如果当前价格＞上一个价格，则缓存为更高价格的广告
                if (compare > 0) {
                    map.put(key, value);
                } else if (compare == 0) {//如果价格相同
                    if (markUsed) {//同价格，如果已缓存的或当前的任一已使用，则将已缓存的标记为已使用
                        if (preEntry.isUsed() || value.isUsed()) {
                            preEntry.setUsed(true);
                        }
                    } else if (preEntry.getLoadTime() < value.getLoadTime()) {
                        map.put(key, value);
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239179839L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(currentTimeMillis2 + str);
            }
        }

        /**
         * 移除已使用的数据
         */
        private void removeExpired(HashMap<Integer, LoaderEntry> map) {
            // Keys are gathered first and removed afterwards because removing from the HashMap
            // while iterating its entrySet would throw ConcurrentModificationException.
            long currentTimeMillis = System.currentTimeMillis();
            if (map != null && map.size() > 0) {
                List<Integer> keys = new ArrayList<>();
                for (Map.Entry<Integer, LoaderEntry> entry : map.entrySet()) {
                    // Assumes every value is non-null. After an equal-price merge with markUsed,
                    // the kept entry is flagged whenever either side was used, so its position
                    // disappears here.
                    if (entry.getValue().isUsed()) {
                        keys.add(entry.getKey());
                    }
                }
                if (keys.size() > 0) {
                    for (Integer key : keys) {
                        LoaderEntry removed = map.remove(key);
                        if (removed != null) {
                            AdLoader loader = removed.loader;
                            String info = loader.isFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isFromPreload() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1715239179839L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Queries each source in list order with the same filter and markUsed flag, then folds
         * every returned entry into one new map through mergeEntry. A source returning null is
         * skipped.
         */
        @Override
        public HashMap<Integer, LoaderEntry> loadAds(AdFilter filter, boolean markUsed) {
            long currentTimeMillis = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> map = new HashMap<>();
            for (AdSource source : sources) {
                HashMap<Integer, LoaderEntry> loaders = source.loadAds(filter, markUsed);
                if (loaders != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : loaders.entrySet()) {
                        Integer key = entry.getKey();
                        LoaderEntry loaderEntry = entry.getValue();
                        mergeEntry(map, key, loaderEntry, markUsed);
                    }
                }
            }
            // Removal happens only in marking mode, which is why getAdAsync can hand out an entry
            // that is already flagged used.
            if (markUsed) {
                removeExpired(map);
            }
            // Logs the final merged map, after any removal.
            printCacheStateTimed(map);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239179839L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(currentTimeMillis2 + str);
            }
            return map;
        }
    }

    public static final class RemoteAdSource implements AdSource {

        @Override
        public HashMap<Integer, LoaderEntry> loadAds(AdFilter filter, boolean markUsed) {
            long currentTimeMillis = System.currentTimeMillis();
            // Candidates come from the strategy's loader groups. The collection must be non-null,
            // and an empty one only adds a debug line before an empty map is returned.
            Collection<? extends SortedSet<LoaderEntry>> collection = AdCacheHub.getStrategy().getLoaderGroups();
            if (collection.size() == 0) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> hashMap = new HashMap<>();
            for (SortedSet<LoaderEntry> entries : collection) {
                for (LoaderEntry entry : entries) {
                    // The filter chain runs on each entry in the set's iteration order until one
                    // passes. Every branch below then breaks, so at most one accepted entry per
                    // group is ever looked at, and rejected entries are logged by each filter they
                    // reach.
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionType = loader.getPositionType();
                        // In marking mode a used entry overwrites whatever an earlier group stored
                        // for the same position. This keeps the used flag visible to the
                        // composite, which later drops it.
                        if (markUsed && entry.isUsed()) {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            hashMap.put(positionType, entry);
                            break;
                        }
                        // Otherwise the first group to supply an entry for a position keeps it;
                        // accepted entries from later groups for that position are ignored.
                        LoaderEntry map_entry = hashMap.get(positionType);
                        if (map_entry == null) {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            hashMap.put(positionType, entry);
                            break;
                        }
                        // The position is already filled, so this group is abandoned without
                        // checking its remaining entries.
                        break;
                    }
                }
            }
            // Logs one summary line per chosen position, or a single line when nothing was chosen.
            if (hashMap.size() > 0) {
                for (Integer key : hashMap.keySet()) {
                    LoaderEntry entry = hashMap.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1715239179839L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * Uses the same selection rules as RemoteAdSource but reads the scheduler's loader groups, and
     * its map is merged after the remote one.
     */
    public static final class LocalAdSource implements AdSource {


        @Override
        public HashMap<Integer, LoaderEntry> loadAds(AdFilter filter, boolean markUsed) {
            long currentTimeMillis = System.currentTimeMillis();
            // The scheduler's collection must be non-null. Each group contributes at most its
            // first accepted entry, as in the remote source.
            Collection<? extends SortedSet<LoaderEntry>> collection = AdCacheHub.getScheduler().getLoaderGroups();
            if (collection.size() == 0) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> hashMap = new HashMap<>();
            for (SortedSet<LoaderEntry> entries : collection) {
                for (LoaderEntry entry : entries) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int positionType = loader.getPositionType();
                        // In marking mode a used entry replaces any earlier pick for the position,
                        // so the composite can see the flag and remove it.
                        if (markUsed && entry.isUsed()) {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            hashMap.put(positionType, entry);
                            break;
                        }
                        // The first group to supply an accepted entry for a position wins; any
                        // other outcome still ends this group's loop at the next break.
                        if (hashMap.get(positionType) == null) {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                            hashMap.put(positionType, entry);
                            break;
                        }
                        break;
                    }
                }
            }
            if (hashMap.size() > 0) {
                for (Integer key : hashMap.keySet()) {
                    LoaderEntry entry = hashMap.get(key);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1715239179840L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    /**
     * 基础广告过滤器
     */
    public static abstract class BaseAdFilter implements AdFilter {
        /**
         * A null delegate means there is no earlier check, so this filter's own test alone
         * decides.
         */
        public AdFilter delegate;

        public BaseAdFilter(AdFilter adFilter) {
            this.delegate = adFilter;
        }

        /**
         * Calls AdConfigCache.loadAdConfig up to twice and returns null when no config is loaded.
         * Callers treat null as "no settings": TimeoutFilter falls back to the default minutes,
         * and PriceFilter rejects the entry.
         */
        public AdStrategyConfig.AdReqFreqConfig getConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            AdStrategyConfig.AdReqFreqConfig adReqFreqConfig = AdConfigCache.loadAdConfig() != null ? AdConfigCache.loadAdConfig().adReqFreqConfigDto : null;
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1715239179838L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(j + str);
            }
            return adReqFreqConfig;
        }
    }

    /**
     * 过期数据拦截
     */
    public static final class TimeoutFilter extends BaseAdFilter {

        public TimeoutFilter(AdFilter adFilter) {
            super(adFilter);
        }

        /**
         * Accepts only an entry that the delegate accepts, that is not expired, and whose age has
         * reached the configured number of minutes.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long currentTimeMillis = System.currentTimeMillis();

            boolean z = this.delegate == null || this.delegate.accept(entry);
            if (z) {
                // getConfig runs twice here. The default of 10 minutes applies only when the whole
                // config is missing; a loaded config supplies highPriceCacheTime even if it is 0,
                // and then any non-expired entry passes.
                int iDefaultExpireMinutes = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_EXPIRE_MINUTES;
                long loadTime = entry.getLoadTime();
                // Age is measured on the monotonic elapsedRealtime clock, so getLoadTime must come
                // from that same clock for the difference to mean anything.
                long jElapsedRealtime = SystemClock.elapsedRealtime() - loadTime;
                int positionType = entry.loader.getPositionType();
                String clothBusiCode = entry.loader.getAdCode();
                // An expired entry is rejected whatever its age. Otherwise, with 10 minutes the
                // bar is 600000 ms: an entry aged 540000 ms is rejected and one aged 720000 ms
                // passes. The long cast makes the multiplication run in long, so large minute
                // values cannot overflow int.
                if (entry.isExpired()) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + clothBusiCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + (jElapsedRealtime / MILLIS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    z = false;
                } else {
                    // 已加载时长达到缓存保留时间才放行
                    z = jElapsedRealtime >= iDefaultExpireMinutes * (long) MILLIS_PER_MINUTE;
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionType)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(clothBusiCode)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(jElapsedRealtime / MILLIS_PER_SECOND)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(iDefaultExpireMinutes)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239179840L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(currentTimeMillis2 + str);
            }
            return z;
        }
    }

    /**
     * 可播放数据拦截
     */
    public static final class ReadyFilter extends BaseAdFilter {

        /**
         * With a delegate, its verdict comes first and this filter only narrows it further.
         */
        public ReadyFilter(AdFilter adFilter) {
            super(adFilter);
        }

        /**
         * Rejects any entry whose loader reports itself unavailable; entries the delegate already
         * rejected are not logged here.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean z = this.delegate == null || this.delegate.accept(entry);
            if (z) {
                // isUnavailable is queried again for the log line, so a value that changes between
                // the calls may log differently from the decision.
                z = !entry.loader.isUnavailable();
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.getPositionType())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.getAdCode())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.loader.isUnavailable())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
            long delta = System.currentTimeMillis() - currentTimeMillis;
            if (delta > 1715239179839L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(delta + str);
            }
            return z;
        }
    }

    /**
     * ecpm拦截
     */
    public static final class PriceFilter extends BaseAdFilter {

        public PriceFilter(AdFilter adFilter) {
            super(adFilter);
        }

        /**
         * Accepts an entry only when the config lists a threshold row for its position type and
         * the loader's eCPM is at least that threshold.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long currentTimeMillis = System.currentTimeMillis();

            boolean z = this.delegate == null || this.delegate.accept(entry);
            if (z) {
                AdLoader loader = entry.loader;
                int positionType = loader.getPositionType();
                double ecpm = loader.getEcpm();
                // A missing config or a null list leaves z2 false, so every entry is rejected and
                // both sources return empty maps.
                List<AdStrategyConfig.EcpmPosition> list = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean z2 = false;
                if (list != null) {
                    Iterator<AdStrategyConfig.EcpmPosition> it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        AdStrategyConfig.EcpmPosition next = it2.next();
                        // Only the first row whose position matches is used; any later row for the
                        // same position is never read.
                        if (positionType == next.positionType) {
                            z2 = true;
                            // The threshold is inclusive: with 50.0 for the position, eCPM 50.0 or
                            // 60.0 passes and 49.9 is rejected.
                            z = ecpm >= next.ecpm;
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(positionType)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdCode())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ecpm)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(next.ecpm)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .toString());
                            break;
                        }
                    }
                }
                // A position with no matching row is rejected outright, even though earlier
                // filters accepted the entry.
                if (!z2) {
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    z = false;
                }
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179838L) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(jCurrentTimeMillis2 + str);
            }
            return z;
        }
    }
}
