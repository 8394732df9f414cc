/*
 * Keeps one component per key for a single activity and drives it from JSON commands.
 * loadComponent creates or reuses a component and turns each listener event into a JSON status
 * string for its ResultCallback. runIfLoaded shows a component only after onLoaded has marked its
 * key, and runAfterLoad parks a Runnable that the listener runs on a success event. The instance
 * maps share the id read from the command JSON, markDestroyed stops deferred work, and two static
 * fields shared by every instance track the show-then-destroy cycle.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentLoader {
    /**
     * Passed to component requests and used as the fallback host when ActivityUtils reports no top
     * activity.
     */
    private Activity activity;
    /**
     * Set only by markDestroyed and never cleared; it is read when posted tasks run, not when they
     * are posted.
     */
    private boolean disabled;
    /**
     * Key to component. Entries are added by loadComponent and never removed here, so dismissed or
     * hidden components stay reusable.
     */
    private HashMap<String, AdComponent> components;
    /**
     * Reset to false on each loadComponent call for the key and set to true only by the listener's
     * onLoaded.
     */
    private HashMap<String, Boolean> loadStates;
    /**
     * At most one Runnable per key. A later put for the same key replaces the earlier one.
     */
    private HashMap<String, Runnable> pendingActions;

    /**
     * Static, so one flag is shared by every loader. onShown sets it, and a failure event or the
     * next onDestroyed clears it.
     */
    private static boolean sReloadPending = false;
    /**
     * Wall-clock millis of the last onDestroyed that followed a show, or 0 if that has not
     * happened yet.
     */
    private static long sLastTimeMillis = 0;

    private static final String sTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ComponentLoader(Activity activity) {
        components = new HashMap<>();
        loadStates = new HashMap<>();
        pendingActions = new HashMap<>();

        this.activity = activity;
    }

    /**
     * 用于保存延后执行的任务
     */
    private void queueRunnable(String id, Runnable action, AdComponent component) {
        // The check runs inside the posted task, so a markDestroyed call made after posting still
        // drops the action.
        if (disabled) {
            return;
        }
        // The action is stored before the component is asked to queue, so a success event that
        // arrives immediately can still find it.
        pendingActions.put(id, action);
        component.queueRunnable(activity);
    }

    /**
     * Does nothing for null JSON or an id with no loaded component. Otherwise the action is stored
     * asynchronously through BackgroundExecutor, not before this returns.
     */
    public void runAfterLoad(JSONObject jsonObject, Runnable action) {
        if (jsonObject == null) {
            return;
        }

        if (components == null) {
            return;
        }

        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = components.get(id);
        if (component != null) {
            BackgroundExecutor.post(() -> {
                queueRunnable(id, action, component);
            }, false);
        }
    }

    /**
     * Returns true only when a component exists for the id. Null JSON, an empty id or an unknown
     * id give false.
     */
    public boolean dismissComponent(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AdComponent component = components.get(id);
            if (component != null) {
                component.dismiss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup and result rules as dismissComponent, but calls hide.
     */
    public boolean hideComponent(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }

        String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(id)) {
            AdComponent component = components.get(id);
            if (component != null) {
                component.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for null JSON or a cleared map. Otherwise it returns the component for the key
     * and starts its load.
     */
    public AdComponent loadComponent(JSONObject jsonObject, ResultCallback callback) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        if (components == null) {
            return null;
        }
        final String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A single payload object is shared by every listener callback of this load, so fields
        // written earlier, such as an event message, stay in later payloads.
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        AdComponent component = components.get(key);

        // This reset happens even for an existing component, so runIfLoaded refuses it until
        // onLoaded fires again.
        loadStates.put(key, false);

        // The listener is built only on the first call for a key, so that call's callback receives
        // every later event. Callbacks passed on reuse are not attached.
        if (component == null) {
            ComponentRequest componentRequest = new ComponentRequest();
            componentRequest.setActivity(activity);
            componentRequest.setKey(key);
            ComponentListener listener = new ComponentListener() {


                // Status values sent: load start 3, loaded 1, cancelled 10, load failed 2, unpack
                // failed 8, shown 4, failure event 5, destroyed 6, request failed 9, hidden 7.
                @Override
                public void onLoadStart() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onLoaded() {
                    // The flag is set before the callback runs, so a runIfLoaded triggered from
                    // that callback already sees the key as loaded.
                    loadStates.put(key, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(String error) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onUnpackFailed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShown() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Showing discards any parked action without running it.
                    if (pendingActions.get(key) != null) {
                        pendingActions.remove(key);
                    }
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Marks a shown component as awaiting destruction. onDestroyed uses this to
                    // record the time.
                    setReloadPending(true);

                    // Tracking calls are made only when the SDK key starts with the decoded
                    // prefix. Each looks the component up again from the map.
                    if (AdConfig.SDK_KEY.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().trackShow(components.get(key));
                        SensorsMustangAD.Companion.getInstance().trackExposure(components.get(key));
                        SensorsMustangAD.Companion.getInstance().trackShowWithKey(components.get(key), key);
                    }

                }

                @Override
                public void onEvent(ComponentEvent event) {
                    super.onEvent(event);

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // 事件码匹配时执行挂起的任务，否则回调失败
                    if (event.getCode() == ComponentManager.Companion.getInstance().getEventCodes().getSuccessCode()) {
                        // The action is removed after running, so it runs at most once per
                        // parking.
                        Runnable runnable = pendingActions.get(key);

                        if (runnable != null) {
                            runnable.run();
                            pendingActions.remove(key);
                        }
                    } else {
                        try {
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getMessage());
                            callback.call(json.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A failed event cancels the pending reload, so a later onDestroyed will
                        // not record a timestamp.
                        setReloadPending(false);
                    }
                }

                @Override
                public void onDestroyed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Example: shown, then destroyed at time t gives sLastTimeMillis = t and the
                    // flag false. A destroy with no preceding show leaves the time unchanged.
                    if (isReloadPending()) {
                        setReloadPending(false);
                        setLastTimeMillis(System.currentTimeMillis());
                    }
                }

                @Override
                public void onRequestFailed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onHidden() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.call(json.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            FrameLayout frameLayout = null;
            // Defaults to -1 when absent, which selects the request-based path below.
            int sizeFlag = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (sizeFlag == 1) {
                double w = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double h = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // Both fractions must be present. For example, w 0.5 and h 0.25 on a 1080x1920
                // screen give a frame right edge of 540 and bottom of 480.
                if (!(w == -1 || h == -1)) {
                    frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (w * ScreenUtils.getScreenWidth()));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (h * ScreenUtils.getScreenHeight()));
                    componentRequest.setContainer(frameLayout);
                    component = ComponentManager.Companion.getInstance().getComponentProvider().createComponentFromJson(activity, jsonObject, listener);

                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;

                    components.put(key, component);

                    // This path returns without calling load().
                    return component;
                }
            }

            // Default creation from the request, which carries the activity and key but no
            // container.
            component = ComponentManager.Companion.getInstance().getComponentProvider().createComponent(componentRequest, listener);

            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;

            components.put(key, component);
        }
        // Runs for both new and reused components on this path.
        component.load();
        return component;
    }

    public void runIfLoaded(JSONObject jsonObject) throws JSONException {

        if (components == null) {
            return;
        }

        final String id = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optInt yields 0 when the key is absent, which selects the direct show branch in
        // launchComponent.
        int mode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = components.get(id);
        if (component == null) {
            return;
        }
        Boolean loaded = loadStates.get(id);

        // Both null (key never loaded) and false (load in progress or reset) skip the show.
        if (!Boolean.TRUE.equals(loaded)) {
            return;
        }
        BackgroundExecutor.post(() -> {
            launchComponent(mode, jsonObject, component);
        }, false);
    }

    private void launchComponent(int mode, JSONObject jsonObject, AdComponent clsfProxy) {
        if (disabled) {
            return;
        }
        // The current top activity is preferred, so a component can appear over a screen opened
        // after this loader was created.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = this.activity;
        }

        // Mode 1 routes the show through the provider along with the command JSON. Any other value
        // shows the component directly.
        if (mode == 1) {
            ComponentManager.Companion.getInstance().getComponentProvider().showComponent(activity, jsonObject, clsfProxy);
        } else {
            clsfProxy.show(activity);
        }
    }

    public void markDestroyed() {
        disabled = true;
    }

    public static boolean isReloadPending() {
        return sReloadPending;
    }

    /**
     * Returns its argument.
     */
    public static boolean setReloadPending(boolean reloadPending) {
        sReloadPending = reloadPending;
        return reloadPending;
    }

    public static long getLastTimeMillis() {
        return sLastTimeMillis;
    }

    /**
     * Returns its argument. Called from onDestroyed with the current time.
     */
    public static long setLastTimeMillis(long lastTimeMillis) {
        sLastTimeMillis = lastTimeMillis;
        return lastTimeMillis;
    }
}
