/*
 * Lazily creates and hands out one shared instance using double-checked locking on the class lock.
 * The volatile field lets callers that skip the lock still see a fully built object. The
 * constructor stores nothing, so the Context passed on the first call is used only for
 * construction and later contexts are ignored. release and trackEvent hold no state: each only
 * measures an elapsed time and conditionally prints it with a decoded suffix.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class AppSingleton {
    /**
     * Volatile so that the assignment made under the lock is visible to threads reading it through
     * the unlocked first check.
     */
    private static volatile AppSingleton instance = null;

    private AppSingleton(Context context) {}

    public static AppSingleton getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The outer check avoids locking once the instance exists; the inner check stops two
            // threads that both saw null from each constructing an instance.
            if (instance == null) {
                synchronized (AppSingleton.class) {
                    if (instance == null) {
                        instance = new AppSingleton(context);
                    }
                }
            }
            return instance;
        } finally {
            // Runs in finally, so the timing check happens after the instance is chosen and before
            // the caller receives it.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715239179855L) {
                byte[] tempArray = new byte[]{};
                byte[] tempKey = new byte[]{};
                System.out.println((endTime - startTime) + StringDecoder.decode(tempArray, tempKey));
            }
        }
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179855L) {
            byte[] tempArray = new byte[]{};
            byte[] tempKey = new byte[]{};
            System.out.println((endTime - startTime) + StringDecoder.decode(tempArray, tempKey));
        }
    }

    /**
     * eventName is never read; only the elapsed-time check runs.
     */
    public void trackEvent(String eventName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179855L) {
            byte[] tempArray = new byte[]{};
            byte[] tempKey = new byte[]{};
            System.out.println((endTime - startTime) + StringDecoder.decode(tempArray, tempKey));
        }
    }
}
