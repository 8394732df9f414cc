/*
 * Static helpers that parse, format, shift and compare dates, mostly through one per-thread
 * SimpleDateFormat whose pattern is reapplied on every use. The String-taking methods first call
 * detectStyle. It tries each non-show-only DateStyle against the whole string and lets
 * findClosestDate choose among the styles that parsed. The method then parses with the chosen
 * style, works on a Date or Calendar, and formats the result back. Failures are printed and become
 * null, and the int field getters fall back to 0 (1 for getMonth). Calendar arithmetic and
 * formatting use the device's default time zone and locale.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils3 {

    private static final String placeholderText =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 日期样式缓存
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal();
    /**
     * Held only while a thread's first formatter is created and stored in formatCache.
     */
    private static final Object formatLock = new Object();


    /**
     * Shifts a date string by whole hours through the String overload of addCalendarField, so the
     * result keeps the input's detected style, or is null when no style matches.
     */
    public static String addHours(String str, int amount) {
        return addCalendarField(str, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * 从多个候选时间中选出相差最小的一对里绝对值较大的那个，只有一个候选时直接返回它
     */
    private static Date findClosestDate(List<Long> configValues) {
        // Holds the chosen epoch millis; if it stays 0, null is returned, which covers null or
        // empty input.
        long bestDiff = 0;
        Map<Long, long[]> diffMap = new HashMap();
        List<Long> diffKeys = new ArrayList();

        if (configValues != null && configValues.size() > 0) {
            // A single candidate is returned as is, with nothing to compare.
            if (configValues.size() <= 1) {
                bestDiff = configValues.get(0);
            } else {
                // Every unordered pair is compared once. A difference shared by several pairs
                // keeps only the last pair put into diffMap, while diffKeys keeps every copy.
                // Example: 1000, 5000 and 5200 give differences 4000, 4200 and 200.
                for (int i = 0; i < configValues.size(); i++) {
                    for (int j = i + 1; j < configValues.size(); j++) {
                        long diff = Math.abs(configValues.get(i) - configValues.get(j));
                        diffKeys.add(diff);
                        long[] diffPair = {configValues.get(i), configValues.get(j)};
                        diffMap.put(diff, diffPair);
                    }
                }

                long minDiff = -1;
                if (!diffKeys.isEmpty()) {
                    minDiff = diffKeys.get(0);
                    // Linear scan for the smallest difference; for the example above it ends at
                    // 200.
                    for (int i = 1; i < diffKeys.size(); i++) {
                        minDiff = minDiff > diffKeys.get(i) ? diffKeys.get(i) : minDiff;
                    }
                }
                if (minDiff != -1) {
                    // The closest pair is looked up by that difference and its member with the
                    // larger absolute value wins: 5000 against 5200 gives 5200.
                    long[] candidates = diffMap.get(minDiff);
                    bestDiff = candidates[0];
                    long another = candidates[1];
                    if (diffKeys.size() > 0) {
                        bestDiff = (Math.abs(bestDiff) > Math.abs(another) ? bestDiff : another);
                    } else {
                        bestDiff = 0;
                    }
                }
            }
        }
        // A winner of exactly 0 millis cannot be told apart from no result and also yields null.
        return bestDiff != 0 ? new Date(bestDiff) : null;
    }

    /**
     * 把字符串日期转为指定样式字符串日期
     */
    public static String convertToStyle(String dateString, String currentStyle,
                                        DateStyle targetStyle) {
        // A null target style yields null without any parsing.
        return targetStyle != null ? convertPattern(dateString, currentStyle, targetStyle.getValue()) : null;
    }

    /**
     * Splits a duration into whole days, hours, minutes and seconds and drops leftover
     * milliseconds; 90061000 gives {1, 1, 1, 1}. Negative input gives components that are zero or
     * negative, because Java division truncates toward zero.
     */
    public static long[] splitMillis(long millis) {
        long day = millis / (24 * 60 * 60 * 1000);
        long remainingMillis = millis % (24 * 60 * 60 * 1000);
        long hour = remainingMillis / (60 * 60 * 1000);
        remainingMillis %= (60 * 60 * 1000);
        long minute = remainingMillis / (60 * 1000);
        remainingMillis %= (60 * 1000);
        long second = remainingMillis / 1000;

        return new long[]{day, hour, minute, second};
    }

    /**
     * 获取date在年份中的年份
     */
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * 获取date在月中的第几天
     */
    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取date在年份中的年份
     */
    public static int getYear(String date) {
        // parseAuto returns null when no style matches, and getYear then returns 0.
        return getYear(parseAuto(date));
    }

    /**
     * 把日期往后增加一定月
     *
     * @return 增加月后的日期
     */
    public static Date addMonths(Date date, int amount) {
        return addCalendarField(date, Calendar.MONTH, amount);
    }

    /**
     * 自动识别样式，把字符串日期转为年月日样式
     */
    public static String toDateString(String dateString) {
        return formatAs(dateString, DateStyle.YYYY_MM_DD);
    }

    /**
     * 把时间格式化为标准时间字符串
     */
    public static String toTimeString(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * 把日期往后增加一定年
     *
     * @return 增加年后的日期
     */
    public static Date addYears(Date date, int amount) {
        return addCalendarField(date, Calendar.YEAR, amount);
    }

    /**
     * Calendar.add carries into larger fields and clamps the day of month, so adding one month to
     * a 31st ends on the last day of a shorter next month. Negative amounts move backwards, and a
     * null date returns null.
     */
    private static Date addCalendarField(Date date, int field, int amount) {
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(field, amount);
            return c.getTime();
        }
        return null;
    }

    /**
     * 获取date在星期中的星期几
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // 1 = 星期日 2 = 星期1 3 = 星期2 ....
        int dayIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Subtracting 1 turns DAY_OF_WEEK's 1..7 into 0..6, so Sunday is case 0 and Saturday case
        // 6.
        switch (dayIndex) {
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
            case 0:
                week = Week.SUNDAY;
                break;
        }

        return week;
    }


    /**
     * 获取date1距离date2的天数
     */
    public static int daysBetween(String date1, String date2) {
        // Each string is detected and parsed on its own; if either fails, the Date overload sees
        // null and returns -1.
        return daysBetween(parseAuto(date1), parseAuto(date2));
    }


    public static long millisToDays(long millis) {
        // Truncates toward zero: 86399999 gives 0 days and 86400000 gives 1. The 86400000 constant
        // fits in an int, so the product does not overflow.
        return millis / (24 * 60 * 60 * 1000);
    }

    /**
     * Reads one Calendar field in the default time zone; a null date yields 0 because the Calendar
     * is never set.
     */
    private static int getCalendarField(Date date, int field) {
        int val = 0;
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
            val = c.get(field);
        }
        return val;
    }

    /**
     * 把字符串日期从旧样式转为新样式
     *
     * @param dateString  开始字符串日期
     * @param oldPattern  旧样式
     * @param targetStyle 新样式
     */
    public static String convertPattern(String dateString, String oldPattern,
                                        String targetStyle) {
        // Parses, then formats. A failed parse hands null to formatDate, which returns null, so
        // bad input ends as null rather than as an exception.
        return formatDate(parseWithPattern(dateString, oldPattern), targetStyle);
    }


    /**
     * 获取date在月份中的月份.
     */
    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so the first month comes back as 1; a null date also gives
        // 1, since the field helper returns 0.
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    /**
     * 获取日期的秒
     */
    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * 把符合日期格式的字符串转换为日期类型
     */
    public static Date parseWithPattern(String dateStr, String style) {
        try {
            // Unlike detectStyle, parse(String) does not check how far parsing got, so trailing
            // characters after the pattern are accepted. The non-lenient formatter still rejects
            // out-of-range fields such as month 13.
            return dateStr != null ? getCachedFormat(style).parse(dateStr) : null;
        } catch (Exception e) {
            // Parse errors and invalid patterns are printed and mapped to null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取date在月份中的月份.
     */
    public static int getMonth(String date) {
        return getMonth(parseAuto(date));
    }

    /**
     * 获取date在星期中的星期几
     */
    public static Week getWeek(String date) {
        Week week = null;
        // Follows the same detect-then-parse path as parseAuto; the result is null when no style
        // fits.
        DateStyle dateStyle = detectStyle(date);
        if (dateStyle != null) {
            Date myDate = parseDate(date, dateStyle);
            week = getWeek(myDate);
        }
        return week;
    }

    /**
     * 获取日期的秒
     */
    public static int getSecond(String date) {
        return getSecond(parseAuto(date));
    }

    /**
     * 获取date距离today的天数
     */
    public static int daysBetween(Date date, Date today) {
        // Both dates go through a YYYY_MM_DD format and parse, which drops the time of day so that
        // only calendar days are compared.
        String todayStr = toDateString(date);
        Date nowDate = parseDate(todayStr, DateStyle.YYYY_MM_DD);

        String dateStr = toDateString(today);
        Date afterDate = parseDate(dateStr, DateStyle.YYYY_MM_DD);
        int intervalDays = -1;

        if (nowDate != null && afterDate != null) {
            // The difference is absolute and truncated, so argument order does not matter, and two
            // times on consecutive days give 1 however few hours apart they are. The result is -1
            // when either side could not be formatted or parsed back.
            intervalDays = (int) (Math.abs(nowDate.getTime() - afterDate.getTime()) / (24 * 60 * 60 * 1000));
        }
        return intervalDays;

    }

    /**
     * 把日期格式化为年月日样式字符串
     */
    public static String toDateString(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 自动识别样式，把字符串日期转为时分秒样式
     */
    public static String toTimeString(String dateString) {
        return formatAs(dateString, DateStyle.HH_MM_SS);
    }

    /**
     * 按固定样式格式化后再解析回毫秒，失败时原样返回
     */
    public static long normalizeMillis(long date) {
        long time = 0;
        try {
            // Formats with the decoded pattern and parses the text back with the same formatter,
            // so any field that pattern does not print is reset in the result. No getCachedFormat
            // call comes between the two steps, so the pattern stays the same.
            SimpleDateFormat sdf = getCachedFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String string = sdf.format(new Date(date));
            time = sdf.parse(string).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the input is returned unchanged instead of 0.
            return date;
        }
        return time;
    }

    /**
     * 增加或减少年
     */
    public static String addYears(String date, int years) {
        return addCalendarField(date, Calendar.YEAR, years);
    }

    /**
     * 把日期往后增加一定秒.整数往后推,负数往前移动
     *
     * @param date   日期
     * @param amount 增加数量。可为负数
     * @return 增加秒后的日期
     */
    public static Date addSeconds(Date date, int amount) {
        return addCalendarField(date, Calendar.SECOND, amount);
    }

    /**
     * 获取日期在月中的第几天
     */
    public static int getDayOfMonth(String date) {
        return getDayOfMonth(parseAuto(date));
    }

    /**
     * 把符合日期格式的字符串转换为日期样式
     */
    public static String formatInStyle(String date, DateStyle dateStyle) {
        return formatAs(date, dateStyle);
    }

    /**
     * 获取分钟
     */
    public static int getMinute(String date) {
        return getMinute(parseAuto(date));
    }

    /**
     * 增加或减少小时
     */
    public static Date addHours(Date date, int hour) {
        return addCalendarField(date, Calendar.HOUR_OF_DAY, hour);
    }

    /**
     * 使用指定样式把日期转为字符串
     */
    public static String formatDate(Date date, String style) {
        try {
            // A null date returns before getCachedFormat, so in that case even an invalid style is
            // never checked.
            return date != null ? getCachedFormat(style).format(date) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取当前线程缓存的日期格式，并应用指定样式
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getCachedFormat(String style) throws RuntimeException {
        // Each thread reuses one SimpleDateFormat for every style. A caller must finish with the
        // returned object before the next getCachedFormat call on the same thread, because that
        // call replaces its pattern.
        SimpleDateFormat format = formatCache.get();
        if (format == null) {
            synchronized (formatLock) {
                format = new SimpleDateFormat(style);
                // Non-lenient parsing rejects values such as day 32 instead of rolling them into
                // the next month. Setting this once is enough, because applyPattern does not reset
                // leniency.
                format.setLenient(false);
                formatCache.set(format);
            }
        }
        // Reapplied on every call, even right after creation; an invalid pattern throws
        // IllegalArgumentException, which every caller catches as Exception.
        format.applyPattern(style);
        return format;
    }

    /**
     * 自动识别字符串日期所属的日期样式
     */
    public static DateStyle detectStyle(String dateString) {
        Date date = null;
        Map<Long, DateStyle> sizeMap = new HashMap();
        List<Long> configValues = new ArrayList();
        // Tries every DateStyle in declaration order; show-only styles are skipped and can never
        // be detected.
        for (DateStyle style : DateStyle.values()) {
            date = null;
            if (style.isShowOnly()) {
                continue;
            }

            if (dateString != null) {
                try {
                    ParsePosition pos = new ParsePosition(0);
                    date = getCachedFormat(style.getValue()).parse(dateString, pos);
                    // A parse that stops before the end of the string is discarded, so a style
                    // counts only when it consumes every character; parse(String, ParsePosition)
                    // returns null on a mismatch instead of throwing.
                    if (pos.getIndex() != dateString.length()) {
                        date = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (date != null) {
                configValues.add(date.getTime());
                // If two styles yield the same instant, the later style overwrites the earlier one
                // in sizeMap, and the later one is returned.
                sizeMap.put(date.getTime(), style);
            }
        }

        // When several styles parse, findClosestDate picks the instant that chooses the style. A
        // single match is used directly, and no match gives null.
        date = findClosestDate(configValues);
        return date != null ? sizeMap.get(date.getTime()) : null;
    }

    /**
     * 增加或减少秒
     */
    public static String addSeconds(String date, int seconds) {
        return addCalendarField(date, Calendar.SECOND, seconds);
    }

    /**
     * 根据样式字符串把日期格式化为字符串
     */
    public static String formatAs(String date, DateStyle style) {
        // Detection runs once here; convertStyle returns null if detection failed or the target
        // style is null.
        return convertStyle(date, detectStyle(date), style);
    }

    /**
     * 增加或减少天数
     */
    public static String addDays(String date, int days) {
        return addCalendarField(date, Calendar.DATE, days);
    }

    /**
     * 把日期往后增加一定天数.整数往后推,负数往前移动
     *
     * @param date   日期
     * @param amount 增加的天数
     * @return 增加天数后的日期
     */
    public static Date addDays(Date date, int amount) {
        return addCalendarField(date, Calendar.DATE, amount);
    }

    public static Date parseDate(String date, DateStyle dateStyle) {
        Date myDate = null;
        if (dateStyle != null) {
            myDate = parseWithPattern(date, dateStyle.getValue());
        }
        return myDate;
    }

    /**
     * 增加或减少月
     */
    public static String addMonths(String date, int months) {
        return addCalendarField(date, Calendar.MONTH, months);
    }

    /**
     * 自动识别样式，把字符串日期转为指定样式字符串日期
     */
    public static String convertToPattern(String dateString, String targetStyle) {
        return convertFromStyle(dateString, detectStyle(dateString), targetStyle);
    }

    /**
     * 自动识别样式，给字符串日期的指定字段增加一定数量，并按原样式输出
     *
     * @param date      日期
     * @param addAmount 增加数量。可为负数
     */
    private static String addCalendarField(String date, int field, int addAmount) {
        String newDate = null;
        // The result is formatted with the same style that was detected, so the output string
        // keeps the input's shape.
        DateStyle dateStyle = detectStyle(date);
        if (dateStyle != null) {
            Date myDate = parseDate(date, dateStyle);
            // A null Date from a failed parse passes through both the Date overload and
            // formatDate, ending as null.
            myDate = addCalendarField(myDate, field, addAmount);
            newDate = formatDate(myDate, dateStyle);
        }
        return newDate;
    }

    /**
     * 自动识别样式把符合日期格式的字符串转换为日期类型
     */
    public static Date parseAuto(String date) {
        // Detection and parsing share the thread's formatter, but detection finishes before
        // parseDate applies the winning pattern.
        DateStyle dateStyle = detectStyle(date);
        return parseDate(date, dateStyle);
    }

    /**
     * 获取date1距离date2的天数
     */
    public static int daysBetween(long date1, long date2) {
        // Signed and truncated toward zero: date1 one and a half days after date2 gives 1, and one
        // and a half days before gives -1. Unlike the Date overload, this overload does not reduce
        // the times to calendar days.
        return (int) ((date1 - date2) / (24 * 60 * 60 * 1000));
    }

    /**
     * 是否是日期
     */
    public static boolean isDate(String date) {
        // True only when some non-show-only style consumes the whole string and findClosestDate
        // returns a non-null date.
        return date != null && detectStyle(date) != null;
    }

    /**
     * 把指定样式日期转为另一种指定样式日期
     */
    public static String convertFromStyle(String dateString, DateStyle oldStyle,
                                          String targetStyle) {
        return oldStyle != null ? convertPattern(dateString, oldStyle.getValue(), targetStyle) : null;
    }

    /**
     * 使用指定日期样式把日期转为字符串
     */
    public static String formatDate(Date date, DateStyle dateStyle) {
        return dateStyle != null ? formatDate(date, dateStyle.getValue()) : null;
    }

    /**
     * 获取分钟
     */
    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    /**
     * 增加或减少分钟
     */
    public static String addMinutes(String date, int minutes) {
        return addCalendarField(date, Calendar.MINUTE, minutes);
    }

    /**
     * 获取日期中的小时
     */
    public static int getHour(String date) {
        return getHour(parseAuto(date));
    }

    /**
     * 把符合旧样式的字符串日期转换为新样式字符串日期
     */
    public static String convertStyle(String date, DateStyle oldStyle,
                                      DateStyle targetStyle) {
        String newDate = null;
        if (oldStyle != null && targetStyle != null) {
            newDate = convertPattern(date, oldStyle.getValue(), targetStyle.getValue());
        }
        return newDate;
    }

    /**
     * 获取日期中的小时
     */
    public static int getHour(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 增加或减少分钟
     */
    public static Date addMinutes(Date date, int minute) {
        return addCalendarField(date, Calendar.MINUTE, minute);
    }
}
