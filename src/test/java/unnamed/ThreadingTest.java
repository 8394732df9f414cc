/*
 * Checks main-thread posting in paused looper mode, where queued tasks run only when the test
 * advances the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Main-thread posting: delayed tasks wait for their time, cancelled ones never run, a direct call on the main thread runs at once. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThreadingTest {

    @Test
    public void delayedTasksRunAtTheirTimeAndCancelledOnesNever() {
        List<String> ran = new ArrayList<>();
        Runnable late = () -> ran.add("late");
        Runnable cancelled = () -> ran.add("cancelled");
        BackgroundExecutor.postDelayed(late, 800);
        BackgroundExecutor.postDelayed(cancelled, 300);
        // This task is cancelled before its 300 ms come, so it must stay out of the list even
        // after that time passes.
        BackgroundExecutor.cancel(cancelled);

        // 799 ms is one short of the 800 ms delay, so nothing has run yet; the next 1 ms makes the
        // late task due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(799));
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("late"), ran);
    }

    @Test
    public void onTheMainThreadOnlyTheForcedPostWaits() {
        List<String> ran = new ArrayList<>();
        // This is called from the test's thread, which is the main thread here, so with false the
        // task runs before the call returns.
        ThreadHelper.runOnMainThread(() -> ran.add("direct"), false);
        ThreadHelper.postToMainThread(() -> ran.add("posted"));
        assertEquals(List.of("direct"), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("direct", "posted"), ran);
    }
}
