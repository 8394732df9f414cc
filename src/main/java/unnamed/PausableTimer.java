/*
 * Counts elapsed time up toward a total, calling onTick at each interval and onFinish once the
 * total is reached. It can also be paused. Ticks are Handler messages; each tick adds the real
 * time since the previous one to elapsedTime and then schedules the next. start begins the loop,
 * pause cancels it and freezes the count, and reset zeroes the count. The static accessors give
 * the handler access to the outer fields, and all state changes are made while holding the timer's
 * monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableTimer {
    /**
     * The only message type; removeMessages with it cancels the pending tick.
     */
    private static final int TICK_MSG = 1;

    private final long countDownInterval;  // 回调的间隔时间
    /**
     * Total duration in milliseconds; the timer finishes as soon as elapsedTime reaches or passes
     * it.
     */
    private final long millisInFuture;
    /**
     * Running total that persists across pause, so a later start continues from it; only reset
     * sets it back to zero.
     */
    private long elapsedTime = 0L;
    /**
     * An SystemClock.elapsedRealtime reading taken at the last tick, start or resume. It is
     * monotonic, so wall-clock changes do not skew the count.
     */
    private long lastTickTime;
    private boolean paused = false;
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the timer must be built on
     * a thread that has one, and every callback runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            try {
                // Locks the outer timer so a tick cannot interleave with the synchronized start,
                // pause or reset called from another thread.
                synchronized (PausableTimer.this) {
                    // pause removes queued ticks, but this check also drops a tick that is handled
                    // after pause has set the flag.
                    if (isPaused(PausableTimer.this)) {
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715239179841L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // Adds the real gap since the previous tick, or since start, to the total,
                    // then moves the anchor to now.
                    long lastInterval = getLastTickTime(PausableTimer.this);
                    setLastTickTime(PausableTimer.this, SystemClock.elapsedRealtime());
                    addElapsedTime(PausableTimer.this, getLastTickTime(PausableTimer.this) - lastInterval);

                    // onFinish receives the actual total, which can exceed millisInFuture by the
                    // scheduling lag. No further tick is posted, so the loop ends here.
                    if (getMillisInFuture(PausableTimer.this) <= getElapsedTime(PausableTimer.this)) {
                        onFinish(getElapsedTime(PausableTimer.this));
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1715239179841L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // First, onTick. Then queue up the next one
                    onTick(getElapsedTime(PausableTimer.this));

                    // Time left until the timer finishes
                    long delay = getMillisInFuture(PausableTimer.this) - getElapsedTime(PausableTimer.this);

                    // More than one interval left: wait until the next interval boundary
                    if (delay > getCountDownInterval(PausableTimer.this)) {
                        // Example with an interval of 1000, a total of 10000 and a tick arriving
                        // with elapsed 3050. The remaining 6950 exceeds 1000, so delay ≈ 1000 −
                        // (now − lastTick) − 50 ≈ 950, which pulls the next tick back onto a whole
                        // multiple of the interval.
                        delay = getLastTickTime(PausableTimer.this) + getCountDownInterval(PausableTimer.this) - SystemClock.elapsedRealtime() - getElapsedTime(PausableTimer.this) % getCountDownInterval(PausableTimer.this);
                    }
                    while (delay < 0) delay += getCountDownInterval(PausableTimer.this);

                    // If onTick ran past the boundary, the loop above adds whole intervals until
                    // the delay is non-negative. With one interval or less left, the delay is the
                    // exact remaining time, so the last tick arrives at the finish.
                    sendMessageDelayed(obtainMessage(TICK_MSG), delay);
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1715239179841L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715239179841L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()}
     *                          until the countdown is done and {@link #onFinish(long)}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public PausableTimer(long millisInFuture, long countDownInterval) {
        // Neither value is checked; both are kept exactly as given.
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancels the pending tick and reports the current total through onTick, but posts no new tick
     * and leaves paused unchanged. Ticking continues only after start.
     */
    public synchronized PausableTimer resume() {
        long start = System.currentTimeMillis();
        handler.removeMessages(TICK_MSG);
        long lastInterval = lastTickTime;
        lastTickTime = SystemClock.elapsedRealtime();
        // The addition happens before onTick, so the callback sees the updated total. While paused
        // the gap is skipped, so paused time is never counted.
        onTick(elapsedTime += paused ? 0 : lastTickTime - lastInterval);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Start the countdown.
     */
    public synchronized PausableTimer start() {
        // Clears paused. If the total is already reached, it calls onFinish at once and schedules
        // nothing. Otherwise it re-anchors the clock and posts an immediate tick, which adds about
        // 0 ms and fires onTick with the current total.
        long start = System.currentTimeMillis();
        paused = false;
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715239179841L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        lastTickTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(TICK_MSG));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param elapsedMillis The elapsed time of this timer.
     */
    public abstract void onTick(long elapsedMillis);

    /**
     * Callback fired when the time is up.
     *
     * @param elapsedMillis The elapsed time of this timer.
     */
    public abstract void onFinish(long elapsedMillis);

    public synchronized void reset() {
        long start = System.currentTimeMillis();
        // Only the count and the pause flag change. A running timer keeps its queued tick, which
        // then adds the gap since its last anchor to the new zero.
        elapsedTime = 0;
        paused = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final synchronized long getCurrentElapsed() {
        long start = System.currentTimeMillis();
        // Reads the total between ticks. For example, a stored 3000 plus 400 ms since the last
        // anchor gives 3400; while paused, it returns only the stored total.
        long now = elapsedTime + (paused ? 0 : SystemClock.elapsedRealtime() - lastTickTime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return now;
    }

    public synchronized void pause() {
        long start = System.currentTimeMillis();
        // The stored total is not updated here. Removing the queued tick means no onTick or
        // onFinish fires until start is called again.
        paused = true;
        handler.removeMessages(TICK_MSG);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other static accessors take no lock themselves; handleMessage calls them while
     * holding the timer's monitor.
     */
    public static long getElapsedTime(PausableTimer timer) {
        long start = System.currentTimeMillis();
        long value = timer.elapsedTime;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static long getLastTickTime(PausableTimer timer) {
        long start = System.currentTimeMillis();
        long value = timer.lastTickTime;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static long getMillisInFuture(PausableTimer timer) {
        long start = System.currentTimeMillis();
        long value = timer.millisInFuture;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the new total after the addition, not the amount added.
     */
    public static long addElapsedTime(PausableTimer timer, long elapsedAdd) {
        long start = System.currentTimeMillis();
        long value = timer.elapsedTime += elapsedAdd;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean isPaused(PausableTimer timer) {
        long start = System.currentTimeMillis();
        boolean value = timer.paused;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value just stored, not the previous anchor.
     */
    public static long setLastTickTime(PausableTimer timer, long value) {
        long start = System.currentTimeMillis();
        timer.lastTickTime = value;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static long getCountDownInterval(PausableTimer timer) {
        long start = System.currentTimeMillis();
        long value = timer.countDownInterval;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239179841L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
