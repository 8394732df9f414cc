/*
 * Provides one process-wide executor backed by a cached thread pool. The instance sits in a nested
 * holder class and is created when that class is first initialized, which happens on the first
 * getInstance call; JVM class initialization makes that creation thread-safe without locks.
 * executeAsync is a static shortcut that hands a Runnable straight to that shared pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor2 {

    public static class SingletonHolder {
        private static final BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();

        private SingletonHolder() {}

        public static BackgroundExecutor2 getInstance() {
            long startTime = System.currentTimeMillis();
            BackgroundExecutor2 result = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715239180499L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public static BackgroundExecutor2 getInstance() {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor2 result = SingletonHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180499L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void executeAsync(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor2.getInstance().execute(runnable);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180499L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private final ExecutorService executor;

    private BackgroundExecutor2() {
        // A cached pool starts new threads as tasks arrive and reuses idle ones, so tasks are
        // never queued behind a fixed thread count.
        this.executor = Executors.newCachedThreadPool();
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Returns at once, and any exception the runnable throws surfaces on a pool thread, not in
        // the caller.
        executor.execute(runnable);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239180499L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
