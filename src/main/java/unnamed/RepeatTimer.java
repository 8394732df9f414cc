/*
 * Wraps PausableTimer so a countdown runs again after it finishes, either a set number of times or
 * without end. A running flag, cleared by reset, pause, resume and markStopped, stops start from
 * launching a second run. onFinish either restarts the run or ends the cycle, and reports the
 * repeats left through onRemainingChanged. Its restart relies on reset being called before start.
 */
package unnamed;

public class RepeatTimer extends PausableTimer {

    /**
     * Sentinel repeat count: when remainingRepeats equals this value, onFinish never decrements
     * it, so the timer repeats forever.
     */
    public static final int INFINITE_REPEAT = Integer.MAX_VALUE;

    /**
     * Counts down by one on each finish unless it holds INFINITE_REPEAT.
     */
    private int remainingRepeats;

    private boolean running = false;


    public RepeatTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, INFINITE_REPEAT);
    }

    /**
     * The third argument becomes the repeat count. For example 3 gives three runs in total, while
     * 0 or a negative value still gives one run before stopping.
     */
    public RepeatTimer(long millisInFuture, long countDownInterval, int countDownInterval1) {
        super(millisInFuture, countDownInterval);
        this.remainingRepeats = countDownInterval1;
    }

    /**
     * reset clears running before start checks it; in the other order start would see running as
     * true and return without starting again.
     */
    private void restart() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PausableTimer resume() {
        long startTime = System.currentTimeMillis();
        running = false;
        PausableTimer timer = super.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    @Override
    public final void onFinish(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        // The infinite case skips the decrement, so the count stays at Integer.MAX_VALUE and each
        // finish reports that same value.
        if (remainingRepeats == INFINITE_REPEAT) {
            restart();
            onRemainingChanged(INFINITE_REPEAT);
        } else {
            remainingRepeats--;

            if (remainingRepeats > 0) {
                restart();
                onRemainingChanged(remainingRepeats);
            } else {
                onRemainingChanged(0);
                markStopped();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to resume, so its only effect here is clearing running and whatever super.resume
     * does.
     */
    public void cancel() {
        long startTime = System.currentTimeMillis();
        this.resume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onFinish after every run with the repeats left, or INFINITE_REPEAT. It does
     * nothing here and, being non-final, can be overridden.
     */
    public void onRemainingChanged(int newRemaining) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PausableTimer start() {
        long startTime = System.currentTimeMillis();
        if (running) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179842L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        PausableTimer timer = super.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        super.reset();
        running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears running without touching the underlying timer. onFinish uses it once the repeat count
     * reaches zero.
     */
    public void markStopped() {
        long startTime = System.currentTimeMillis();
        running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        running = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as start but discards the returned timer.
     */
    public void startTimer() {
        long startTime = System.currentTimeMillis();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179842L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
