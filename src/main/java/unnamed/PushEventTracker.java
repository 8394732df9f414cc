/*
 * Sends two Sensors events about the drama notification through the shared SensorsDataAPI
 * instance: one when it is shown, with its title, content and message id, and one when an element
 * of it is tapped, carrying that element as well. Event names and property keys are built once,
 * when the class loads.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sensors events of the drama notification: shown, and an element of it tapped.
 */
public final class PushEventTracker {

    private static final String EVENT_PUSH_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_PUSH_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ELEMENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_MSG_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PushEventTracker() {
    }

    public static void trackPushEvent(String title, String content, String msgId) {
        try {
            // With org.json, a null title, content or id removes that key instead of failing; any
            // JSONException drops the event silently.
            JSONObject properties = new JSONObject();
            properties.put(KEY_TITLE, title);
            properties.put(KEY_CONTENT, content);
            properties.put(KEY_MSG_ID, msgId);
            SensorsDataAPI.sharedInstance().track(EVENT_PUSH_SHOW, properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPushElementEvent(String title, String content, String element, String msgId) {
        // The same properties as the show event plus the tapped element, sent under the click
        // event name.
        try {
            JSONObject properties = new JSONObject();
            properties.put(KEY_TITLE, title);
            properties.put(KEY_CONTENT, content);
            properties.put(KEY_ELEMENT, element);
            properties.put(KEY_MSG_ID, msgId);
            SensorsDataAPI.sharedInstance().track(EVENT_PUSH_CLICK, properties);
        } catch (JSONException e) {
        }
    }
}
