/*
 * Sends SensorsData analytics events whose properties are built as a JSONObject. Each public
 * method asks buildBaseProperties for the shared fields, with a numeric state value and a decoded
 * state label. It may add its own fields and then hands the object to trackEvent. The base fields
 * also copy a drama source type, a balance version and a cached integer from DataCenter's cache
 * when those values exist. A JSONException from any put is caught and swallowed, so no event is
 * sent and the caller sees no error.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SensorsData 事件跟踪工具类
 */
public class AnalyticsTracker {

    /**
     * 跟踪事件（内部方法）
     * @param properties 属性参数
     */
    private static void trackEvent(final JSONObject properties) {
        // Every public method ends here, so all events share one decoded event name and are told
        // apart by the state label and value properties.
        SensorsDataAPI.sharedInstance().track( StringDecoder.decode(new byte[]{},
                new byte[]{}),  properties);
        // The work below runs only when DebugConfig reports debug mode; it turns the properties
        // into indented JSON text.
        if (DebugConfig.isDebugMode()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message =  StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 跟踪提现相关事件
     * @param thresholdOrder 门槛订单
     * @param thresholdMoney 门槛金额
     * @param withdrawalOrder 提现订单
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // State value 4 marks this event; the three withdrawal figures are put after the base
            // fields.
            JSONObject properties = buildBaseProperties(4,  StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            properties.put( StringDecoder.decode(new byte[]{},
                    new byte[]{}), thresholdOrder);
            properties.put( StringDecoder.decode(new byte[]{},
                    new byte[]{}), thresholdMoney);
            properties.put( StringDecoder.decode(new byte[]{},
                    new byte[]{}), withdrawalOrder);
            // Reached only if every put succeeded; a JSONException above skips sending altogether.
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }
    /**
     * 跟踪状态值为 1 的事件
     */
    public static void trackAppOpen() {
        try {

            // State value 1 with its own decoded label; no extra fields are added.
            JSONObject properties = buildBaseProperties(1,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * 构建基础属性
     * @param activityStateValue 状态值
     * @param activityState 状态
     * @return 构建好的 JSONObject
     */
    private static JSONObject buildBaseProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        // The state label and value are put first, so every event built here carries them.
        properties.put( StringDecoder.decode(new byte[]{},
                new byte[]{}) , activityState);
        properties.put( StringDecoder.decode(new byte[]{},
                new byte[]{}) , activityStateValue);
        DataCenter.Companion companion = DataCenter.Companion;
        // The cache can be null, and then only the state fields and possibly the cached integer
        // are sent.
        UserData dramaIndexCache = companion.getInstance().getDramaIndexByCache();
        if (dramaIndexCache != null) {
            if (dramaIndexCache.userStatisticalData != null) {
                properties.put( StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        dramaIndexCache.userStatisticalData.dramaSourceType);
            }

            // Each nested level is null-checked apart from the others, so the source type can be
            // sent without the balance version.
            if (dramaIndexCache.balanceInfo != null
                    && dramaIndexCache.balanceInfo.userWithdrawInfo != null) {
                properties.put( StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        dramaIndexCache.balanceInfo.userWithdrawInfo.balanceVersion);
            }
        }
        int cache = companion.getInstance().getCachedIntValue();
        // Zero or negative values are left out, so this field appears only when the cached value
        // is positive.
        if (cache > 0){
            properties.put( StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    cache);
        }
        return properties;
    }
}
