package unnamed;

import android.os.Looper;

/**
 * Main-thread and worker-thread helpers over {@link ThreadHelper} and {@link ThreadUtils2}.
 */
public class ThreadUtils {

    public static void runOnMainThread(Runnable runnable) {
        ThreadHelper.postToMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        ThreadHelper.postToMainThread(runnable);
    }

    public static void runInUIThread(Runnable runnable) {
        ThreadHelper.postToMainThread(runnable);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        ThreadHelper.postMainDelayed(runnable, delayMillis);
    }

    public static void runOnWorkThread(Runnable runnable) {
        ThreadHelper.execute(runnable);
    }

    /** With {@code sendMsgAnyway} false a call made off the main thread runs at once. */
    public static void runInBackground(Runnable runnable, boolean sendMsgAnyway) {
        if (!sendMsgAnyway && runnable != null && Looper.myLooper() != Looper.getMainLooper()) {
            runnable.run();
        } else {
            ThreadHelper.execute(runnable);
        }
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.runDelayed(runnable, delayMillis);
    }
}
