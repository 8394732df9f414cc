/*
 * Measures how long the app stays in the foreground once a given activity has appeared, and keeps
 * a per-day count of that activity's creations in preferences. Lifecycle callbacks drive it:
 * onActivityCreated counts the target activity, onActivityStarted creates the RepeatingTask on the
 * target's first start and stamps sessionStart, and onActivityStopped marks a reset and calls
 * timer.execute() when the caller reports zero activities. TickTask, handed to the RepeatingTask,
 * saves the counters and sends a TimingReportTask with the elapsed time and count. It then posts
 * tickRunnable to the main thread to restart or clear sessionStart.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;
import static unnamed.StringDecoder.decode;

import android.app.Activity;

import java.util.Calendar;

public class ForegroundTracker {
    public static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String prefName = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String keyLastDay = StringDecoder.decode(new byte[]{},new byte[]{});


    /**
     * Substrings matched against activity simple names; a matching activity neither opens a
     * session in onActivityStarted nor ends one in onActivityStopped.
     */
    public static final String[] excludedNames = new String[]{};


    /**
     * 180 seconds, passed to RepeatingTask.start as the argument after PERIOD_MS.
     */
    private static final int TIMEOUT_MS = 180 * 1000;


    /**
     * 60 seconds, passed to RepeatingTask.start right after the TickTask.
     */
    private static final int PERIOD_MS = 60 * 1000;

    /**
     * Posted to the main thread by TickTask after each report; runs handleTick.
     */
    private final Runnable tickRunnable;
    /**
     * Compared with the canonical (fully qualified) class name of each activity.
     */
    private final String targetActivity;
    /**
     * Wall-clock millis at which the current session began; 0 means no session is open, which
     * onActivityStarted uses to decide whether to open one.
     */
    private long sessionStart;
    /**
     * Last measured session length in ms, refreshed from currentElapsed on start, stop and report,
     * and zeroed by updateSessionStart.
     */
    private long elapsedMs;
    /**
     * Set when the last activity stops, so the next handleTick clears sessionStart instead of
     * restarting the interval from now.
     */
    private boolean resetPending;
    /**
     * Created once, on the first start of the target activity; while null, the start and stop
     * callbacks return early.
     */
    private RepeatingTask timer;

    /**
     * Target-activity creations counted for lastDay, written together with it by saveCounters.
     */
    private int dailyCount;
    /**
     * Calendar.DAY_OF_YEAR that dailyCount belongs to; only the day of year is compared, not the
     * year.
     */
    private int lastDay;
    private PrefsStore prefs;

    public ForegroundTracker(String targetActivity) {
        this.targetActivity = targetActivity;
        this.tickRunnable = () -> handleTick();
        this.sessionStart = 0;
        this.elapsedMs = 0;
        this.resetPending = false;
        // Loading here ensures prefs exists before any callback reaches saveCounters.
        this.loadCounters();
    }

    private void handleTick() {
        long tmpT = currentTimeMillis();
        LogHelper.info(logTag,decode(new byte[]{},new byte[]{}));
        // Runs after reportSession has read the elapsed time, so resetting here cannot lose the
        // value just reported.
        this.updateSessionStart();
        if (currentTimeMillis() - tmpT > 1715239179833L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveCounters() {
        long tmpT = currentTimeMillis();
        // Count and day are written under separate keys and read back in the same order by
        // loadCounters.
        prefs.saveInt(decode(new byte[]{}, new byte[]{}),dailyCount);
        prefs.saveInt(decode(new byte[]{}, new byte[]{}),lastDay);
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    private int elapsedSeconds() {
        long tmpT = currentTimeMillis();
        // Integer division truncates: 59999 ms gives 59 seconds.
        int ret = (int) (this.elapsedMs / 1000);
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void reportSession() {
        long tmpT = currentTimeMillis();
        // Recomputed so the report carries time up to now, not the value from the last lifecycle
        // callback.
        this.elapsedMs = this.currentElapsed();
        // false leaves the count unchanged on the same day and only rolls it to 1 when the day has
        // changed since lastDay.
        this.updateDailyCount(false);
        this.saveCounters();
        // Reporting runs asynchronously; the task gets the long and int values as they are at this
        // moment.
        BackgroundExecutor2.executeAsync(new TimingReportTask(this.elapsedMs, this.dailyCount));
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTickRunnable(ForegroundTracker k) {
        long tmpT = currentTimeMillis();
        Runnable ret = k.tickRunnable;
        if (currentTimeMillis() - tmpT > 1715239179833L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void loadCounters() {
        long tmpT = currentTimeMillis();
        // prefs is created here and reused by every later saveCounters.
        prefs = new PrefsStore(SdkEntry.getApplication(),decode(new byte[]{},new byte[]{}));
        this.dailyCount = prefs.getInt(decode(new byte[]{}, new byte[]{}));
        this.lastDay = prefs.getInt(decode(new byte[]{}, new byte[]{}));
        // The stored count only applies to the day it was saved on
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: stored day 120, today 121 gives dailyCount 0 and lastDay 121; nothing is
        // written until saveCounters next runs.
        if (this.lastDay != today) {
            this.dailyCount = 0;
            this.lastDay = today;
        }
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    private long currentElapsed() {
        long tmpT = currentTimeMillis();
        // Measured from sessionStart; when sessionStart is 0 the result is the current epoch time
        // itself.
        long ret = currentTimeMillis() - this.sessionStart;
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private boolean isTimerAvailable() {
        long tmpT = currentTimeMillis();
        boolean ret = this.timer != null;
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void updateSessionStart() {
        long tmpT = currentTimeMillis();
        // After a full stop sessionStart becomes 0, so the next onActivityStarted opens a new
        // session; otherwise timing restarts from now, so each report covers one interval.
        if (resetPending) {
            resetPending = false;

            sessionStart = 0;
        } else {

            sessionStart = currentTimeMillis();
        }
        this.elapsedMs = 0;
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateDailyCount(boolean isActivityStart) {
        long tmpT = currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int calendarDay = calendar.get(Calendar.DAY_OF_YEAR);
        // Example: lastDay 120, today 120, count 3 gives 4 on activity start and stays 3
        // otherwise; today 121 gives count 1 and lastDay 121 either way.
        if (this.lastDay == calendarDay) {
            if (isActivityStart) {
                this.dailyCount += 1;
            }
        } else {
            this.dailyCount = 1;
            this.lastDay = calendarDay;
        }
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity activity) {
        long tmpT = currentTimeMillis();
        // Requires targetActivity in fully qualified form; a simple name never matches.
        boolean ret = activity.getClass().getCanonicalName().equals(this.targetActivity);

        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void triggerReport(ForegroundTracker k) {
        long tmpT = currentTimeMillis();
        k.reportSession();
        if (currentTimeMillis() - tmpT > 1715239179833L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isExcluded(String simpleName) {
        long tmpT = currentTimeMillis();
        // Substring match: an entry "Foo" excludes both FooActivity and MyFooScreen; an empty
        // array excludes nothing.
        for (String name : excludedNames) {
            if (simpleName.contains(name)) {
                if (currentTimeMillis() - tmpT > 1715239179832L) {
                    System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void onActivityStopped(Activity activity, int activityCount) {
        long tmpT = currentTimeMillis();
        // No timer means the target activity has not started yet, so nothing is tracked.
        if (!this.isTimerAvailable()) {
            if (currentTimeMillis() - tmpT > 1715239179832L) {
                System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Updated before the count check so the log below reflects time up to this stop.
        this.elapsedMs = this.currentElapsed();
        // When the caller reports zero activities the session ends unless the stopped activity is
        // excluded: resetPending makes the following handleTick clear sessionStart, and
        // timer.execute() is called.
        if (activityCount == 0) {
            String simpleName = activity.getClass().getSimpleName();

            if (this.isExcluded(simpleName)) {
                LogHelper.warn(logTag, decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                if (currentTimeMillis() - tmpT > 1715239179832L) {
                    System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogHelper.info(logTag,decode(new byte[]{},new byte[]{}));
            this.resetPending = true;
            timer.execute();
        }
        LogHelper.info(logTag,decode(new byte[]{},new byte[]{}) + this.elapsedSeconds() + decode(new byte[]{},new byte[]{}));
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStarted(Activity activity, int activityCount) {
        long tmpT = currentTimeMillis();
        // Only the target activity can create the timer, and only once; later starts of any
        // activity reuse it.
        if (this.timer == null && this.isTargetActivity(activity)) {
            this.timer = new RepeatingTask();
            timer.start(new TickTask(), PERIOD_MS, TIMEOUT_MS);
            LogHelper.info(logTag,decode(new byte[]{},new byte[]{}));

        }
        if (!this.isTimerAvailable()) {
            if (currentTimeMillis() - tmpT > 1715239179832L) {
                System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.info(logTag,decode(new byte[]{},new byte[]{}));
        // A session is already open, so only the elapsed time is refreshed and sessionStart is
        // kept.
        if (sessionStart != 0) {
            elapsedMs = currentElapsed();
            LogHelper.info(logTag,decode(new byte[]{},new byte[]{}) + elapsedSeconds() + decode(new byte[]{},new byte[]{}));
            if (currentTimeMillis() - tmpT > 1715239179832L) {
                System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String activityName = activity.getClass().getSimpleName();
        // Only a non-excluded activity opens a session and calls timer.schedule(); an excluded one
        // is logged and leaves sessionStart at 0.
        if (!this.isExcluded(activityName)) {
            sessionStart = currentTimeMillis();
            if (this.timer != null) {
                this.timer.schedule();
            }
            LogHelper.info(logTag,decode(new byte[]{},new byte[]{}));
            if (currentTimeMillis() - tmpT > 1715239179832L) {
                System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.warn(logTag,decode(new byte[]{},new byte[]{}) + activityName);
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityCreated(Activity activity) {
        long tmpT = currentTimeMillis();
        if (!this.isTargetActivity(activity)) {
            if (currentTimeMillis() - tmpT > 1715239179832L) {
                System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Counted on creation rather than start, so coming back from the background without
        // recreating the activity adds nothing.
        this.updateDailyCount(true);
        this.saveCounters();
        if (currentTimeMillis() - tmpT > 1715239179832L) {
            System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports first, then posts tickRunnable, so the main-thread reset in handleTick happens after
     * the report has read sessionStart.
     */
    public class TickTask implements Runnable {
        private TickTask() {
        }

        @Override
        public void run() {
            long tmpT = currentTimeMillis();
            triggerReport(ForegroundTracker.this);
            ThreadHelper.postToMainThread(getTickRunnable(ForegroundTracker.this));
            if (currentTimeMillis() - tmpT > 1715239179832L) {
                System.out.println(currentTimeMillis() - tmpT + decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
