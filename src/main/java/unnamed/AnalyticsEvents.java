/*
 * Builds small JSON payloads of int values and hands each to EventReporter3.reportJson, with keys
 * and event names taken from StringDecoder.decode, and groups int constants used as report keys
 * and result codes. Each report method keeps the same order: record a start time, fill the
 * JSONObject, report it even if a put failed, then print the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {
    /**
     * intB is put before intA. A JSONException from either put is only printed, so the event is
     * still reported with whatever keys were added.
     */
    public static void reportIntPair(int intA, int intB) {
        long startTime = System.currentTimeMillis();
        JSONObject extrasJson = new JSONObject();
        try {
            extrasJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intB);
            extrasJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJson);
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is wall-clock milliseconds since startTime; the line prints only when it is
        // greater than the long literal, otherwise the method returns silently.
        if (elapsed > 1715239180147L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportUserId(int userId) {
        long startTime = System.currentTimeMillis();
        JSONObject extrasJson = new JSONObject();
        try {
            extrasJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            // The settings extra info is added only when TextUtils.isEmpty is false, meaning it is
            // neither null nor zero length; otherwise the payload carries userId alone.
            if (!TextUtils.isEmpty(SdkEntry.getSettings().getExtraInfo())) {
                extrasJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkEntry.getSettings().getExtraInfo());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180147L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportIntPair, so both produce identical payloads for the same arguments.
     */
    public static void reportIntPairDuplicate(int intA, int intB) {
        long startTime = System.currentTimeMillis();
        JSONObject extrasJson = new JSONObject();
        try {
            extrasJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intB);
            extrasJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intA);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), extrasJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180147L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each key is decoded once, when the interface is first initialized, and then held as a
     * constant.
     */
    public interface ReportKeysA {
        String RETRY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String WEIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ERR_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ERR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ReportKeysB {

        String AD_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOAD_WEIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Codes are plain ints; ReportCodesB and ReportCodesC reuse 1 and 2 under the same names and
     * extend the sequence, so a code's meaning depends on which interface it is read against.
     */
    public interface ReportCodesA {
        int CODE_SUCCESS = 1;
        int CODE_FAIL = 2;

    }

    public interface ReportCodesB {
        int CODE_SUCCESS = 1;

        int CODE_FAIL = 2;

        int CODE_LOAD_SUCCESS = 3;

        int CODE_SHOW = 4;
    }

    public interface ReportCodesC {
        int CODE_SUCCESS = 1;

        int CODE_FAIL = 2;

        int CODE_LOAD_SUCCESS = 3;

        int CODE_SHOW = 4;

        int CODE_CLICK = 5;

        int CODE_CLOSE_DETAIL = 6;
    }
}
