package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.net.InetAddress;
import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's configuration service ({@link SdkConfigImpl}, looked up through {@link ServiceRegistry}).
 * The default methods are the names some callers use for the same values.
 */
public interface AppConfig2 extends AdLoadCallback {

    boolean isFeatureEnabled();

    String getChannelId();

    Class<? extends BaseComponent> getServiceClass();

    boolean isReady();

    String getAppKey();

    String getDeviceId();

    int getSDKVersionCode();

    boolean isNotInitialized();

    void reportEvent(String eventName, JSONObject properties);

    String getRegion();

    int getConfigVersion();

    String getSecretKey();

    boolean isTestMode();

    boolean isConsentGranted();

    String getDefaultValue();

    int getPlatformId();

    String getSdkName();

    void initSdk(Context context, String data);

    boolean isSwitchEnabled();

    boolean isDebug();

    String getServerUrl();

    String getAdId();

    boolean isAutoTrackEnabled();

    String getPackageChannel();

    void parseRemoteConfig(JSONObject jSONObject);

    int getAppVersionCode();

    List<String> getUrlList();

    String getTag();

    JSONObject getJsonConfig();

    String getDeviceName();

    String getLanguage();

    String getBuildType();

    /** The server environment (0 = production). */
    default int getEnvironment() {
        return getPlatformId();
    }

    default int getServerEnv() {
        return getPlatformId();
    }

    default int getMode() {
        return getPlatformId();
    }

    default int getType() {
        return getPlatformId();
    }

    /** The server environment the statistics go to (SignatureVerifier): as {@link #getEnvironment()}. */
    default int getStatisticsMode() {
        return getEnvironment();
    }

    default Class<? extends BaseComponent> getProviderClass() {
        return getServiceClass();
    }

    default boolean isDisabled() {
        return isNotInitialized();
    }

    default String getStoredKey() {
        return getSecretKey();
    }

    default String getSecret() {
        return getSecretKey();
    }

    default String getAppId() {
        return getSdkName();
    }

    /** Events are held back until the SDK has its settings. */
    default boolean shouldBufferEvents() {
        return isNotInitialized();
    }

    /** Stats are uploaded only after the user has agreed. */
    default boolean isUploadDisabled() {
        return !isConsentGranted();
    }

    default List<String> getBlockedEvents() {
        return getUrlList();
    }

    default void track(String eventName, JSONObject properties) {
        reportEvent(eventName, properties);
    }

    default void trackEvent(String eventName, JSONObject properties) {
        reportEvent(eventName, properties);
    }

    /** An OAID the host app sets itself; none unless it does. */
    default String getCustomOaid() {
        return null;
    }

    /** The key under which a test OAID may be handed over (debug builds). */
    default String getStorageKey() {
        return getTag();
    }

    default boolean isAndroidIdBlocked() {
        return false;
    }

    default boolean isImeiBlocked() {
        return false;
    }

    default boolean useFixedDeviceId() {
        return false;
    }

    default String getAndroidId() {
        return DeviceInfo3.getAndroidId(getApplication());
    }

    default String getDeviceModel() {
        return Build.MODEL;
    }

    /** The device's token for the stats: the OAID the SDK learned, if any. */
    default String getDeviceToken() {
        return AppContext.getStorageInstance().getOaid();
    }

    /** The other device token: the query id the SDK learned (QueryIdManager), if any. */
    default String getAltDeviceToken() {
        return AppContext.getStorageInstance().getQueryId();
    }

    default String getSerialNumber() {
        return Build.SERIAL;
    }

    default String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    default String getRomVersion() {
        return Build.DISPLAY;
    }

    default String getLocalAddress() {
        InetAddress address = DeviceInfo3.getLocalIpAddress();
        return address != null ? address.getHostAddress() : "";
    }

    default String getDeviceExtra() {
        return getDeviceName();
    }

    default String getUuid() {
        return DeviceInfo3.getStoredId(getApplication());
    }

    default String getUserAgent() {
        return System.getProperty("http.agent");
    }

    default String getUserId() {
        String appId = AppContext.getAppId();
        return !TextUtils.isEmpty(appId) ? appId : AppContext.getUniqueId();
    }
}
