/*
 * Turns each ad report into one JSON event and hands it to EventTracker2's logEvent, which caches
 * it for upload. Position reports start from their AdPositionConfig serialised to JSON and add the
 * call's values as name/value pairs through send and with, while bean reports send the bean's
 * fields alone. Event and field names come from StringDecoder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's event reports: each goes into the SDK's stats pipeline ({@link EventTracker2}),
 * which caches it and uploads it with the next batch. The ad engine's reports turn their record
 * (mostly an {@link AdPositionConfig}) and the values handed with them into one such JSON event.
 */
public final class EventReporter3 {

    public static final String logTag = "EventReporter3";

    private EventReporter3() {
    }

    /**
     * Every report ends here; a null properties object is sent as an empty one, so the tracker
     * always receives an object.
     */
    public static void reportJson(String eventName, JSONObject properties) {
        EventTracker2.getInstance(AppContext.getApplication())
                .logEvent(eventName, properties != null ? properties : new JSONObject());
    }

    /** This device's id as the SDK reports it. */
    public static String getDeviceId() {
        return AppContext.getDeviceIdentifier(AppContext.getApplication());
    }

    /** Sends a bean (ErrorReport, ErrorInfo, ...) as an event of its own fields. */
    public static void reportBean(Object bean) {
        // The bean's own fields become the event's properties; a null bean sends an empty object.
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(bean));
    }

    /** Copies the ids and type of a position's config into its report record. */
    public static void applyLimits(AdPositionConfig report, PositionConfigBean config) {
        // If either argument is null, the record is left unchanged.
        if (report == null || config == null) {
            return;
        }
        report.setVAdPosId(config.getVAdPosId());
        report.setVadPosName(config.getVadPosName());
        report.setAdPosName(config.getAdPosName());
        report.setAdPositionType(config.getAdPositionType());
    }

    public static void reportAction(String positionId, int action) {
        // Unlike the config overloads, this event carries only the position id and the action,
        // with no config fields.
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}),
                with(new JSONObject(), StringDecoder.decode(new byte[]{}, new byte[]{}), positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), action));
    }

    public static void reportAction(AdPositionConfig config, int action) {
        // The action is added to the config's fields under one name; reportWithStatus below does
        // the same with its status.
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), action);
    }

    public static void reportWithStatus(AdPositionConfig config, int status) {
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), status);
    }

    public static void reportFailure(AdPositionConfig config, int code, String message) {
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), code,
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
    }

    /**
     * The trace id, code and message are added in that order as three name/value pairs after the
     * config's fields.
     */
    public static void reportError(AdPositionConfig config, String traceId, int code, String message) {
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), traceId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), code, StringDecoder.decode(new byte[]{}, new byte[]{}), message);
    }

    public static void reportCodedEvent(AdPositionConfig config, String planName, int event, String sourceName) {
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), planName,
                StringDecoder.decode(new byte[]{}, new byte[]{}), event, StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
    }

    public static void reportDetailed(AdPositionConfig config, long startedAt, long endedAt, long liveTime) {
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), startedAt,
                StringDecoder.decode(new byte[]{}, new byte[]{}), endedAt, StringDecoder.decode(new byte[]{}, new byte[]{}), liveTime);
    }

    public static void buildReport(AdPositionConfig config, ApiResponse2 record, int code, String message) {
        // The record is serialised and nested as a JSON object inside the config's event, not
        // merged into it.
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), toJson(record),
                StringDecoder.decode(new byte[]{}, new byte[]{}), code, StringDecoder.decode(new byte[]{}, new byte[]{}), message);
    }

    public static void reportStatus(AdPositionConfig config, boolean won, int price) {
        send(config, StringDecoder.decode(new byte[]{}, new byte[]{}), won,
                StringDecoder.decode(new byte[]{}, new byte[]{}), price);
    }

    public static void sendReport(AdPositionConfig config) {
        // This overload and the others down to reportExtended send the config's fields with no
        // added pair.
        send(config);
    }

    public static void report(AdPositionConfig config) {
        send(config);
    }

    public static void reportInfo(AdPositionConfig config) {
        send(config);
    }

    public static void reportTiming(AdPositionConfig config) {
        send(config);
    }

    public static void sendSessionReport(AdPositionConfig config) {
        send(config);
    }

    public static void reportExtended(AdPositionConfig config) {
        send(config);
    }

    public static void reportStringPair(String first, String second) {
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}),
                with(new JSONObject(), StringDecoder.decode(new byte[]{}, new byte[]{}), first,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), second));
    }

    public static void reportAbnormal(int type, String log) {
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}),
                with(new JSONObject(), StringDecoder.decode(new byte[]{}, new byte[]{}), type,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), log));
    }

    /**
     * The three ApiResponse2 reports behave alike: each sends the response's own fields as a bean
     * event.
     */
    public static void reportError(ApiResponse2 info) {
        reportBean(info);
    }

    public static void reportRequest(ApiResponse2 info) {
        reportBean(info);
    }

    public static void reportTaskStats(ApiResponse2 info) {
        reportBean(info);
    }

    /**
     * The config's fields form the base, and a pair whose name matches a config field replaces it:
     * for a config serialised as {"a":1}, the pair ("a", 2) gives {"a":2}.
     */
    private static void send(AdPositionConfig config, Object... pairs) {
        reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), with(toJson(config), pairs));
    }

    private static JSONObject toJson(Object bean) {
        try {
            // A null bean skips fastjson; otherwise the fastjson text is parsed back by org.json,
            // and a parse failure yields an empty object instead of an exception.
            return bean == null ? new JSONObject() : new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject with(JSONObject json, Object... pairs) {
        // Pairs alternate name then value, and i + 1 < length drops an odd trailing name, so
        // with(json, "a", 1, "b") adds only a=1; String.valueOf turns a null name into "null".
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            try {
                // org.json's put removes the name when the value is null, and a rejected value
                // such as a non-finite double throws, so only that pair is skipped.
                json.put(String.valueOf(pairs[i]), pairs[i + 1]);
            } catch (JSONException ignored) {
            }
        }
        return json;
    }
}
