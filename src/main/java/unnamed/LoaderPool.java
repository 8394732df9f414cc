/*
 * Keeps a bounded set of ad loaders for one channel and records activity through a debug log.
 * `add` rejects a loader once the pool holds `capacity` loaders. Otherwise it queues the loader's
 * `onEnterCache` on the main thread and inserts it under the write lock. `remove` deletes under
 * the same lock, and `size` reads under the read lock. `capacity` starts at 0, so `add` returns
 * false for every loader until `setCapacity` is given a positive value. Each method times its own
 * body and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class LoaderPool implements AdChannel {
    /**
     * Filled lazily on the first `logEvent` call from that loader's tag and then kept, so later
     * log lines use that first key even when they concern other loaders.
     */
    public String cacheKey;
    public int capacity;
    /**
     * Plain `HashSet`, so duplicates are decided by `AdLoader`'s `equals` and `hashCode`; `add`,
     * `remove` and `size` guard it with `rwLock`.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * Writes `str` to the debug log under `cacheKey`, building the key first when it is null or
     * empty.
     */
    public void logEvent(AdLoader adLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.cacheKey)) {
            this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderTag();
        }
        LogHelper.debug(this.cacheKey, str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The same guard appears throughout: the print runs only when the measured duration is
        // greater than this constant.
        if (elapsed > 1715239180024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCapacity(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.capacity = i;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Removes the first loader with the same source and position as the given one.
    private void removeMatching(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs only from `remove`, which already holds the write lock. The `break` stops after the
        // first match, so when two loaders share both ids only one is removed per call.
        Iterator<AdLoader> iterator = this.loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader adLoader2 = iterator.next();
            // Calls `equals` on the stored loader's ids, so a stored loader whose source id or
            // position id is null makes this throw `NullPointerException`.
            if (adLoader2.getSourceId().equals(adLoader.getSourceId()) && adLoader2.getPositionId().equals(adLoader.getPositionId())) {
                iterator.remove();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the set size without taking `rwLock`; `add` uses it for the capacity check.
     */
    public int loaderCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int size = this.loaders.size();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        int loaderCount = loaderCount();
        // For example, with capacity 3: a count of 3 logs the rejection and returns false without
        // touching the set, while a count of 2 falls through and accepts.
        if (loaderCount >= this.capacity) {
            logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.capacity + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Posted before the insert, so the callback may run on the main thread before or after the
        // loader is in the set. It also fires for a duplicate; `HashSet.add` then leaves the set
        // unchanged, yet this method still returns true.
        ThreadHelper.postToMainThread(adLoader::onEnterCache);
        this.rwLock.writeLock().lock();
        try {
            this.loaders.add(adLoader);
        } catch (Throwable th) {
            this.rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        this.rwLock.writeLock().unlock();
        // Logs `loaderCount` as read before the insert, so accepting into an empty pool reports 0.
        logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.capacity + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180024L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int size() {
        long currentTimeMillis = System.currentTimeMillis();
        // The read lock lets many `size` callers run at once but waits while `add` or `remove`
        // holds the write lock.
        this.rwLock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.rwLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void remove(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rwLock.writeLock().lock();
        try {
            // Tries exact equality first. Only when nothing equal is present does it fall back to
            // the source-id and position-id match.
            if (!this.loaders.remove(adLoader)) {
                removeMatching(adLoader);
            }
        } finally {
            this.rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180024L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
