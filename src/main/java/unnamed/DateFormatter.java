/*
 * Formats Date objects or epoch milliseconds into strings, and compares dates against a reference
 * instant parsed with the default pattern. Each formatting path picks a pattern
 * (DEFAULT_DATE_PATTERN when the argument is blank) and a locale, then asks getFormatter for a
 * SimpleDateFormat. getFormatter keeps one ThreadLocal per pattern-and-locale key in a shared map,
 * so each thread reuses its own formatter. Formatting and parse failures give an empty string or
 * false rather than a checked exception. Each method also measures its own elapsed wall time and
 * prints a message only when that time passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 时间转换封装类
 */
public class DateFormatter {
    /**
     * Decoded once at class initialization through StringDecoder, like DEFAULT_DATE_PATTERN.
     */
    public static final String DATE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 默认时间格式化
     */
    public static final String DEFAULT_DATE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The key is the pattern joined to the locale's string form, e.g. "yyyy-MM-dd" with Locale.US
     * gives "yyyy-MM-dden_US", and a null locale adds the suffix "null". It is a plain HashMap,
     * read and written only inside the synchronized getFormatter.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    /**
     * 格式化毫秒的数值，转成特定格式的日期字符串
     *
     * @param millis 毫秒的数值
     * @param format 时间日期模式(如：yyyyMMdd, yyyy-MM-dd)
     * @return 时间日期字符串
     */
    public static String formatMillis(long millis, String format) {
        // Start of the elapsed-time measurement that is checked before each return.
        long currentTimeMillis = System.currentTimeMillis();
        String dest = "";
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the default pattern.
        if (TextUtils.isEmpty(format)) {
            format = DEFAULT_DATE_PATTERN;
        }
        // Null when the pattern could not be built into a SimpleDateFormat, and the method then
        // returns "".
        SimpleDateFormat formatter = getFormatter(format, Locale.getDefault());
        if (formatter == null) {
            long consumeMills = System.currentTimeMillis() - currentTimeMillis;
            if (consumeMills > 1715239180154L) {
                System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dest;
        }
        try {
            // DateFormat reads the boxed Long as milliseconds since the epoch in the formatter's
            // time zone. An IllegalArgumentException leaves dest as "".
            dest = formatter.format(millis);
        } catch (IllegalArgumentException e) {
            //ignore
        }
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dest;
    }

    /**
     * 格式化时间日期
     *
     * @param date   时间日期
     * @param format 时间日期模式(如：yyyyMMdd, yyyy-MM-dd)
     * @return 时间日期字符串
     */
    public static String formatDate(Date date, String format) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates with the default locale, so an empty format also falls back to
        // DEFAULT_DATE_PATTERN there.
        String dest = formatDateWithPattern(date, format, Locale.getDefault());
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dest;
    }

    /**
     * Synchronized on the class so only one thread at a time touches the shared HashMap. The
     * SimpleDateFormat it returns belongs to the calling thread alone.
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadFormatter = formatterCache.get(pattern + locale);
        if (threadFormatter == null) {
            // Every thread that calls get() on this ThreadLocal runs initialValue once, building
            // its own SimpleDateFormat from the captured pattern and locale.
            threadFormatter = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    long consumeMills = System.currentTimeMillis() - currentTimeMillis;
                    if (consumeMills > 1715239180154L) {
                        System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                public SimpleDateFormat createFormat() {
                    long currentTimeMillis = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // A null locale falls back to the default locale. If the constructor
                        // throws, for example on an invalid pattern, the exception is swallowed
                        // and the result stays null.
                        simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault())
                                : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        //ignore
                    }
                    long consumeMills = System.currentTimeMillis() - currentTimeMillis;
                    if (consumeMills > 1715239180154L) {
                        System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }
            };
            // This get() builds the current thread's formatter. The ThreadLocal is cached only
            // when that succeeds, so a failing pattern is rebuilt on every call instead of being
            // stored.
            if (threadFormatter.get() != null) {
                formatterCache.put(pattern + locale, threadFormatter);
            }
        }
        // For a freshly created ThreadLocal this returns the instance built just above. For a
        // cached one, a thread that has not used it yet builds its own here.
        SimpleDateFormat formatter = threadFormatter.get();
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatter;
    }

    /**
     * 格式化时间日期
     *
     * @param date   时间日期
     * @param locale 本地化相关对象
     * @return 时间日期字符串
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses DEFAULT_DATE_PATTERN with the caller's locale, which may be null.
        String str = formatDateWithPattern(date, DEFAULT_DATE_PATTERN, locale);
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 格式化时间日期
     *
     * @param date    时间日期
     * @param pattern 时间日期模式(如：yyyyMMdd, yyyy-MM-dd)
     * @param locale  本地化相关对象
     * @return 时间日期字符串
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty pattern falls back to DEFAULT_DATE_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_DATE_PATTERN;
        }
        String dest = "";
        // Unlike formatMillis, this passes the caller's locale through. A null locale is keyed as
        // "null" but formatted with the default locale.
        SimpleDateFormat formatter = getFormatter(pattern, locale);
        if (formatter == null) {
            long consumeMills = System.currentTimeMillis() - currentTimeMillis;
            if (consumeMills > 1715239180154L) {
                System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dest;
        }
        try {
            // An IllegalArgumentException from format leaves dest as the empty string.
            dest = formatter.format(date);
        } catch (IllegalArgumentException e) {
            //ignore
        }
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dest;
    }

    /**
     * 判断date是否在默认时间之后
     *
     * @param date 判断日期
     * @return boolean 默认时间之后true, 否则返回false
     */
    public static boolean isAfterDefault(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean after;
        try {
            // Parses the reference string with the default pattern and locale on every call.
            // Date.after is strict, so a date equal to the reference gives false.
            Date afterDate = getFormatter(DEFAULT_DATE_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            after = date.after(afterDate);
        } catch (ParseException e) {
            long consumeMills = System.currentTimeMillis() - currentTimeMillis;
            if (consumeMills > 1715239180154L) {
                System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A reference string that will not parse makes the check report false.
            return false;
        }
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return after;
    }

    /**
     * 格式化默认时间日期
     *
     * @param date 时间日期
     * @return 时间日期字符串
     */
    public static String formatDefault(Date date) {
        long currentTimeMillis = System.currentTimeMillis();
        // Goes through formatDate, so the default locale is used.
        String str = formatDate(date, DEFAULT_DATE_PATTERN);
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 默认时间是否早于给定的毫秒数
     *
     * @param date 判断的毫秒数
     * @return 默认时间早于date返回true, 否则返回false
     */
    public static boolean isBeforeDefault(long date) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean flag = false;
        try {
            Date afterDate = getFormatter(DEFAULT_DATE_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (afterDate != null) {
                // Strict comparison, so a millis value equal to the reference instant gives false.
                // The reference is parsed the same way as in isAfterDefault.
                flag = afterDate.getTime() < date;
            }
        } catch (ParseException e) {
            long consumeMills = System.currentTimeMillis() - currentTimeMillis;
            if (consumeMills > 1715239180154L) {
                System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A ParseException gives false, the same result as a value not after the reference.
            return false;
        }
        long consumeMills = System.currentTimeMillis() - currentTimeMillis;
        if (consumeMills > 1715239180154L) {
            System.out.println(consumeMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }
}
