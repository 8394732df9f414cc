/*
 * Drives the shared SessionTimer under Robolectric's controllable clock and checks that its total
 * grows only across running spans and is not reset by stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The foreground time counts while the timer runs, stops counting while paused, and is kept. */
@RunWith(RobolectricTestRunner.class)
public class SessionTimerTest {

    @Test
    public void countsRunningTimeOnlyAndKeepsIt() {
        SessionTimer timer = SessionTimer.getInstance();
        // The timer is a singleton, so totals are compared against this starting value rather than
        // zero.
        long before = timer.getTotalElapsed();

        timer.start2();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        timer.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
        assertEquals(before + 30_000, timer.getTotalElapsed());

        timer.resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        assertEquals(before + 50_000, timer.getTotalElapsed());
        timer.stop();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // The total is 30 s before the pause plus 20 s after resume; the 10 s after stop adds
        // nothing.
        assertEquals(before + 50_000, timer.getTotalElapsed());
    }
}
