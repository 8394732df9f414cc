/*
 * Converts between epoch milliseconds, Date objects and text, and compares two times by calendar
 * day or by a session day that rolls over at hour 16 of the UTC day. Every formatter is a new
 * SimpleDateFormat built inside the call from a decoded pattern, so no formatter instance is
 * shared between calls. Some methods read the current time from ServerClock and others from the
 * device clock. The only shared state is the two constant durations used by isSameSession.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    /**
     * These hold 86,400,000 ms and 3,600,000 ms; isSameSession uses them to floor times to whole
     * days and to find the hour within a day.
     */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);

    public static long parseToMillis(String s) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Parsing with a ParsePosition starts at index 0 and returns null on a mismatch instead of
        // throwing; that null becomes -1. Text after a successful match is ignored.
        Date date = dateFormat.parse(s, new ParsePosition(0));
        return date != null ? date.getTime() : -1L;
    }

    /**
     * Formats ServerClock's current time, not the device clock used by formatNowDateTime.
     */
    public static String formatServerDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long currentTime = ServerClock.getInstance().currentMillis();
        return dateFormat.format(currentTime);
    }

    /**
     * Two times count as the same day when their formatted strings match, so the meaning of "day"
     * comes from the decoded pattern and the default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        String date1 = dateFormat.format(time1);
        String date2 = dateFormat.format(time2);
        return date1.equals(date2);
    }

    public static String formatNowDateTime() {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return dateFormat.format(currentDate);
    }

    public static String formatMillis(long milliseconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return dateFormat.format(new Date(milliseconds));
    }

    /**
     * Integer division truncates the raw millisecond gap toward zero, so a 47-hour gap gives 1 and
     * an end before the start gives a negative count. Calendar boundaries play no part.
     */
    public static int daysBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        return (int) (diff / (24 * 60 * 60 * 1000));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return dateFormat.format(date);
    }

    public static Date parseDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Returns null when the text does not match at index 0, whereas parseToMillis turns that
        // case into -1.
        Date date = dateFormat.parse(dateString, new ParsePosition(0));
        return date;
    }

    public static String formatNowDate() {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return dateFormat.format(currentDate);
    }

    /**
     * Each time is floored to a whole number of days since the epoch, which is midnight UTC, and
     * is moved to the next day when its hour within that day is 16 or later. For example, day D at
     * 17:00 maps to D+1 and day D+1 at 10:00 also maps to D+1, so the result is true. D at 15:00
     * maps to D and differs from D+1 at 10:00.
     */
    public static boolean isSameSession(long time1, long time2) {
        long dayMillis = ONE_DAY_MILLIS;
        long hourMillis = ONE_HOUR_MILLIS;

        long day1 = (time1 / dayMillis) * dayMillis;
        long day2 = (time2 / dayMillis) * dayMillis;

        long diff1 = time1 % dayMillis;
        long diff2 = time2 % dayMillis;

        long sessionDay1 = diff1 / hourMillis >= 16L
                ? day1 + dayMillis
                : day1;
        long sessionDay2 = diff2 / hourMillis >= 16L
                ? day2 + dayMillis
                : day2;

        return sessionDay1 == sessionDay2;
    }

    /**
     * Like formatServerDateTime, this uses ServerClock's time rather than new Date().
     */
    public static String formatServerDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long serverTime = ServerClock.getInstance().currentMillis();
        return dateFormat.format(serverTime);
    }

    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Date date = new Date(timestamp);
        return dateFormat.format(date);
    }

    /**
     * Gives the minute within the hour of the UTC-based epoch value, as digits without padding.
     * For example, 3,723,000 ms gives 3,723,000 within the day, 123,000 within the hour, and so
     * "2".
     */
    public static String formatMinuteOfHour(long timeMillis) {
        // 去除天数，只保留一天内的时间部分
        long timeInDay = timeMillis - (timeMillis / 86400000L) * 86400000L;
        // 去除小时，只保留小时内的时间部分
        long timeInHour = timeInDay - (timeInDay / 3600000L) * 3600000L;

        // 计算分钟数
        long minutes = timeInHour / 60000L;
        return "" + minutes;
    }

    public static String formatNowTime() {
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return dateFormat.format(currentDate);
    }

    /**
     * Both times are truncated to midnight in the default time zone before subtracting, so 23:59
     * and 00:01 on the next day give 1 even though two minutes apart. Math.abs makes the argument
     * order irrelevant.
     */
    public static long dayDifference(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(time1));
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(time2));
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        long diff = cal2.getTime().getTime() - cal1.getTime().getTime();
        return Math.abs(diff / (24L * 60L * 60L * 1000L));
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return dateFormat.format(date);
    }

    /**
     * Delegates to formatMillis, so both produce identical text.
     */
    public static String format(long milliseconds) {
        return formatMillis(milliseconds);
    }
}
