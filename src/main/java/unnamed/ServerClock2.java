/*
 * Estimates server time by storing a server timestamp together with SystemClock.elapsedRealtime()
 * in setServerTime and adding the time elapsed since; before the first call it falls back to the
 * device clock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 维护服务器当前的时间
 */
public class ServerClock2 {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    public static boolean isSameServerDay(long t1, long t2) {
        long day1 = t1 / DAY_MILLIS * DAY_MILLIS;
        long day2 = t2 / DAY_MILLIS * DAY_MILLIS;
        // Times at or after hour 16 of the UTC millisecond day count toward the next day: for t1
        // at 15:00 and t2 at 17:00 of one day, day2 moves ahead and the result is false.
        if (t1 % DAY_MILLIS / HOUR_MILLIS >= 16) { // 16点为服务器分割点
            day1 += DAY_MILLIS;
        }

        if (t2 % DAY_MILLIS / HOUR_MILLIS >= 16) { // 16点为服务器分割点
            day2 += DAY_MILLIS;
        }

        return day1 == day2;
    }

    public static void setServerTime(long serverTime) {
        serverTimeBase = serverTime;
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        if (serverTimeBase == Integer.MIN_VALUE || elapsedRealtimeBase == Integer.MIN_VALUE) {
            return System.currentTimeMillis();
        }

        return serverTimeBase + SystemClock.elapsedRealtime() - elapsedRealtimeBase;
    }
}
