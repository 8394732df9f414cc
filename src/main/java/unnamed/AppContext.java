/*
 * Keeps the SDK's process-wide state in static fields. init stores the Application, the ad
 * settings and the start-up configuration. Most getters read initConfig, which starts as an empty
 * InitConfig, so they answer with defaults before init runs. Other code fills Storage through
 * putInStorage and setQueryId. Foreground state comes from an ActivityLifecycleTracker2 that init
 * registers with the Application. Device ids prefer the Android ID, and otherwise use a random
 * UUID that is persisted in SharedPreferences.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * The SDK's entry and its process-wide state: the Application, the ad settings, the start-up
 * configuration, the ids it has learned (OAID, query id) and the app's foreground state.
 * {@link SdkEntry} is the same entry under its other name.
 */
public class AppContext {

    /** The kind of task an ad configuration serves. */
    public enum Task {
    }

    /** The start-up configuration handed to {@link #init}. */
    public static class InitConfig {
        /**
         * These are plain values with fluent setters that return this, so calls can chain. A field
         * that was never set keeps its Java default (null, 0 or false), so consent is false and
         * the environment is 0 until set.
         */
        private String appId;
        private String appKey;
        private String channelId;
        private String language;
        private String region;
        private int environment;
        private boolean testMode;
        private boolean deferRemoteFetch;
        private boolean positionMappingEnabled;
        private boolean enableGeo;
        private boolean switchEnabled;
        private boolean consentGranted;
        private JSONObject jsonConfig;

        public String getAppId() { return appId; }
        public InitConfig setAppId(String appId) { this.appId = appId; return this; }
        public String getAppKey() { return appKey; }
        public InitConfig setAppKey(String appKey) { this.appKey = appKey; return this; }
        public String getChannelId() { return channelId; }
        public InitConfig setChannelId(String channelId) { this.channelId = channelId; return this; }
        public String getLanguage() { return language; }
        public InitConfig setLanguage(String language) { this.language = language; return this; }
        public String getRegion() { return region; }
        public InitConfig setRegion(String region) { this.region = region; return this; }
        public int getEnvironment() { return environment; }
        public InitConfig setEnvironment(int environment) { this.environment = environment; return this; }
        public boolean isTestMode() { return testMode; }
        public InitConfig setTestMode(boolean testMode) { this.testMode = testMode; return this; }
        public boolean isDeferRemoteFetch() { return deferRemoteFetch; }
        public InitConfig setDeferRemoteFetch(boolean defer) { this.deferRemoteFetch = defer; return this; }
        public boolean isPositionMappingEnabled() { return positionMappingEnabled; }
        public InitConfig setPositionMappingEnabled(boolean enabled) { this.positionMappingEnabled = enabled; return this; }
        public boolean isEnableGeo() { return enableGeo; }
        public InitConfig setEnableGeo(boolean enableGeo) { this.enableGeo = enableGeo; return this; }
        public boolean isSwitchEnabled() { return switchEnabled; }
        public InitConfig setSwitchEnabled(boolean switchEnabled) { this.switchEnabled = switchEnabled; return this; }
        public boolean isConsentGranted() { return consentGranted; }
        public InitConfig setConsentGranted(boolean consentGranted) { this.consentGranted = consentGranted; return this; }
        public JSONObject getJsonConfig() { return jsonConfig; }
        /** The host's SDK listener, kept in the ad settings. */
        public AdListener3 getListenerHolder() { return settings != null ? settings.getListenerHolder() : null; }
        public InitConfig setJsonConfig(JSONObject jsonConfig) { this.jsonConfig = jsonConfig; return this; }
    }

    /** Ids the SDK learns while it runs. */
    public static final class Storage {
        /**
         * Volatile, so a value written by putInStorage or setQueryId on one thread is seen by
         * readers on any other. Each value is null until it is set.
         */
        private volatile String oaid;
        private volatile String queryId;

        public String getOaid() { return oaid; }
        public String getQueryId() { return queryId; }
    }

    /** This device as the SDK names it. */
    public static final class Device {
        private final String deviceId;

        Device(String deviceId) { this.deviceId = deviceId; }

        public String getDeviceId() { return deviceId; }
    }

    /**
     * The preferences file and key that hold the per-installation id. Renaming either one makes
     * existing installs generate and store a new id.
     */
    private static final String PREFS = "sdk_entry";
    private static final String KEY_UNIQUE_ID = "unique_id";

    /**
     * Volatile, so the getters, which are not synchronized, see the values last written by the
     * synchronized init.
     */
    private static volatile Application application;
    private static volatile AdConfig6 settings;
    private static volatile InitConfig initConfig = new InitConfig();
    private static final Storage storage = new Storage();
    private static volatile String channel;
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    /**
     * Set only inside init. It stays null until then, so isAppForeground reports false before
     * init.
     */
    private static ActivityLifecycleTracker2 activityTracker;

    protected AppContext() {
    }

