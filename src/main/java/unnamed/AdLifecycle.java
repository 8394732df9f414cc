/*
 * Abstract base for one ad source. A subclass supplies `initAd` and `resolvePlacementId`, and the
 * base class gives default hooks, fixed default answers and a running flag that `start`/`stop`
 * set. The placement id, platform name and warning log all come from `resolvePlacementId`, so a
 * subclass defines that name once. Most methods time their own body and print only when the
 * elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdLifecycle {

    /**
     * Public and mutable, starting at true; callers may switch it directly without going through a
     * method.
     */
    public boolean enabled = true;
    /**
     * Volatile, so a `start` or `stop` on one thread is seen by `isRunning` on another without
     * locking; only `start` and `stop` write it.
     */
    private volatile boolean running;

    /**
     * `loadWithCallback` calls this and then reports success as soon as it returns.
     */
    public abstract void initAd(Context context, AdConfig6 config);

    /**
     * Feeds `getPlacementId`, `getAdPlatform` and the warning text in `reportEvent`, so an
     * override changes all three.
     */
    public abstract String resolvePlacementId();

    /**
     * Default is an empty hook; a subclass overrides it to react to the current activity.
     */
    public void onActivityChanged(Activity current) {

        // Start time for the elapsed-time check below; the print fires only when the difference
        // exceeds the constant.
        final long

            __t = System.currentTimeMillis();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Default answer is null, so callers must handle a source that has no ad unit id.
     */
    public String getAdUnitId() {

        final long

            __t = System.currentTimeMillis();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;

    }

    /**
     * Empty by default; a subclass overrides it to react when a slot alias changes.
     */
    public void onSlotUpdated(String alias) {

        final long

            __t = System.currentTimeMillis();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public String getPlacementId() {

        final long

            __t = System.currentTimeMillis();

        // Kept in a local so that the timing after it covers the subclass call before the value is
        // returned.
        String result = resolvePlacementId();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;

    }

    public boolean isRunning() {

        final long

            __t = System.currentTimeMillis();

        // Single read of the volatile flag.
        boolean result = running;

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;

    }

    public void start() {

        final long

            __t = System.currentTimeMillis();

        running = true;

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void stop() {

        final long

            __t = System.currentTimeMillis();

        running = false;

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Builds a warning from the placement id plus a fixed suffix; the `inSecondary` flag does not
     * change what the base version logs.
     */
    public void reportEvent(boolean inSecondary) {

        final long

            __t = System.currentTimeMillis();

        LogHelper.warn(null, resolvePlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Base sources report zero retries.
     */
    public int getRetryCount() {

        final long

            __t = System.currentTimeMillis();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return 0;

    }

    /**
     * Base sources never report loading in progress.
     */
    public boolean isLoading() {

        final long

            __t = System.currentTimeMillis();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return false;

    }

    /**
     * Returns false for every format, so `isFeatureEnabled` is false unless a subclass overrides
     * this.
     */
    @Deprecated
    public boolean rejectsFormat(int format) {

        final long

            __t = System.currentTimeMillis();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return false;

    }

    /**
     * Returns true for every format unless overridden.
     */
    @Deprecated
    public boolean supportsFormat(int format) {

        final long

            __t = System.currentTimeMillis();

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return true;

    }

    /** The platform this source stands for: the name it answers {@link #resolvePlacementId()} with. */
    public String getAdPlatform() {
        return resolvePlacementId();
    }

    /** Whether this source turns the given ad type down (the initialisers' name for {@link #rejectsFormat}). */
    public boolean isFeatureEnabled(int adType) {
        return rejectsFormat(adType);
    }

    /** The platform's SDK has started. */
    public void markInitialized() {
        start();
    }

    // Initializes the ad, then reports success to the callback if one is given.
    public void loadWithCallback(Context context, AdConfig6 config, Callback2 callback) {

        final long

            __t = System.currentTimeMillis();

        // If `initAd` throws, the callback is never invoked. If it returns, success is reported
        // even when it only queued work.
        initAd(context, config);
        // A null callback is allowed. The reported message is always null.
        if (callback != null) callback.onResult(true, null);

            final long

                __d = System.currentTimeMillis() - __t;

            if (__d > 1715239180027L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Receives the outcome of `loadWithCallback`.
     */
    public interface Callback2 {

        void onResult(boolean success, String message);

    }

}
