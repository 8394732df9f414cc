package unnamed;

import com.orhanobut.logger.Logger;

/**
 * The app's logger (the served Logger): log lines of the config and request code
 * ({@link AppLog2}) go through the log adapters handed to {@link #load(RequestCallback)} at start.
 */
public class ConfigLoader {

    public static void load(RequestCallback adapter) {
        Logger.addLogAdapter(adapter);
    }

    public static void debug(String message) {
        Logger.t(AppLog2.logTag).d(message);
    }

    public static void info(String message) {
        Logger.t(AppLog2.logTag).i(message);
    }

    public static void warn(String message) {
        Logger.t(AppLog2.logTag).w(message);
    }

    public static void logError(String tag, String message) {
        Logger.t(tag).e(message);
    }
}