    /** Starts the SDK: keeps the Application, the ad settings and the start-up configuration. */
    public static synchronized void init(Application app, AdConfig6 adSettings, InitConfig config) {
        // Because the field is volatile, other threads can see initializing as true while the
        // fields below are being replaced.
        initializing = true;
        // A tracker is registered only when a different Application arrives. A repeated init with
        // the same app does not add a second lifecycle callback, and it keeps the first tracker
        // and the adSettings that tracker was built with.
        if (application != app) {
            activityTracker = new ActivityLifecycleTracker2(adSettings);
            app.registerActivityLifecycleCallbacks(activityTracker);
        }
        application = app;
        settings = adSettings;
        // A null config becomes an empty InitConfig, so the static getters below never dereference
        // null.
        initConfig = config != null ? config : new InitConfig();
        initializing = false;
        // Nothing resets this flag, so it stays true after the first init.
        initialized = true;
    }

    /** The Application handed to {@link #init}, else the one the app registered at start-up. */
    public static Application getApplication() {
        // Reading the volatile field once into a local means the null check and the return use the
        // same value. Before init, the Application comes from SettingsProvider.
        Application app = application;
        return app != null ? app : SettingsProvider.getInstance().getApplication();
    }

    public static Context getContext() { return getApplication(); }

    public static AdConfig6 getSettings() { return settings; }

    public static InitConfig getInitConfig() { return initConfig; }

    public static InitConfig getParams() { return initConfig; }

    public static InitConfig getConfig() { return initConfig; }

    public static Storage getStorageInstance() { return storage; }

    public static void putInStorage(String oaid) { storage.oaid = oaid; }

    public static void setQueryId(String queryId) { storage.queryId = queryId; }

    public static boolean isInitializing() { return initializing; }

    public static boolean isInitialized() { return initialized; }

    /** The ad settings have been handed over. */
    public static boolean isAdsReady() { return initialized && settings != null; }

    /**
     * Checks FLAG_DEBUGGABLE on the running app's ApplicationInfo. It is false when no Application
     * is known yet.
     */
    public static boolean isDebugBuild() {
        Application app = getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() { return isDebugBuild(); }

    public static boolean isDebugMode() { return isDebugBuild(); }

    public static boolean isDebugEnabled() { return isDebugBuild(); }

    public static int getEnvironment() { return initConfig.getEnvironment(); }

    /**
     * Before init the environment is 0, the int default, so this returns true.
     */
    public static boolean isProduction() { return getEnvironment() == 0; }

    public static boolean isSwitchEnabled() { return initConfig.isSwitchEnabled(); }

    /** The user has agreed to the SDK's data use. */
    public static boolean isEnabled() { return initConfig.isConsentGranted(); }

    public static String getRegion() { return initConfig.getRegion(); }

    public static JSONObject getJsonConfig() { return initConfig.getJsonConfig(); }

    public static String getAppId() { return initConfig.getAppId(); }

    public static String getSettingsAppId() { return initConfig.getAppId(); }

    /**
     * A channel set through setChannel overrides the start-up channel id. Only null falls back, so
     * an empty string set here is returned as it is.
     */
    public static String getChannel() {
        String current = channel;
        return current != null ? current : initConfig.getChannelId();
    }

    public static String getCurrentChannel() { return getChannel(); }

    public static void setChannel(String newChannel) { channel = newChannel; }

    /** An id made once per installation. */
    public static synchronized String getUniqueId() {
        // Synchronized, so two threads cannot both find no id and store different UUIDs. It
        // returns an empty string when no Application is available.
        Application app = getApplication();
        if (app == null) {
            return "";
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UNIQUE_ID, null);
        // An empty stored value counts as absent and is replaced. apply() writes asynchronously,
        // but the new id is returned at once.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }

    /**
     * Uses the Android ID from DeviceInfo3 when it is non-empty. A null context or an empty ID
     * falls back to the persisted unique id.
     */
    public static String getDeviceIdentifier(Context context) {
        String androidId = context != null ? DeviceInfo3.getAndroidId(context) : null;
        return !TextUtils.isEmpty(androidId) ? androidId : getUniqueId();
    }

    /**
     * Builds a new Device on every call, so it reflects whatever id source is current.
     */
    public static Device getDeviceInfo() { return new Device(getDeviceIdentifier(getApplication())); }

    /**
     * Returns an empty string for a null context or a null label. The label is loaded through the
     * package manager.
     */
    public static String getConfigAppName(Context context) {
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label != null ? label.toString() : "";
    }

    /**
     * The main process is the one whose process name equals the package name. Secondary processes
     * usually add a ":suffix".
     */
    public static boolean isMainProcess(Application app) {
        return TextUtils.equals(Application.getProcessName(), app.getPackageName());
    }

    public static boolean isAppForeground() { return activityTracker != null && activityTracker.isForeground(); }

    public static Activity getTopActivity() { return ActivityLifecycleTracker2.getCurrentActivity(); }

    /**
     * Forwards to the shared SensorsDataAPI instance, which has to be set up before events are
     * tracked.
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * The map is converted to a JSONObject. A null map is passed on as null properties.
     */
    public static void trackEvent(String eventName, Map<String, ?> properties) {
        trackEvent(eventName, properties != null ? new JSONObject(properties) : null);
    }
}
