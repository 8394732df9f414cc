/*
 * Turns a playback position index into a result value and sends it as a Sensors Data analytics
 * event. The cached integer from DataCenter is added when it is positive. reportPosition builds
 * the JSON properties, and trackEvent sends them.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackTracker {
    public static void reportPosition(int index) {
        String finishResult = "";
        // Only indexes 0, 1 and 2 map to a value. Any other index leaves finishResult empty, and
        // the method returns without sending anything.
        if (index == 0) {
            finishResult = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (index == 1) {
            finishResult = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (index == 2) {
            finishResult = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (TextUtils.isEmpty(finishResult)) {
            return;
        }
        // A JSONException from put drops the event without any report.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), finishResult);
            int cacheCoinCount = DataCenter.Companion.getInstance().getCachedIntValue();
            // A cached value of zero or below is left out of the properties.
            if (cacheCoinCount > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), cacheCoinCount);
            }
            trackEvent(jsonObject);
        } catch (JSONException e) {
            //do nothing
        }
    }

    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);
        // The properties are formatted as indented JSON only in debug mode, after the event has
        // been sent.
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
