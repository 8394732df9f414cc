/*
 * Routes application log messages to Android's Log at verbose, debug, info, warn and error levels,
 * behind a global switch and a per-tag filter. Each level method passes the tag through
 * isLoggable, which reads the static enabled flag and asks LogFilter. It then passes the tag
 * through prefixTag and drops a null message. Messages longer than MAX_LOG_LENGTH are split into
 * fixed-size pieces in the verbose, debug and info paths, while warn, error and the throwable
 * variant write in a single call. The info and error variants can also append a line to a log file
 * through FileUtils3, and two helpers wrap a message in fixed lines.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * LogHelper class for managing application log
 */
public class LogHelper {


    /**
     * Chunk size in characters: verbose, debug, info and debugChunked write at most this many
     * characters per call inside their split loops.
     */
    public static final int MAX_LOG_LENGTH = 4000;
    /**
     * Bounds the split loops. The condition i <= MAX_CHUNK_COUNT allows MAX_CHUNK_COUNT + 1 full
     * chunks (five with the value 4) before the remainder is written in one final call.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /**
     * Prefix that prefixTag checks for; a tag that already starts with it is passed through
     * unchanged.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Global switch shared by every level method through isLoggable. It starts false, so nothing
     * is logged until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    /**
     * Enables or disables writing log from the application.
     *
     * @param enabled True for enabled, false for disabled.
     */
    public static void setEnabled(boolean enabled) {
        long l = System.currentTimeMillis();
        // Takes effect on the next log call, since isLoggable reads the flag each time.
        LogHelper.enabled = enabled;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Check whether tag name can be written or not.
     */
    private static boolean isLoggable(String tag) {
        long l = System.currentTimeMillis();
        // Returns true only when logging is enabled and LogFilter.shouldLog returns false for the
        // raw tag, because the result is negated. When logging is disabled, LogFilter is not
        // consulted at all.
        if (enabled) {
            boolean b = !LogFilter.getInstance().shouldLog(tag);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1715239180497l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Send a VERBOSE log message.
     * Wraps Android's Log.v method.
     */
    public static void verbose(String tag, String msg) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            // The tag is prefixed only after the filter check, so LogFilter sees the caller's raw
            // tag rather than the prefixed one.
            tag = prefixTag(tag);
            // A null message is dropped silently and nothing is written.
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                // Example: a 10,000-character message logs two 4000-character chunks, then the
                // 2000-character rest in the final call below. A 30,000-character message stops
                // after five chunks (i from 0 to 4), which leaves 10,000 characters for the final
                // call, and that call does not split them further.
                for (int i = 0; ((msg.length() > MAX_LOG_LENGTH) && (i <= MAX_CHUNK_COUNT)); i++) {
                    Log.v(tag, msg.substring(0, MAX_LOG_LENGTH));
                    msg = msg.substring(MAX_LOG_LENGTH);
                }
            }
            // Writes the whole message when it is short, or whatever the loop left over.
            Log.v(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Send a DEBUG log message.
     */
    public static void debug(String tag, String msg) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                // Same split as verbose, written with Log.d.
                for (int i = 0; ((msg.length() > MAX_LOG_LENGTH) && (i <= MAX_CHUNK_COUNT)); i++) {
                    Log.d(tag, msg.substring(0, MAX_LOG_LENGTH));
                    msg = msg.substring(MAX_LOG_LENGTH);
                }
            }
            Log.d(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Send an INFO log message.
     */
    public static void info(String tag, String msg) {
        long l = System.currentTimeMillis();
        // Delegates with writeToFile false, so the message goes only to Android's log.
        infoWithFile(tag, msg, false);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Send an INFO log message.
     *
     * @param writeToFile Whether message should be written to file or not.
     */
    public static void infoWithFile(String tag, String msg, boolean writeToFile) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                // Same split as verbose, written with Log.i.
                for (int i = 0; ((msg.length() > MAX_LOG_LENGTH) && (i <= MAX_CHUNK_COUNT)); i++) {
                    Log.i(tag, msg.substring(0, MAX_LOG_LENGTH));
                    msg = msg.substring(MAX_LOG_LENGTH);
                }
            }
            Log.i(tag, msg);
            // At this point msg holds only what the split loop left, so a message over
            // MAX_LOG_LENGTH reaches the file as its tail only. The file line is built from the
            // prefixed tag and the message, ends in CR LF, and is handed to FileUtils3 to write
            // asynchronously.
            if (writeToFile) {
                FileUtils3.writeFileAsync(((StorageConsts.PrivateDirKeys) null).logPath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }

        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Send a WARN log message
     */
    public static void warn(String tag, String msg) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A warning is written in a single call with no splitting, whatever its length.
            Log.w(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes msg between fixed lines, two before and two after, each through warn, so each line is
     * filtered and prefixed separately. The message is joined to a fixed leading string. A null
     * msg becomes the text "null" through string concatenation, so the middle line is still
     * written.
     */
    public static void warnBanner(String tag, String msg) {
        long l = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like debug, except the loop bound is MAX_CHUNK_COUNT * 2. That allows up to nine full
     * 4000-character chunks (36,000 characters) before the remainder is written.
     */
    public static void debugChunked(String tag, String msg) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (msg.length() > MAX_LOG_LENGTH) {
                for (int i = 0; ((msg.length() > MAX_LOG_LENGTH) && (i <= MAX_CHUNK_COUNT * 2)); i++) {
                    Log.d(tag, msg.substring(0, MAX_LOG_LENGTH));
                    msg = msg.substring(MAX_LOG_LENGTH);
                }
            }
            Log.d(tag, msg);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Builds a new LogFileWriter for the given tag on every call. Nothing is cached, and neither
     * the enabled flag nor LogFilter is checked here.
     */
    public static LogFileWriter createTag(@Nullable String tag) {
        long l = System.currentTimeMillis();
        LogFileWriter logFileWriter = new LogFileWriter(tag);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logFileWriter;
    }

    /**
     * Write a debug message and an exception
     */
    public static void debugWithThrowable(String tag, String msg, Throwable tr) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            // A null message drops the throwable as well, so no stack trace is logged.
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Log.d with a Throwable appends its stack trace to the entry.
            Log.d(tag, msg, tr);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same fixed-line wrapping as warnBanner, but at info level. Since info passes writeToFile
     * false, none of these lines reach the file.
     */
    public static void infoAll(String tag, String msg) {
        long l = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * Write an error message.
     */
    public static void error(String tag, String msg) {
        long l = System.currentTimeMillis();
        // Delegates with writeToFile false, so nothing is written to the file.
        LogHelper.errorWithFile(tag, msg, false);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Write an error message.
     *
     * @param writeToFile Whether message should be written to file or not.
     */
    public static void errorWithFile(String tag, String msg, boolean writeToFile) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Error messages are written in one call without splitting, so, unlike infoWithFile,
            // the file line gets the full message.
            Log.e(tag, msg);
            if (writeToFile) {
                FileUtils3.writeFileAsync(((StorageConsts.PrivateDirKeys) null).logPath, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks isLoggable on the raw tag here, and error checks it again. A throwable whose message
     * is null is printed with printStackTrace to standard error instead of Android's log,
     * bypassing the tag prefix. A null tr throws NullPointerException at getMessage.
     */
    public static void errorWithThrowable(String tag, Throwable tr) {
        long l = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String errorMessage = tr.getMessage();
            if (errorMessage == null) {
                tr.printStackTrace();
            } else {
                LogHelper.error(tag, errorMessage);
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the flag last set by setEnabled and does not consider LogFilter.
     */
    public static boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean b = enabled;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1715239180497l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the tag with the common prefix, or a default tag when it is empty.
     */
    private static String prefixTag(String tag) {
        long l = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields a fixed default
        // tag.
        if (TextUtils.isEmpty(tag)) {
            String x = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1715239180497l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return x;
        } else {
            // A tag that already begins with TAG_PREFIX is returned as given; any other tag gets a
            // prefix string prepended.
            if (tag.startsWith(TAG_PREFIX)) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return tag;
            } else {
                String x = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1715239180497l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return x;
            }
        }
    }


    /**
     * Send a trace (VERBOSE) log message.
     */
    public static void trace(String tag, String msg) {
        // Alias for verbose, with the same filtering, prefixing and splitting.
        verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        // Short alias for debug; log below forwards to debug as well.
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
