/*
 * Builds a device and app snapshot, then sends analytics events through ReportClient2, queueing
 * them instead while PrivacyManager reports a logged-in state. One shared instance comes from
 * SingletonHolder. Its constructor fills baseInfo only when not logged in, and initialize(false)
 * later refreshes that snapshot and replays the queue. Public tracking methods funnel through
 * addEvent into processEvent, which chooses a send path by comparing the action string. A
 * persisted JSON object in the store, read and written while synchronized on the store, is merged
 * into one kind of event and can be edited through getStoredData, removeKey, clearStore and
 * saveStoredData.
 */
package unnamed;

import com.android.volley.Response;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsCollector {
    /**
     * Log tag used when the app version lookup in collectDeviceInfo fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unmodifiable snapshot from collectDeviceInfo, assigned by the constructor or by
     * initialize(false); processEvent copies it into each event of the first action branch.
     */
    private Map<String, Object> baseInfo;
    /**
     * Persisted JSON properties; every read-modify-write in this class synchronizes on this object
     * so concurrent edits do not overwrite each other.
     */
    private final JsonPrefsStore2 store;
    /**
     * Supplies the stored date string that isSameDay compares against the current date.
     */
    private final LocalConfig sender;
    private String deviceId = null;
    /**
     * Created on first use inside isSameDay and reused for later calls.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Events held while logged in; created by queueEvent on first use and emptied by
     * initialize(false).
     */
    private List<PendingEvent> pendingEvents;

    /**
     * When logged in at construction, deviceId and baseInfo stay null until initialize(false)
     * fills them.
     */
    private StatsCollector() {
        if (!PrivacyManager.getInstance().isLoggedIn()) {
            deviceId = DeviceInfo.getAndroidId(AppContext.getApplication());
            baseInfo = collectDeviceInfo();
        }
        this.store = new JsonPrefsStore2();
        this.sender = new LocalConfig();
    }

    /**
     * Tracks an event
     *
     * @param action action
     * @param tag    tag
     * @param data   custom data
     */
    private void processEvent(String action, String tag, JSONObject data, Response.Listener<JSONObject> callback,
                              Response.ErrorListener error) {
        // Start time in milliseconds; each exit path subtracts it and prints the elapsed time only
        // when it exceeds the fixed threshold.
        long nanoTime = System.currentTimeMillis();

        // while logged in, events are queued until initialize(false) is called
        if (PrivacyManager.getInstance().isLoggedIn()) {
            // Only action, tag and data are kept, so callback and error listeners passed with a
            // queued event are not used when it is replayed.
            queueEvent(action, tag, data);

            nanoTime = (System.currentTimeMillis() - nanoTime);
            if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;

        }

        try {
            // Event payload is built in three merges: the base device info, then the stored
            // properties, then the caller's data.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                JSONObject localData = new JSONObject(baseInfo);
                // Store is read under its lock so the merge does not see a half-finished removeKey
                // or saveStoredData.
                synchronized (store) {
                    DeviceInfoReporter.mergeJson(store.getJsonConfig(), localData);
                }

                DeviceInfoReporter.mergeJson(data, localData);


                String networkType = NetworkLabels.getNetworkName(AppContext.getApplication());

                // report network
                localData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                localData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);

                long newActivated = System.currentTimeMillis();
                // Adds the isSameDay result computed for the current time.
                localData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(newActivated));

                // When the merged event contains this key and baseInfo holds its entry, the
                // baseInfo value is written back, so that entry comes from the snapshot rather
                // than from stored or caller data.
                if (localData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && baseInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    localData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            baseInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                // This path sends by tag and ignores callback and error.
                ReportClient2.getInstance().postEvent(tag, localData);
                nanoTime = (System.currentTimeMillis() - nanoTime);
                if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // Other actions carry only the caller's data, with no device info or stored
            // properties.
            JSONObject localData = new JSONObject();

            DeviceInfoReporter.mergeJson(data, localData);


            // Listeners reach ReportClient2 only on these two paths; an action matching none of
            // the three checks sends nothing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                ReportClient2.getInstance().postJson(localData, callback, error);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                ReportClient2.getInstance().submitJson(localData, callback, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private Map<String, Object> collectDeviceInfo() {
        long nanoTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();

        // Entries are added in a fixed order; a step that fails only leaves its own keys out of
        // the map.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If ServiceRegistry or AppConfig2 throws, the app id and SDK version entries are simply
        // absent.
        try {
            AppConfig2 appConfig = ServiceRegistry.get(AppConfig2.class);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getAppId());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSDKVersionCode());
            // The same SDK version code is stored under a second key.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSDKVersionCode());
        } catch (Exception e) {
        }

        String osVer = Build.VERSION.RELEASE;
        // A null OS release is replaced by a fallback string so the entry is always present.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVer);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getDeviceBrand());

        String model = Build.MODEL;
        // An empty or null model gets a fallback value; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        try {
            // On failure the version name entry is absent and the error is logged with its
            // throwable.
            PackageInfo m = AppContext.getApplication().getPackageManager().getPackageInfo(AppContext.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), m.versionName);

        } catch (Exception e) {
            LogHelper.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.errorWithThrowable(TAG, e);
        }

        // Resource display metrics give the starting size, used as is on API levels below 17.
        DisplayMetrics metrics = AppContext.getApplication().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        try {
            // prefer the real display size where available
            WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = wm.getDefaultDisplay();
            // Rotation is read on every API level because both stored dimensions depend on it.
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                // getRealSize exists from API 17 and replaces the metrics size with the full
                // display size.
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            // DeviceInfoReporter picks between width and height using the rotation for each of
            // these two entries.
            map.put(StringDecoder.decode(new byte[]{22, 66, 82, 71, 85, 86, 92, 110, 68, 93, 86, 69, 89}, new byte[]{}),
                    DeviceInfoReporter.selectValueIfOther(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{22, 66, 82, 71, 85, 86, 92, 110, 91, 81, 91, 86, 89, 65}, new byte[]{}),
                    DeviceInfoReporter.selectValueIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {

            // If the window manager path throws, the unadjusted width and height are stored under
            // separate keys instead.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        // Device id entry is written only when an id was obtained.
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // Wrapped as unmodifiable, so callers copy it (as processEvent does) instead of changing
        // it.
        Map<String, Object> result = Collections.unmodifiableMap(map);
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }

    /**
     * Returns true when the stored date string is empty; otherwise true only if it equals newTime
     * formatted with the date pattern, so a stored string matching today's formatted date yields
     * true and an older one yields false.
     */
    private boolean isSameDay(final long newTime) {

        long nanoTime = System.currentTimeMillis();
        String because = sender.getValue();
        if (TextUtils.isEmpty(because)) {

            nanoTime = (System.currentTimeMillis() - nanoTime);
            if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }

        boolean result = because.equals(dateFormat.format(newTime));
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;

    }

    /**
     * Fire-and-forget path: both listeners are null, so processEvent ignores any outcome.
     */
    private void addEvent(String action, String tag, JSONObject data) {

        long nanoTime = System.currentTimeMillis();
        processEvent(action, tag, data, null, null);
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the shared instance
     */
    public static StatsCollector getInstance() {
        long nanoTime = System.currentTimeMillis();
        StatsCollector holder = SingletonHolder.get();
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return holder;
    }

    /**
     * Inner class, so each PendingEvent keeps a reference to its enclosing StatsCollector.
     */
    public class PendingEvent {

        public String eventType;
        public String tag;
        public JSONObject payload;

        public PendingEvent(String eventType, String tag, JSONObject payload) {
            this.eventType = eventType;
            this.tag = tag;
            this.payload = payload;
        }
    }

    private void queueEvent(String eventType, String tag, JSONObject payload) {
        long nanoTime = System.currentTimeMillis();
        // List is created on first use; additions then lock on the list, the same lock initialize
        // holds while replaying.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(eventType, tag, payload));
        }

        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends an event without any custom data
     *
     * @param tag tag
     */
    public void trackEvent(String tag) {
        long nanoTime = System.currentTimeMillis();
        // Sends the tag with an empty JSON object as data.
        addEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, new JSONObject());
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @return stored data
     */
    public JSONObject getStoredData() {
        long nanoTime = System.currentTimeMillis();
        JSONObject retres;
        synchronized (store) {
            // Returns whatever object the store hands back; callers that change it must save it
            // through saveStoredData.
            retres = store.getJsonConfig();
        }
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retres;
    }

    /**
     * Removes the specified key from the stored data
     *
     * @param key key to delete
     */
    public void removeKey(String key) {
        long nanoTime = System.currentTimeMillis();
        synchronized (store) {
            // Read, remove and save happen under one lock so a concurrent saveStoredData cannot
            // restore the removed key.
            JSONObject config = store.getJsonConfig();
            config.remove(key);
            store.saveJsonConfig(config);
        }
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clears the stored data
     */
    public void clearStore() {
        long nanoTime = System.currentTimeMillis();
        synchronized (store) {
            // Saving an empty object replaces all stored properties.
            store.saveJsonConfig(new JSONObject());
        }
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Tracks an event
     *
     * @param tag  tag
     * @param data custom data
     */
    public void reportEventWithData(String tag, JSONObject data) {
        long nanoTime = System.currentTimeMillis();
        // Same path as trackEvent but with caller data, which processEvent merges last.
        addEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, data);
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Merges the specified data into the stored data.
     *
     * @param data data to be stored
     */
    public void saveStoredData(JSONObject data) {
        long nanoTime = System.currentTimeMillis();
        // Null input leaves the store unchanged.
        if (data == null) // ignore null data
        {
            nanoTime = (System.currentTimeMillis() - nanoTime);
            if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        synchronized (store) {
            JSONObject config = store.getJsonConfig();

            // Incoming data is merged into the current config with mergeJsonIgnoreCase and written
            // back in the same locked section.
            DeviceInfoReporter.mergeJsonIgnoreCase(data, config);

            store.saveJsonConfig(config);
        }
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passing true changes nothing; passing false refreshes deviceId and baseInfo before replaying
     * queued events, so replayed events use the new snapshot.
     */
    public void initialize(boolean isLoginedStat) {
        long nanoTime = System.currentTimeMillis();
        if (!isLoginedStat) {
            deviceId = DeviceInfo.getAndroidId(AppContext.getApplication());
            baseInfo = collectDeviceInfo();

            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    // Queued events are replayed in insertion order without listeners, then the
                    // list is cleared.
                    for (PendingEvent evt : pendingEvents) {
                        addEvent(evt.eventType, evt.tag, evt.payload);

                    }
                    pendingEvents.clear();
                }
            }
        }

        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Track with callback
     *
     * @param data     payload
     * @param callback success callback
     * @param error    error listener
     */
    public void trackWithCallback(JSONObject data,
                                  Response.Listener<JSONObject> callback, Response.ErrorListener error) {
        long nanoTime = System.currentTimeMillis();
        // Tag is null, and the listeners are only used if this action matches one of
        // processEvent's postJson or submitJson checks.
        processEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, callback, error);
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fire and forget custom data
     *
     * @param data payload
     */
    public void sendData(JSONObject data) {
        long nanoTime = System.currentTimeMillis();
        // Sends caller data with a null tag and no listeners.
        addEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        nanoTime = (System.currentTimeMillis() - nanoTime);
        if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public interface Keys {
        String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, at the first get()
     * call, and JVM class initialization guarantees the constructor runs once.
     */
    public static class SingletonHolder {

        private static final StatsCollector INSTANCE = new StatsCollector();

        private SingletonHolder() {}

        public static StatsCollector get() {
            long nanoTime = System.currentTimeMillis();
            StatsCollector holder = INSTANCE;
            nanoTime = (System.currentTimeMillis() - nanoTime);
            if (nanoTime > 1715239180153L) System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return holder;
        }
    }

}
