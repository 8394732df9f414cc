/*
 * Keeps a count and a reported flag in memory, loads both from MMKV storage when the single
 * instance is first built, and writes each change back. Callers reach that instance through
 * getInstance, which goes through the nested holder, so the instance is built on first use.
 * increment raises the count and persists it. report sends one tracking event while the flag is
 * clear. The event's success callback persists the flag through setFlag, while its error callback
 * only clears the in-memory flag so that a later report can try again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a persisted counter and a flag telling whether it has been reported.
 */
public final class AdCounterStore {
    // MMKV key where the count is stored
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // MMKV key where the reported flag is stored
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // current count
    private final AtomicLong counter = new AtomicLong(0);
    // whether reported to the service
    private final AtomicBoolean flag = new AtomicBoolean(false);

    /**
     * The JVM initializes this nested class once, on first access, so the store and its storage
     * read are created lazily and only one instance ever exists.
     */
    public static class InstanceHolder {
        private static final AdCounterStore INSTANCE = new AdCounterStore();

        private InstanceHolder() {}

        public static AdCounterStore getInstance() {
            long methodStartTime = System.currentTimeMillis();
            final AdCounterStore instance = InstanceHolder.INSTANCE;
            long methodEndTime = System.currentTimeMillis();
            long methodExecuteTime = methodEndTime - methodStartTime;
            if (methodExecuteTime > 1715239180026L) {
                System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Runs when the tracking request fails. It resets only the in-memory flag and leaves the
     * stored value alone, so the next report call sends the event again.
     */
    private void onError(final VolleyError ignore) {
        long methodStartTime = System.currentTimeMillis();
        flag.set(false);
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180026L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delegates to the holder, so the first call here triggers the constructor's storage read.
     */
    public static AdCounterStore getInstance() {
        long methodStartTime = System.currentTimeMillis();
        final AdCounterStore instance = InstanceHolder.getInstance();
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180026L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the current count.
     *
     * @return Current count
     */
    public long getCount() {
        long methodStartTime = System.currentTimeMillis();
        // The log reads the atomic counter separately from the return below, so under concurrent
        // increments the logged and returned values can differ.
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180026L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter.get();
    }

    /**
     * Private so that instances come only from the holder. Missing stored values fall back to a
     * count of 0 and an unreported flag, which is the state on a first run.
     */
    private AdCounterStore() {
        final MMKV kv = StorageOpener.openStorage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        flag.set(kv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Returns whether reported to the service.
     *
     * @return Whether reported to the service
     */
    public boolean isFlag() {
        long methodStartTime = System.currentTimeMillis();
        boolean methodResult = flag.get();
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180026L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return methodResult;
    }

    /**
     * Report to the service
     */
    public void report() {
        long methodStartTime = System.currentTimeMillis();
        // Report only when it has not been reported yet.
        if (!getInstance().isFlag()) {
            // The flag is raised before the request goes out, so a second report call made while
            // the request is still pending sees it set and skips sending.
            flag.set(true);
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                // The request completes later through one of these callbacks. Success makes the
                // flag durable, and failure rolls back the early in-memory set from above.
                StatsCollector.getInstance().trackWithCallback(params, response -> {
                    long methodStartTime1 = System.currentTimeMillis();
                    // This goes through setFlag rather than the field directly, so the true value
                    // is also written to storage and survives a restart.
                    getInstance().setFlag(true);
                    long methodEndTime = System.currentTimeMillis();
                    long methodExecuteTime = methodEndTime - methodStartTime1;
                    if (methodExecuteTime > 1715239180026L) {
                        System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> onError(error));
            } catch (JSONException e) {
                // The checked JSON error is rethrown unchecked. The in-memory flag set above stays
                // true in this path.
                RuntimeException methodResult = new RuntimeException(e);
                long methodEndTime = System.currentTimeMillis();
                long methodExecuteTime = methodEndTime - methodStartTime;
                if (methodExecuteTime > 1715239180026L) {
                    System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw methodResult;
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180026L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set the report to the service complete flag.
     *
     * @param flag Report to the service complete flag
     */
    public void setFlag(boolean flag) {
        long methodStartTime = System.currentTimeMillis();
        // Memory is updated before storage, so readers of isFlag see the new value even before the
        // write is done.
        this.flag.set(flag);
        StorageOpener.openStorage(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, flag);
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180026L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increase the count by 1 and persist it.
     */
    public void increment() {
        long methodStartTime = System.currentTimeMillis();
        // incrementAndGet returns the new value, so the number persisted matches this increment.
        // For example, a count of 4 becomes 5, and 5 is written.
        final long increment = counter.incrementAndGet();
        StorageOpener.openStorage(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(countKey, increment);
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + increment);
        long methodEndTime = System.currentTimeMillis();
        long methodExecuteTime = methodEndTime - methodStartTime;
        if (methodExecuteTime > 1715239180026L) {
            System.out.println(methodExecuteTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
