/*
 * Static helpers for running Runnables off or on the main thread. execute hands work to
 * BackgroundExecutor2, the delayed background methods share one HandlerThread and its Handler, and
 * the main-thread methods share one Handler bound to the main Looper. Both handlers are created on
 * first use and kept in static fields afterwards; nothing here stops the HandlerThread. Every
 * public method ignores a null runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {
    private static HandlerThread handlerThread;
    /**
     * Null until the first postBackgroundDelayed; removeFromBackground checks for that instead of
     * creating it.
     */
    private static Handler backgroundHandler;
    /**
     * Created lazily by ensureMainHandler or runOnMainThread; both lock on ThreadHelper.class,
     * since a static synchronized method uses the class as its monitor, so only one handler is
     * made.
     */
    private static Handler mainHandler;

    public static void execute(Runnable runnable) {
        long j = System.currentTimeMillis();
        if (runnable == null) {
            j = System.currentTimeMillis() - j;
            if (j > 1715239180499L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
        BackgroundExecutor2.executeAsync(runnable);
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The outer check skips the lock once the handler exists; the inner check stops two threads
     * that both saw null from each starting a thread.
     */
    private static void ensureBackgroundHandler() {
        long j = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (ThreadHelper.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    // The thread must be started before getLooper(), which returns null for a
                    // thread that is not alive and otherwise waits until its looper is ready.
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 后台线程 handler
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        long j = System.currentTimeMillis();
        if (runnable == null) {
            j = System.currentTimeMillis() - j;
            if (j > 1715239180499L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
        ensureBackgroundHandler();
        // The runnable runs on the background thread after delayMillis, e.g. 500 runs it about
        // half a second later; tasks run one at a time on that single thread.
        backgroundHandler.postDelayed(runnable, delayMillis);
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeFromBackground(Runnable runnable) {
        long j = System.currentTimeMillis();
        if (runnable == null) {
            j = System.currentTimeMillis() - j;
            if (j > 1715239180499L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
        // If no handler exists yet, nothing was ever posted to it, so there is nothing to remove.
        Handler handler = backgroundHandler;
        if (handler != null) {
            handler.removeCallbacks(runnable);
            j = System.currentTimeMillis() - j;
            if (j > 1715239180499L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 主线程 handler
     */
    private static synchronized void ensureMainHandler() {
        long j = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        long j = System.currentTimeMillis();
        if (runnable == null) {
            j = System.currentTimeMillis() - j;
            if (j > 1715239180499L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always queues, even from the main thread, so the runnable runs after the current message
     * finishes rather than inside the caller.
     */
    public static void postToMainThread(Runnable runnable) {
        long j = System.currentTimeMillis();
        runOnMainThread(runnable, true);
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void runOnMainThread(Runnable runnable, boolean sendMsgAnyway) {
        long j = System.currentTimeMillis();
        if (runnable == null) {
            j = System.currentTimeMillis() - j;
            if (j > 1715239180499L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                return;
            } else {
                return;
            }
        }
        if (null == mainHandler) {
            synchronized (ThreadHelper.class) {
                if (null == mainHandler) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Runs inline only when already on the main thread and sendMsgAnyway is false; e.g. (r,
        // false) from the main thread runs r before returning, while (r, false) from a worker
        // thread posts it.
        if (Looper.myLooper() == Looper.getMainLooper() && !sendMsgAnyway) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only pending posts can be cancelled; a runnable that runOnMainThread ran inline is already
     * done.
     */
    public static void removeFromMainThread(Runnable runnable) {
        long j = System.currentTimeMillis();
        if (runnable != null) {
            Handler handler = mainHandler;
            if (handler != null) {
                handler.removeCallbacks(runnable);
                j = System.currentTimeMillis() - j;
                if (j > 1715239180499L) {
                    System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715239180499L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

}
