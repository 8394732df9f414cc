/*
 * Accumulates active session time in config prefs. start2 marks the current uptime and schedules
 * run on a background handler thread 60 s later. Each run credits a full minute, clears the mark
 * and reschedules, so long sessions are saved minute by minute. stopInner, which pause calls,
 * credits the unfinished part of the current minute and cancels the pending run, and resume simply
 * calls start2 again.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class SessionTimer implements TimerListener, Runnable {
    private static final int TIMEOUT_MILLIS = 60000;

    private static final String ELAPSED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private long startUptime;
    /**
     * Read once at construction, and addElapsed adds to this in-memory copy, while getTotalElapsed
     * reads the stored value instead.
     */
    private long totalElapsed = SharedPrefs.openConfigPrefs(AppHelper.getAppContext()).getLong(
            StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    private TimerHandler handler;

    public static SessionTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    private void addElapsed(long value) {
        SharedPrefs prefs = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        totalElapsed += value;
        prefs.putLong(ELAPSED_KEY, totalElapsed);
        prefs.commitNow();
    }

    public long getTotalElapsed() {
        long durationTime = 0;
        // startUptime of 0 marks a stopped timer, so nothing live is added then.
        if (startUptime != 0) {
            durationTime = SystemClock.uptimeMillis() - startUptime;
        }
        return SharedPrefs.openConfigPrefs(AppHelper.getAppContext()).getLong(ELAPSED_KEY, 0) + durationTime;
    }

    @Override
    public void start2() {
        startUptime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MILLIS);
    }

    @Override
    public void pause() {
        stopInner();
    }

    @Override
    public void stopInner() {
        if (startUptime != 0) {
            long durationTime = SystemClock.uptimeMillis() - startUptime;
            // Cleared before crediting, so a second stop in a row adds nothing.
            startUptime = 0;
            // Full intervals are already counted in run()
            if (durationTime < TIMEOUT_MILLIS) {
                // For example, stopping 45 s after the last start or tick credits 45000 ms.
                addElapsed(durationTime);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start2();
    }

    @Override
    public void run() {
        // Clearing the mark before start2 sets a new one means the next stop counts only time
        // since this tick.
        startUptime = 0;
        addElapsed(TIMEOUT_MILLIS);
        start2();
    }

    private SessionTimer() {
        // run executes on this thread's looper, not on the thread that calls start2 or stopInner.
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        handler = new TimerHandler(handlerThread.getLooper());
    }

    public static class TimerHandler extends Handler {
        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    public static class InstanceHolder {
        private static final SessionTimer INSTANCE = new SessionTimer();

        private InstanceHolder() {
        }

        public static SessionTimer getInstance() {
            return INSTANCE;
        }
    }
}
