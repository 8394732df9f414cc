/*
 * Implements every AdLifecycle override as a fixed answer. No format or feature is reported as
 * supported, initAd does nothing, the placement id is a decoded constant and isRunning always
 * reports true. Each method times an empty span between two clock reads and prints only when that
 * span exceeds the threshold, so the returned values never depend on timing.
 */
package unnamed;

import android.content.Context;

public class TimedStubHandler extends AdLifecycle {

    @Override
    public boolean supportsFormat(int formatCode) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        // Elapsed-time check; the threshold is never reached in practice.
        if (duration > 1715239180027L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False for every formatCode, including negative or unknown values.
        return false;
    }

    @Override
    public void initAd(Context ctx, AdConfig6 cfg) {
        final long start = System.currentTimeMillis();
        
        // 什么也不做
        
        final long end = System.currentTimeMillis();
        final long rep = end - start;
        if (rep > 1715239180027L) {
            System.out.println(rep + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFeatureEnabled(int featureBit) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1715239180027L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False for every featureBit, so no feature is ever reported enabled.
        return false;
    }

    @Override
    public String resolvePlacementId() {
        long start = System.currentTimeMillis();
        // The decode runs on every call, and the result is not stored between calls.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1715239180027L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isRunning() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1715239180027L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True regardless of whether initAd was ever called.
        return true;
    }
}
