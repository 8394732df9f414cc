/*
 * Every case uses fixed millisecond values or fixed calendar dates, and checks the helpers'
 * results only through their return values. The server-day cases build instants as whole days
 * since the epoch plus an hour offset, which puts each one at that exact UTC hour. The
 * server-clock case sets a server time, moves the device clock and reads the time back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.ibalife.ibaboss.utils.date.Week;
import com.syvetor.basis.utils.date.DateStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Date helpers: the server day turns at 16:00 (UTC millis), calendar-day differences, date styles, server clock. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    @Test
    public void serverDayTurnsAtSixteen() {
        // 100 * DAY is a whole number of days since the epoch, so adding n * HOUR gives n o'clock
        // UTC exactly.
        long day = 100 * DAY;
        // One millisecond before 16:00 and 16:00 itself fall on different server days, while 16:00
        // and 15:00 the next day share one, so a server day runs from 16:00 to 16:00.
        assertFalse(ServerClock2.isSameServerDay(day + 16 * HOUR - 1, day + 16 * HOUR));
        assertTrue(ServerClock2.isSameServerDay(day + 16 * HOUR, day + DAY + 15 * HOUR));
        // A session boundary falls between 03:00 and 17:00 of one day but not between 17:00 and
        // 03:00 the next.
        assertTrue(DateUtils2.isSameSession(day + 17 * HOUR, day + DAY + 3 * HOUR));
        assertFalse(DateUtils2.isSameSession(day + 3 * HOUR, day + 17 * HOUR));
    }

    @Test
    public void dayDifferenceCountsCalendarDays() {
        Calendar late = Calendar.getInstance();
        late.set(2024, Calendar.MAY, 1, 23, 59, 0);
        Calendar early = Calendar.getInstance();
        early.set(2024, Calendar.MAY, 2, 0, 1, 0);
        // Two minutes apart across midnight still counts as one day, and swapping the arguments
        // gives the same 1.
        assertEquals(1, DateUtils2.dayDifference(late.getTimeInMillis(), early.getTimeInMillis()));
        assertEquals(1, DateUtils2.dayDifference(early.getTimeInMillis(), late.getTimeInMillis()));
        early.set(2024, Calendar.MAY, 1, 0, 1, 0);
        // Both instants are now on May 1, 23 h 58 min apart, and the result is 0 because only the
        // date is compared.
        assertEquals(0, DateUtils2.dayDifference(late.getTimeInMillis(), early.getTimeInMillis()));
    }

    @Test
    public void recognisesAndFormatsDateStyles() {
        assertEquals(DateStyle.YYYY_MM_DD, DateUtils3.detectStyle("2024-05-01"));
        assertEquals(DateStyle.YYYY_MM_DD_HH_MM_SS, DateUtils3.detectStyle("2024-05-01 10:20:30"));
        assertEquals(Week.WEDNESDAY, DateUtils3.getWeek("2024-05-01"));
        assertEquals("10:20:30", DateUtils3.formatAs("2024-05-01 10:20:30", DateStyle.HH_MM_SS));
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.DECEMBER, 31, 8, 5, 9);
        assertEquals("2024-12-31", DateUtils3.formatDate(c.getTime(), DateStyle.YYYY_MM_DD));
        // The merged style drops the separators but keeps zero padding, so 08:05:09 becomes
        // "080509".
        assertEquals("080509", DateUtils3.formatDate(c.getTime(), DateStyle.HH_MM_SS_MERGE));
    }

    @Test
    public void serverClockRunsOnFromTheServerTime() {
        // now() is expected to be the set server time plus the 5 s the device clock moved on,
        // within one second.
        ServerClock.getInstance().setServerTime(1_000_000L);
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5_000L);
        long now = ServerClock.getInstance().now();
        assertTrue(now >= 1_005_000L && now < 1_006_000L);
    }
}
