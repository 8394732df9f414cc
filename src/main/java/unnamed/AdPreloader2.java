package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Preloads high-eCPM ad positions from the pool config and retries each position
 * with a growing delay until its cache holds enough ads.
 */
public final class AdPreloader2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class SingletonHolder {
        private static final AdPreloader2 instance = new AdPreloader2();

        public static AdPreloader2 getInstance() {
            long startTime = System.currentTimeMillis();
            // Singleton instance
            AdPreloader2 result = instance;
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    // Last time the config was fetched from the server
    private long lastFetchTime;
    // Last time a config was fetched or taken from the local cache
    private long lastAttemptTime;
    // Load start time
    private long loadStartTime;

    public static AdPreloader2 getInstance() {
        long startTime = System.currentTimeMillis();
        // Get singleton instance
        AdPreloader2 result = AdPreloader2.SingletonHolder.getInstance();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addListener(Listener2<AdLoaderState> listener) {
        long startTime = System.currentTimeMillis();
        // Add listener to the list
        listeners.add(listener);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeListener(Listener2<AdLoaderState> listener) {
        long startTime = System.currentTimeMillis();
        // Remove listener from the list
        boolean result = listeners.remove(listener);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestPreload(String adPositionType, String reason) {
        long startTime = System.currentTimeMillis();
        // If preload is already running, directly return
        if (running.get()) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If a retry is already scheduled for the position, then return
        if (pendingPositions.contains(adPositionType)) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If config item not found or its cache is not enough, then preload the position
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findCachedItem(adPositionType);
        if (item == null || !hasEnoughCache(item)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().preloadByType(adPositionType);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Load the config and start the preload
    public void preloadPositions(final int count) {
        long startTime = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Indicate that preloading is in progress
        running.compareAndSet(false, true);
        fetchConfigs(new Callback5() {
            public void handleSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> queue) {
                long startTime = System.currentTimeMillis();
                positionItems = queue;
                // Start refilling the queue
                refillQueue(count);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179978L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                running.compareAndSet(true, false);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179978L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                handleSuccess((List) o);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179978L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A config counts as expired if it is null or was last fetched more than 12 hours ago.
     *
     * @return true if config is expired, otherwise false.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Check if config is expired or null
        boolean result = System.currentTimeMillis() - lastFetchTime > 12 * 60 * 60 * 1000 || config == null;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads the pool config, from the local cache while it is fresh, otherwise from the server,
     * and passes its flattened items to the callback.
     *
     * @param callback receives the flattened config items
     */
    private void fetchConfigs(Callback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Record load start time
        loadStartTime = System.currentTimeMillis();
        // Read the local cache of the configuration
        final HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        // If the local cache is expired, then refetch the remote config
        if (isConfigExpired(config)) {
            AdPositionConfigManager.getInstance(AppContext.getApplication()).loadHighEcpmConfig(new Callback5() {
                public void handleSuccess(HighEcpmPositionConfigBean configBean) {
                    long startTime = System.currentTimeMillis();
                    // Record fetch time
                    lastFetchTime = System.currentTimeMillis();
                    lastAttemptTime = System.currentTimeMillis();

                    // Sync config
                    BottomAdPoolManager.getInstance().updateConfig(configBean);

                    // Flattening the configs to a plain list
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfigs = flattenConfigs(configBean);
                    callback.onSuccess(flattenConfigs);

                    // Save config to local cache
                    AdConfigCache.saveHighEcpmConfig(configBean);
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715239179980L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long startTime = System.currentTimeMillis();
                    lastAttemptTime = System.currentTimeMillis();
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorInfo.message = error;
                    EventReporter3.reportBean(errorInfo);

                    // If a cached config exists, fall back to it
                    if (config != null) {
                        BottomAdPoolManager.getInstance().updateConfig(config);

                        // Flatten to a plain list
                        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfigs = flattenConfigs(config);
                        callback.onSuccess(flattenConfigs);
                    } else {
                        callback.onFailure(error);
                    }
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715239179980L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess((HighEcpmPositionConfigBean) o);
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715239179980L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Config is still valid, then process it directly
            lastAttemptTime = System.currentTimeMillis();

            // Sync config
            BottomAdPoolManager.getInstance().updateConfig(config);

            // Flatten to a plain list
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfigs = flattenConfigs(config);
            callback.onSuccess(flattenConfigs);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queue of config items still waiting to be preloaded.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems =
            new ArrayList<>();

    /**
     * Whether a preload round is in progress.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Drops queued items whose cache is already full, then starts loading up to
     * threshold positions from the head of the queue.
     */
    private void refillQueue(int threshold) {
        long startTime = System.currentTimeMillis();
        // Nothing to preload
        if (positionItems == null || positionItems.isEmpty()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().startBidding();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cachedPositions = new ArrayList<>();

        // Iterate all configs to check if they still need preloading
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : positionItems) {
            // Skip configs that still need more cached ads
            if (!hasEnoughCache(config)) {
                continue;
            }

            cachedPositions.add(config);
        }

        // Remove all items from the queue that already have enough ads cached
        positionItems.removeAll(cachedPositions);

        // If queue is empty after filtering, processing finished
        if (positionItems.isEmpty()) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Hand over to the bottom ad pool manager
            AdPreloadManager.getInstance().startBidding();
            running.compareAndSet(true, false);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If remaining positions are less than the threshold, adjust the threshold
        if (positionItems.size() < threshold) {
            threshold = positionItems.size();
        }

        // Start loading ads up to the calculated threshold
        for (int i = 0; i < threshold; i++) {
            if (positionItems.isEmpty()) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179980L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Load the position at the head of the queue
            loadPosition(positionItems.get(0));
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the success pool and error pool configs into one plain list.
     *
     * @param configBean the pool config
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flattenConfigs(HighEcpmPositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();

        // Configs of the success pool
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successConfigs = configBean.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            result.addAll(successConfigs);
        }

        // Configs of the error pool
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorConfigs = configBean.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            result.addAll(errorConfigs);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Loads a queued position and removes it from the queue; a position that is
     * already loading is only dropped from the queue.
     */
    private void loadPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem) {
        long startTime = System.currentTimeMillis();
        String adPositionType = String.valueOf(highEcpmConfigItem.getAdPositionType());
        String adPoolId = highEcpmConfigItem.getAdPoolId();

        // Skip if this position is already loading
        if (isLoading(adPositionType)) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            positionItems.remove(highEcpmConfigItem); // Remove from queue since it is already loading
            // Continue with the next queued position
            loadNextOrFinish();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prepare request params
        TextHolder params = new TextHolder(adPoolId);

        // Create ad loader
        final AdLoadManager2 loader =
                new AdLoadManager2(AppContext.getApplication(), params, new ViewStateHolder());
        loader.startLoading(new AdListener2() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

                // Remove from loading list
                removeLoading(adPositionType);

                // Continue with the next queued position
                loadNextOrFinish();

                // Trigger listener
                notifyListeners(loader.getAdInfo(), highEcpmConfigItem.getAdPositionType());

                // Try to pre-load more
                tryPreload(true, adPositionType, highEcpmConfigItem);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long startTime = System.currentTimeMillis();
                LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

                // Remove from loading list
                removeLoading(adPositionType);

                // Continue with the next queued position
                loadNextOrFinish();

                // Retry only if the item has ad or bid configs
                List<PositionConfigBean.PositionConfigItem> adConfig = highEcpmConfigItem.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidConfig = highEcpmConfigItem.getBidConfigs();
                boolean hasAdOrBidConfigs = (adConfig != null && !adConfig.isEmpty()) || (bidConfig != null && !bidConfig.isEmpty());

                if (hasAdOrBidConfigs) {
                    tryPreload(false, adPositionType, highEcpmConfigItem);
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        // Set the loader's scene
        loader.setScene(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
        loader.setConfig(highEcpmConfigItem, loadStartTime, lastAttemptTime);
        positionItems.remove(highEcpmConfigItem); // Remove immediately so it doesn't load again
        // Mark position as loading
        addLoading(adPositionType);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Position types that are currently loading.
    private final Set<String> loadingPositions = new HashSet<>();

    private boolean hasLoading() {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // Check if there is a loading position
            boolean result = loadingPositions.size() > 0;
            return result;
        } finally {
            lock.readLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179981L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addLoading(String adPositionType) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Add to loading list
            loadingPositions.add(adPositionType);
        } finally {
            lock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179981L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removeLoading(String adPositionType) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Remove from loading list
            loadingPositions.remove(adPositionType);
        } finally {
            lock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179981L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isLoading(String adPositionType) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            // Query loading state
            boolean result = loadingPositions.contains(adPositionType);
            return result;
        } finally {
            lock.readLock().unlock();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179981L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Whether the cache of the position holds at least minCacheCount ads.
     *
     * @return true if the cache is filled, otherwise false.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem positionConfig) {
        long startTime = System.currentTimeMillis();
        String adPositionType = String.valueOf(positionConfig.getAdPositionType());
        boolean hasAdCache = true;

        // Number of cached ads of the position
        AdLoaderCache loaderCache = AdCacheHub.getStrategy();
        int loadCacheState = loaderCache.getLoaderState(adPositionType, true);

        // Compare with the required count
        hasAdCache = loadCacheState >= positionConfig.minCacheCount;
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCacheState + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.minCacheCount);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAdCache;
    }

    /**
     * Loads the next queued position, or ends the preload round once nothing is queued or loading.
     */
    private void loadNextOrFinish() {
        long startTime = System.currentTimeMillis();
        // If there are still advertising positions to be requested
        if (!positionItems.isEmpty()) {
            // Get and process the first position
            loadPosition(positionItems.get(0));
        } else if (!hasLoading()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);

            // Hand over to the bottom ad pool manager
            AdPreloadManager.getInstance().startBidding();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retry attempt count per position type.
     */
    private final Map<String, Integer> attemptCounts = new HashMap<>();

    /**
     * Ensure an attempt entry exists for the position type, otherwise initialize it to 0.
     *
     * @param adPositionType The ad type to query.
     */
    private void ensureAttemptEntry(String adPositionType) {
        long startTime = System.currentTimeMillis();
        if (attemptCounts.containsKey(adPositionType)) {
            // Verify and fix potential null values
            if (attemptCounts.get(adPositionType) == null) {
                attemptCounts.put(adPositionType, 0);
            }
        } else {
            // Initialize with 0 attempts
            attemptCounts.put(adPositionType, 0);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the number of loading attempts of a certain advertising space.
     *
     * @param adPositionType The ad type to query.
     */
    private int getAttemptCount(String adPositionType) {
        long startTime = System.currentTimeMillis();
        ensureAttemptEntry(adPositionType);
        int result = attemptCounts.get(adPositionType);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the attempt count of a position type.
     *
     * @param positionType the position type
     * @param attempt the attempt count
     */
    private void recordAttempt(String positionType, int attempt) {
        long startTime = System.currentTimeMillis();
        // Record the load attempt
        attemptCounts.put(positionType, attempt);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets the attempt number of a certain advertising space to 0.
     *
     * @param adPositionType The ad type to query.
     */
    private void resetAttemptCount(String adPositionType) {
        long startTime = System.currentTimeMillis();
        // Reset the load attempt
        attemptCounts.put(adPositionType, 0);
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Position types with a scheduled retry.
     */
    private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet<>());

    /**
     * Schedules a delayed retry for a position until its cache holds enough ads.
     *
     * @param hasLoad whether the last load succeeded
     * @param adPositionType the position type
     * @param config the config item of the position
     */
    private void tryPreload(boolean hasLoad, String adPositionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        if (hasLoad) {
            // Resets the number of attempts at the time of success
            resetAttemptCount(adPositionType);
        }
        // Check if preloading should continue
        if (hasEnoughCache(config)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (pendingPositions.contains(adPositionType)) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179980L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Calculate delay time
        int attempt = getAttemptCount(adPositionType) + 1;
        int delay = AdPreloader2.computeDelayMs(attempt, config);
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt);

        // Schedule the delayed retry
        ThreadHelper.postMainDelayed(() -> {
            finishPreload(config, adPositionType, attempt);
        }, delay);

        // Marked as pending
        pendingPositions.add(adPositionType);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the scheduled time has expired, verify again to see if further loading is needed.
     *
     * @param config The original item of the advertising space configuration.
     * @param attempt The attempt number of this retry.
     */
    private void finishPreload(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, String adPositionType, int attempt) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Double check if there are still not filled ads
        if (hasEnoughCache(config)) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reset the status
            resetAttemptCount(adPositionType);
            pendingPositions.remove(adPositionType);
        } else {
            // Update the latest number of attempts
            recordAttempt(adPositionType, attempt);
            // Remove from pending
            pendingPositions.remove(adPositionType);
            // Load the position again
            preloadIfReady(adPositionType);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the config item of a position type in the locally cached config,
     * as long as that config is not expired.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findCachedItem(String adPositionType) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = AdConfigCache.loadHighEcpmConfig();
        if (!isConfigExpired(highEcpmConfig)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : flattenConfigs(highEcpmConfig)) {
                if (String.valueOf(config.getAdPositionType()).equals(adPositionType)) {
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715239179981L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return config;
                }
            }
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static int computeDelayMs(int attempt, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adConfig) {
        long startTime = System.currentTimeMillis();
        // The divisor cannot be less than 1, otherwise it will cause divide by zero error
        int stepCount = Math.max(1, adConfig.stepCount - 1);
        // Calculate the delta step
        int deltaStep = (adConfig.maxDuration - adConfig.minDuration) / stepCount;
        // Calculate the time using minDuration as the base
        int delaySeconds = Math.min(
            adConfig.minDuration + ((attempt - 1) * deltaStep),
            adConfig.maxDuration
        );

        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{})
            + adConfig.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.stepCount
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + deltaStep + StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int result = delaySeconds * 1000;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listeners notified when a preloaded ad is ready.
     */
    private final List<Listener2<AdLoaderState>> listeners =
            new ArrayList<>();

    private void notifyListeners(AdConfig3 config, int adPositionType) {
        long startTime = System.currentTimeMillis();
        // Notify all listeners
        for (Listener2<AdLoaderState> listener : listeners) {
            listener.onResult(new AdLoaderState(config, 2, adPositionType));
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179980L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whether the id is allowed for the position of the bean; false only when the
     * block config lists the id for that position.
     */
    public boolean isAllowed(String id, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        PositionBlockConfig blockConfig = AdConfigCache.loadPositionBlockConfig();
        if (bean != null && blockConfig != null) {
            List<PositionBlockConfig.BlockItem> blockItems = blockConfig.blockItems;
            if (blockItems != null && blockItems.size() != 0) {
                if (AppContext.isDebugMode()) {
                    // Dump the whole block config
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (PositionBlockConfig.BlockItem blockItem : blockConfig.blockItems) {
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.append(blockItem.adPositionType);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> blockedIds = blockItem.blockedIds;
                        if (blockedIds != null) {
                            for (String blockedId : blockedIds) {
                                builder.append(blockedId);
                                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogHelper.debug(logTag, builder.toString());
                }
                int adPositionType = bean.getAdPositionType();
                for (PositionBlockConfig.BlockItem blockItem : blockConfig.blockItems) {
                    if (adPositionType == blockItem.adPositionType) {
                        List<String> blockedIds = blockItem.blockedIds;
                        if (blockedIds != null && !blockedIds.isEmpty()) {
                            boolean allowed = !blockItem.blockedIds.contains(id);
                            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                            long executionTime = System.currentTimeMillis() - startTime;
                            if (executionTime > 1715239179981L) {
                                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return allowed;
                        }
                        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1715239179981L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179981L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    public void preloadByType(String adPositionType) {
        long startTime = System.currentTimeMillis();
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

        fetchRemoteConfigs(new Callback5() {
            public void handleSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configList) {
                long startTime = System.currentTimeMillis();
                if (configList == null || configList.isEmpty()) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715239179979L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Find the config of the requested position
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config : configList) {
                    // If the ads already meet the caching requirements, skip loading.
                    if (adPositionType.equals(String.valueOf(config.getAdPositionType()))) {
                        if (!hasEnoughCache(config)) {
                            loadPoolPosition(config);
                        } else {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1715239179979L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }

                // No config matches the position
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                handleSuccess((List) o);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void preloadIfReady(String adPositionType) {
        long startTime = System.currentTimeMillis();
        // Skip while the bottom ad pool manager is not ready
        if (!AdPreloadManager.getInstance().isPreloadStarted()) {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179981L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

        // Start loading
        fetchConfigs(new Callback5() {
            public void handleSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configList) {
                long startTime = System.currentTimeMillis();
                if (configList == null || configList.isEmpty()) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1715239179979L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Find the config of the requested position
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem positionConfig : configList) {
                    // If the ads already meet the caching requirements, skip loading.
                    if (adPositionType.equals(String.valueOf(positionConfig.getAdPositionType()))) {
                        if (!hasEnoughCache(positionConfig)) {
                            loadPoolPosition(positionConfig);
                        } else {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1715239179979L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }

                // No config matches the position
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                handleSuccess((List) o);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchRemoteConfigs(Callback5<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Record load start time
        loadStartTime = System.currentTimeMillis();
        // Read the local cache of the configuration
        final HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();

        // Always fetch the remote config
        AdPositionConfigManager.getInstance(AppContext.getApplication()).loadHighEcpmConfig(new Callback5() {
            public void handleSuccess(HighEcpmPositionConfigBean configBean) {
                long startTime = System.currentTimeMillis();
                // Record fetch time
                lastFetchTime = System.currentTimeMillis();
                lastAttemptTime = System.currentTimeMillis();

                // Sync config
                BottomAdPoolManager.getInstance().updateConfig(configBean);

                // Flatten to list
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flatConfigItems = flattenConfigs(configBean);
                callback.onSuccess(flatConfigItems);

                // Save to local cache
                AdConfigCache.saveHighEcpmConfig(configBean);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179980L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long startTime = System.currentTimeMillis();
                lastAttemptTime = System.currentTimeMillis();
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorInfo.message = error;
                EventReporter3.reportBean(errorInfo);

                // If failed and cache available, use cache
                if (config != null) {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().updateConfig(config);
                    // Flatten to list
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> flatConfigItems = flattenConfigs(config);
                    callback.onSuccess(flatConfigItems);
                } else {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(error);
                }
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179980L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long startTime = System.currentTimeMillis();
                handleSuccess((HighEcpmPositionConfigBean) o);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179980L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadPoolPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem) {
        long startTime = System.currentTimeMillis();
        String adPositionType = String.valueOf(highEcpmConfigItem.getAdPositionType());
        String adPoolId = highEcpmConfigItem.getAdPoolId();

        // Prepare request params
        TextHolder params = new TextHolder(adPoolId);

        // Skip if this position is already loading
        if (isLoading(adPositionType)) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179981L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Create ad loader
        final AdLoadManager2 loader =
                new AdLoadManager2(AppContext.getApplication(), params, null);
        loader.startLoading(new AdListener2() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

                // Remove from loading list
                removeLoading(adPositionType);

                // Notify listeners
                notifyListeners(loader.getAdInfo(), highEcpmConfigItem.getAdPositionType());

                // Try loading again
                tryPreload(true, adPositionType, highEcpmConfigItem);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMessage) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

                // Remove from loading list
                removeLoading(adPositionType);

                // Try loading again
                tryPreload(false, adPositionType, highEcpmConfigItem);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179979L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);

        loader.setConfig(highEcpmConfigItem, loadStartTime, lastAttemptTime);
        // Mark position as loading
        addLoading(adPositionType);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179981L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
