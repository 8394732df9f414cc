package unnamed;

import org.json.JSONObject;

/**
 * The ad SDK's event reports: each goes into the SDK's stats pipeline ({@link EventTracker2}),
 * which caches it and uploads it with the next batch.
 */
public final class EventReporter3 {

    public static final String logTag = "EventReporter3";

    private EventReporter3() {
    }

    public static void reportJson(String eventName, JSONObject properties) {
        EventTracker2.getInstance(AppContext.getApplication())
                .logEvent(eventName, properties != null ? properties : new JSONObject());
    }

    /** This device's id as the SDK reports it. */
    public static String getDeviceId() {
        return AppContext.getDeviceIdentifier(AppContext.getApplication());
    }
}
