/*
 * Runs stat bookkeeping on a Handler's thread: the public submit and schedule methods only post
 * MSG_INIT, MSG_JSON, MSG_STAT or MSG_FLUSH messages, and handleMessage later performs the Room
 * database work through dispatch. Before each dispatch, handleMessage tries once to wrap the
 * invalidation tracker's runnable so that its exceptions are logged. A flush counts stored rows
 * and, once the count reaches the caller's threshold, runs call() inside a database transaction,
 * which loads and deletes the pending stats before passing them to statBuffer. Database-locked
 * failures are re-posted through retryMessage, which carries the original payload in a
 * RetryWrapper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatDispatcher implements Handler.Callback, Callable {

    private static  final int MSG_INIT = 101;

    private static  final int MSG_JSON = 102;

    private static  final int MSG_FLUSH = 103;

    private static  final int MSG_STAT = 104;

    /**
     * Receives each batch of stats that a flush has already removed from the database.
     */
    private final StatReporter2 statBuffer;

    /**
     * May be null; dispatch checks it before asking it to schedule.
     */
    private final EventListener2 listener;

    private final Handler handler;

    /**
     * Volatile, and set only after the tracker's runnable has been replaced, so a failed or
     * skipped attempt is tried again on the next message.
     */
    private volatile boolean hooked = false;

    public StatDispatcher(ApiRequester3 api, EventListener2 listener) {
        statBuffer = new StatReporter2(api);
        this.listener = listener;
        // Passes this instance, a Handler.Callback, to StatUtils.createHandler, which ties posted
        // messages to handleMessage.
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    private void dispatch(Message msg) {
        long startMs = System.currentTimeMillis();
        Object data = msg.obj;
        switch (msg.what) {
            default:
                break;
            // Prepares the DAO and trims stored rows before anything else uses them; scheduleInit
            // is the only poster of this message.
            case MSG_INIT: {
                StatDatabaseHolder.getStatDao().prepare();
                StatDatabaseHolder.getStatDao().trim();
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            break;

            case MSG_JSON: {
                // A retried message carries a RetryWrapper in obj instead of the raw value, so the
                // payload is unwrapped first. The MSG_FLUSH and MSG_STAT branches do the same.
                JSONObject obj = (data instanceof RetryWrapper) ?
                        (JSONObject) ((RetryWrapper) data).payload : (JSONObject) data;
                List jsonList = StatUtils.parseStringList(obj);
                // A null or empty parse result writes nothing and logs nothing.
                if (jsonList != null && !jsonList.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(jsonList);

                    StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonList);
                }
            }
            break;

            case MSG_FLUSH: {
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int threshold = (data instanceof RetryWrapper) ?
                        (Integer) ((RetryWrapper) data).payload : (Integer) data;


                // If count() throws, count stays 0 and the flush stops at the break below without
                // uploading.
                int count = 0;
                try {
                    count = StatDatabaseHolder.getStatDao().count();
                } catch (Exception e) {
                    LogHelper.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                if (listener != null) {
                    // The listener is asked to schedule whenever rows exist, even when the
                    // threshold check below then stops the upload.
                    if (count != 0)
                        listener.schedule(2);
                }
                // Example: scheduleFlush(50) with 30 stored rows stops here; flush() passes 0, so
                // any non-zero count goes on to the upload.
                if (count == 0 || count < threshold){
                    break;
                }

                // While uploads are disabled, the rows stay in the database for a later flush.
                if (ServiceRegistry.get(AppConfig2.class).isUploadDisabled()) {
                    StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    try {
                        // transact
                        List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        statBuffer.reportStats(stats);
                        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;

            case MSG_STAT: {
                Stat stat = (data instanceof RetryWrapper) ?
                        (Stat) ((RetryWrapper) data).payload : (Stat) data;
                try {
                    // A full database is only printed, and the log line below still runs; a locked
                    // database is not caught here and reaches handleMessage, which retries.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
            }
            break;
        }
        long timeOfDispatch = System.currentTimeMillis()-startMs;
        if (timeOfDispatch > 1715239180413L){
            System.out.println(timeOfDispatch + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-sends a message whose database work failed because the database was locked.
     * A first failure is wrapped and retried after 3s; a wrapped message ends the
     * transaction and is retried after 5s.
     *
     * @param msg       msg
     * @param exception exception
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException exception) {
        long startMs = System.currentTimeMillis();
        Object data = msg.obj;
        // A message seen for the first time holds its raw payload; only a re-posted one holds a
        // RetryWrapper.
        if (data instanceof RetryWrapper) {
            // RetryWrapper objects are created only in the else branch with attempt 1. A wrapper
            // with any other value makes this method rethrow the exception to handleMessage's
            // caller.
            if (((RetryWrapper) data).attempt != 1) {
                long timeOfRetryMessage = System.currentTimeMillis()-startMs;
                if (timeOfRetryMessage > 1715239180413L){
                    System.out.println(timeOfRetryMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }

            // end transaction and retry
            StatDatabaseHolder.getDatabase().endTransaction();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // wait 5s and retry transaction
            handler.sendMessageDelayed(msg, 5_000);
        } else {
            // Wrapping marks the message as already retried, so its next lock failure takes the
            // branch above.
            RetryWrapper wrapper = new RetryWrapper();
            wrapper.attempt = 1;
            wrapper.payload = data;

            // Replaces obj on the copy that handleMessage passed in, so the delayed message
            // carries the wrapper.
            msg.obj = wrapper;
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // wait 3s and retry
            handler.sendMessageDelayed(msg, 3_000);
        }
        long timeOfRetryMessage = System.currentTimeMillis()-startMs;
        if (timeOfRetryMessage > 1715239180413L){
            System.out.println(timeOfRetryMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflection to hook run invalidation tracker.
     * We hook a new run in invalidation tracker -> log exceptions which the origin run throws
     */
    private void hookInvalidation() {
        long startMs = System.currentTimeMillis();
        // Callers reach this on every message, and the flag makes later calls return at once.
        if (hooked) {
            long timeOfHook = System.currentTimeMillis()-startMs;
            if (timeOfHook > 1715239180413L){
                System.out.println(timeOfHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase()
                    .getInvalidationTracker();
            // The field name comes from StringDecoder and is read by reflection. A missing field
            // throws, which the catch below logs without setting hooked.
            Field runnable = tracker.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            runnable.setAccessible(true);
            final Runnable originalRunnable = (Runnable) runnable.get(tracker);
            // With no runnable to wrap, the method returns without setting hooked, so the next
            // message tries again.
            if (originalRunnable == null) {
                long timeOfHook = System.currentTimeMillis()-startMs;
                if (timeOfHook > 1715239180413L){
                    System.out.println(timeOfHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The replacement runs the original runnable and logs any Exception it throws instead
            // of letting it escape the thread that runs it; Errors still propagate.
            runnable.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long startTimeOfRunnable = System.currentTimeMillis();
                    try {
                        originalRunnable.run();
                    } catch (Exception e) {
                        LogHelper.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long timeOfRun = System.currentTimeMillis() - startTimeOfRunnable;
                    if (timeOfRun > 1715239180413L){
                        System.out.println(timeOfRun + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hooked = true;
        } catch (Exception e) {
            LogHelper.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long timeOfHook = System.currentTimeMillis()-startMs;
        if (timeOfHook > 1715239180413L){
            System.out.println(timeOfHook + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs inside the database transaction started for MSG_FLUSH.
     *
     * @return List<Stat> taken from the database
     */
    @Override
    public Object call() throws Exception {
        long startMs = System.currentTimeMillis();
        // Called by Room inside the transaction begun in dispatch's MSG_FLUSH branch, so the DAO
        // calls in takePendingStats share that transaction.
        List<Stat> obj = takePendingStats();
        long timeOfCall = System.currentTimeMillis()-startMs;
        if (timeOfCall > 1715239180413L){
            System.out.println(timeOfCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startMs = System.currentTimeMillis();
        // A null message is ignored, and neither the hook nor dispatch runs.
        if (msg == null) {
            long timeOfHandleMessage = System.currentTimeMillis() - startMs;
            if (timeOfHandleMessage > 1715239180413L){
                System.out.println(timeOfHandleMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        hookInvalidation();
        // dispatch message
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the Looper recycles the original once
            // handleMessage returns, so re-posting the original instance could be invalid.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O failures are only printed, so that message's work is dropped.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long timeOfHandleMessage = System.currentTimeMillis()-startMs;
        if (timeOfHandleMessage > 1715239180413L){
            System.out.println(timeOfHandleMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler also run its own handleMessage, as Handler.Callback
        // specifies.
        return false;
    }

    public void scheduleInit() {
        long startMs = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long timeOfScheduleInit = System.currentTimeMillis() - startMs;
        if (timeOfScheduleInit > 1715239180413L){
            System.out.println(timeOfScheduleInit + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitJson(JSONObject json) {
        long startMs = System.currentTimeMillis();
        // The posted object is the one DeviceInfo2.getNestedObject returns, not the json argument
        // itself.
        JSONObject obj = DeviceInfo2.getNestedObject(json);
        Message msg = handler.obtainMessage(MSG_JSON, obj);
        handler.sendMessage(msg);
        long timeOfSendJSON = System.currentTimeMillis() - startMs;
        if (timeOfSendJSON > 1715239180413L){
            System.out.println(timeOfSendJSON + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitStat(String eventId, JSONObject json) {
        long startMs = System.currentTimeMillis();
        // The Stat is built on the caller's thread, and only the insert runs on the handler
        // thread.
        Stat stat = StatUtils.createStat(eventId, json);
        Message msg = handler.obtainMessage(MSG_STAT, stat);
        handler.sendMessage(msg);
        long timeOfSubmitStat = System.currentTimeMillis() - startMs;
        if (timeOfSubmitStat > 1715239180413L){
            System.out.println(timeOfSubmitStat + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleFlush(int threshold) {
        long startMs = System.currentTimeMillis();
        // The int is boxed into msg.obj as an Integer, and dispatch unboxes it as the flush
        // threshold.
        Message msg = handler.obtainMessage(MSG_FLUSH, threshold);
        handler.sendMessage(msg);
        long timeOfScheduleFlush = System.currentTimeMillis() - startMs;
        if (timeOfScheduleFlush > 1715239180413L){
            System.out.println(timeOfScheduleFlush + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flush() {
        long startMs = System.currentTimeMillis();
        // A threshold of 0 means any non-zero row count is uploaded.
        scheduleFlush(0);
        long timeOfFlush = System.currentTimeMillis() - startMs;
        if (timeOfFlush > 1715239180413L){
            System.out.println(timeOfFlush + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Stat> takePendingStats() throws Exception {
        long startMs = System.currentTimeMillis();
        // Trims before loading so that the loaded batch reflects the trimmed table.
        StatDatabaseHolder.getStatDao().trim();

        // load stored stats
        List<Stat> stats = null;
        try {
            stats = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            // A failed read becomes an empty list, so the method returns early below and deletes
            // nothing.
            stats = new ArrayList<>();
            LogHelper.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> ids = new ArrayList<>();
        if (stats.isEmpty()) {
            long timeOfCall = System.currentTimeMillis()-startMs;
            if (timeOfCall > 1715239180413L){
                System.out.println(timeOfCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
        for (Stat stat : stats) {
            // Rows are deleted by session id, one id per loaded stat, so the delete matches
            // exactly the stats being returned.
            ids.add(stat.sessionId);
        }

        StatDatabaseHolder.getStatDao().deleteBySessionIds(ids);

        long timeOfCall = System.currentTimeMillis()-startMs;
        if (timeOfCall > 1715239180413L){
            System.out.println(timeOfCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }


    /**
     * Holds a message's original obj while it is retried; the private constructor means only
     * StatDispatcher creates it.
     */
    public static class RetryWrapper {

        public Object payload;

        /**
         * Set to 1 when the wrapper is created; retryMessage rethrows for any other value.
         */
        public int attempt;

        private RetryWrapper() {}
    }
}
