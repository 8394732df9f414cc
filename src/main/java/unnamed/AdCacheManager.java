/*
 * Keeps at most one loaded AdLoader per content key, with its load time, and limits how many ad
 * loads run at once. loadAd stops early in four cases: the activity is missing, a fresh cached
 * loader already exists, the same content is already loading, or the active set is full. In the
 * last case the request goes to a waiting queue. Otherwise loadAd starts an AdLoadManager2 and
 * records the request as active. Each completion callback removes the key from the active set,
 * starts the next queued request on the top activity, and may reload expired entries. takeLoader
 * hands a cached loader out by removing it, and getInstance supplies the one shared manager.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCacheManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cap on in-flight requests: while five are active, loadAd sends each further request to
     * waitingQueue instead of starting it.
     */
    private static final int MAX_ACTIVE_REQUESTS = 5;

    private static volatile AdCacheManager instance;

    /**
     * Content key to a loader ready for use; filled only by the success callback in loadAd and
     * emptied by takeLoader or removeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Content key to the time in milliseconds when its loader was stored; isExpired compares this
     * against expireMillis.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Holders currently loading. A HashSet is not thread-safe, so iteration runs under the read
     * lock and every change under the write lock.
     */
    private volatile Set<TextHolder> activeRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * FIFO of requests deferred by the active cap. loadNextWaiting drains it one holder per
     * completion callback.
     */
    private Queue<TextHolder> waitingQueue = new LinkedBlockingQueue<>();

    /**
     * Static, so setExpireMinutes changes it for every use. The default of 45 minutes is 2,700,000
     * ms.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at 0, so the first sweep may run as soon as nothing is active or queued.
     */
    private volatile long lastRefreshTime;

    private AdCacheManager() {}

    /**
     * Matches by content string, not by object identity, so a new TextHolder with the same content
     * as an in-flight one still counts as loading.
     */
    private boolean isLoading(TextHolder textHolder) {
        long timeStamp = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (TextHolder tx : activeRequests) {
                if (tx.getContent().equals(textHolder.getContent())) return true;
            }
            return false;
        } finally {
            lock.readLock().unlock();
            // The method's elapsed time is printed only when it exceeds the constant threshold;
            // the same pattern follows each method below.
            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sweeps at most once per expireMillis, and only when the active set and the waiting queue are
     * both empty, so reloads never compete with pending requests.
     */
    private void refreshExpired() {
        long timeStamp = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // 距上次刷新已超过过期时长，且没有正在加载或排队的请求
        if (currentTime - this.lastRefreshTime >= expireMillis && activeRequests.size() == 0 && waitingQueue.size() == 0) {
            LogHelper.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stamp is set before any reload starts, so the refreshExpired calls made by those
            // reloads' callbacks fall inside the window and do not start a second sweep.
            lastRefreshTime = currentTime;
            // Only keys still in loaders are considered; a key removed by takeLoader is not
            // reloaded here.
            for (String userId : loaders.keySet()) {
                AdLoader loader = loaders.get(userId);
                // 缺少缓存或广告已过期
                if (loader == null || isExpired(userId)) {
                    // 获取顶部（前台）Activity实例
                    Activity activity = SdkEntry.getTopActivity();
                    if (activity != null) {
                        // The entry is re-read before use, and its own TextHolder is passed to
                        // load. Example: with the 45-minute limit, an entry stored 46 minutes ago
                        // fails isExpired, so loadAd does not return early and reloads it.
                        loader = loaders.get(userId);
                        if (loader != null) {
                            // 加载过期广告
                            load(activity, loader.getTextHolder());
                        }
                    }
                }
            }

        }
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // 刷新缓存中过期的广告
    public static void timedRefreshExpired(AdCacheManager manager) {
        // Static entry point used by the load callbacks, so the anonymous listener does not reach
        // the private method directly.
        long timeStamp = System.currentTimeMillis();
        manager.refreshExpired();
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Takes the write lock so the add cannot interleave with iteration in isLoading or
     * removeActive.
     */
    private void addActive(TextHolder textHolder) {
        long timeStamp = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activeRequests.add(textHolder);

        } finally {
            lock.writeLock().unlock();
            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map field itself, so the success callback's put updates the cache directly.
     */
    public static ConcurrentMap getLoadTimes(AdCacheManager manager) {
        long timeStamp = System.currentTimeMillis();
        ConcurrentMap loadTimes = manager.loadTimes;
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return loadTimes;
    }

    /**
     * The queue is created with the default capacity, Integer.MAX_VALUE, so add succeeds for any
     * realistic number of waiting requests.
     */
    private void enqueueWaiting(TextHolder textHolder) {
        long timeStamp = System.currentTimeMillis();
        waitingQueue.add(textHolder);
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing timestamp counts as expired. Example with 2,700,000 ms: stored at 1,000 and
     * checked at 2,701,000 gives a difference of exactly 2,700,000, which is expired because the
     * test is >=.
     */
    private boolean isExpired(String userId) {
        long timeStamp = System.currentTimeMillis();
        Long time = loadTimes.get(userId);
        boolean expired = time == null || (System.currentTimeMillis() - time >= expireMillis);
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return expired;
    }

    // 加载等待队列中的下一个广告
    public static void timedLoadNextWaiting(AdCacheManager manager) {
        // Static entry point the callbacks use to advance the waiting queue after a slot frees up.
        long timeStamp = System.currentTimeMillis();
        manager.loadNextWaiting();
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     * Double-checked locking. Because instance is volatile, the unsynchronized first read sees
     * either null or a fully constructed manager.
     */
    public static AdCacheManager getInstance() {
        long timeStamp = System.currentTimeMillis();
        if (instance == null) {
            synchronized(AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        AdCacheManager result = instance;
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    // 加载等待队列中的广告请求
    private void loadNextWaiting() {
        long timeStamp = System.currentTimeMillis();
        // Without a top activity nothing is polled, so queued holders stay until a later callback
        // finds one.
        Activity activity = SdkEntry.getTopActivity();
        if (activity != null) {
            TextHolder textHolder = waitingQueue.poll();
            // A polled holder with null or empty content is dropped rather than requeued. The
            // others go back through loadAd, which repeats every check, including the cap.
            if (textHolder != null && !TextUtils.isEmpty(textHolder.getContent())) {
                this.load(activity, textHolder);
            }
        }
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // 移除活跃请求
    public static void timedRemoveActive(AdCacheManager manager, String content) {
        // Static entry point the callbacks use to free this content's slot in the active set.
        long timeStamp = System.currentTimeMillis();
        manager.removeActive(content);
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns the live map, which the success callback writes through.
     */
    public static ConcurrentMap getLoaders(AdCacheManager manager) {
        long timeStamp = System.currentTimeMillis();
        ConcurrentMap loaders = manager.loaders;
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return loaders;
    }

    /**
     * Removes every active holder whose content matches, not just one. Matches are collected first
     * and removed after the loop, so the set is not changed while it is being iterated.
     */
    private void removeActive(String content) {
        long timeStamp = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            List<TextHolder> toRemove = new ArrayList<>();
            for (TextHolder textHolder : activeRequests) {
                if (textHolder.getContent().equals(content)) {
                    toRemove.add(textHolder);
                }
            }
            activeRequests.removeAll(toRemove);

        } finally {
            lock.writeLock().unlock();
            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    public void removeLoader(String userId, AdLoader loader) {
        long timeStamp = System.currentTimeMillis();
        // Removes the entry only when the mapped value is this exact instance, so a caller holding
        // an older loader cannot drop a newer one stored under the same key.
        if (loaders.get(userId) == loader) {
            loaders.remove(userId);
        }
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    // 获取未过期的缓存广告
    public AdLoader getValidLoader(String userId) {
        // An expired entry is reported as null but left in the map; only a later successful reload
        // replaces it.
        long timeStamp = System.currentTimeMillis();
        //  读取有效请求
        AdLoader loader = loaders.get(userId);
        // 判断是否有效
        if (loader != null && !isExpired(userId)) {
            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return loader;
        }
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }


    /**
     * 批量预加载广告
     */
    public void preloadAll(Activity activity, List<String> contentList) {
        // Each content goes through load, so duplicates, already-cached keys and requests beyond
        // the cap are handled by loadAd's checks. A null or empty list does nothing.
        long timeStamp = System.currentTimeMillis();
        if (contentList != null && !contentList.isEmpty()) {
            for (String content : contentList) {
                load(activity, new TextHolder(content));
            }
        }
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /** 取出可用的缓存广告，并将其从缓存中移除 */
    public AdLoader takeLoader(String userId) {
        long timeStamp = System.currentTimeMillis();
        // 判空
        if (userId == null) {
            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }
        // 存在可用广告 则从缓存队列中移除loader
        if (getValidLoader(userId) != null) {
            // Removing the entry makes each cached loader single-use: the next loadAd for this key
            // finds no loader and starts a fresh load. The loadTimes entry is left in place.
            AdLoader loader = loaders.remove(userId);
            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return loader;
        }
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    /** 加载广告 */
    public void loadAd(Activity activity, final TextHolder textHolder,final boolean closed) {
        long timeStamp = System.currentTimeMillis();
        // Activity 无效
        if (activity == null || activity.getApplicationContext() == null) {
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // The content string is the key shared by loaders, loadTimes and the active set.
        final String content = textHolder.getContent();
        // 存在可用广告
        if (loaders.get(content) != null && !isExpired(content)) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);

            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // 防止并发
        if (isLoading(textHolder)) {
            LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);

            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // 排队加载
        if (activeRequests.size() >= MAX_ACTIVE_REQUESTS) {
            enqueueWaiting(textHolder);
            LogHelper.verbose(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + content);


            long timeStamp1 = System.currentTimeMillis() - timeStamp;
            if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        LogHelper.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);

        // 初始化视图状态
        ViewStateHolder viewState = new ViewStateHolder();
        // Every request is clickable; closed comes from the caller, and load always passes false.
        viewState.setClickable(true);
        viewState.setClosed(closed);

        // A new AdLoadManager2 is made for each request, and its listener captures content as the
        // cache key.
        final AdLoadManager2 adLoadManager2 = new AdLoadManager2(activity, textHolder, viewState);
        adLoadManager2.startLoading(new TimedAdListener() {
            @Override
            public void onAdLoaded() {
                long loggerTimePoint = System.currentTimeMillis();
                AdLoader loader = adLoadManager2.getActiveLoader();
                if (loader != null) {
                    // The cache stores getLoadedLoader() from the active loader, not the active
                    // loader itself.
                    getLoaders(AdCacheManager.this).put(content, loader.getLoadedLoader()); //更新content下的loader
                    AdCacheManager.getLoadTimes(AdCacheManager.this).put(content, System.currentTimeMillis()); //更新预下载广告的loadTime
                    LogHelper.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
                    // The slot is freed before loadNextWaiting so the next request passes the cap
                    // check. refreshExpired runs last because it only sweeps once the active set
                    // and queue are empty.
                    timedRemoveActive(AdCacheManager.this, content); // remove active
                    timedLoadNextWaiting(AdCacheManager.this); //继续加载下一个队列中的广告
                    timedRefreshExpired(AdCacheManager.this); //检测缓存池中的广告超出刷新时长
                }
                long loggerTimePoint2 = System.currentTimeMillis() - loggerTimePoint;
                if (loggerTimePoint2 > 1715239179834L)
                    System.out.println(loggerTimePoint2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            @Override
            public void onAdFailed(String msg) {
                long loggerTimePoint = System.currentTimeMillis();
                // Nothing is cached on failure, so a later loadAd for this content tries again.
                // The slot is still freed so queued requests can proceed.
                timedRemoveActive(AdCacheManager.this, content); // remove active
                timedLoadNextWaiting(AdCacheManager.this); //继续加载下一个队列中的广告
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
                timedRefreshExpired(AdCacheManager.this);
                long loggerTimePoint2 = System.currentTimeMillis() - loggerTimePoint;
                if (loggerTimePoint2 > 1715239179834L)
                    System.out.println(loggerTimePoint2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The holder joins the active set before restart is called, so another loadAd for the same
        // content made while this one runs returns at the isLoading check.
        addActive(textHolder); // add active
        adLoadManager2.restart();
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void load(Activity activity, TextHolder textHolder) {
        long timeStamp = System.currentTimeMillis();
        // Plain loads always pass closed as false.
        loadAd(activity, textHolder,false);
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /** 设置广告过期时间(分钟), 默认45分钟 */
    public void setExpireMinutes(int minutes) {
        long timeStamp = System.currentTimeMillis();
        // Entries already cached are judged against the new value at their next check. Example: 10
        // minutes gives 600,000 ms, and 0 makes every entry expired at once.
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        long timeStamp1 = System.currentTimeMillis() - timeStamp;
        if (timeStamp1 > 1715239179834L) System.out.println(timeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
