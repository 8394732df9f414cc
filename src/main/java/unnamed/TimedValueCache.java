/*
 * Keeps a long value in a PrefsStore and holds a copy in memory. Reads reuse the copy and go back
 * to the store only when the expiry check passes. Writes update the store and the copy together,
 * so a read right after a write returns the written value.
 */
package unnamed;

/**
 * 带缓存控制的字段存取类
 */
public class TimedValueCache {
    /**
     * Expiry window of 30 000 ms, also exposed through getExpiryMillis.
     */
    private static final int EXPIRY_MS = 30 * 1000;//30秒缓存过期
    private final PrefsStore cacheStore = new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Holds the cached value itself, and the expiry check also treats it as the time of the last
     * refresh. Starting at 0 makes the first read go to the store.
     */
    private long lastRefreshTime = 0L;

    public long getCachedValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // The check compares the current time with the stored value. A value within 30 000 ms of
        // now is returned from memory, and an older or smaller value, such as 0, triggers a
        // reread.
        if ((System.currentTimeMillis() - lastRefreshTime) > EXPIRY_MS) {
            lastRefreshTime = cacheStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long access = lastRefreshTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return access;
    }

    public long getExpiryMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180154L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return EXPIRY_MS;
    }

    public void setCachedValue(long val) {
        long currentTimeMillis = System.currentTimeMillis();
        // The store is written before the in-memory copy, under the same decoded key that
        // getCachedValue reads.
        cacheStore.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
        lastRefreshTime = val;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
