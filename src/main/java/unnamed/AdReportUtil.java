/*
 * Sends ad tracking events through SdkEntry.trackEvent. Each event is a JSONObject holding a state
 * string and one value, either a duration or a boolean. reportWithDuration and reportState are
 * entry points that supply a fixed state string and hand off to reportEvent and reportFlag.
 * describeStatus maps a numeric status to one of two strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportUtil {
    public static void reportWithDuration(boolean success, long duration, int adSourceType) {
        long startTime = System.currentTimeMillis();
        // The state passed on is a constant decoded string, so every call reports the same state
        // and only the duration changes.
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180149L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String state, long duration) {
        long startTime = System.currentTimeMillis();
        JSONObject map = new JSONObject();
        // put can throw JSONException. It is caught and printed so the event is still sent, though
        // the map may then lack the fields not yet added.
        try {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkEntry.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportState(boolean success, int state, long duration) {
        long startTime = System.currentTimeMillis();
        // The log line records success, state and duration together, but the event sent next
        // carries only the success flag.
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180149L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFlag(String state, boolean result) {
        long startTime = System.currentTimeMillis();
        JSONObject map = new JSONObject();
        // Same payload shape as reportEvent, with a boolean in place of the duration. A
        // JSONException here also leaves the map partly filled before it is sent.
        try {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkEntry.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String describeStatus(int status) {
        long startTime = System.currentTimeMillis();
        String state;
        // Only status 1 selects the first string. Every other value, including 0 and negatives,
        // gets the second.
        if (status == 1) {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }
}
