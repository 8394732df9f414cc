/*
 * Coordinates app startup. initWithConfig stores the launch request, opens the launch service,
 * starts analytics, prepares the ad service through startMainActivity and registers SDK version
 * super properties. initAppServices does the heavier work: it tracks the launch, runs the full
 * Umeng init, restores the session, runs the startup and init services and identifies the Sensors
 * user. initAppServices runs from start(), or directly inside initWithConfig when AppSettings
 * reports the stored flag off. The static initialized flag stops start() from running it a second
 * time, and initWithConfig must come first because both paths write launchConfig.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用初始化器
 */
public class AppInitializer {

    /**
     * This field and InstanceHolder hold the same object, built when InstanceHolder is
     * initialized, so AppHelper.getAppContext() must already return the application when
     * AppInitializer is first touched.
     */
    private static final AppInitializer instance = InstanceHolder.getInstance();
    /**
     * Static and shared by start() and initWithConfig; once it is true, start() returns at once.
     */
    private static boolean initialized = false;

    private final Application application;
    /**
     * Null until initWithConfig stores it. trackLaunch and startMainActivity set its activityClass
     * and pass it to the ad service, and throw NullPointerException if it is still null.
     */
    private AdRequest2 launchConfig;

    /**
     * Umeng pre-init only: logging follows the debug flag, the key comes from manifest meta-data
     * and the channel from ChannelUtil, and String.valueOf turns a null channel into the text
     * null.
     */
    private void initUmengPreInit() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelUtil.getChannel(application));
        UMConfigure.preInit(application, key, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//友盟自动统计页面
    }

    /**
     * The order matters: trackLaunch runs first and ends by stopping the background service, then
     * the full Umeng init runs, then the session, launch and startup services.
     */
    private void initAppServices() {
        trackLaunch();
        initUmeng();

        // 初始化应用服务组件
        ComponentManager.Companion componentManager = ComponentManager.Companion;

        // A session is restored only when an account id exists and AppSettings does not report it
        // expired.
        if (!TextUtils.isEmpty(componentManager.getInstance().getAppService().getAccountId()) && !AppSettings.getInstance().isExpiredSinceDate()) {
            componentManager.getInstance().getLaunchService().restoreSession();
        }

        componentManager.getInstance().getLaunchService().openApp();
        componentManager.getInstance().getStartupService().start();

        String deviceId = DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext());
        // Built the same way as in start(), so the Sensors user is identified before the profile
        // upload below.
        String distinctId = AppConstants.SDK_KEY + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId;
        SensorsDataAPI.sharedInstance().identify(distinctId);
        // Any exception while building or uploading the profile is swallowed, so the init service
        // call below still runs.
        try {
            JSONObject properties = new JSONObject();
            // TextUtils.isEmpty covers null and empty ids, which would make charAt(length - 1)
            // throw.
            if (!TextUtils.isEmpty(deviceId)) {
                // Lower-casing makes ids ending in A and in a both give lastChar a and the same
                // mod8; checkValue still reads the whole id as given.
                char lastChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int mod8 = CodeUtils.charCodeMod8(lastChar);
                int checkValue = CodeUtils.decodeCheckCode(deviceId);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mod8);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checkValue);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            SensorsAnalytics.uploadProfile(properties, true);
        } catch (Exception e) {
            // no-op
        }

        componentManager.getInstance().getInitService().init(application);
        new OverScroller(AppHelper.getAppContext());
    }

    /**
     * Builds a load config with logging off, zero retries and a limit of 7, then loads it;
     * shouldRetry answers true only in debug builds.
     */
    private void initAdConfig() {
        ConfigBuilder builder = ConfigBuilder.builder()
                .setLogging(false)
                .setRetryCount(0)
                .setLimit(7)
                .setSource(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        ConfigLoader.load(new RequestCallback(builder) {
            @Override
            public boolean shouldRetry(int i, @Nullable String s) {
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * Prepares the ad service (debug value, configure with true, then preInit with launchConfig)
     * and attaches the background service; MainActivity is passed only as
     * launchConfig.activityClass.
     */
    private void startMainActivity() {
        // In debug builds a stored device value, if present, goes to the ad service before it is
        // configured.
        if (DebugConfig.isDebug()) {
            String storedValue = DeviceInfo4.getStoredValue();
            if (!TextUtils.isEmpty(storedValue)) {
                ComponentManager.Companion.getInstance().getAdService().setDebugValue(storedValue);
            }
        }

        ComponentManager.Companion componentManager = ComponentManager.Companion;
        componentManager.getInstance().getAdService().configure(application, true);
        new StateFlags().activateDefaults();
        launchConfig.activityClass = MainActivity.class;
        componentManager.getInstance().getAdService().preInit(application, launchConfig);
        componentManager.getInstance().getBackgroundService().attach(application);
    }

    /**
     * Sends the launch event with the app service channel, falling back to ChannelUtil when that
     * is empty. It then configures the ad service with false and runs its full init with
     * launchConfig.
     */
    private void trackLaunch() {
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        String channel = componentManager.getInstance().getAppService().getChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtil.getChannel(AppHelper.getAppContext());
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        componentManager.getInstance().getAdService().configure(application, false);
        launchConfig.activityClass = MainActivity.class;
        componentManager.getInstance().getAdService().init(application, launchConfig);
        componentManager.getInstance().getLaunchTracker().onLaunch(AppHelper.getAppContext());
        // Stops the background service that startMainActivity attaches during initWithConfig.
        stopServices();
    }

    private void initComponents() {
        ComponentManager.Companion.getInstance().getComponentService().initialize();
    }

    private AppInitializer() {
        this.application = AppHelper.getAppContext();
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * Full Umeng init, which follows the UMConfigure.preInit done in initUmengPreInit from onExit.
     */
    private void initUmeng() {
        String channel = String.valueOf(ChannelUtil.getChannel(AppHelper.getAppContext()));
        String versionCode = Integer.toString(AppUtils2.getVersionCode(AppHelper.getAppContext(), AppHelper.getAppContext().getPackageName()));
        String versionName = AppUtils2.getVersionName(AppHelper.getAppContext(), AppHelper.getAppContext().getPackageName());
        // Debug builds report the remote int from AppSettings as the build version and release
        // builds report AppConstants.VERSION_CODE; the crash callback and the log upload use the
        // same value.
        String buildVersion = Integer.toString(DebugConfig.isDebug() ? AppSettings.getInstance().getRemoteInt() : AppConstants.VERSION_CODE);
        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        UMConfigure.init(AppHelper.getAppContext(), key, channel, 1, AppConstants.SHARE_CONTENT);
        UMCrash.setAppVersion(versionName, buildVersion, versionCode);
        // The callback returns a string ending in buildVersion, captured when the callback is
        // registered.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildVersion;
            }
        });
        LogFileWriter2.getInstance().uploadLog(channel, versionName, buildVersion);
    }

    /**
     * Public entry, used after initWithConfig. It runs initAppServices once, then enables Sensors
     * collection and identifies the user again with the same distinct id.
     */
    public void start() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppSettings.getInstance().setStoredTrue();
        initAppServices();
        SensorsDataAPI.enableSDK(); // SDK 6.6.1 turns data collection on by enableSDK() (SensorsAnalytics.initAnalytics)
        String distinctId = AppConstants.SDK_KEY + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo4.getDeviceIdentifier(AppHelper.getAppContext());
        SensorsDataAPI.sharedInstance().identify(distinctId);
    }

    public void initWithConfig(AdRequest2 adRequest) {
        // Stored first because startMainActivity, and initAppServices below, dereference it.
        this.launchConfig = adRequest;
        ComponentManager.Companion componentManager = ComponentManager.Companion;
        componentManager.getInstance().getLaunchService().openApp();

        DisplayHelper.ensureInitialized(application);
        SensorsAnalytics.initAnalytics(application);

        // Runs off the calling thread: the preload goes to a worker, and SharedPrefs.clearAllPrefs
        // runs right after runOnWorker returns.
        BackgroundExecutor.execute(() -> {
            BackgroundExecutor.runOnWorker(() -> ComponentManager.Companion.getInstance().getAppService().preload());
            SharedPrefs.clearAllPrefs();
        });

        startMainActivity();
        try {
            JSONObject properties = new JSONObject();
            // Sensors attaches super properties to every later event, so each event carries the ad
            // SDK version code and name.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), componentManager.getInstance().getAdService().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), componentManager.getInstance().getAdService().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            // no-op
        }

        // In this branch initialized is set before the services start, so a later start() returns
        // without repeating them.
        if (AppSettings.getInstance().isStoredFlagOff()) {
            initialized = true;
            initAppServices();
        }
        // Runs last, on both branches.
        initComponents();
    }

    /**
     * MmkvManager is initialized first, before the Umeng pre-init and the ad config load that
     * follow.
     */
    public void onExit() {
        MmkvManager.getInstance().init();
        initUmengPreInit();
        initAdConfig();
        ActivityLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
    }

    public void stopServices() {
        ComponentManager.Companion.getInstance().getBackgroundService().stop();
    }

    /**
     * The JVM builds the instance once, when this class is first initialized.
     */
    public static class InstanceHolder {
        private static final AppInitializer instance = new AppInitializer();

        private InstanceHolder() {
        }

        public static AppInitializer getInstance() {
            return instance;
        }
    }

}
