/*
 * Schedules broadcast-based alarms through the system AlarmManager and hands each firing to a
 * callback registered for its id. The constructor registers an AlarmReceiver for a caller-supplied
 * action. scheduleOnce and scheduleRepeating build a broadcast PendingIntent for that action,
 * carrying the alarm id as an extra. The entries map, shared by the public methods and the
 * receiver, links each id to its PendingIntent and callback. On a broadcast the receiver looks up
 * the id, drops one-shot entries, re-arms repeating ones, then calls the callback; scheduling the
 * same id again replaces its stored entry.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * Default for getIntExtra when the id extra is missing; entries.get(-1) then finds nothing
     * unless an alarm was scheduled with this id.
     */
    public static final int NO_ID = -1;
    private static final String EXTRA_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Written by the scheduling and cancel methods and read and pruned by the receiver when a
     * broadcast arrives.
     */
    private SparseArray<AlarmEntry> entries = new SparseArray<>();
    private String action;
    private Context context;

    /**
     * Holds what the receiver needs: the PendingIntent to re-arm with, the callback to run, and
     * for repeating entries the re-arm delay in milliseconds.
     */
    public class AlarmEntry {
        public PendingIntent intent;
        public AlarmCallback callback;
        public boolean repeating;
        public long interval;
        public int mode;
        public AlarmEntry(PendingIntent pi, AlarmCallback cb, boolean rep, int st, long iv) {
            intent = pi;
            callback = cb;
            repeating = rep;
            mode = st;
            interval = iv;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,c,intent);
            String act = intent.getAction();
            // Only broadcasts carrying this scheduler's own action are handled, and the id extra
            // selects the entry.
            if (action.equals(act)) {
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), NO_ID);
                AlarmScheduler.AlarmEntry entry = entries.get(id);
                if (entry != null) {
                    // One-shot entries are removed before the callback runs, so isScheduled is
                    // already false inside the callback and the callback may schedule the same id
                    // again.
                    if (!entry.repeating) {
                        entries.remove(id);
                    } else {
                        // Exact and window alarms fire once, so repeating ones are re-armed here
                        try {
                            if (Build.VERSION.SDK_INT >= 23) {
                                // The next firing is interval ms after this broadcast; for
                                // example, an interval of 60000 fires again one minute later.
                                alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + entry.interval, entry.intent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                alarmManager.setWindow(0, System.currentTimeMillis() + entry.interval, entry.interval, entry.intent);
                            }
                        } catch (Throwable ex) {
                        }
                    }
                    // Runs for both kinds of entry, after the map has been updated.
                    entry.callback.onAlarm(id);
                }
            }
        }
    }

    public interface AlarmCallback {
        void onAlarm(int alarmId);
    }

    /**
     * The receiver is registered during construction, so broadcasts for the action are handled
     * from then on.
     */
    public AlarmScheduler(Context c, String a) {
        context = c;
        alarmManager = (AlarmManager) c.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        action = a;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter f = new IntentFilter();
        f.addAction(action);
        context.registerReceiver(receiver, f);
    }

    public boolean isScheduled(int alarmId) {
        return entries.get(alarmId) != null;
    }

    public void scheduleRepeating(int alarmId, long firstDelay, long interval, boolean allowIdle, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, alarmId);
            // The request code is the alarm id, so each id gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same id.
            PushAutoTrackHelper.hookIntentGetBroadcast(context,alarmId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,context,alarmId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            long time = System.currentTimeMillis() + firstDelay;
            int mode = AlarmManager.RTC_WAKEUP;
            if (!allowIdle) {
                mode = AlarmManager.RTC;
            }
            // API 23+ sets one exact firing that the receiver re-arms, API 19 to 22 sets a window
            // of length interval starting at time, and older versions use a system repeating
            // alarm.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, time, interval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, interval, pendingIntent);
            }
            // Stored only if no exception was thrown; on failure the stack trace is printed and no
            // entry is kept.
            entries.put(alarmId, new AlarmEntry(pendingIntent, callback, true, mode, interval));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Ids with no stored entry are ignored.
     */
    public void cancel(int alarmId) {
        AlarmEntry entry = entries.get(alarmId);
        if (entry != null) {
            alarmManager.cancel(entry.intent);
            entries.remove(alarmId);
        }
    }

    /**
     * Fires once, delayFromNow ms from now; allowIdle picks RTC_WAKEUP, which wakes the device, or
     * RTC, which is delivered when the device is next awake.
     */
    public void scheduleOnce(int alarmId, long delayFromNow, boolean allowIdle, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ID, alarmId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context,alarmId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,context,alarmId,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            long time = System.currentTimeMillis() + delayFromNow;
            int mode = AlarmManager.RTC_WAKEUP;
            if (!allowIdle) {
                mode = AlarmManager.RTC;
            }
            alarmManager.set(mode, time, pendingIntent);
            // Marked non-repeating so that the receiver removes it after firing; mode and interval
            // are stored as zero.
            entries.put(alarmId, new AlarmEntry(pendingIntent, callback, false, 0, 0L));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void cancelAll() {
        // Cancels each stored PendingIntent with AlarmManager but leaves the entries in the map,
        // so isScheduled still returns true for them.
        for (int i = 0; i < entries.size(); i++) {
            AlarmEntry entry = entries.valueAt(i);
            alarmManager.cancel(entry.intent);
        }
    }

}
