/*
 * Keeps, for each event name, the wall-clock time in milliseconds at which recordTimestamp was
 * last called. A single process-wide instance comes from getInstance. Readers get 0 for a null or
 * never-recorded name, so 0 means "no record". A later record for the same name overwrites the
 * earlier one.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存上次执行时间
 */
public class TimestampCache {
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile TimestampCache instance;
    /**
     * ConcurrentHashMap lets threads read and record without extra locking. It rejects null keys,
     * which is why both methods check eventName for null first.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            try {
                synchronized (TimestampCache.class) {
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179844L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        TimestampCache result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getTimestamp(String eventName) {
        long startTime = System.currentTimeMillis();
        long result = 0L;
        if (eventName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179844L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Example: after recordTimestamp("x") at time 1000, this lookup returns 1000. For an
        // unknown name, get returns null and the default of 0 is kept.
        Long timestamp = timestamps.get(eventName);
        if (timestamp != null) {
            result = timestamp;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void recordTimestamp(String eventName) {
        long startTime = System.currentTimeMillis();
        if (eventName != null) {
            // The time is taken only after the null check passes, so null names are never stored.
            long now = System.currentTimeMillis();
            timestamps.put(eventName, now);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179844L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
