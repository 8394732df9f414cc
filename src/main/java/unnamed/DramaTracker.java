/*
 * Builds analytics events as JSON objects and sends them through the SensorsData SDK. Every
 * tracking method starts from buildEventJson, which records a numeric state code with its label, a
 * settings flag and cached account values. Some methods then add drama fields through
 * attachDramaInfo or their own fields before sendEvent passes the object to track. Static state
 * links setReady, trackRedpacketPrice and resetState: a red-packet price reported before setReady
 * is held and sent right after the ready event. Any JSONException is swallowed, so that event is
 * simply not sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaTracker {
    /**
     * False until setReady runs and again after resetState; while false, red-packet prices are
     * queued instead of sent.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Holds at most one queued price; a second early call overwrites the first, so prices 1.5 then
     * 2.0 send only 2.0.
     */
    private static AtomicBoolean hasPendingRedpacket = new AtomicBoolean(false);
    private static double pendingRedpacketPrice;
    
    /**
     * Sends event code 51, carrying the drama fields plus the popup name and the button.
     */
    public static void trackPopupButtonClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            JSONObject object = attachDramaInfo(buildEventJson(51, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(object);
        } catch (JSONException e) {
        }
    }
    
    public static void trackDramaItem(DramaItem dramaItem) {
        try {
            sendEvent(attachDramaInfo(buildEventJson(3, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem));
        } catch (JSONException e) {
        }
    }
    
    public static void trackRedpacketPrice(double redpacketPrice) {
        // Until setReady() has run, remember the price and send it afterwards
        if (!initialized.get()) {
            // The price is stored before the flag is set, so a flush that sees the flag reads this
            // price.
            pendingRedpacketPrice = redpacketPrice;
            hasPendingRedpacket.set(true);
            return;
        }
        try {
            JSONObject object = buildEventJson(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            sendEvent(object);
        } catch (JSONException e) {
        }
    }
    
    /** The new user's award: {@link #trackRedpacketPrice}. */
    public static void trackNewUserAward(double amount) {
        trackRedpacketPrice(amount);
    }

    /**
     * The ready event (code 1) is sent before initialized is set, so it always precedes a flushed
     * red-packet event.
     */
    public static void setReady() {
        try {
            sendEvent(buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
        initialized.set(true);
        // compareAndSet clears the flag at most once, and because initialized is already true the
        // nested call sends instead of queueing again.
        if (hasPendingRedpacket.compareAndSet(true, false)) {
            trackRedpacketPrice(pendingRedpacketPrice);
        }
    }
    
    /**
     * When the cached index or its balance info is null, the balance key is left out; a cached int
     * of zero or below is also left out.
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isValueChanged());
        DataCenter.Companion companion = DataCenter.Companion;
        UserData dramaIndexByCache = companion.getInstance().getDramaIndexByCache();
        if (dramaIndexByCache != null) {
            UserData.BalanceInfo balanceInfo = dramaIndexByCache.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balance);
            }
        }
        int cachedIntValue = companion.getInstance().getCachedIntValue();
        if (cachedIntValue > 0) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedIntValue);
        }
        return object;
    }
    
    /**
     * Sends event code 11 with only the common fields.
     */
    public static void trackStatusUpdate() {
        try {
            sendEvent(buildEventJson(11, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }
    
    /**
     * Sends event code 50 with the drama fields and the popup name.
     */
    public static void trackPopupDisplay(String popName, DramaItem dramaItem) {
        try {
            JSONObject object = attachDramaInfo(buildEventJson(50, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(object);
        } catch (JSONException e) {
        }
    }
    
    private static void sendEvent(final JSONObject properties) {
        // All events share one event name; the state code and label set in buildEventJson tell
        // them apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }
    
    /**
     * Sends event code 5; a null dramaItem leaves out the drama fields.
     */
    public static void trackDramaItemClick(DramaItem dramaItem) {
        try {
            sendEvent(attachDramaInfo(buildEventJson(5, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem));
        } catch (JSONException e) {
        }
    }
    
    public static void trackAppLaunch() {
        try {
            sendEvent(buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }
    
    /**
     * Returns to the pre-ready state and discards any queued price, so later prices queue until
     * setReady runs again.
     */
    public static void resetState() {
        initialized.set(false);
        hasPendingRedpacket.set(false);
        pendingRedpacketPrice = 0.0;
    }
    
    public static void trackAdCloseWithTime(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject object = buildEventJson(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The elapsed time is turned into a string, divided by a decoded divisor to one
            // decimal place through ArithmeticUtils, then formatted.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ArithmeticUtils.formatDecimalSafe(ArithmeticUtils.divideString(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            sendEvent(object);
        } catch (JSONException e) {
        }
    }
    
    /**
     * Returns the same object unchanged when either argument is null; the drama id is stored as a
     * string.
     */
    private static JSONObject attachDramaInfo(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        if (dramaItem != null && jsonObject != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaName());
        }
        return jsonObject;
    }
    
    /**
     * Uses the same code 12 as trackAdCloseWithTime but has no time field.
     */
    public static void trackAdClose(String adposId, String adCloseState) {
        try {
            JSONObject object = buildEventJson(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            sendEvent(object);
        } catch (JSONException e) {
        }
    }
}
