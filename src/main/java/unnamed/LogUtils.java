/*
 * Static Android logging helpers that share one `enabled` flag, set through `setEnabled` and read
 * by the tagged methods before they write anything. The tagged methods build a tag from the one
 * given plus the caller's file name and line number, which they find by walking the current
 * thread's stack past this class's frames. They then write through `android.util.Log`. The
 * untagged variants pass a fixed string from `lil11lll.li1llI1ll` as the tag, and the report
 * methods also show a toast when enabled. Most methods time themselves with
 * `System.currentTimeMillis` and print the elapsed milliseconds only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能：日志工具
 */
public final class LogUtils {

    /**
     * Throwing here stops instantiation even through reflection that bypasses the private
     * modifier. The message is the simple class name followed by a string returned by
     * `lil11lll.li1llI1ll`.
     */
    private LogUtils() {
        throw new RuntimeException(LogUtils.class.getSimpleName() + lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}));
    }

    /** 是否启用 */
    private static boolean enabled;

    /**
     * 记录异常信息
     *
     * @param throwable 异常对象
     */
    public static void logException(Throwable throwable) {
        // `s` marks the start and `e` the elapsed milliseconds. The print runs only when `e`
        // exceeds the constant, and every return path in these methods repeats the same check.
        long s = System.currentTimeMillis();
        // Whether anything is written is decided in `logExceptionWithTag` by the `enabled` flag,
        // not here.
        logExceptionWithTag(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), throwable);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录异常信息
     *
     * @param throwable 异常对象
     */
    public static void logThrowable(Throwable throwable) {
        long s = System.currentTimeMillis();
        logThrowableWithTag(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), throwable);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 弹出错误并记录信息
     *
     * @param msg 错误信息
     */
    public static void reportError(String msg) {
        long s = System.currentTimeMillis();
        // The toast and the log share the same flag, so when disabled neither appears;
        // `logErrorWithTag` re-checks the flag itself.
        if (enabled) {
            ToastUtil.showToast(AppContext.getApplication(), msg);
        }
        logErrorWithTag(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录错误信息
     *
     * @param msg 信息
     */
    public static void logError(String msg) {
        long s = System.currentTimeMillis();
        logErrorWithTag(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录信息
     *
     * @param msg 信息
     */
    public static void logInfo(String msg) {
        long s = System.currentTimeMillis();
        logMessage(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取调用方
     *
     * @return StackTraceElement
     */
    @Nullable
    private static StackTraceElement getCallerElement() {
        long s = System.currentTimeMillis();
        // The array starts with frames of the stack-walking calls themselves, then this class's
        // frames, then the code that called into this class.
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();

        boolean find = false;
        final String utilName = LogUtils.class.getName();
        // Frames before the first `LogUtils` frame are skipped, because `find` is still false. For
        // example, given `[Thread.getStackTrace, LogUtils.getCallerElement, LogUtils.buildLogTag,
        // LogUtils.logDebugWithTag, LogUtils.logDebug, MainActivity.onCreate]`, the loop returns
        // `MainActivity.onCreate`. Nested classes such as `LogUtils$1` do not match `utilName`
        // exactly.
        for (StackTraceElement trace : traces) {
            if (trace.getClassName().equals(utilName)) {
                find = true;
                continue;
            }

            // 如果上一个是LogUtils，当前不是，则为调用方
            if (find) {
                long e = System.currentTimeMillis() - s;
                if (e > 1715239185337L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{},
                            new byte[]{}));
                }
                // Returns the first non-`LogUtils` frame after any `LogUtils` frame, so the
                // reported location does not depend on how many wrapper methods of this class were
                // passed through.
                return trace;
            }
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Null only if no `LogUtils` frame was seen, or if every frame after the first one also
        // belongs to `LogUtils`.
        return null;
    }

    /**
     * 记录调试信息
     *
     * @param msg 信息
     */
    public static void logDebug(String msg) {
        long s = System.currentTimeMillis();
        logDebugWithTag(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录信息
     *
     * @param msg 信息
     */
    public static void logMessage(String tag, String msg) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录异常信息
     *
     * @param throwable 异常对象
     * @param tag       标签
     */
    public static void logExceptionWithTag(String tag, Throwable throwable) {
        long s = System.currentTimeMillis();
        // When disabled, returns before touching `throwable`. When enabled, a null `throwable`
        // throws a NullPointerException at `getMessage`.
        if (!enabled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715239185337L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // `TextUtils.isEmpty` treats null as empty. A throwable with no message therefore prints
        // its full stack trace to standard error, while one with a message logs only that message,
        // without a stack trace.
        if (TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
        } else {
            Log.e(buildLogTag(tag), throwable.getMessage());
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否启用输出
     *
     * @param enabled true：启用，否则，禁用
     */
    public static void setEnabled(boolean enabled) {
        long s = System.currentTimeMillis();
        // The flag is a plain static field shared by every method of the class; nothing here
        // synchronizes the write.
        LogUtils.enabled = enabled;
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录错误信息
     *
     * @param msg 信息
     * @param tag 标签
     */
    public static void logErrorWithTag(String tag, String msg) {
        long s = System.currentTimeMillis();
        if (!enabled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715239185337L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Writes at error priority under the built tag; `buildLogTag` is only called after the
        // flag check passes, so the stack walk is skipped when disabled.
        Log.e(buildLogTag(tag), msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录异常信息
     *
     * @param throwable 异常对象
     * @param tag       标签
     */
    public static void logThrowableWithTag(String tag, Throwable throwable) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否启用
     *
     * @return true：启用，否则，禁用
     */
    public static boolean isEnabled() {
        long s = System.currentTimeMillis();

        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 记录调试信息
     *
     * @param msg 信息
     * @param tag 标签
     */
    public static void logDebugWithTag(String tag, String msg) {
        long s = System.currentTimeMillis();
        if (!enabled) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715239185337L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Same path as `logErrorWithTag`, but at debug priority.
        Log.d(buildLogTag(tag), msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录消息
     *
     * @param msg 信息
     * @param tag 标签
     */
    public static void logVerbose(String tag, String msg) {
        long s = System.currentTimeMillis();

        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建log用的Tag。调用处的文件与行号
     *
     * @param tag 标签
     * @return String
     */
    @NonNull
    private static String buildLogTag(@Nullable String tag) {

        long s = System.currentTimeMillis();

        // A null or empty tag is replaced with a fixed returned string. A tag that does not start
        // with another returned string gets two returned strings concatenated in front of it.
        if (tag == null || tag.length() == 0) {
            tag = lil11lll.li1llI1ll(new byte[]{},
                    new byte[]{});
        } else if (!tag.startsWith(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
            tag = lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    .concat(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .concat(tag);
        }

        // The caller lookup runs from inside this class, so all frames of this class are skipped
        // and the first outside caller is used.
        StackTraceElement ste = getCallerElement();
        if (ste != null) {
            tag = tag.concat(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .concat(ste.getFileName())
                    .concat(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(ste.getLineNumber()))
                    .concat(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Same as `reportError` but with the caller's tag, which still goes through `buildLogTag`
     * inside `logErrorWithTag`.
     */
    public static void reportErrorWithTag(String tag, String msg) {
        long s = System.currentTimeMillis();
        if (enabled) {
            ToastUtil.showToast(AppContext.getApplication(), msg);
        }
        logErrorWithTag(tag, msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarning(String msg) {
        long s = System.currentTimeMillis();
        // Routes through `logVerbose` with a fixed tag, not through any of the flag-checking
        // methods.
        logVerbose(lil11lll.li1llI1ll(new byte[]{},
                new byte[]{}), msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239185337L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same single flag governs debug, error and exception output, so this reports the same
     * value as `isEnabled`.
     */
    public static boolean isDebugEnabled() {
        return isEnabled();
    }

    /**
     * Plain alias with no timing of its own; timing and the flag check happen in
     * `logDebugWithTag`.
     */
    public static void debug(String tag, String msg) {
        logDebugWithTag(tag, msg);
    }

    public static void logd(String tag, String msg) {
        logDebugWithTag(tag, msg);
    }
}
