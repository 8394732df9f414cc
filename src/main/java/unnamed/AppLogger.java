package unnamed;

import android.util.Log;

/**
 * Writes debug and error lines to the system log.
 */
public class AppLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, Throwable tr, String msg) {
        Log.e(tag, msg, tr);
    }
}
