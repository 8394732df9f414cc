/*
 * Sends analytics events through the shared SensorsDataAPI instance under one fixed event name.
 * Each public tracking method starts from buildBaseProperties, adds two properties, one of them
 * the page entry string, and hands the object to sendEvent. A JSONException from any put,
 * including those inside buildBaseProperties, is swallowed, so that event is silently not sent.
 * trackPageExit and trackPageView only delegate to trackActivityEvent and trackActivityAction.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker2 {

    
    /**
     * Starts from EventTracker.buildProperties(goodConfig) and always adds one constant property.
     * The SDK key and commodity id are added only when goodConfig is non-null, so a null config
     * still yields an event, just without those two fields.
     */
    private static JSONObject buildBaseProperties(UserData.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject params = EventTracker.buildProperties(goodConfig);

        params.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (goodConfig != null) {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppConstants.SDK_KEY);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), goodConfig.commodityId);
        }
        return params;
    }

    /** The offer dialog's first button: {@link #trackActivityEvent}. */
    public static void trackPageExit(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        trackActivityEvent(goodConfig, activityPageEntry);
    }

    /** The offer dialog closed: {@link #trackActivityAction}. */
    public static void trackPageView(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        trackActivityAction(goodConfig, activityPageEntry);
    }

    /**
     * The entry string and a constant property are added on top of the base set; any JSON failure
     * means nothing is tracked.
     */
    public static void trackActivityEntry(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject params = buildBaseProperties(goodConfig);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(params);
        } catch (JSONException je) {
        }
    }

    /**
     * Differs from trackActivityAction only in which constant property and value are added before
     * the entry string.
     */
    public static void trackActivityEvent(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject params = buildBaseProperties(goodConfig);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendEvent(params);
        } catch (JSONException je) {
        }
    }

    public static void trackActivityAction(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject params = buildBaseProperties(goodConfig);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendEvent(params);
        } catch (JSONException je) {
        }
    }

    /**
     * Tracking happens before the debug check, so debug mode never changes what is sent.
     */
    private static void sendEvent(final JSONObject params) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String formattedJson = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(params.toString());
        }
    }

}
