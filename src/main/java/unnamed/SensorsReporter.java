/*
 * Sends analytics events through the Sensors Data SDK. Each public report method first gets a
 * JSONObject of user properties from buildBaseProperties. It then adds an integer code (1
 * exposure, 2 click, 3 search click, 4 search) and its own properties, and hands the object to
 * trackEvent, which calls SensorsDataAPI.track. If building the properties throws a JSONException,
 * the exception is caught and that event is not sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsReporter {
    
    /**
     * Search events carry the keyword, the source and the number of results, and only this method
     * adds a result count.
     */
    public static void reportSearch(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            JSONObject props = buildBaseProperties();
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            
            trackEvent(props);
        } catch (JSONException e) {
        }
    }
    
    public static void reportExposure() {
        try {
            JSONObject props = buildBaseProperties();
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            trackEvent(props);
        } catch (JSONException e) {
        }
    }
    
    /**
     * Reads user data from DataCenter's cache. When nothing is cached it returns an empty object,
     * so the event still goes out with only its own properties. The balance and the statistics
     * total are added only when their holders are non-null. JSONException can come from put with a
     * double, because JSONObject rejects NaN and infinite values.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject props = new JSONObject();
        UserData data = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (data != null) {
            int vipLevel = data.currMovieTicket;
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vipLevel);
            UserData.BalanceInfo balanceInfo = data.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }

            if (data.userStatisticalData != null) {
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.userStatisticalData.total);
            }
        }
        return props;
    }
    
    /**
     * This is the same as reportSearch but with code 3 and no result count.
     */
    public static void reportSearchClick(String searchKeywords, String searchSource) {
        try {
            JSONObject props = buildBaseProperties();
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);
            trackEvent(props);
        } catch (JSONException e) {
        }
    }
    
    /**
     * Click events carry only the base properties, code 2 and one fixed string property.
     */
    public static void reportClick() {
        try {
            JSONObject props = buildBaseProperties();
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            trackEvent(props);
        } catch (JSONException e) {
        }
    }
    
    /**
     * Each report method ends here. In debug builds the method also formats the properties as
     * indented JSON with JsonUtils.formatJson and builds a message from them.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
        
    }
}
