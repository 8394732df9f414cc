package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/** The SDK configuration a test registers: its server is the one the test started on this machine. */
public class TestSdkConfig extends ApplicationHolder implements AppConfig2 {

    static String serverUrl;
    static boolean consent = true;

    /** Puts this configuration in place of the one the app's start created (ServiceRegistry). */
    @SuppressWarnings("unchecked")
    public static void register(android.app.Application app, String url) {
        serverUrl = url;
        ServiceRegistry.init(app);
        TestSdkConfig config = new TestSdkConfig();
        config.init(app);
        try {
            java.lang.reflect.Field instances = ServiceRegistry.class.getDeclaredField("instances");
            instances.setAccessible(true);
            ((java.util.Map<String, Object>) instances.get(null)).put(AppConfig2.class.getCanonicalName(), config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts back the configuration {@link #register} replaced (none: takes the test's out). */
    @SuppressWarnings("unchecked")
    public static void restore(AppConfig2 previous) {
        try {
            java.lang.reflect.Field instances = ServiceRegistry.class.getDeclaredField("instances");
            instances.setAccessible(true);
            java.util.Map<String, Object> map = (java.util.Map<String, Object>) instances.get(null);
            if (previous == null) {
                map.remove(AppConfig2.class.getCanonicalName());
            } else {
                map.put(AppConfig2.class.getCanonicalName(), previous);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public String getServerUrl() { return serverUrl; }
    @Override public boolean isConsentGranted() { return consent; }
    @Override public boolean isNotInitialized() { return false; }
    @Override public boolean isFeatureEnabled() { return true; }
    @Override public String getChannelId() { return "test"; }
    @Override public Class<? extends BaseComponent> getServiceClass() { return null; }
    @Override public boolean isReady() { return true; }
    @Override public String getAppKey() { return "app-key"; }
    @Override public String getDeviceId() { return "device-1"; }
    @Override public int getSDKVersionCode() { return 30042; }
    @Override public void reportEvent(String eventName, JSONObject properties) { }
    @Override public String getRegion() { return ""; }
    @Override public int getConfigVersion() { return 1; }
    @Override public String getSecretKey() { return "secret"; }
    @Override public boolean isTestMode() { return true; }
    @Override public String getDefaultValue() { return ""; }
    @Override public int getPlatformId() { return 0; }
    @Override public String getSdkName() { return "sdk"; }
    @Override public void initSdk(Context context, String data) { }
    @Override public boolean isSwitchEnabled() { return true; }
    @Override public boolean isDebug() { return false; }
    @Override public String getAdId() { return ""; }
    @Override public boolean isAutoTrackEnabled() { return false; }
    @Override public String getPackageChannel() { return "test"; }
    @Override public void parseRemoteConfig(JSONObject jSONObject) { }
    @Override public int getAppVersionCode() { return 1; }
    @Override public List<String> getUrlList() { return Collections.emptyList(); }
    @Override public String getTag() { return "test"; }
    @Override public JSONObject getJsonConfig() { return new JSONObject(); }
    @Override public String getDeviceName() { return "robolectric"; }
    @Override public String getLanguage() { return "zh"; }
    @Override public String getBuildType() { return "test"; }
}
