/*
 * Adapts SDK state to the AppConfig2 interface. Most methods read one value from SdkEntry, its
 * settings object or its init config, or from the cached ad strategy config, and return it
 * unchanged. Every method wraps its work in the same timing check: it takes
 * System.currentTimeMillis at entry, computes the elapsed time after the work, and prints it only
 * past a fixed constant, so timing never changes a result. Getters that call methods on
 * SdkEntry.getSettings() without a null check need settings to exist first; isNotInitialized
 * reports that, and getSecretKey and getServerUrl return null instead.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends ApplicationHolder so that attachApplication can hand the Application to the superclass.
 * It keeps no fields of its own, so all state it reports comes from the static helpers it calls.
 */
public class SdkConfigImpl extends ApplicationHolder implements AppConfig2 {

    /**
     * Builds a log string for getUrlList: a decoded prefix, then each element followed by a
     * decoded separator, then a decoded suffix. For [a, b] that gives prefix, a, sep, b, sep,
     * suffix, so the separator also trails the last element. A null or empty list yields only
     * prefix and suffix. A null element is appended as "null" through
     * StringBuilder.append(Object).
     */
    private String joinItems(List<?> list) {
        long startTimeMillis = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                stringBuilder.append(obj);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String str = stringBuilder.toString();

        // Elapsed milliseconds are compared with a fixed constant and printed only when they
        // exceed it. The result was already computed above, so this block affects only console
        // output. The same pattern ends each method below.
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Loads the cached ad strategy config and is true only when uploadMarkStatus equals exactly 1.
     * Any other value, such as 0 or 2, gives false. A missing config also gives false after a
     * debug log.
     */
    @Override
    public boolean isFeatureEnabled() {
        long startTimeMillis = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        boolean isEnabled = false;

        if (config == null) {
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String status = (config.uploadMarkStatus == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);

            isEnabled = config.uploadMarkStatus == 1;
        }

        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isEnabled;
    }

    /**
     * Reads from SdkEntry's init config, which must be non-null when this is called.
     */
    @Override
    public String getChannelId() {
        long startTimeMillis = System.currentTimeMillis();
        String channelId = SdkEntry.getInitConfig().getChannelId();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

    /**
     * Needs SdkEntry settings to be present, since this getter has no null check. The raw Class
     * from settings is returned as Class<? extends BaseComponent> through an unchecked conversion,
     * so the bound is not checked here.
     */
    @Override
    public Class<? extends BaseComponent> getServiceClass() {
        long startTimeMillis = System.currentTimeMillis();
        Class serviceClass = SdkEntry.getSettings().getServiceClass();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceClass;
    }

    /**
     * The result is the PrivacyManager singleton's logged-in state and nothing else.
     */
    @Override
    public boolean isReady() {
        long startTimeMillis = System.currentTimeMillis();
        boolean isLoggedIn = PrivacyManager.getInstance().isLoggedIn();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoggedIn;
    }

    /**
     * Needs the init config to be non-null, like getChannelId.
     */
    @Override
    public String getAppKey() {
        long startTimeMillis = System.currentTimeMillis();
        String appKey = SdkEntry.getInitConfig().getAppKey();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * The device identifier is derived by SdkEntry from the Application it holds.
     */
    @Override
    public String getDeviceId() {
        long startTimeMillis = System.currentTimeMillis();
        String deviceId = SdkEntry.getDeviceIdentifier(SdkEntry.getApplication());
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Returns the fixed constant 30042 whatever the SDK state.
     */
    @Override
    public int getSDKVersionCode() {
        long startTimeMillis = System.currentTimeMillis();
        int versionCode = 30042;
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * True exactly when SdkEntry.getSettings() returns null. Callers can check it before using
     * getters that dereference settings without a guard.
     */
    @Override
    public boolean isNotInitialized() {
        long startTimeMillis = System.currentTimeMillis();
        boolean isNull = SdkEntry.getSettings() == null;
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNull;
    }

    /**
     * Forwards the name and properties unchanged to EventReporter3.reportJson. Nothing is
     * validated here.
     */
    @Override
    public void reportEvent(String eventName, JSONObject properties) {
        long startTimeMillis = System.currentTimeMillis();
        EventReporter3.reportJson(eventName, properties);
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRegion() {
        long startTimeMillis = System.currentTimeMillis();
        String region = SdkEntry.getRegion();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    /**
     * Needs settings to be present.
     */
    @Override
    public int getConfigVersion() {
        long startTimeMillis = System.currentTimeMillis();
        int configVersion = SdkEntry.getSettings().getConfigVersion();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configVersion;
    }

    /**
     * Null-safe: when settings are missing it returns null instead of throwing.
     */
    @Override
    public String getSecretKey() {
        long startTimeMillis = System.currentTimeMillis();
        String secretKey = SdkEntry.getSettings() != null ? SdkEntry.getSettings().getSecretKey() : null;
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secretKey;
    }

    /**
     * Needs settings to be present.
     */
    @Override
    public boolean isTestMode() {
        long startTimeMillis = System.currentTimeMillis();
        boolean isTestModeEnabled = SdkEntry.getSettings().isTestMode();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTestModeEnabled;
    }

    /**
     * Maps directly to SdkEntry.isEnabled().
     */
    @Override
    public boolean isConsentGranted() {
        long startTimeMillis = System.currentTimeMillis();
        boolean consentGranted = SdkEntry.isEnabled();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return consentGranted;
    }

    /**
     * Returns a fixed literal whatever the SDK state.
     */
    @Override
    public String getDefaultValue() {
        long startTimeMillis = System.currentTimeMillis();
        String defaultValue = "";
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    /**
     * The value comes from SdkEntry.getEnvironment().
     */
    @Override
    public int getPlatformId() {
        long startTimeMillis = System.currentTimeMillis();
        int platformId = SdkEntry.getEnvironment();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformId;
    }

    /**
     * The value comes from SdkEntry.getSettingsAppId().
     */
    @Override
    public String getSdkName() {
        long startTimeMillis = System.currentTimeMillis();
        String sdkName = SdkEntry.getSettingsAppId();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkName;
    }

    /**
     * Passes the context and data string straight to LaunchHelper.dispatchPayload. No parsing or
     * checks happen here.
     */
    @Override
    public void initSdk(Context context, String data) {
        long startTimeMillis = System.currentTimeMillis();
        LaunchHelper.dispatchPayload(context, data);
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSwitchEnabled() {
        long startTimeMillis = System.currentTimeMillis();
        boolean enabled = SdkEntry.isSwitchEnabled();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Delegates to ApplicationHolder. Only the timing wrapper is added.
     */
    @Override
    public void attachApplication(Application application) {
        long startTimeMillis = System.currentTimeMillis();
        super.attachApplication(application);
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAppVersionCode also consults this to decide whether an override version may apply.
     */
    @Override
    public boolean isDebug() {
        long startTimeMillis = System.currentTimeMillis();
        boolean isDebug = SdkEntry.isDebug();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDebug;
    }

    /**
     * Null-safe like getSecretKey: it returns null when settings are missing.
     */
    @Override
    public String getServerUrl() {
        long startTimeMillis = System.currentTimeMillis();
        String serverUrl = SdkEntry.getSettings() != null ? SdkEntry.getSettings().getServerUrl() : null;
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }

    /**
     * Needs settings to be present.
     */
    @Override
    public String getAdId() {
        long startTimeMillis = System.currentTimeMillis();
        String adId = SdkEntry.getSettings().getAdId();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns SdkEntry.isProduction() as the auto-track flag.
     */
    @Override
    public boolean isAutoTrackEnabled() {
        long startTimeMillis = System.currentTimeMillis();
        boolean isProduction = SdkEntry.isProduction();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isProduction;
    }

    /**
     * Returns SdkEntry.getUniqueId() as the package channel.
     */
    @Override
    public String getPackageChannel() {
        long startTimeMillis = System.currentTimeMillis();
        String uniqueId = SdkEntry.getUniqueId();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * Builds a ReportParams with a decoded event name. Its message and error code are read from
     * two decoded keys of the given object, and the event is sent through
     * EventReporter3.reportBean. optString returns a default rather than throwing when a key is
     * absent, so a partial object still reports. A null argument fails before anything is
     * reported.
     */
    @Override
    public void parseRemoteConfig(JSONObject jSONObject) {
        long startTimeMillis = System.currentTimeMillis();
        ReportParams event = new ReportParams();
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorCode = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        event.eventName = eventName;
        event.message = msg;
        event.errorCode = errorCode;

        EventReporter3.reportBean(event);

        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an override version in debug builds, otherwise the installed package's version code.
     */
    @Override
    public int getAppVersionCode() {
        long startTimeMillis = System.currentTimeMillis();
        Context context = SdkEntry.getApplication();
        int versionCode;

        // In debug builds a positive override value takes precedence over the installed version
        if (isDebug()) {
            // The override string is parsed twice. A non-numeric value makes Integer.parseInt
            // throw NumberFormatException out of this method. For example, "12" returns 12, while
            // "0" or "-3" fall through to the installed version.
            String configStringVal = ReflectionBridge.getConfigString();
            if (configStringVal != null && Integer.parseInt(configStringVal) > 0) {
                versionCode = Integer.parseInt(configStringVal);
                long timeTaken = System.currentTimeMillis() - startTimeMillis;
                if (timeTaken > 1715239180117L) {
                    System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // This early return repeats the timing check, so the debug path is timed the same
                // way as the normal one.
                return versionCode;
            }
        }

        // Reached when not in debug, when the override is null, or when it parses to zero or less.
        // The version is looked up for the application's own package name.
        versionCode = PackageChecker.getVersionCode(context, context.getPackageName());

        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    /**
     * Returns filterEventList from the cached ad strategy config, or null when no config is
     * cached. A debug log is written in both cases.
     */
    @Override
    public List<String> getUrlList() {
        long startTimeMillis = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        List<String> urlList = null;

        if (config == null) {
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            urlList = config.filterEventList;
            // joinItems is used here only to format the list for the log line.
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(urlList));
        }

        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlList;
    }

    /**
     * The tag is decoded on each call rather than cached.
     */
    @Override
    public String getTag() {
        long startTimeMillis = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the JSONObject held by SdkEntry.
     */
    @Override
    public JSONObject getJsonConfig() {
        long startTimeMillis = System.currentTimeMillis();
        JSONObject jsonConfig = SdkEntry.getJsonConfig();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonConfig;
    }

    /**
     * Needs settings to be present.
     */
    @Override
    public String getDeviceName() {
        long startTimeMillis = System.currentTimeMillis();
        String deviceName = SdkEntry.getSettings().getDeviceName();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceName;
    }

    /**
     * Needs the init config to be non-null.
     */
    @Override
    public String getLanguage() {
        long startTimeMillis = System.currentTimeMillis();
        String language = SdkEntry.getInitConfig().getLanguage();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return language;
    }

    /**
     * The build type comes from SdkEntry.getChannel().
     */
    @Override
    public String getBuildType() {
        long startTimeMillis = System.currentTimeMillis();
        String buildType = SdkEntry.getChannel();
        long timeTaken = System.currentTimeMillis() - startTimeMillis;
        if (timeTaken > 1715239180117L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildType;
    }
}
