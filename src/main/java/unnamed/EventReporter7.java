/*
 * Queues events in a StatDispatcher and flushes them from a Handler after a fixed 15-second delay.
 * logEvent submits a typed event, passes a count to the dispatcher's scheduleFlush, and arms the
 * timer; enqueue only submits raw JSON. The scheduled flag keeps at most one run pending at a
 * time. schedule sets the flag and posts this Runnable; run clears the flag and flushes.
 * cancelScheduled removes a pending run and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventReporter7 implements CacheFlusher, Runnable, EventListener2 {
    /**
     * True from the moment schedule posts the Runnable until run starts. It is volatile because
     * run executes on the handler's thread while schedule reads it from the calling thread.
     */
    private volatile boolean scheduled;

    /**
     * Not final because cancelScheduled sets it to null.
     */
    private Handler handler;
    // 15秒
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

    /**
     * Receives this, so the dispatcher can call back through the overridden flush and schedule.
     */
    private final StatDispatcher dispatcher;

    // 请求条数
    private static final int REQUEST_COUNT = 20;

    public EventReporter7(ApiRequester3 requester3) {
        dispatcher = new StatDispatcher(requester3, this);

        handler = StatUtils.createHandler(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));

        // Runs only after the handler exists, so any callback into schedule finds something to
        // post to.
        dispatcher.scheduleInit();
        dispatcher.scheduleFlush(1);
        // Arms the first timed flush. The 1 appears only in the log text; the real delay is always
        // DELAY_MILLIS.
        schedule(1);
    }

    @Override
    public void flush() {
        long startTimeMillis = System.currentTimeMillis();
        dispatcher.flush();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180413L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    @Override
    public void schedule(int delayedMillis) {
        long startTimeMillis = System.currentTimeMillis();
        StatUtils.logMessage(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + delayedMillis);
        // 避免重复设置
        if (scheduled) {
            long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (endTimeMillis > 1715239180413L) {
                System.out.println(endTimeMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                ));
            }
            return;
        }
        // Set before posting, so a second call that arrives before run clears the flag stops at
        // the guard.
        scheduled = true;

        StatUtils.logMessage(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ) + delayedMillis);

        handler.postDelayed(this, DELAY_MILLIS);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180413L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    @Override
    public void run() {
        long startTimeMillis = System.currentTimeMillis();
        // Cleared before flushing, so a schedule call made during the flush can post the next run.
        scheduled = false;

        dispatcher.flush();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180413L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Submits raw JSON and, unlike logEvent, arms no timer.
     */
    public void enqueue(JSONObject e) {
        long startTimeMillis = System.currentTimeMillis();
        dispatcher.submitJson(e);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180413L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }


    /**
     * Acts only while a run is pending. It leaves scheduled true, so every later schedule call
     * returns at the guard, never reaches the null handler, and no timed flush happens again. If
     * nothing was pending, the handler is kept and scheduling goes on as before.
     */
    public void cancelScheduled() {
        long startTimeMillis = System.currentTimeMillis();
        if (scheduled) {
            if (handler != null) {
                handler.removeCallbacks(this);
                handler = null;
            }
        }
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180413L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    /**
     * Submits the event, then passes REQUEST_COUNT (20) to scheduleFlush, then makes sure a 15 s
     * timer is pending. The 3 shows only in the log.
     */
    @Override
    public void logEvent(String eventType, JSONObject params) {
        long startTimeMillis = System.currentTimeMillis();
        dispatcher.submitStat(eventType, params);

        dispatcher.scheduleFlush(REQUEST_COUNT);
        schedule(3);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180413L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }
}
