package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Looper;

import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.AdCacheHub;
import unnamed.AdConfigCache;
import unnamed.AdStrategyConfig;
import unnamed.AdTracker;
import unnamed.LoaderEntry;

/**
 * Recycles loaded ads that wait unshown in the pools: while started it goes over the four pools
 * ({@link AdCacheHub}) every high-price cache time of the global config (a minute when the config
 * gives none) and prunes each entry set, which drops the expired and invalid loaders.
 * {@code CacheMonitorController} runs it while the server's high-price unshown recycling is on.
 */
public class AdCacheMonitor {

    private Handler handler;
    private boolean running;
    private final Runnable check = this::check;

    public void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void start() {
        if (handler == null || running) {
            return;
        }
        running = true;
        handler.postDelayed(check, periodMillis());
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(check);
        }
    }

    public void release() {
        stop();
        handler = null;
    }

    private void check() {
        if (!running) {
            return;
        }
        prune(AdCacheHub.getStrategy());
        prune(AdCacheHub.getReporter());
        prune(AdCacheHub.getScheduler());
        prune(AdCacheHub.getMonitor());
        handler.postDelayed(check, periodMillis());
    }

    private static void prune(AdTracker pool) {
        if (!(pool instanceof AdCacheHub)) {
            return;
        }
        AdCacheHub hub = (AdCacheHub) pool;
        for (SortedSet<LoaderEntry> entries : hub.allEntrySets()) {
            if (entries instanceof ConcurrentSkipListSet) {
                hub.pruneEntries((ConcurrentSkipListSet<LoaderEntry>) entries);
            }
        }
    }

    private static long periodMillis() {
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        int minutes = config != null && config.adReqFreqConfigDto != null ? config.adReqFreqConfigDto.highPriceCacheTime : 0;
        return (minutes > 0 ? minutes : 1) * 60_000L;
    }
}
