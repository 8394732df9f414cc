/*
 * Helpers for a statistics pipeline. They start background handler threads, wrap events as
 * cacheable Stat records, and turn those records to and from JSON. parseStringList splits an
 * incoming JSON batch into Stat records through createStat. buildReportJson later turns a list of
 * Stat records back into an upload body, parsing each stored content string again. Each record
 * gets a fresh random id, stays upload-enabled and is stamped with the wall-clock time at
 * creation.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long startTime = System.currentTimeMillis();
                Handler handler = createHandler(name, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180412L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return handler;

    }

    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
                // Each handler runs on its own freshly started thread
                HandlerThread thread = new HandlerThread(name);
                // The thread must be started before getLooper, which waits for the looper to be
                // ready. The thread is never quit here, so the caller owns its lifetime.
                thread.start();
                // With a null callback, messages reach only the Handler itself, so plain posted
                // Runnables still run on the new thread.
                Handler handler = new Handler(thread.getLooper(), callback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180412L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return handler;

    }

    public static void logMessage(String message) {
        LogHelper.debug(null, message);
    }

    /** A stats event to cache: a unique id, the event's name and its properties as JSON. */
    @NonNull
    public static Stat createStat(String eventId, JSONObject json) {
        Stat stat = new Stat();
        // A new random UUID per call, so two identical events still become distinct records.
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventId;
        // A null JSON object leaves content null. buildReportJson then sends an empty properties
        // object for it.
        stat.content = json != null ? json.toString() : null;
        stat.statCacheTime = System.currentTimeMillis();
        stat.uploadEnable = true;
        return stat;
    }

    /** The events a JSON batch carries: every array of objects in it, each under its key as the event name. */
    @Nullable
    public static List<Stat> parseStringList(JSONObject batch) {
        if (batch == null) {
            return null;
        }
        List<Stat> stats = new ArrayList<>();
        Iterator<String> keys = batch.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys whose value is not an array are skipped, as are array elements that are not
            // objects. For example, {"click":[{"a":1},5],"v":3} yields one Stat named "click" with
            // content {"a":1}.
            JSONArray events = batch.optJSONArray(key);
            if (events == null) {
                continue;
            }
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                if (event != null) {
                    stats.add(createStat(key, event));
                }
            }
        }
        return stats;
    }

    /** The upload body: the events (name and properties), when they were sent and how long the pipeline has run. */
    @Nullable
    public static JSONObject buildReportJson(List<Stat> stats, long startTime) {
        try {
            JSONArray events = new JSONArray();
            for (Stat stat : stats) {
                JSONObject event = new JSONObject();
                event.put("event", stat.eventName);
                event.put("time", stat.statCacheTime);
                // If stored content is not valid JSON, the JSONException escapes the loop and the
                // whole report becomes null, not just that event.
                event.put("properties", TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content));
                events.put(event);
            }
            JSONObject report = new JSONObject();
            report.put("events", events);
            report.put("send_time", System.currentTimeMillis());
            // startTime must come from SystemClock.elapsedRealtime, not wall-clock time. For
            // example, a start of 1000 and a current reading of 61000 give an uptime of 60000 ms.
            report.put("uptime", SystemClock.elapsedRealtime() - startTime);
            return report;
        } catch (JSONException e) {
            return null;
        }
    }

    @NonNull
    public static Stat lIii1iPlaceholder() {
        // Always throws and never returns a Stat.
        throw new UnsupportedOperationException();
    }
}
