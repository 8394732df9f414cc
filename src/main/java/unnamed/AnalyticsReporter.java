/*
 * Builds a JSON property object for each analytics event and sends it through the SensorsDataAPI
 * singleton under one fixed event name. trackTypedEvent and trackSimpleEvent both start from
 * buildEventJson, add their own fields, and pass the result to sendEvent. The static currentPage
 * is shared state: buildEventJson copies its value into every event, so setCurrentPage must run
 * before tracking for the event to carry that page.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * Read by buildEventJson at build time; resetCurrentPage restores this same starting value.
     */
    private static String currentPage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    public static void trackTypedEvent(String type, String event, String content) {

        // Type code 1 marks events that also carry a type field, while trackSimpleEvent uses 2. A
        // JSON error on the extra fields is printed, and the object is still sent without them.
        JSONObject jsonObject = buildEventJson(1, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), content);
        try {
            jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), type);
            jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(jsonObject);
    }

    public static void resetCurrentPage() {
        currentPage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    }

    public static void trackSimpleEvent(String event, String content) {
        JSONObject jsonObject = buildEventJson(2, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), content);
        try {
            jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(jsonObject);
    }

    /**
     * Every event shares one tracked name, so events are told apart only by the JSON properties.
     */
    private static void sendEvent(JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), jsonObject);
        if (DebugConfig.isDebug()) {
            lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            String name = lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    public static void setCurrentPage(String className) {
        lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

        String msg = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + className;
        currentPage = className;
    }

    /**
     * If a put fails, the error is printed and the partly filled object is returned, not null.
     */
    private static JSONObject buildEventJson(int type, String name, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), name);
            jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), type);
            jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), currentPage);
            // Null or empty content, such as "", gets a fixed fallback value, so the content
            // property is always present.
            if (content != null && !content.isEmpty()) {
                jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), content);
            } else {
                jsonObject.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                        lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
