/*
 * Counts ad impressions for two ad types, reports each new total to a callback and saves it in an
 * MMKV store so the count survives restarts. The constructor loads the saved total from a store
 * opened through ProcessStore. startWithLoader is the only method that changes the total: it
 * increments it, calls the callback and writes it back, all under one write lock. start ignores
 * its callback, and getId returns a fixed id.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdImpressionCounter implements AdCounter {
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String PREFIX = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private static final String COUNT_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Serialises the increment, callback and write of count so that two concurrent loads cannot
     * report the same total.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Opened once in the constructor; it holds the total across process restarts.
     */
    private final MMKV storage;
    /**
     * In-memory running total, seeded from storage and changed only while the write lock is held.
     */
    private int count;

    public AdImpressionCounter() {
        this.storage = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key yields 0, so a fresh store counts its first qualifying ad as 1.
        this.count = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override // unnamed.AdCounter
    public void start(AdCounter.RevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180057L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdCounter
    public void startWithLoader(AdLoader adLoader, AdCounter.RevenueCallback revenueCallback) {
        long start = System.currentTimeMillis();
        // A null loader is ignored, leaving both the count and the callback untouched.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180057L) {
                System.out.println(
            elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adType = adLoader.getAdType();
        // Only ad types 6 and 4 are counted; every other type skips the lock entirely.
        if (adType == 6 || adType == 4) {
            lock.writeLock().lock();
            try {
                // Example: with a stored total of 2, the next qualifying loader raises count to 3,
                // the callback receives "3" and 3 is written back.
                count++;
                String positionId = adLoader.getPositionId();
                LogHelper.debug(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                LogHelper.debug(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // The callback runs while the lock is held, so a slow callback blocks other
                // counting threads; if it throws, count stays incremented in memory but the write
                // below is skipped.
                revenueCallback.onRevenue(String.valueOf(count));
                storage.encode(COUNT_KEY, count);
            } catch (Throwable e) {
                // Unlocking here and again after the try, rather than in a finally, releases the
                // lock exactly once on each path before the error is rethrown.
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180057L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180057L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.AdCounter
    public int getId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180057L) {
            System.out.println(
            elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed identifier for this counter kind.
        return 5;
    }
}
