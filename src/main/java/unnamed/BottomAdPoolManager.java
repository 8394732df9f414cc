/*
 * Keeps a cache of bottom-pool ads filled for each ad position type by walking the configured pool
 * items one at a time and starting a load only where the cache is still below its minimum.
 * loadConfig may first refresh remote high-eCPM settings and then calls loadAdPool. loadAdPool
 * copies the success and error items into one list, and loadAdItems and requestAd take its head
 * item in turn, either skipping it or starting a load whose callback carries on with the rest.
 * When the list runs out, checkAllPositions decides whether to schedule another round after a
 * delay, up to retryLimit rounds. The loading and delayPending flags stop a second round from
 * starting while one is running or waiting, and failureCounts holds, under the lock, the number of
 * started requests per position key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池管理器,负责广告缓存的加载与管理
 */
public class BottomAdPoolManager {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Pause before the next round, in milliseconds; scheduleDelay logs it as 30000 / 1000 = 30
     * seconds.
     */
    private static final int RETRY_DELAY_MS = 30_000;
    /**
     * Added to each position's minimum cache count in updateConfig to work out retryLimit.
     */
    private static final int EXTRA_CACHE_BUFFER = 2;
    /**
     * Starting value of retryLimit; updateConfig can only raise it above this.
     */
    public static final int DEFAULT_BUFFER_SIZE = 2;

    /**
     * Created eagerly when the class loads; getInstance hands out this one object.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * Null until setConfig or updateConfig runs; while null, loadAdPool returns at once and
     * getMinCacheCount gives 0 for every type.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * True from scheduleDelay until the posted task runs onDelayFinished; loadAdPool refuses to
     * start while it is set.
     */
    private boolean delayPending = false;
    /**
     * Number of rounds in a row that ended with some position still below its minimum; reset to 0
     * when all positions are filled or the limit is hit.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards failureCounts only; the other fields are read and written without it.
     */
    private final ReadWriteLock lock;
    /**
     * Position types from the success configs only, rebuilt by refreshPositionTypes;
     * checkAllPositions checks just these.
     */
    private final Set<Integer> positionTypes;
    /**
     * Upper bound on retryCount; retryLoad stops scheduling rounds once retryCount reaches it.
     */
    private int retryLimit = DEFAULT_BUFFER_SIZE;
    /**
     * Keyed by String.valueOf(positionType); raised before each load request and lowered when its
     * listener reports loaded or failed, so it counts requests still awaiting a callback.
     */
    private final Map<String, Integer> failureCounts;
    /**
     * True from the first request of a round until loadAdItems sees an empty list; loadAdPool will
     * not start a round while it is set.
     */
    private final AtomicBoolean loading;

    private BottomAdPoolManager() {
        lock = new ReentrantReadWriteLock();
        positionTypes = new HashSet<>();
        failureCounts = new HashMap<>();
        loading = new AtomicBoolean(false);
    }

