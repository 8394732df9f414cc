package unnamed;

import android.util.Log;

/**
 * Log lines of the config and request code ({@link AppLog2}), written to the system log.
 */
public class ConfigLoader {

    public static void debug(String message) {
        Log.d(AppLog2.logTag, message);
    }

    public static void info(String message) {
        Log.i(AppLog2.logTag, message);
    }

    public static void warn(String message) {
        Log.w(AppLog2.logTag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
