package unnamed;

import android.util.Log;

public final class AppLog {

    public static final int WARN = 5;
    public static final int VERBOSE = 2;
    public static final int ERROR = 6;
    public static final int INFO = 4;
    public static final int DEBUG = 3;
    public static final int ASSERT = 7;

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static LevelConfig config = new LevelConfig();

    public final static boolean isEnabled() {
        return config.isSupported();
    }

    public final static boolean isTraceEnabled() {
        return config.isLegacy();
    }

    public final static boolean isLoggable(String str, int i) {
        return Log.isLoggable(str, i);
	}

	/**
	 * Send a {@link #DEBUG} log message.
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public final static void debug(String tag, String msg) {
        if (config.meetsLevel(Log.DEBUG)) {
            Log.d(buildTag(tag, null), msg);
        }
	}

    /**
     *
     * @param tag String
     * @param msg String
     * @param tr Throwable
	 */
	public final static void debug(String tag, String msg, Throwable tr) {
        if (config.meetsLevel(Log.DEBUG)) {
            Log.d(buildTag(tag, null), msg, tr);
        }
	}

    /**
     *
     * @param tag String
     * @param msg String
     * @param obj Object
     */
    public final static void debug(String tag, String msg, Object obj) {
        if (config.meetsLevel(Log.DEBUG)) {
            Log.d(buildTag(tag, obj), msg);
        }
    }

    /**
     * Send an {@link #ERROR} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public final static void error(String tag, String msg) {
        if (config.meetsLevel(Log.ERROR)) {
            Log.e(buildTag(tag, null), msg);
        }
    }

    /**
     * Send an {@link #ERROR} log message.
     * @param tag String
     * @param msg String
     * @param tr Throwable
     */
    public final static void error(String tag, String msg, Throwable tr) {
        if (config.meetsLevel(Log.ERROR)) {
            Log.e(buildTag(tag, null), msg, tr);
        }
    }

    /**
     * Send an {@link #ERROR} log message.
     * @param tag String
     * @param msg String
     * @param obj Object
     */
    public final static void error(String tag, String msg, Object obj) {
        if (config.meetsLevel(Log.ERROR)) {
            Log.e(buildTag(tag, obj), msg);
        }
    }

    /**
     * Send an {@link #INFO} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public final static void info(String tag, String msg) {
        if (config.meetsLevel(Log.INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    /**
     * Send an {@link #INFO} log message.
     * @param tag String
     * @param msg String
     * @param tr Throwable
     */
    public final static void info(String tag, String msg, Throwable tr) {
        if (config.meetsLevel(Log.INFO)) {
            Log.i(buildTag(tag, null), msg, tr);
        }
    }

    /**
     * Send an {@link #INFO} log message.
     * @param tag String
     * @param msg String
     * @param obj Object
     */
    public final static void info(String tag, String msg, Object obj) {
        if (config.meetsLevel(Log.INFO)) {
            Log.i(buildTag(tag, obj), msg);
        }
    }

    /**
     * Send a {@link #VERBOSE} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public final static void verbose(String tag, String msg) {
        if (config.meetsLevel(Log.VERBOSE)) {
            Log.v(buildTag(tag, null), msg);
        }
    }

    /**
     * Send a {@link #VERBOSE} log message.
     * @param tag String
     * @param msg String
     * @param tr Throwable
     */
    public final static void verbose(String tag, String msg, Throwable tr) {
        if (config.meetsLevel(Log.VERBOSE)) {
            Log.v(buildTag(tag, null), msg, tr);
        }
    }

    /**
     * Send a {@link #VERBOSE} log message.
     * @param tag String
     * @param msg String
     * @param obj Object
     */
    public final static void verbose(String tag, String msg, Object obj) {
        if (config.meetsLevel(Log.VERBOSE)) {
            Log.v(buildTag(tag, obj), msg);
        }
    }

    /**
     * Send a {@link #WARN} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public final static void warn(String tag, String msg) {
        if (config.meetsLevel(Log.WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    /**
     * Send a {@link #WARN} log message.
     * @param tag String
     * @param msg String
     * @param tr exception object to log
     */
    public final static void warn(String tag, String msg, Throwable tr) {
        if (config.meetsLevel(Log.WARN)) {
            Log.w(buildTag(tag, null), msg, tr);
        }
    }

    /**
     * Send a {@link #WARN} log message.
     * @param tag String
     * @param msg String
     * @param obj Object
     */
    public final static void warn(String tag, String msg, Object obj) {
        if (config.meetsLevel(Log.WARN)) {
            Log.w(buildTag(tag, obj), msg);
        }
    }

    /**
     * Handy function to get a stack trace as a dumpable string.
     * @param tr Throwable
     * @return String
     */
    public final static String stackTraceToString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /**
     * Low-level logging call.
     * @param priority The priority/type of this log message
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @return The number of bytes written, or -1 if the priority is not enabled.
     */
    public final static int println(int priority, String tag, String msg) {
        if (config.meetsLevel(priority)) {
            return Log.println(priority, buildTag(tag, null), msg);
        }
        return -1;
    }

    /**
     * Builds a tag for log. When an object is given, its class name and the name of the
     * method that called the logger are included; this depends on the call depth inside this class.
     *
     * @param subTag String
     * @param obj Object
     * @return String
     */
    private final static String buildTag(String subTag, Object obj) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (obj != null) {
                tag += obj.getClass().getName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
                StackTraceElement destination = (new Exception()).getStackTrace()[2];
                tag += destination.getMethodName();
                tag += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            tag += subTag;
        } catch (Exception e) {
        }
        return tag;
    }
}