    // 延迟任务完成回调
    private void onDelayFinished() {
        long startTime = System.currentTimeMillis();
        // Cleared before loadConfig runs, because loadAdPool returns early while delayPending is
        // true and the scheduled retry would otherwise be dropped.
        delayPending = false;
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadConfig();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // Each method here times its own body this way and prints the elapsed milliseconds only if
        // they exceed this fixed threshold; the check never changes a return value or a field.
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查加载状态
    private boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // Read by loadAdPool as its guard against starting a round while one is running.
        boolean result = loading.get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 加载广告项目
    private void loadAdItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // An empty or null list means the round has run out of items, whether every item was
        // loaded or skipped.
        if (items == null || items.isEmpty()) {
            // Cleared before checkAllPositions, so that a later loadAdPool, reached through a
            // retry, is not rejected as still loading.
            loading.set(false);
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Decides whether the round left any position short, and through retryLoad whether
            // another round is scheduled.
            checkAllPositions();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Set on each non-empty call, so it stays true for the whole chain of requests in this
            // round.
            loading.set(true);
            // requestAd takes the head of the list; the list is non-empty here, which requestAd
            // relies on.
            requestAd(items);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 收集所有配置项
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectConfigItems(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        // A fresh list, so requestAd can remove items from it without touching the lists held by
        // the config.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        
        // Success items go first and error items after, so requestAd sees every success item
        // before any error item.
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }
        
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    // 重试加载逻辑
    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        // The count of rounds so far, including the one just finished.
        int retries = retryCount.incrementAndGet();
        
        // With retryLimit 5, rounds that return counts 1 to 4 schedule another round and the fifth
        // gives up; with the default 2, only one delayed round is scheduled.
        if (retries >= retryLimit) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reset on giving up, so that a later round started from outside counts from zero
            // again.
            retryCount.set(0);
        } else {
            // The retry does not run here; scheduleDelay posts onDelayFinished, which goes back
            // through loadConfig and loadAdPool.
            scheduleDelay(RETRY_DELAY_MS);
            LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retries + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 发起广告请求
    private void requestAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // Only the head item is handled per call; the rest are reached by recursion or by the load
        // callbacks.
        BottomAdPoolConfig.BottomAdPoolConfigItem currentItem = items.get(0);
        int positionType = currentItem.getAdPositionType();
        String adPoolId = currentItem.getAdPoolId();
        
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        
        // The same key is used for failureCounts here, in hasReachedMinCount and in the listener's
        // decrement.
        String positionKey = String.valueOf(positionType);
        boolean shouldLoad = shouldLoad(positionType);
        
        // Skips when the cache already holds the minimum or the started requests already cover it;
        // with minimum 3 and cache count 1, the item loads while 0 to 2 requests are outstanding
        // and is skipped at 3.
        if (!shouldLoad || hasReachedMinCount(positionKey, positionType)) {
            String reason = !shouldLoad ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            // Removing the skipped item and calling loadAdItems at once moves on to the next item
            // in the same call stack, one level deeper for each item skipped in a row.
            items.remove(currentItem);
            loadAdItems(items);
        } else {
            // Counted before the load starts, so a later item of the same type in this round
            // already sees this request in hasReachedMinCount.
            incrementFailure(positionKey);
            TextHolder adSource = new TextHolder(adPoolId);
            // Both outcomes are handled alike: the outstanding count drops and the chain goes on
            // with the remaining items of this same list.
            TimedAdListener listener = new TimedAdListener() {
                @Override
                public void onAdFailed(String errorMsg) {
                    long failStartTime = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    // Goes through the static helper to reach the outer instance's private
                    // decrement.
                    decrementFailureFor(BottomAdPoolManager.this, positionKey);
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    // Continues the round with the list that had currentItem removed below, so
                    // this item is not tried again in the round.
                    reloadItems(BottomAdPoolManager.this, items);
                    long failEndTime = System.currentTimeMillis();
                    long failExecutionTime = failEndTime - failStartTime;
                    final long FAIL_TIME_THRESHOLD = 1715239180000L - 1L;
                    if (failExecutionTime > FAIL_TIME_THRESHOLD) {
                        System.out.println(failExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long loadStartTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    // A load that succeeds is not counted anywhere else here; its effect shows up
                    // only through readCacheCount on later checks.
                    decrementFailureFor(BottomAdPoolManager.this, positionKey);
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    reloadItems(BottomAdPoolManager.this, items);
                    long loadEndTime = System.currentTimeMillis();
                    long loadExecutionTime = loadEndTime - loadStartTime;
                    final long LOAD_TIME_THRESHOLD = 1715239180000L - 1L;
                    if (loadExecutionTime > LOAD_TIME_THRESHOLD) {
                        System.out.println(loadExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The listener above is passed in here; the next round of the chain starts only when
            // it gets a callback.
            AdLoadManager2 loader = new AdLoadManager2(SdkEntry.getApplication(), adSource, new ViewStateHolder(), listener);
            loader.setAdSource(new BottomAdPoolItemHolder(currentItem));
            // The item leaves the list after the loader and its listener are set up; both
            // callbacks hold the same list object.
            items.remove(currentItem);
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 安排延迟任务
    private void scheduleDelay(long delayMs) {
        long startTime = System.currentTimeMillis();
        // Set before posting, so any loadAdPool call made before the delay runs out returns early.
        delayPending = true;
        // The delayed task runs onDelayFinished on the main thread through ThreadHelper.
        ThreadHelper.postMainDelayed(() -> onDelayFinished(), delayMs);
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 重新加载项目
    public static void reloadItems(BottomAdPoolManager manager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // Static entry used by the anonymous listener to call the private loadAdItems on the given
        // manager.
        manager.loadAdItems(items);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取缓存数量
    private int readCacheCount(int positionType) {
        long startTime = System.currentTimeMillis();
        // The value getPriority returns for the position key is what shouldLoad compares with the
        // minimum as the cached count.
        int count = AdCacheHub.getReporter().getPriority(String.valueOf(positionType), false);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    // 检查是否有待执行的延迟任务
    private boolean isDelayPending() {
        long startTime = System.currentTimeMillis();
        // Plain field read; delayPending is not atomic, unlike loading.
        boolean result = this.delayPending;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 缓存数量低于最小缓存数量时需要加载
    private boolean shouldLoad(int positionType) {
        long startTime = System.currentTimeMillis();
        // The cache count from the reporter is compared with the minimum from the current
        // poolConfig.
        int cacheCount = readCacheCount(positionType);
        int minCount = getMinCacheCount(positionType);
        boolean result;
        // Strictly less: with minimum 2, counts 0 and 1 load and 2 does not; with minimum 0, no
        // count of zero or more ever loads.
        if (cacheCount < minCount) {
            result = true;
        } else {
            result = false;
        }
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 检查进行中的请求数是否已达到最小缓存数量
    private boolean hasReachedMinCount(String positionKey, int positionType) {
        long startTime = System.currentTimeMillis();
        boolean result;
        
        try {
            lock.readLock().lock();
            // A key never incremented counts as 0 outstanding requests.
            Integer failures = failureCounts.get(positionKey);
            int currentFailures = failures != null ? failures : 0;
            int minCount = getMinCacheCount(positionType);
            // With minimum 0, this is true even with nothing outstanding, so such items are always
            // skipped.
            result = currentFailures >= minCount;
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        return result;
    }

    // 增加进行中的请求计数
    private void incrementFailure(String positionKey) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer current = failureCounts.get(positionKey);
            // The first request for a key stores 1.
            int newCount = (current != null) ? current + 1 : 1;
            failureCounts.put(positionKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 减少进行中的请求计数
    private void decrementFailure(String positionKey) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer current = failureCounts.get(positionKey);
            // Clamped so the count never goes below 0 on a key that is present in the map.
            int newCount = Math.max(0, current - 1);
            failureCounts.put(positionKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 减少指定管理器中进行中的请求计数
    public static void decrementFailureFor(BottomAdPoolManager manager, String positionKey) {
        long startTime = System.currentTimeMillis();
        // Static entry for the anonymous listener, matching reloadItems.
        manager.decrementFailure(positionKey);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取最小缓存数量
    private int getMinCacheCount(int positionType) {
        long startTime = System.currentTimeMillis();
        
        // Success configs are searched first, so a type listed in both success and error configs
        // takes its success minimum.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    // The first success item with this type decides; later duplicates of the same
                    // type are not read.
                    int count = item.minCacheAdCount;
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    final long TIME_THRESHOLD = 1715239180000L - 1L;
                    if (executionTime > TIME_THRESHOLD) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return count;
                }
            }
        }
        
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                // A type found only among the error configs gets a minimum of 0, so shouldLoad is
                // false for any cache count of zero or more and requestAd skips its items.
                if (positionType == item.getAdPositionType()) {
                    LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    final long TIME_THRESHOLD = 1715239180000L - 1L;
                    if (executionTime > TIME_THRESHOLD) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A type in neither list also gets 0, and is treated as needing no cache.
        return 0;
    }

    // 获取单例实例
    public static BottomAdPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        // INSTANCE is set during class loading, so this is never null.
        BottomAdPoolManager instance = INSTANCE;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // 检查所有位置状态
    private void checkAllPositions() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        boolean shouldRetry = false;
        // Only success position types are checked; a type that appears only in error configs never
        // triggers a retry.
        Iterator<Integer> iterator = positionTypes.iterator();
        while (iterator.hasNext()) {
            int positionType = iterator.next();
            // Does not stop at the first short position, so shouldLoad runs and logs for every
            // type.
            if (shouldLoad(positionType)) {
                shouldRetry = true;
            }
        }
        
        // When every position has reached its minimum, the retry count goes back to 0 and no round
        // is scheduled.
        if (!shouldRetry) {
            LogHelper.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            retryCount.set(0);
        } else {
            // Any short position leads to retryLoad, which either schedules the next round or
            // gives up at retryLimit.
            retryLoad();
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加载配置
    public void loadConfig() {
        long startTime = System.currentTimeMillis();
        
        // True when the cached high-eCPM config is judged expired by AdPreloader2, and only then
        // are the remote configs fetched first.
        if (checkHighEcpmEnabled()) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The ad pool is loaded inside the callback, after the fetch finishes, instead of
            // right away.
            AdPreloader2.getInstance().fetchRemoteConfigs(new Callback5() {
                public void handleConfigs(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long callbackStartTime = System.currentTimeMillis();
                    // The fetched list is not read here; loadAdPool runs with whatever poolConfig
                    // holds at that moment.
                    loadAdPool();
                    long callbackEndTime = System.currentTimeMillis();
                    long callbackExecutionTime = callbackEndTime - callbackStartTime;
                    final long CALLBACK_TIME_THRESHOLD = 1715239180000L - 2L;
                    if (callbackExecutionTime > CALLBACK_TIME_THRESHOLD) {
                        System.out.println(callbackExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long failureStartTime = System.currentTimeMillis();
                    // A failed fetch still goes on to load the pool with the current poolConfig.
                    loadAdPool();
                    long failureEndTime = System.currentTimeMillis();
                    long failureExecutionTime = failureEndTime - failureStartTime;
                    final long FAILURE_TIME_THRESHOLD = 1715239180000L - 2L;
                    if (failureExecutionTime > FAILURE_TIME_THRESHOLD) {
                        System.out.println(failureExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object items) {
                    long successStartTime = System.currentTimeMillis();
                    // The untyped result is cast to the item list and handed to handleConfigs.
                    handleConfigs((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) items);
                    long successEndTime = System.currentTimeMillis();
                    long successExecutionTime = successEndTime - successStartTime;
                    final long SUCCESS_TIME_THRESHOLD = 1715239180000L - 2L;
                    if (successExecutionTime > SUCCESS_TIME_THRESHOLD) {
                        System.out.println(successExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A config that is not expired skips the fetch and loads the pool directly.
            loadAdPool();
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 更新配置
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        
        // A null config leaves poolConfig, positionTypes and retryLimit as they were.
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The pool config is rebuilt from the bean's success and error bottom-pool lists,
        // replacing any earlier one.
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Must run before the loop below, which walks the rebuilt positionTypes.
        refreshPositionTypes(poolConfig);
        
        for (Integer positionType : positionTypes) {
            int minCount = getMinCacheCount(positionType);
            int totalLimit = minCount + EXTRA_CACHE_BUFFER;
            // retryLimit is only ever raised: with minimums 1 and 3 the totals are 3 and 5, so it
            // becomes 5, and a later config with smaller minimums still leaves it at 5.
            retryLimit = Math.max(retryLimit, totalLimit);
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置配置
    public void setConfig(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The given object is stored as is; unlike updateConfig, this leaves retryLimit unchanged.
        poolConfig = config;
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPositionTypes(config);
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 刷新位置类型列表
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successItems = config.poolConfigs;
        // Cleared before rebuilding, so types from an earlier config do not linger; with no
        // success items the set stays empty and checkAllPositions finds nothing to retry.
        positionTypes.clear();
        
        if (successItems != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : successItems) {
                int positionType = item.getAdPositionType();
                // A HashSet, so repeated types from several items are kept once.
                positionTypes.add(positionType);
                LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            }
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查高eCPM是否启用
    private boolean checkHighEcpmEnabled() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        // The expiry check on the cached high-eCPM config is what decides whether loadConfig
        // fetches first.
        boolean result = AdPreloader2.getInstance().isConfigExpired(config);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 检查位置是否允许加载
    public boolean checkPositionAllowed(String placementId, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig strategyConfig = AdConfigCache.loadAdConfig();
        
        // Missing input or an empty strategy pool list means nothing restricts the placement, so
        // it is allowed.
        if (config == null || strategyConfig == null || strategyConfig.basePoolConfigList == null || strategyConfig.basePoolConfigList.size() == 0) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        
        // The full pool and position-id listing is built only in debug builds, to log it in one
        // message.
        if (SdkEntry.isDebugBuild()) {
            StringBuilder debugInfo = new StringBuilder();
            debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdStrategyConfig.PoolConfig pool : strategyConfig.basePoolConfigList) {
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                debugInfo.append(pool.adType);
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pool.positionIds != null) {
                    for (String id : pool.positionIds) {
                        debugInfo.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogHelper.debug(LOG_TAG, debugInfo.toString());
        }
        
        int positionType = config.getAdPositionType();
        // The first pool whose adType equals the position type decides the answer.
        for (AdStrategyConfig.PoolConfig poolConfig : strategyConfig.basePoolConfigList) {
            if (positionType == poolConfig.adType) {
                if (poolConfig.positionIds != null && !poolConfig.positionIds.isEmpty()) {
                    // The ids act as a block list: for a pool with ids A and B, placement A gives
                    // false and C gives true.
                    boolean allowed = !poolConfig.positionIds.contains(placementId);
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    final long TIME_THRESHOLD = 1715239180000L - 1L;
                    if (executionTime > TIME_THRESHOLD) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return allowed;
                } else {
                    // A matching pool with no ids blocks nothing, so the placement is allowed.
                    LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    final long TIME_THRESHOLD = 1715239180000L - 1L;
                    if (executionTime > TIME_THRESHOLD) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no pool for this type, the placement is allowed, so false comes only from a
        // placement listed in the matching pool.
        return true;
    }

    // 加载广告池
    public void loadAdPool() {
        long startTime = System.currentTimeMillis();
        
        // Without a pool config there are no items and no minimums, so nothing starts.
        if (poolConfig == null) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Stops a second chain of requests from running over the same failureCounts while one
        // round is active.
        if (isLoading()) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // A retry is already scheduled; that delayed round will call loadAdPool itself through
        // loadConfig.
        if (isDelayPending()) {
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            final long TIME_THRESHOLD = 1715239180000L - 1L;
            if (executionTime > TIME_THRESHOLD) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Each round starts from a fresh copy of all configured items, including ones skipped or
        // loaded in earlier rounds.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectConfigItems(poolConfig);
        if (!items.isEmpty()) {
            loadAdItems(items);
        } else {
            // With no items, loadAdItems is not called, so neither checkAllPositions nor a retry
            // is triggered.
            LogHelper.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        final long TIME_THRESHOLD = 1715239180000L - 1L;
        if (executionTime > TIME_THRESHOLD) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
