package unnamed;

/**
 * Posts work to the main thread (now, after a delay, or removed again) and to the worker threads;
 * the handlers and pools are those of {@link ThreadHelper} and {@link BackgroundExecutor2}.
 */
public class BackgroundExecutor {

    public static BackgroundExecutor2 getInstance() {
        return BackgroundExecutor2.getInstance();
    }

    public static void execute(Runnable runnable) {
        ThreadHelper.postToMainThread(runnable);
    }

    /** With {@code sendMsgAnyway} false a call made on the main thread runs at once. */
    public static void execute(Runnable runnable, boolean sendMsgAnyway) {
        ThreadHelper.runOnMainThread(runnable, sendMsgAnyway);
    }

    public static void executeAsync(Runnable runnable, boolean sendMsgAnyway) {
        execute(runnable, sendMsgAnyway);
    }

    public static void executeWithFlag(Runnable runnable, boolean sendMsgAnyway) {
        execute(runnable, sendMsgAnyway);
    }

    public static void post(Runnable runnable) {
        ThreadHelper.postToMainThread(runnable);
    }

    public static void post(Runnable runnable, boolean sendMsgAnyway) {
        ThreadHelper.runOnMainThread(runnable, sendMsgAnyway);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadHelper.postMainDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        ThreadHelper.removeFromMainThread(runnable);
    }

    public static void remove(Runnable runnable) {
        cancel(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        cancel(runnable);
    }

    public static void runOnWorker(Runnable runnable) {
        ThreadHelper.execute(runnable);
    }
}
