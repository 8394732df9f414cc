/*
 * Builds analytics and ad events as JSON payloads, with keys and event names taken from
 * StringDecoder.decode, and routes them to several sinks. Most of the report methods end in
 * dispatchEvent. That method sends through ApiPoster.postDataAsync, or queues the event in
 * pendingEvents while AppConfig2 says events should be buffered. Queued events wait until
 * flushPending(false) replays them. The trackAd and trackEvent methods forward unchanged to
 * StatsReporter2, reportUrl requests a URL through ApiPoster.fetchData, and reportDefaults goes
 * straight to AppConfig2.track. One process-wide instance comes from getInstance, while a static
 * token set through setPendingToken is attached to the next reportLogin and then dropped.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {
    /**
     * Lazily created singleton, filled by getInstance.
     */
    private static EventReporter5 instance;
    /**
     * Application context, so the long-lived singleton holds no reference to an activity.
     */
    private Context appContext;
    private ApiPoster eventStore;
    /**
     * Events held back while buffering is on; stays null until the first event is buffered.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Static and volatile so it can be set before any instance exists and seen across threads;
     * reportLogin consumes it once.
     */
    private static volatile String pendingToken = null;

    /**
     * Private so getInstance is the only way to obtain an instance; the ApiPoster is built once
     * here and shared by every send.
     */
    private EventReporter5(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventStore = new ApiPoster(appContext);
    }

    /**
     * Compares only the day-of-year fields of the given time and the current time, both in the
     * default Calendar time zone.
     */
    private boolean isSameDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Stores a token for the next reportLogin call; a later call before that login replaces it.
     */
    public static void setPendingToken(String token) {
        pendingToken = token;
    }

    private UROIAdEnum.ADN parseAdn(String source) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            return UROIAdEnum.ADN.baidu;
        }
        return UROIAdEnum.ADN.other;
    }

    /**
     * Double-checked locking, so only the first caller's context is used and later contexts are
     * ignored.
     */
    public static EventReporter5 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter5.class) {
                if (instance == null) {
                    instance = new EventReporter5(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the list on first use; the payload object itself is stored, so changes the caller
     * makes before the flush are what get sent.
     */
    private void addPendingEvent(String eventName, JSONObject payload) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, payload));
    }

    /**
     * Parses jsonStr, then finds or creates a nested object under one key and writes label and
     * value into it under two more keys. For input "{}" the nested object is created and the
     * result is the serialized outer object.
     */
    public static String putNestedPair(String jsonStr, String label, String value) {
        try {
            JSONObject data = new JSONObject(jsonStr);

            JSONObject user = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (user == null) {
                user = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user);
            }

            user.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            user.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            return data.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonStr;
        }
    }

    /**
     * Sends a fixed two-field payload through AppConfig2.track rather than dispatchEvent, so it is
     * never buffered; a failed put still sends whatever fields were already added.
     */
    public void reportDefaults() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceRegistry.get(AppConfig2.class).track(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Forwards every argument unchanged to StatsReporter2.reportType0; no payload is built here.
     */
    public void trackAdShow(TextHolder callback, String adChannel, String hotspot, int adRequestCount, @Nullable Map<String, Object> adShowCount, Map<String, Object> adShowRate) {
        StatsReporter2.getInstance(appContext).reportType0(callback, adChannel, hotspot, adRequestCount, adShowCount, adShowRate);
    }

    /**
     * Attaches a freshly created ad data source to EventTracker2 on every call.
     */
    public void reportSession() {
        EventTracker2.getInstance(appContext).attachLifecycle(new AdDataSourceFactory().createDataSource());
    }

    /**
     * Wraps the page name in a one-field payload and sends it through dispatchEvent.
     */
    public void reportSingle(String pageName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id under a fixed event name, adding the pending token when one is set.
     */
    public void reportLogin(String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            if (!TextUtils.isEmpty(pendingToken)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingToken);
                // Cleared only after it has been put in the payload, so exactly one login carries
                // each token.
                pendingToken = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            // The same JSONObject goes to ProviderHolder; if dispatchEvent buffered it, both sinks
            // share that object.
            ProviderHolder.getInstance().reportEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void trackAdStat(String event, String subEvent, String eventLocation, int countTotal, @Nullable Map<String, Object> countOnShow) {
        StatsReporter2.getInstance(appContext).reportType3(event, subEvent, eventLocation, countTotal, countOnShow);
    }

    public void trackAdClick(TextHolder callback, String adChannel, String hotspot, int adRequestCount, @Nullable Map<String, Object> adClickCount, Map<String, Object> adShowRate) {
        StatsReporter2.getInstance(appContext).reportType1(callback, adChannel, hotspot, adRequestCount, adClickCount, adShowRate);
    }

    /**
     * Rejects an empty URL or a non-positive timestamp with a warning before anything is built.
     */
    public void reportUrl(String url, long impressionTs) {
        if (TextUtils.isEmpty(url) || impressionTs <= 0) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only impressions whose day-of-year matches today are sent; others are logged and
        // dropped.
        if (!isSameDay(impressionTs)) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second added parameter carries the send time in epoch milliseconds, not
        // impressionTs.
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = uriBuilder.build().toString();
        LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // Goes through fetchData directly, so AppConfig2 buffering does not apply to URL reports.
        eventStore.fetchData(finalUrl);
    }

    /**
     * A failed put is only logged, and the event is still dispatched with whatever fields were
     * set.
     */
    public void reportPair(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }


    /**
     * Reads the buffering flag on every call, so events are queued or posted according to the
     * current AppConfig2 state.
     */
    public void dispatchEvent(String eventName, JSONObject eventData) {
        boolean shouldBuffer = ServiceRegistry.get(AppConfig2.class).shouldBufferEvents();
        if (shouldBuffer) {
            addPendingEvent(eventName, eventData);
            return;
        }
        eventStore.postDataAsync(eventName, eventData);
    }

    /**
     * Adds the event name to the caller's own object, so the passed JSONObject is changed; null is
     * replaced by a new object.
     */
    public void reportEventObject(String eventName, JSONObject jsonObject) {
        try {
            if (jsonObject == null) jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the five arguments to StatsReporter2.requestWithCallbacks unchanged.
     */
    public void trackEvent(int action, String slotId, String reqId, String action_dsp, String dspId) {
        StatsReporter2.getInstance(appContext).requestWithCallbacks(action, slotId, reqId, action_dsp, dspId);
    }

    /**
     * Does nothing when value is empty; extra and source are added only when non-empty, so their
     * keys may be missing.
     */
    public void reportIfValid(String source, String value, String extra) {
        if (TextUtils.isEmpty(value)) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            if (!TextUtils.isEmpty(source)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to StatsReporter2.reportKoType1 with the load count map, which may be null.
     */
    public void trackAdLoad(TextHolder callback, String adChannel, String hotspot, int adRequestCount, @Nullable Map<String, Object> countOnShow) {
        StatsReporter2.getInstance(appContext).reportKoType1(callback, adChannel, hotspot, adRequestCount, countOnShow);
    }

    public void timingOnly() {
    }

    /**
     * A null map sends a null payload; a map that JSONObject cannot convert is only logged and
     * nothing is sent.
     */
    public void reportMap(String eventName, Map<?, ?> data) {
        try {
            dispatchEvent(eventName, data == null ? null : new JSONObject(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fixed event name with a null payload.
     */
    public void reportEmpty() {
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Unlike reportEventObject, always builds a fresh one-field payload.
     */
    public void reportName(String eventName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to StatsReporter2.reportKoType0; the exposure count map may be null.
     */
    public void trackAdExposure(TextHolder callback, String adChannel, String hotspot, int adRequestCount, @Nullable Map<String, Object> adExposureCount) {
        StatsReporter2.getInstance(appContext).reportKoType0(callback, adChannel, hotspot, adRequestCount, adExposureCount);
    }

    /**
     * Stores duration as a JSON number next to the event name.
     */
    public void reportLongValue(String eventName, long duration) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With false, replays the buffered events and then flushes EventTracker2; with true, it does
     * nothing.
     */
    public void flushPending(boolean shouldDiscard) {
        if (!shouldDiscard) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    // Each replayed event passes through dispatchEvent again, so it is posted only
                    // if buffering is now off.
                    dispatchEvent(event.eventName, event.payload);
                }
                // Cleared after the loop, so every buffered event is replayed once before the list
                // empties.
                pendingEvents.clear();
            }
            EventTracker2.getInstance(appContext).flush();
        }
    }

    /**
     * Builds an ad detail payload from the fixed fields, the current city, an optional impression
     * time and extras, then dispatches it. callback must be non-null, because only JSONException
     * is caught here.
     */
    public void reportAdDetail(int action, TextHolder callback, String adChannel, String hotspot, long impressionTs, Map<String, Object> extras) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callback.getContent());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adChannel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hotspot);

            UserInfo userInfo = ServiceRegistry.get(UserService.class).getUserInfo();
            String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
            // When there is no user or no city, putting null removes the key, so the field is left
            // out.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityName);

            // Zero or negative timestamps are left out rather than sent.
            if (impressionTs > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impressionTs);
            }

            if (extras != null) {
                // Extras are written after the fixed fields, so an extra with the same key
                // overwrites that field; a null key throws JSONException and the event is not
                // sent.
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like reportLogin without the token: it sends the payload through dispatchEvent and to
     * ProviderHolder, and adds eventTag only when non-empty.
     */
    public void reportWithOptionalExtra(String userId, String eventTag) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            if (!TextUtils.isEmpty(eventTag)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventTag);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            ProviderHolder.getInstance().reportEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sends action, hotspot and status; extra is added only when non-empty.
     */
    public void reportStat(int action, String hotspot, String status, String extra) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hotspot);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like reportEventObject: it changes the caller's object by adding the event name under
     * a key.
     */
    public void reportJsonEvent(String eventName, JSONObject data) {
        try {
            if (data == null) data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner holder of one buffered event, with the name and a reference to the payload as passed
     * in; the payload may be null.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String event, JSONObject data) {
            this.eventName = event;
            this.payload = data;
        }
    }

}
