/*
 * Keeps a map from package name to click details for advertised apps that were not yet installed,
 * loads it from key-value storage when the singleton is built, and rechecks it on a dedicated
 * handler thread. add records a click, skipping apps already installed, and triggers an immediate
 * check; startChecks triggers one for entries restored from storage. Each check drops expired
 * clicks, reports an event for newly installed apps that carry stored ad data, removes both kinds,
 * writes the map back as JSON in the background and, while entries remain, reposts itself a minute
 * later.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tracks clicked ads and periodically checks whether the advertised apps have been installed.
 * An event is reported for each app found installed.
 */
public class PendingInstallCache {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Key-value store opened in the constructor; persist saves the whole map into it as JSON under
     * CACHE_KEY.
     */
    private final MMKV storage;

    // In-memory cache of clicked ads, keyed by package name
    private final Map<String, AdClickInfo> entries = new HashMap<>();

    /**
     * Created by the first scheduleCheck and reused afterwards, so one thread and one handler
     * serve every check.
     */
    private DelayedTaskThread worker;

    /**
     * Starts periodic checks if there are pending clicked ads.
     */
    public void startChecks() {
        long start = System.currentTimeMillis();
        // Nothing is scheduled until the SDK settings report ready, so a later call has to retry.
        if (!SdkEntry.getSettings().isReady()) {
            LogHelper.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With an empty map no worker thread is created at all.
        if (entries.isEmpty()) {
            LogHelper.info(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduleCheck();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a new clicked ad to the cache for periodic checks.
     *
     * @param adCache The entry containing details about the clicked ad.
     */
    public void add(AdCacheEntry adCache) {
        long start = System.currentTimeMillis();
        // Clicks that arrive before the settings are ready are dropped, not queued for later.
        if (!SdkEntry.getSettings().isReady()) {
            LogHelper.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adCache == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        addEntry(adCache);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retrieves the singleton instance of {@link PendingInstallCache}.
     *
     * @return The singleton instance.
     */
    public static PendingInstallCache getInstance() {
        long start = System.currentTimeMillis();
        PendingInstallCache instance = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Synchronized on the same monitor as addEntry and removeInstalledEntries, so the JSON is
     * never built while either of them is changing the map.
     */
    private synchronized void persist() {
        long start = System.currentTimeMillis();
        storage.encode(CACHE_KEY, GsonUtils.toJson(entries));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistInBackground() {
        long start = System.currentTimeMillis();
        // The storage write runs on the executor so it does not hold up the handler thread; the
        // lambda takes the lock only when it actually runs.
        BackgroundExecutor2.getInstance().execute(() -> {
            persist();
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores entries saved by earlier runs; a missing or empty string, or JSON that parses to
     * null, leaves the map empty. Restored entries are not checked until startChecks or add
     * reaches scheduleCheck.
     */
    private PendingInstallCache() {
        storage = StorageOpener.openStorage(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        String cachedJson = storage.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(cachedJson)) {
            Map<String, AdClickInfo> cachedMap = GsonUtils.fromJson(cachedJson,
                    new TypeToken<Map<String, AdClickInfo>>() {
                    }.getType());

            if (cachedMap != null) {
                entries.putAll(cachedMap);
            }
        }
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which the JVM does once, so the
         * constructor's storage read happens on the first getInstance call.
         */
        private static final PendingInstallCache INSTANCE = new PendingInstallCache();

        private SingletonHolder() {}

        public static PendingInstallCache get() {
            long start = System.currentTimeMillis();
            PendingInstallCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    private void scheduleCheck() {
        long start = System.currentTimeMillis();
        // start() on a HandlerThread may be called only once, so the thread is launched only when
        // the worker is first created.
        if (worker == null) {
            worker = new DelayedTaskThread(this::removeInstalledEntries);
            DelayedTaskThread.launch(worker);
        }
        if (!entries.isEmpty()) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // A delay of 0 posts the check right away; because postWithDelay first clears pending
            // posts, a click added during the one-minute wait replaces that wait with an immediate
            // check.
            DelayedTaskThread.schedule(worker, 0L);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops expired entries, reports an event for each app that is now installed,
     * and reschedules itself while entries remain.
     */
    private synchronized void removeInstalledEntries() {
        long start = System.currentTimeMillis();
        if (entries.isEmpty()) {
            LogHelper.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.info(TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));

        if (SdkEntry.isDebugBuild()) {
            LogHelper.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + entries);
        }

        // Keys are collected first and removed after iteration
        Iterator<String> iterator = entries.keySet().iterator();
        // Calling entries.remove inside this loop would make the next iterator.next throw
        // ConcurrentModificationException.
        List<String> keysToRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Expiry is tested first, so an expired click is dropped without a report even if its
            // app has since been installed.
            if (entries.get(key).isClickExpired()) {
                LogHelper.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                keysToRemove.add(key);
            } else if (AppUtils.isAppInstalled(key)) {
                LogHelper.info(TAG, key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adName = entries.get(key).getAdName();

                // adName holds the ad data that addEntry serialized; it is parsed back as
                // AdPositionConfig, marked dirty and reported. An entry without ad data is removed
                // with no report.
                if (adName != null) {
                    AdPositionConfig config = GsonUtils.fromJson(adName, AdPositionConfig.class);
                    config.setDirty(true);
                    EventReporter3.reportExtended(config);
                }
                keysToRemove.add(key);
            } else {
                // Neither expired nor installed, so the entry stays for the next run.
                LogHelper.info(TAG, key + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        for (String key : keysToRemove) {
            entries.remove(key);
        }

        // The map is saved after every run, including runs that removed nothing.
        persistInBackground();

        // Reschedule if there are still entries
        if (!entries.isEmpty()) {
            LogHelper.info(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // 1000 * 60L is 60,000 ms, one minute; the check keeps reposting itself this way until
            // every entry has expired or been installed.
            DelayedTaskThread.schedule(worker, 1000 * 60L);
        } else {
            LogHelper.info(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private synchronized void addEntry(AdCacheEntry adCache) {
        long start = System.currentTimeMillis();
        AdClickInfo adClick = new AdClickInfo();
        // The cache key serves as the package name, both for the install test and as the map key.
        String packageName = adCache.getCacheKey();
        // An app that is already present is never tracked, since no install can follow.
        if (AppUtils.isAppInstalled(packageName)) {
            LogHelper.info(TAG,
                    packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adClick.setAdAppPackageName(packageName);
        adClick.setClickTime(adCache.getCreatedAt());

        adClick.setAdName(GsonUtils.toJson(adCache.adData));

        // A second click for the same package replaces the earlier entry, so the click time and ad
        // data come from the latest click. The map reaches storage only at the end of the next
        // check run.
        entries.put(packageName, adClick);
        scheduleCheck();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179965L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A single looper thread that runs one fixed task; schedule replaces any pending post, so at
     * most one run of the task is queued at a time.
     */
    public static class DelayedTaskThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            this.task = task;
        }

        public static void schedule(DelayedTaskThread worker, long delayMs) {
            long start = System.currentTimeMillis();
            // Requires launch to have run first, otherwise handler is still null.
            worker.postWithDelay(delayMs);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void ensureStarted() {
            long start = System.currentTimeMillis();
            // getLooper below blocks until this thread has prepared its looper, so the Handler is
            // bound to this thread and the task runs there.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void postWithDelay(long delayMs) {
            long start = System.currentTimeMillis();
            // Passing null clears every pending callback and message on this handler before the
            // new post is added.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMs);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void launch(DelayedTaskThread worker) {
            long start = System.currentTimeMillis();
            worker.ensureStarted();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179965L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
