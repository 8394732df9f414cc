/*
 * Runs a Runnable repeatedly on a Handler's message queue. start stores the task and delays,
 * schedule posts one kick-off message, and TickHandler turns it into delayed run messages that
 * re-post themselves every period. A finished flag, loaded from and saved to a preferences store,
 * picks the first delay. Before the first tagged run completes, the first run waits the initial
 * delay. After that, including in new instances that load the saved flag, it waits the period
 * instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTask {
    private static final int MSG_RESTART = 0;
    private static final int MSG_START = 1;
    private static final int MSG_SCHEDULE = 2;
    private static final int MSG_RUN = 3;
    /**
     * Milliseconds before the first run while not finished. It is also stored in that run
     * message's arg1 so the run can be recognised.
     */
    private long initialDelay;
    private Runnable task;
    private long period;
    private PrefsStore prefs;
    /**
     * Loaded from prefs in the constructor and persisted by finish, so it carries over to new
     * instances; no code here sets it back to false.
     */
    private boolean finished;
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread
     * constructing this object, and that thread needs a Looper.
     */
    private TickHandler handler = new TickHandler();
    /**
     * True after construction or reset and cleared by schedule, so repeated schedule calls post at
     * most one kick-off message until the next reset.
     */
    private boolean pendingStart;

    public RepeatingTask() {
        prefs = new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        finished = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingStart = true;
    }

    /**
     * Lets TickHandler read the field through the timing wrapper; the value is returned unchanged.
     */
    public static long getInitialDelay(RepeatingTask repeatingTask) {
        long startTime = System.currentTimeMillis();
        long result = repeatingTask.initialDelay;
        long endTime = System.currentTimeMillis();
        // Prints the duration when it exceeds the threshold
        if (endTime - startTime > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void callFinish(RepeatingTask repeatingTask) {
        long startTime = System.currentTimeMillis();
        repeatingTask.finish();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Runnable getTask(RepeatingTask repeatingTask) {
        long startTime = System.currentTimeMillis();
        Runnable result = repeatingTask.task;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getPeriod(RepeatingTask repeatingTask) {
        long startTime = System.currentTimeMillis();
        long result = repeatingTask.period;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Cancels queued runs, then runs the task at once on the caller's thread. No next run is
     * posted, so periodic runs resume only after schedule or start is called again.
     */
    public void execute() {
        long startTime = System.currentTimeMillis();
        reset();
        task.run();
        // Marks the first run as done, so later schedules start from the period even though no
        // delayed run happened.
        if (!finished)
            finish();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finish() {
        long startTime = System.currentTimeMillis();
        finished = true;
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reset() {
        long startTime = System.currentTimeMillis();
        // Only queued MSG_RUN messages are removed; a kick-off already queued by schedule still
        // fires and posts a new run.
        handler.removeMessages(MSG_RUN);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingStart = true;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void start(Runnable task, long initialDelay, long period) {
        long startTime = System.currentTimeMillis();
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        // If start is called again without reset, pendingStart is already false, so the new values
        // are stored but no kick-off is posted. Queued runs read the fields, so they use the new
        // period when they re-post.
        schedule();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void schedule() {
        long startTime = System.currentTimeMillis();
        if (pendingStart) {
            if (!finished)
                handler.sendEmptyMessage(MSG_START);
            else
                handler.sendEmptyMessage(MSG_SCHEDULE);
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingStart = false;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715239179833L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Restarts, starts after the initial delay or the period, and runs and reschedules the task
    public class TickHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESTART:
                    // There is no break, so this falls through to MSG_SCHEDULE: queued runs are
                    // cancelled and one run is posted after the period.
                    removeMessages(MSG_RUN);
                case MSG_SCHEDULE:
                    sendEmptyMessageDelayed(MSG_RUN, getPeriod(RepeatingTask.this));
                    break;
                case MSG_START:
                    Message runMsg = Message.obtain();
                    runMsg.what = MSG_RUN;
                    // The delay, cast to int, tags this run so MSG_RUN can tell it apart from
                    // periodic runs.
                    runMsg.arg1 = (int) getInitialDelay(RepeatingTask.this);
                    sendMessageDelayed(runMsg, getInitialDelay(RepeatingTask.this));
                    break;
                case MSG_RUN:
                    getTask(RepeatingTask.this).run();
                    // Periodic re-posts carry arg1 0, so only the tagged run matches. With delay
                    // 5000 it matches once; with delay 0 every run matches. A delay above the int
                    // range is truncated and does not match.
                    if (msg.arg1 == getInitialDelay(RepeatingTask.this))
                        callFinish(RepeatingTask.this);
                    // Each run posts the next one, so the chain continues until reset, execute or
                    // MSG_RESTART removes MSG_RUN.
                    sendEmptyMessageDelayed(MSG_RUN, getPeriod(RepeatingTask.this));
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715239179833L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
