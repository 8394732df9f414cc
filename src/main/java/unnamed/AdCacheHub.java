package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdCacheHub {
    /**
     * Ad id to sorted entry set. Sets are iterated, and first() is read, in the set's own ordering
     * of LoaderEntry, so "first" anywhere below means first in that ordering. ConcurrentHashMap
     * rejects null keys, so containsKey or get with a null key throws, which is why several
     * methods test for null first. The map never stores null values, so a null from get only
     * happens if a key is removed between containsKey and get.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> entriesByKey = new ConcurrentHashMap<>();

    /**
     * Tag passed to every LogHelper call that takes one; the String constructor appends a
     * separator and the cache id to this value, because field initializers run before the
     * constructor body.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * When true, enforceCapacity returns at once and no size limit is applied; nothing in this
     * class assigns it.
     */
    public boolean disabled = false;

    public AdCacheHub() {
    }

    /**
     * Picks, among entries tied in weight with loaderEntry, the one that best fits the record's ad
     * type and placement id, otherwise returns loaderEntry itself. loaderEntry and its loader must
     * be non-null, because its weight is read before the loop. obtainLoader passes the entry it is
     * about to hand out; obtainLoaders passes the last entry it collected.
     */
    private LoaderEntry pickBestCandidate(AdRecord adRecord, LoaderEntry loaderEntry, final ConcurrentSkipListSet<LoaderEntry> entries) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            LoaderEntry loaderEntry0 = loaderEntry;
            String adId = adRecord.getLabel();
            final String adType = adRecord.getAdType();
            final String placementId = adRecord.getPlacementId();
            boolean ignoreAvailable = adRecord.isVisible();
            boolean filterRecentlyDisplayed = adRecord.isEnabled();
            // With neither an ad type nor a placement id there is nothing to prefer, so the given
            // entry comes back untouched.
            if (TextUtils.isEmpty(adType) && TextUtils.isEmpty(placementId)) {
                return loaderEntry0;
            } else {
                List<LoaderEntry> sortList = new ArrayList<>();
                double weight = loaderEntry.loader.getWeight();
                // Entries are rejected if their loader is null, they are expired or invalid, they
                // are the given entry, they are available while the switch is on (unless the
                // record asks to ignore that), or they were recently loaded while the record
                // enables that filter.
                for (LoaderEntry entry : entries) {
                    AdLoader loader = entry.loader;
                    if (loader == null) {
                        continue;
                    }
                    if (entry.isExpired()) {
                        continue;
                    }
                    if (loader.isInvalid()) {
                        continue;
                    }
                    // The given entry is not collected here; it is put into sortList only once a
                    // peer joins.
                    if (entry == loaderEntry) {
                        continue;
                    }
                    // isSwitchOn returns the config's isDisabled value; an available loader is one
                    // with load state 0 that is not exposed, as isAvailable defines.
                    if (!ignoreAvailable && isSwitchOn() && isAvailable(loader)) {
                        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    if (filterRecentlyDisplayed && AdLoadGate.isRecentlyLoaded(loader)) {
                        continue;
                    }
                    // The given entry is inserted just ahead of the first peer, so sortList is
                    // either empty or holds loaderEntry plus at least one peer. Weights are
                    // compared with ==, so only exactly equal doubles count as a tie.
                    if (weight == loader.getWeight()) {
                        if (sortList.size() == 0) {
                            sortList.add(loaderEntry);
                        }
                        sortList.add(entry);
                    } else {
                        // only entries sharing the given entry's weight compete
                        break;
                    }
                }
                if (sortList.size() > 0) {
                    // Order: ad type match first, then placement id match, then the rest; inside
                    // each group the entry with the smaller load time comes first, and equal load
                    // times return 1, never 0. Example with requested type T: A (given, no match),
                    // B (type T, load time 200) and C (placement match) sort to B, C, A, so B is
                    // returned.
                    Collections.sort(sortList, (e0, e1) -> {
                        long startTime0 = System.currentTimeMillis();
                        // String.valueOf lets the loader's ad type be compared as text with the
                        // requested type whatever kind of value getAdType returns.
                        boolean hasAdTypeMatch0 = String.valueOf(e0.loader.getAdType()).equals(adType);
                        boolean hasAdTypeMatch1 = String.valueOf(e1.loader.getAdType()).equals(adType);
                        // A loader with a null placement id never matches, even when the request's
                        // placement id is null too.
                        boolean hasIdMatch0 = e0.loader.getPlacementId() != null && e0.loader.getPlacementId().equals(placementId);
                        boolean hasIdMatch1 = e1.loader.getPlacementId() != null && e1.loader.getPlacementId().equals(placementId);
                        if (hasAdTypeMatch0 && hasAdTypeMatch1) {
                            int res = e0.getLoadTime() < e1.getLoadTime() ? -1 : 1;
                            long consumeTime = System.currentTimeMillis() - startTime0;
                            if (consumeTime > 1715239180010L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return res;
                        } else if (hasAdTypeMatch0) {
                            long consumeTime = System.currentTimeMillis() - startTime0;
                            if (consumeTime > 1715239180010L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        } else if (hasAdTypeMatch1) {
                            long consumeTime = System.currentTimeMillis() - startTime0;
                            if (consumeTime > 1715239180010L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        } else if (hasIdMatch0 && hasIdMatch1) {
                            int res = e0.getLoadTime() < e1.getLoadTime() ? -1 : 1;
                            long consumeTime = System.currentTimeMillis() - startTime0;
                            if (consumeTime > 1715239180010L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return res;
                        } else if (hasIdMatch0) {
                            long consumeTime = System.currentTimeMillis() - startTime0;
                            if (consumeTime > 1715239180010L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        } else if (hasIdMatch1) {
                            long consumeTime = System.currentTimeMillis() - startTime0;
                            if (consumeTime > 1715239180010L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        } else {
                            int res = e0.getLoadTime() < e1.getLoadTime() ? -1 : 1;
                            long consumeTime = System.currentTimeMillis() - startTime0;
                            if (consumeTime > 1715239180010L) {
                                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return res;
                        }
                    });
                    // Logged after sorting, so the log shows the full ranked list behind the
                    // choice.
                    logCandidates(sortList, adId, adType, placementId);
                    // Index 0 wins after sorting; it can still be loaderEntry, for example when no
                    // entry matches type or placement and loaderEntry has the smallest load time.
                    LoaderEntry bestEntry = sortList.get(0);
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getName());
                    return bestEntry;
                } else {
                    // No peer qualified before the loop ended or hit a differently weighted entry,
                    // so the caller's entry stands.
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getName());
                    return loaderEntry0;
                }
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * State 1 asks for a loader that is loading or already loaded; any other value asks for one
     * that is neither. findLoader is its only caller.
     */
    private boolean matchesState(AdLoader loader, int state) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (state == 1) {
                return loader.isLoading() || loader.isLoaded();
            } else {
                return !loader.isLoading() && !loader.isLoaded();
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Holds one shared instance of each of four collaborators, created when the nested class is
     * first initialized; the private constructor prevents instances. The outer static getters
     * delegate here, while the create methods build fresh, separately named instances instead.
     */
    public static class Services {
        private static final AdLoaderCache strategy = new AdLoaderRegistry();
        private static final AdCacheApi monitor = new AdLoaderCache2();
        private static final AdLoaderManager scheduler = new LoaderCache();
        private static final AdLoaderStore reporter = new LoaderRegistry();

        private Services() {
        }

        /**
         * Each of these getters returns the same instance on every call.
         */
        public static AdLoaderCache getStrategy() {
            long startTime1715239180009L = System.currentTimeMillis();
            try {
                return strategy;
            } finally {
                long consumeTime = System.currentTimeMillis() - startTime1715239180009L;
                if (consumeTime > 1715239180009L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public static AdLoaderStore getReporter() {
            long startTime1715239180009L = System.currentTimeMillis();
            try {
                return reporter;
            } finally {
                long consumeTime = System.currentTimeMillis() - startTime1715239180009L;
                if (consumeTime > 1715239180009L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public static AdLoaderManager getScheduler() {
            long startTime1715239180009L = System.currentTimeMillis();
            try {
                return scheduler;
            } finally {
                long consumeTime = System.currentTimeMillis() - startTime1715239180009L;
                if (consumeTime > 1715239180009L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        public static AdCacheApi getMonitor() {
            long startTime1715239180009L = System.currentTimeMillis();
            try {
                return monitor;
            } finally {
                long consumeTime = System.currentTimeMillis() - startTime1715239180009L;
                if (consumeTime > 1715239180009L) {
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Shared strategy from Services; createStrategy builds a separate instance instead.
     */
    public static AdLoaderCache getStrategy() {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return Services.getStrategy();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes one info line: the request's ad id, ad type and placement id, then, for each entry in
     * the given order, its ad type, placement id, name, source name, ecpm and load time.
     * pickBestCandidate calls it after sorting.
     */
    private void logCandidates(List<LoaderEntry> sortedList, String adId, String adType, String placementId) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(adId);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(adType);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(placementId);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
            for (LoaderEntry entry : sortedList) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.loader.getAdType());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.loader.getPlacementId());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.loader.getName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.loader.getSourceName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.loader.getEcpm());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getLoadTime());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.info(logTag, builder.toString());
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Numbers entries in set iteration order starting at initRank, writing each number into the
     * entry's loader. Example: initRank 1 over three entries gives ranks 1, 2 and 3. addLoader
     * passes 0 or 1. Every entry's loader must be non-null; a null set is ignored.
     */
    private void updateRanks(ConcurrentSkipListSet<LoaderEntry> entries, int initRank) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (entries == null) return;
            for (LoaderEntry entry : entries) {
                entry.loader.setRank(initRank);
                initRank++;
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shared reporter from Services; createReporter builds a separate instance instead.
     */
    public static AdLoaderStore getReporter() {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return Services.getReporter();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shared scheduler from Services.
     */
    public static AdLoaderManager getScheduler() {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return Services.getScheduler();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Trims a set that holds more entries than the config's getMaxRetries value. Entries whose
     * loader is not cache limited are kept; expired cache-limited ones are removed and recycled;
     * valid cache-limited ones with load state 0 compete by ecpm, and past the limit only those
     * accepted by an owner's offerLoader, or with remaining count left, survive. referenceLoader
     * supplies the manager that is offered the losers; when it is null the first entry's loader is
     * used.
     */
    private void enforceCapacity(ConcurrentSkipListSet<LoaderEntry> entries, AdLoader referenceLoader) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (disabled) {
                return;
            }
            if (entries == null) {
                return;
            }
            if (entries.size() < 1) {
                return;
            }
            if (referenceLoader == null) {
                referenceLoader = entries.first().loader;
            }
            AdConfigManager config = AdConfigManager.getInstance();
            int maxRetries = config.getMaxRetries();
            // A set at or under the limit is left alone. The limit is tested against the whole set
            // here, but against only the competing group below; example: limit 2 and a set of 5
            // with 3 non-limited and 2 competing entries loses only expired entries.
            if (entries.size() > maxRetries) {
                ConcurrentSkipListSet<LoaderEntry> reserve = new ConcurrentSkipListSet<>();
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.size());
                // Captured before any removal, so every loader recycled in this call gets the same
                // next loader, the set's first entry as it stood on entry.
                LoaderEntry afterBcLoaderEntry = entries.first();
                ArrayList<LoaderEntry> low = new ArrayList<>();
                for (LoaderEntry entryC : entries) {
                    AdLoader loader = entryC.loader;
                    if (!loader.isCacheLimited()) {
                        reserve.add(entryC);
                        continue;
                    }
                    // Removing from a ConcurrentSkipListSet while iterating it is allowed; its
                    // iterator is weakly consistent and does not throw on concurrent change.
                    if (entryC.isExpired()) {
                        boolean res = entries.remove(entryC);
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + res + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entryC.hashCode()));
                        recycleLoader(loader, afterBcLoaderEntry.loader);
                        continue;
                    }
                    // Only valid loaders with load state 0 compete for the limit; any other load
                    // state, or an invalid loader, goes straight to reserve.
                    if (loader.getLoadState() == 0 && !loader.isInvalid()) {
                        low.add(entryC);
                    } else {
                        reserve.add(entryC);
                    }
                }
                // Highest ecpm first; on equal ecpm the entry with the larger load time comes
                // first, and equal times return 1, never 0. Example: ecpm 3, 5, 1 and 4 sort to 5,
                // 4, 3, 1.
                Collections.sort(low, (item0, item1) -> {
                    long startTime1 = System.currentTimeMillis();
                    double value0 = item0.loader.getEcpm();
                    double value1 = item1.loader.getEcpm();
                    if (value0 > value1) {
                        long consumeTime1 = System.currentTimeMillis() - startTime1;
                        if (consumeTime1 > 1715239180010L) {
                            System.out.println(consumeTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (item0.loader.getEcpm() < item1.loader.getEcpm()) {
                        long consumeTime2 = System.currentTimeMillis() - startTime1;
                        if (consumeTime2 > 1715239180010L) {
                            System.out.println(consumeTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        int order = item0.getLoadTime() <= item1.getLoadTime() ? 1 : -1;
                        long consumeTime3 = System.currentTimeMillis() - startTime1;
                        if (consumeTime3 > 1715239180010L) {
                            System.out.println(consumeTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return order;
                    }
                });
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + low.size());
                // With limit 2 and the example above, 5 and 4 are kept outright; 3 and 1 are kept
                // only if an owner accepts them or they still have remaining count, otherwise they
                // are removed and recycled.
                if (low.size() > maxRetries) {
                    AdLoader loader;
                    int i = 0;
                    for (LoaderEntry afterFcLoaderEntry : low) {
                        i++;
                        if (i <= maxRetries) {
                            reserve.add(afterFcLoaderEntry);
                            continue;
                        }
                        loader = afterFcLoaderEntry.loader;
                        boolean isInBlacklist = false;
                        boolean isInArgList = false;
                        // Both offerLoader calls run whenever their owner is non-null, even if the
                        // first already accepted, so any effect of offerLoader happens for each
                        // loser checked.
                        if (referenceLoader.getManager() != null && referenceLoader.getManager().offerLoader(loader)) {
                            isInBlacklist = true;
                        }
                        if (loader.getBackupOwner() != null && loader.getBackupOwner().offerLoader(loader)) {
                            isInArgList = true;
                        }
                        // A remaining count above zero keeps the entry even when no owner accepts
                        // it.
                        if (isInBlacklist || isInArgList || loader.getRemainingCount() > 0) {
                            reserve.add(afterFcLoaderEntry);
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(afterFcLoaderEntry.hashCode()));
                        } else {
                            boolean res = entries.remove(afterFcLoaderEntry);
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + res + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(afterFcLoaderEntry.hashCode()));
                            recycleLoader(loader, afterBcLoaderEntry.loader);
                        }
                    }
                } else {
                    reserve.addAll(low);
                }
                // reserve now holds every kept entry. The live set is rebuilt from it only when
                // reserve is non-empty and the sizes differ; clear then addAll reuses the same set
                // object, so references callers hold still see the result.
                if (reserve.size() > 0 && reserve.size() != entries.size()) {
                    entries.clear();
                    entries.addAll(reserve);
                }
                // Debug builds log each remaining entry with whether its load state is 0,
                // elapsedRealtime minus its load time divided by 1000, and its ecpm.
                if (AppContext.isDebugBuild()) {
                    for (LoaderEntry finalEntry : entries) {
                        AdLoader loader = finalEntry.loader;
                        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(finalEntry.hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getLoadState() == 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((SystemClock.elapsedRealtime() - finalEntry.getLoadTime()) / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a new monitor with the given tag and the flag true on every call, unlike getMonitor,
     * which returns the shared one.
     */
    public static AdCacheApi createMonitor(String logTag) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return new AdLoaderCache2(logTag, true);
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a new strategy named by a fixed prefix followed by name, on every call.
     */
    public static AdLoaderCache createStrategy(String name) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return new AdLoaderRegistry(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shared monitor from Services; createMonitor builds a separate instance instead.
     */
    public static AdCacheApi getMonitor() {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return Services.getMonitor();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Used by removeEntry when removal by comparison fails: finds the first entry whose loader is
     * the same object as e's and stores a new set without it under key. The set passed in, and any
     * reference a caller holds to it, keep the old contents. If nothing matches, a copy with the
     * same contents still replaces the set.
     */
    private void detachEntry(String key, ConcurrentSkipListSet<LoaderEntry> entries, LoaderEntry e) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (e == null) return;
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.loader.getName());
            List<LoaderEntry> dst = new ArrayList<>(entries);
            LoaderEntry target = null;
            for (LoaderEntry src : dst) {
                // Compared by object identity rather than by the set's ordering, so the entry is
                // found even when the probe does not compare equal to it.
                if (src.loader == e.loader) {
                    target = src;
                    break;
                }
            }
            if (target != null) dst.remove(target);
            // A set built from a plain list uses LoaderEntry's natural ordering.
            entriesByKey.put(key, new ConcurrentSkipListSet<>(dst));
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Prunes the key's set, then reports whether any remaining entry has a non-null loader with
     * load state above 0; a null or absent key gives false.
     */
    private boolean hasReadyEntries(String adId) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (adId == null) {
                return false;
            }
            if (entriesByKey.containsKey(adId)) {
                ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(adId);
                if (entries != null && !entries.isEmpty()) {
                    pruneEntries(entries);
                }
                List<LoaderEntry> readyList = new ArrayList<>();
                if (entries != null) {
                    for (LoaderEntry entry : entries) {
                        AdLoader loader = entry.loader;
                        if (loader != null && loader.getLoadState() > 0) {
                            readyList.add(entry);
                        }
                    }
                }
                boolean res = !readyList.isEmpty();
                return res;
            } else {
                return false;
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Finds, across the keys tied to excludeEntry's manager, the set-first entry with the highest
     * ecpm, or null if no key matches. Candidate keys are the manager's loader index text and load
     * count, each behind a fixed prefix, and its slot key; with a null manager all three are empty
     * strings. On equal ecpm the entry found first in map iteration order is kept.
     */
    private LoaderEntry findFallbackEntry(LoaderEntry excludeEntry) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            LoaderEntry best = null;
            // The prefix is added to the index text and load count only; the slot key is compared
            // as it is.
            String realPlanName = excludeEntry.loader.getManager() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + excludeEntry.loader.getManager().getLoaderIndexText() : "";
            String planId = excludeEntry.loader.getManager() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + excludeEntry.loader.getManager().getLoadCount() : "";
            String planName = excludeEntry.loader.getManager() != null ? excludeEntry.loader.getManager().getSlotKey() : "";
            try {
                for (String key : entriesByKey.keySet()) {
                    if (key.equals(realPlanName) || key.equals(planId) || key.equals(planName)) {
                        ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
                        if (entries == null || entries.size() == 0) continue;
                        if (best == null) {
                            best = entries.first();
                        } else {
                            // Only a strictly greater ecpm replaces the current best.
                            if (best.loader.getEcpm() < entries.first().loader.getEcpm()) {
                                best = entries.first();
                            }
                        }
                    }
                }
            } catch (NoSuchElementException ex) {
                // a set may be emptied concurrently between the size check and first()
            }
            return best;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null-tolerant pick of the loader with the higher ecpm: a null side yields the other, two
     * nulls give null, and on equal ecpm src wins.
     */
    private AdLoader higherValueLoader(AdLoader src, AdLoader dst) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (src == null) return dst;
            if (dst == null) return src;
            return src.getEcpm() >= dst.getEcpm() ? src : dst;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports an event code for a loader through EventReporter3; callers in this class pass 1 for
     * an expired entry and 2 for a dropped invalid one. When the manager's loader index text is
     * non-empty, the position config's alias is first set to describeEntries of that text. The
     * empty check also keeps a null text away from describeEntries, whose map lookup throws on
     * null; a null text is still passed on to the report.
     */
    private void notifyLoaderEvent(AdLoader loader, int event) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (loader == null) {
                return;
            }
            AdPositionConfig config = loader.getPositionConfig();
            String realPlanName = loader.getManager() != null ? loader.getManager().getLoaderIndexText() : null;
            if (!TextUtils.isEmpty(realPlanName)) {
                config.setAlias(describeEntries(realPlanName));
            }
            EventReporter3.reportCodedEvent(config, realPlanName, event, loader.getName());
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a new reporter named by a fixed prefix followed by name, on every call.
     */
    public static AdLoaderStore createReporter(String name) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return new LoaderRegistry(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands a dropped loader to AdLoadTracker together with next, a loader still cached or null.
     * That happens only when the config's isDisabled returns true, the loader has load state 0 and
     * a non-null manager; every other case only logs. Each logging path reads the loader's fields,
     * and every caller has already dereferenced the loader before calling.
     */
    private void recycleLoader(AdLoader loader, AdLoader next) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            AdConfigManager config1 = AdConfigManager.getInstance();
            // The local named isSwitchOn holds isDisabled, the same value the isSwitchOn method
            // returns.
            boolean isSwitchOn = config1.isDisabled();
            if (!isSwitchOn) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + " " + loader.getName() + " " + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + " " + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (loader != null && loader.getLoadState() == 0) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + " " + loader.getName() + " " + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoadManager2 owner = loader.getManager();
                if (owner != null) {
                    AdLoadTracker.reportLoader(loader, next);
                } else {
                    LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + " " + loader.getName() + " " + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + " " + loader.getName() + " " + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns one cached loader for the record's ad id, or null. Walking the pruned set in order,
     * it removes expired and invalid entries (events 1 and 2), passes over available loaders while
     * the switch is on, and for the first remaining entry asks pickBestCandidate for a better tied
     * peer. The chosen loader stays in the set; it is released unless the record is a preload, and
     * its position config ratio is set to -1.0. If removals empty the set, onKeyEmptied runs.
     */
    public AdLoader obtainLoader(AdRecord adRecord) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            String adId = adRecord.getLabel();
            boolean isPreload = adRecord.isLoaded();
            String adType = adRecord.getAdType();
            String placementId = adRecord.getPlacementId();
            AdLoader theSameLoader = adRecord.getLoader();
            boolean filterDispLoader = adRecord.isEnabled();
            boolean ignoreAvailable = adRecord.isVisible();
            // A null ad id throws here, as ConcurrentHashMap rejects null keys.
            if (!entriesByKey.containsKey(adId)) {
                return null;
            }
            ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(adId);
            if (entries != null && !entries.isEmpty()) {
                pruneEntries(entries);
                if (entries.isEmpty()) {
                    return null;
                }
                // For a key with the fixed prefix and a whitelisted ad type, only entries matching
                // the requested ad type or placement id are considered; the rest are skipped
                // without removal and do not count as handled.
                boolean isUseTag = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInWhitelist(adType);
                Iterator<LoaderEntry> itEntry = entries.iterator();
                int adPosType = -1;
                boolean handledAny = false;
                boolean sameLoaderSkipped = false;
                while (itEntry.hasNext()) {
                    LoaderEntry entry = itEntry.next();
                    AdLoader loader = entry.loader;
                    // Taken from every visited entry, skipped ones included, so onKeyEmptied gets
                    // the value of the last entry seen.
                    adPosType = loader.getAdPosType();
                    if (isUseTag) {
                        boolean adTypeMatched = String.valueOf(loader.getAdType()).equals(adType);
                        boolean planIdMatched = !TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(placementId);
                        if (!(adTypeMatched || planIdMatched)) continue;
                    }
                    String slotKey = "";
                    // Checked again after pruneEntries; an expired entry found now is logged in
                    // debug builds, reported with event 1, removed through the iterator and
                    // recycled with no next loader.
                    if (entry.isExpired()) {
                        if (AppContext.isDebugBuild()) {
                            if (isPreload) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getManager() != null) {
                                    slotKey = loader.getManager().getSlotKey();
                                }
                                LogHelper.info(logTag, builder.append(slotKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getManager() != null) {
                                    slotKey = loader.getManager().getSlotKey();
                                }
                                LogHelper.info(logTag, builder.append(slotKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        notifyLoaderEvent(loader, 1);
                        itEntry.remove();
                        recycleLoader(loader, null);
                    } else {
                        if (!loader.isInvalid()) {
                            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                            // Available loaders are passed over, not removed, so they stay cached
                            // and do not count as handled.
                            if (!ignoreAvailable && isSwitchOn() && isAvailable(loader)) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getWeight())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getManager() != null) {
                                    slotKey = loader.getManager().getSlotKey();
                                }
                                LogHelper.info(logTag, builder.append(slotKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                continue;
                            }
                            // The entry's own loader comes back when no tied peer fits the request
                            // better.
                            AdLoader bestLoader = pickBestCandidate(adRecord, entry, entries).loader;
                            // A recently loaded pick sends the walk to the next entry. When that
                            // pick is the record's own loader it is only remembered in
                            // sameLoaderSkipped; any other pick gets reportAction 1 on its
                            // position config.
                            if (filterDispLoader && AdLoadGate.isRecentlyLoaded(bestLoader)) {
                                LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdPosType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (theSameLoader != null && bestLoader == theSameLoader) {
                                    sameLoaderSkipped = true;
                                    continue;
                                }
                                EventReporter3.reportAction(bestLoader.getPositionConfig(), 1);
                                continue;
                            }
                            // A later success with a different loader reports action 1 for the
                            // record's loader skipped earlier; theSameLoader is non-null here
                            // because sameLoaderSkipped is set only when it is.
                            if (sameLoaderSkipped && bestLoader != theSameLoader) {
                                EventReporter3.reportAction(theSameLoader.getPositionConfig(), 1);
                            }
                            if (AppContext.isDebugBuild()) {
                                if (isPreload) {
                                    LogHelper.info(logTag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(adId)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(bestLoader.getName())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(bestLoader.getManager() != null ? bestLoader.getManager().getSlotKey() : slotKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    LogHelper.info(logTag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(adId)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(bestLoader.getName())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(bestLoader.getManager() != null ? bestLoader.getManager().getSlotKey() : slotKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }
                            if (AppContext.isDebugBuild()) {
                                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                            }
                            // Preload requests get the loader back without a release call.
                            if (!isPreload) {
                                bestLoader.release();
                            }
                            // The returned loader is still in the set; only removeEntry, clearKey,
                            // pruning or capacity trimming take it out.
                            bestLoader.getPositionConfig().setRatio(-1.0);
                            return bestLoader;
                        }
                        // Reached only for an invalid loader: it is logged in debug builds,
                        // reported with event 2 and removed.
                        if (AppContext.isDebugBuild()) {
                            if (isPreload) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getManager() != null) {
                                    slotKey = loader.getManager().getSlotKey();
                                }
                                LogHelper.info(logTag, builder.append(slotKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(loader.getName())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader.getManager() != null) {
                                    slotKey = loader.getManager().getSlotKey();
                                }
                                LogHelper.info(logTag, builder.append(slotKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        notifyLoaderEvent(loader, 2);
                        itEntry.remove();
                    }
                    // Reached only by expired and invalid entries; every skip leaves through
                    // continue before this line.
                    handledAny = true;
                }
                // onKeyEmptied fires only when this walk removed something and left the set empty.
                if (handledAny && entries.size() == 0) {
                    onKeyEmptied(adPosType);
                }
            }
            // Reached when every entry was skipped or removed, or the set was null or empty to
            // begin with.
            return null;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads isDisabled from the config singleton on every call, so the result can change between
     * calls. It gates the availability filter in obtainLoader and pickBestCandidate and, negated,
     * becomes the isFirstAd flag of hasAnyEntry and hasEntryMatching.
     */
    public boolean isSwitchOn() {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            return AdConfigManager.getInstance().isDisabled();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live set stored for key, not a copy, so changes made through it change the
     * cache; a null or absent key gives null. doPrune first drops expired and invalid entries.
     */
    public Set<LoaderEntry> getEntries(String key, boolean doPrune) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            if (key == null) {
                return null;
            }
            if (!entriesByKey.containsKey(key)) {
                return null;
            }
            ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
            if (doPrune && entries != null && entries.size() > 0) {
                pruneEntries(entries);
            }
            Set<LoaderEntry> set = entries;
            return set;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds text from a fixed lead and, if key has a set, the key followed by each loader name
     * and a separator; an absent key yields just the lead. key must be non-null because
     * ConcurrentHashMap.get throws on null.
     */
    public String describeEntries(String key) {
        long startTime1715239180011L = System.currentTimeMillis();
        try {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
            if (entries != null) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(key);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (LoaderEntry entry : entries) {
                    builder.append(entry.loader.getName());
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String res = builder.toString();
            return res;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180011L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Merges outList into adId's set, leaving out entries found in reserved, then runs
     * enforceCapacity and empties outList, so the caller's set is consumed. Invalid entries of
     * outList are first added to reserved. Example: outList holds A (valid) and B (invalid) with
     * an empty reserved set; B goes into reserved, reserved now has one element, and only A joins
     * the cache. With reserved null, as storeEntries passes, both are added.
     */
    public void replaceEntries(String adId, Set<LoaderEntry> outList, Set<LoaderEntry> reserved) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (outList == null || outList.isEmpty()) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            for (LoaderEntry entry : outList) {
                if (entry != null && entry.loader.isInvalid() && reserved != null) {
                    reserved.add(entry);
                }
            }
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + outList.toString());
            // When no set exists one is created and stored first; an existing set is merged into
            // in place.
            ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(adId);
            if (entries == null) {
                entries = new ConcurrentSkipListSet<>();
                entriesByKey.put(adId, entries);
            }
            if (reserved == null || reserved.size() == 0) {
                entries.addAll(outList);
            } else {
                for (LoaderEntry entry : outList) {
                    if (!reserved.contains(entry)) {
                        entries.add(entry);
                    } else {
                        LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // The first entry of outList in its iteration order supplies the reference loader for
            // enforceCapacity.
            AdLoader needEnforceLoader = null;
            for (LoaderEntry entry : outList) {
                needEnforceLoader = entry.loader;
                break;
            }
            enforceCapacity(entries, needEnforceLoader);
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            // Callers must not expect their set back: it is cleared after the merge.
            outList.clear();
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + outList.toString());
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True only for a non-null loader with load state 0 that is not exposed. While the switch is
     * on, obtainLoader and pickBestCandidate skip such loaders, and countEntries with isAll false
     * counts only loaders that fail this test.
     */
    public boolean isAvailable(AdLoader loader) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            return loader != null && loader.getLoadState() == 0 && !loader.isExposed();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as replaceEntries with no reserved set: every entry of inList, invalid ones included,
     * is merged, and inList is cleared.
     */
    public void storeEntries(String adId, Set<LoaderEntry> inList) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            replaceEntries(adId, inList, null);
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Removes loader's entry from adId's set. It first removes a probe built by
     * LoaderEntry.createNow; ConcurrentSkipListSet removes by comparison, not equals, so this
     * works only when the probe compares equal to a stored entry. Otherwise detachEntry searches
     * by loader identity and replaces the set with a new one. A null ad id, an absent key or an
     * empty set leaves everything unchanged.
     */
    public void removeEntry(String adId, AdLoader loader) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            if (adId == null) {
                return;
            }
            if (entriesByKey.containsKey(adId)) {
                ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(adId);
                if (AppContext.isDebugBuild()) {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                }
                if (!entries.isEmpty()) {
                    boolean removed = false;
                    LoaderEntry currentEntry = LoaderEntry.createNow(loader);
                    boolean res = entries.remove(currentEntry);
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
                    removed = res;
                    if (removed) {
                        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (AppContext.isDebugBuild()) {
                            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                        }
                    } else {
                        detachEntry(adId, entries, currentEntry);
                        if (AppContext.isDebugBuild()) {
                            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entriesByKey.get(adId).toString());
                        }
                    }
                }
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Called when a key's cache set becomes empty; does nothing here.
    public void onKeyEmptied(int adTypeId) {
        // Subclasses can override this. obtainLoader and pruneEntries pass the ad position type of
        // the last entry they visited; it is never their initial -1, because a removal means at
        // least one entry was visited.
        long startTime1715239180012L = System.currentTimeMillis();
        long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
        if (consumeTime > 1715239180010L) {
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes null type and placement, and String equals with null is false, so the tag path, if
     * entered, finds no match; the plain path answers true for any non-empty pruned set when
     * isFirstAd, else only if some loader has load state above 0.
     */
    public boolean hasAvailable(String adId, boolean isFirstAd) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            return hasMatchingEntry(adId, null, null, isFirstAd);
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the first loader in set order whose entry is not expired, that is not invalid, whose
     * ad source name equals sdkName and whose state fits matchesState. Expired entries are skipped
     * but not removed, because this method does not prune. A null sdkName gives null; a null ad id
     * throws from containsKey.
     */
    public AdLoader findLoader(String adId, String sdkName, int state) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            if (sdkName == null) {
                return null;
            }
            if (!entriesByKey.containsKey(adId)) {
                return null;
            }
            ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(adId);
            if (entries == null) {
                return null;
            }
            for (LoaderEntry entry : entries) {
                if (entry.isExpired()) {
                    continue;
                }
                AdLoader adLoader = entry.loader;
                if (adLoader != null && !adLoader.isInvalid() && sdkName.equals(adLoader.getAdSourceName()) && matchesState(adLoader, state)) {
                    AdLoader res = adLoader;
                    return res;
                }
            }
            return null;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Counts non-null loaders in the pruned set: all of them when isAll, otherwise only those
     * isAvailable rejects. Example: three entries, one with load state 0 and not exposed, give 3
     * with isAll and 2 without. A null or absent key gives 0.
     */
    public int countEntries(String key, boolean isAll) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            if (key == null) {
                return 0;
            }
            if (entriesByKey.containsKey(key)) {
                ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
                if (entries != null && !entries.isEmpty()) {
                    pruneEntries(entries);
                }
                List<LoaderEntry> filterList = new ArrayList<>();
                if (entries != null) {
                    for (LoaderEntry entry : entries) {
                        AdLoader adLoader = entry.loader;
                        if (adLoader != null) {
                            if (isAll) {
                                filterList.add(entry);
                            } else if (!isAvailable(adLoader)) {
                                filterList.add(entry);
                            }
                        }
                    }
                }
                int res = filterList.size();
                return res;
            } else {
                return 0;
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Text dump of each set whose key does not start with the fixed prefix, written as key,
     * separator, the set's toString and a blank line. dumpPrefixedCache takes the keys that do
     * start with it, so the two split the keys by that test.
     */
    public String dumpCache() {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            StringBuffer builder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String key : entriesByKey.keySet()) {
                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
                if (entries != null) {
                    builder.append(key);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(entries.toString());
                    builder.append("\n");
                    builder.append("\n");
                }
            }
            String res = builder.toString();
            return res;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Complement of dumpCache: only keys starting with the prefix are written.
     */
    public String dumpPrefixedCache() {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            StringBuffer builder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String key : entriesByKey.keySet()) {
                if (!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
                if (entries != null) {
                    builder.append(key);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(entries.toString());
                    builder.append("\n");
                    builder.append("\n");
                }
            }
            String res = builder.toString();
            return res;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Empties the key's set but leaves the key mapped to it, so containsKey stays true and later
     * lookups find an empty set rather than an absent key. The same set object is kept, so
     * references held elsewhere see it cleared. A null key does nothing.
     */
    public void clearKey(String key) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            if (key == null) {
                return;
            }
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (entriesByKey.containsKey(key)) {
                ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
                if (entries != null) {
                    entries.clear();
                    if (AppContext.isDebugBuild()) {
                        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                    }
                }
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tells whether adId's pruned set can serve a request. In the tag path (prefixed key,
     * whitelisted type) an entry counts if it matches type or placement id and either isFirstAd is
     * true or its loader is not available. Otherwise isFirstAd alone is enough for a non-empty
     * set, and without it some loader needs load state above 0. Example: plain key, isFirstAd
     * false, load states 0 and 2 give true.
     */
    public boolean hasMatchingEntry(String adId, final String adType, final String placementId, boolean isFirstAd) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            if (adId == null) return false;
            if (entriesByKey.containsKey(adId)) {
                ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(adId);
                if (entries != null && !entries.isEmpty()) {
                    pruneEntries(entries);
                }
                if (entries == null || entries.isEmpty()) return false;
                boolean isUseTag = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInWhitelist(adType);
                if (isUseTag) {
                    for (LoaderEntry entry : entries) {
                        AdLoader loader = entry.loader;
                        // In the tag path isFirstAd lets available loaders match too; without it
                        // only loaders that isAvailable rejects can match.
                        if (isFirstAd || !isAvailable(loader)) {
                            boolean adTypeMatched = String.valueOf(loader.getAdType()).equals(adType);
                            boolean planIdMatched = !TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(placementId);
                            if (adTypeMatched || planIdMatched) return true;
                        }
                    }
                } else {
                    // Outside the tag path isFirstAd returns true for any set left non-empty after
                    // pruning.
                    if (isFirstAd) return true;
                    for (LoaderEntry entry : entries) {
                        if (entry.loader.getLoadState() > 0) return true;
                    }
                }
            }
            return false;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * When isSwitchOn is false, isFirstAd is true and any non-empty pruned set on the plain path
     * answers true; when it is true, a loader with load state above 0 is needed.
     */
    public boolean hasAnyEntry(String adId) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            return hasMatchingEntry(adId, null, null, !isSwitchOn());
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Drops expired and invalid entries from the set in place; valid ones stay. An expired entry
     * is reported with event 1, paired with a fallback from findFallbackEntry, removed, and
     * recycled with the fallback's loader as next; an invalid one is reported with event 2 and
     * removed without recycling. onKeyEmptied runs if something was removed and the set ended
     * empty. Removing inside the for-each is allowed, as the iterator does not throw on concurrent
     * change.
     */
    public void pruneEntries(ConcurrentSkipListSet<LoaderEntry> entries) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            if (entries == null) return;
            boolean removedAny = false;
            int adPosType = -1;
            for (LoaderEntry entry : entries) {
                AdLoader loader = entry.loader;
                adPosType = loader.getAdPosType();
                if (entry.isExpired()) {
                    notifyLoaderEvent(loader, 1);
                    // Looked up before the remove, so the expired entry is still in its set during
                    // the search.
                    LoaderEntry fallbackEntry = findFallbackEntry(entry);
                    boolean res = entries.remove(entry);
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
                    AdLoader fallbackLoader = fallbackEntry != null ? fallbackEntry.loader : null;
                    recycleLoader(entry.loader, fallbackLoader);
                } else if (!loader.isInvalid()) {
                    continue;
                } else {
                    notifyLoaderEvent(loader, 2);
                    entries.remove(entry);
                }
                removedAny = true;
            }
            if (removedAny && entries.size() == 0) {
                onKeyEmptied(adPosType);
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same isFirstAd as hasAnyEntry, but passes the real type and placement id, so in the tag path
     * an entry must match one of them.
     */
    public boolean hasEntryMatching(String adId, String adType, String placementId) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            return hasMatchingEntry(adId, adType, placementId, !isSwitchOn());
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Caches a loader under adId only if it is non-null, successful and valid. The manager's mode
     * picks the preparation, and only bidding, parallel, an unrecognized mode or a null manager
     * trigger enforceCapacity afterwards. The cached entry wraps resolveCacheLoader's result,
     * which may be another loader than original, while original is the capacity reference. Ranks
     * start at 1 when the manager has ranking enabled and original has extra data, else at 0.
     */
    public void addLoader(String adId, AdLoader original) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            ConcurrentSkipListSet<LoaderEntry> entries;
            if (original == null) {
                return;
            } else if (!original.isSuccess()) {
                if (AppContext.isDebugBuild()) {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + original.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (original.getManager() != null ? original.getManager().getSlotKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (original.isInvalid()) {
                if (AppContext.isDebugBuild()) {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + original.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (original.getManager() != null ? original.getManager().getSlotKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                boolean isEnforceCapacity = false;
                AdLoadManager2 ph = original.getManager();
                if (ph != null) {
                    // Checks run in this order, so a manager reporting more than one mode gets the
                    // first that matches.
                    if (ph.isBiddingMode() || ph.isParallelMode()) {
                        original.applyBiddingMode();
                        isEnforceCapacity = true;
                    } else if (ph.isSerialMode()) {
                        original.applySerialMode();
                    } else if (ph.isWaterfallMode()) {
                        original.applyWaterfallMode();
                    } else {
                        isEnforceCapacity = true;
                    }
                } else {
                    isEnforceCapacity = true;
                }
                AdLoader loader = original.resolveCacheLoader();
                // A key present without a set gets a fresh one, which the put below stores.
                if (entriesByKey.containsKey(adId)) {
                    entries = entriesByKey.get(adId);
                    if (entries == null) {
                        entries = new ConcurrentSkipListSet<>();
                    }
                } else {
                    entries = new ConcurrentSkipListSet<>();
                    entriesByKey.put(adId, entries);
                }
                // ConcurrentSkipListSet ignores an element that compares equal to one already
                // present, so such an entry is not added a second time.
                entries.add(LoaderEntry.createNow(loader));
                if (AppContext.isDebugBuild()) {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() != null ? loader.getManager().getSlotKey() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (isEnforceCapacity) {
                    enforceCapacity(entries, original);
                }
                updateRanks(entries, ph != null && ph.isRankEnabled() && original.getExtra() != null ? 1 : 0);
                // Stores the set even when it was already mapped, which covers the fresh set made
                // for a key found without one.
                entriesByKey.put(adId, entries);
                if (AppContext.isDebugBuild()) {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                }
            }
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the map's live values view, which follows later changes and exposes the cached sets
     * themselves.
     */
    public Collection<? extends SortedSet<LoaderEntry>> allEntrySets() {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            return entriesByKey.values();
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Live set for adId without pruning; null for a null or absent id.
     */
    public Set<LoaderEntry> getEntriesFor(String adId) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            Set<LoaderEntry> set = getEntries(adId, false);
            return set;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns up to two cached loaders in a fresh two-slot array, with null in unused slots.
     * Unlike obtainLoader it applies no availability filter and removes expired and invalid
     * entries without reporting events; collected entries stay in the set. After collecting it may
     * swap in pickBestCandidate's choice, then releases every non-null loader unless the request
     * is a preload.
     */
    public AdLoader[] obtainLoaders(AdRecord adRecord) {
        long startTime1715239180012L = System.currentTimeMillis();
        try {
            String adId = adRecord.getLabel();
            boolean isPreload = adRecord.isLoaded();
            String adType = adRecord.getAdType();
            String placementId = adRecord.getPlacementId();
            AdLoader theSameLoader = adRecord.getLoader();
            boolean filterDispLoader = adRecord.isEnabled();
            AdLoader[] res = new AdLoader[2];
            if (!entriesByKey.containsKey(adId)) {
                return res;
            }
            ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(adId);
            LoaderEntry lastObtainEntry = null;
            int obtainedCount = 0;
            if (entries != null && !entries.isEmpty()) {
                pruneEntries(entries);
                if (entries.isEmpty()) return res;
                Iterator<LoaderEntry> itEntry = entries.iterator();
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean isUseTag = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isInWhitelist(adType);
                // The walk stops after two loaders are collected, even if more entries remain.
                while (itEntry.hasNext() && obtainedCount < 2) {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainedCount);
                    LoaderEntry entry = itEntry.next();
                    AdLoader loader = entry.loader;
                    if (isUseTag) {
                        boolean adTypeMatched = String.valueOf(loader.getAdType()).equals(adType);
                        boolean planIdMatched = !TextUtils.isEmpty(loader.getPlacementId()) && loader.getPlacementId().equals(placementId);
                        if (!(adTypeMatched || planIdMatched)) continue;
                    }
                    if (entry.isExpired()) {
                        if (AppContext.isDebugBuild()) {
                            if (isPreload) {
                                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        itEntry.remove();
                        recycleLoader(loader, null);
                        continue;
                    }
                    if (loader.isInvalid()) {
                        if (AppContext.isDebugBuild()) {
                            if (isPreload) {
                                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        itEntry.remove();
                        continue;
                    }
                    // A recently loaded loader is skipped; action 1 is reported unless it is the
                    // record's own loader.
                    if (filterDispLoader && AdLoadGate.isRecentlyLoaded(loader)) {
                        LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (theSameLoader == null || loader != theSameLoader) {
                            EventReporter3.reportAction(loader.getPositionConfig(), 1);
                        } else {
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        continue;
                    }
                    if (AppContext.isDebugBuild()) {
                        if (isPreload) {
                            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getManager() == null ? "" : loader.getManager().getSlotKey()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (AppContext.isDebugBuild()) {
                        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                    }
                    loader.getPositionConfig().setRatio(-1.0);
                    res[obtainedCount++] = loader;
                    lastObtainEntry = entry;
                }
            }
            // Reordering needs a type or placement to prefer. pickBestCandidate is asked relative
            // to the last collected entry and returns that entry when no tied peer fits better.
            if (obtainedCount > 0 && (!TextUtils.isEmpty(adType) || !TextUtils.isEmpty(placementId))) {
                AdLoader afterObtainLoader = pickBestCandidate(adRecord, lastObtainEntry, entries).loader;
                // Two collected: if the pick is already among them, it moves to slot 0 only when
                // both share a weight and it sat in slot 1. A new pick with equal weights gives
                // pick then old slot 0, dropping old slot 1; with unequal weights the pick takes
                // slot 1. Example: A and B both weight 5 with pick C give C, A; A weight 5 and B
                // weight 3 give A, C.
                if (obtainedCount == 2) {
                    AdLoader alLoader0 = res[0];
                    AdLoader alLoader1 = res[1];
                    if (afterObtainLoader == alLoader0 || afterObtainLoader == alLoader1) {
                        if (alLoader0.getWeight() == alLoader1.getWeight() && alLoader1 == afterObtainLoader) {
                            AdLoader temp = res[0];
                            res[0] = res[1];
                            res[1] = temp;
                        }
                    } else {
                        if (alLoader0.getWeight() == alLoader1.getWeight()) {
                            res[0] = afterObtainLoader;
                            res[1] = alLoader0;
                        } else {
                            res[1] = afterObtainLoader;
                        }
                    }
                } else {
                    // One collected: slot 0 takes the pick, which can be the same loader again.
                    res[0] = afterObtainLoader;
                }
            }
            // Release covers whatever ended up in the array, including a loader brought in by the
            // reordering.
            if (!isPreload) {
                for (int i = 0; i < 2; i++) {
                    AdLoader alLoader = res[i];
                    if (alLoader == null) continue;
                    alLoader.release();
                }
            }
            return res;
        } finally {
            long consumeTime = System.currentTimeMillis() - startTime1715239180012L;
            if (consumeTime > 1715239180010L) {
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Extends the default tag with a separator and cacheId; the no-argument constructor keeps the
     * default tag.
     */
    public AdCacheHub(String cacheId) {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheId;
    }

}
