/*
 * Initializes the library once per process and exposes version values and a shared LoadListener.
 * init is guarded by a static flag and a main-process check. It then runs checkRequirements,
 * registers scene modules with the given config, turns logging on or off from the config, creates
 * the settings listener and updates the content network controller, in that order. getSettings
 * hands out that listener, or a fresh no-op adapter when init has not yet reached the point where
 * it is created.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * Static-only holder; all state lives in the two static fields below.
 */
public final class AppBootstrap {
    /**
     * Set to true before checkRequirements runs, so if that check throws, the flag stays true and
     * every later init call just logs and returns without retrying.
     */
    private static boolean initialized = false;
    /**
     * Stays null until init creates it; getSettings covers the null case.
     */
    private static LoadListener settings;

    /**
     * Throws even when reached by reflection, so no instance can exist.
     */
    private AppBootstrap() {
        throw new RuntimeException(AppBootstrap.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null config is accepted here and leaves logging disabled.
     */
    public static void init(Application application, PayConfig config) {
        long currentTime = System.currentTimeMillis();
        // A repeated call logs and returns without applying the new config.
        if (initialized) {
            LogUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long placementTime = -currentTime + System.currentTimeMillis();
            if (placementTime > 1715239179809L) {
                System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // In other processes the flag stays false, so getSettings there always falls back to the
        // adapter.
        if (!AppContext.isMainProcess(application)) {
            LogUtils.logError(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long placementTime = -currentTime + System.currentTimeMillis();
            if (placementTime > 1715239179809L) {
                System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initialized = true;
        // Runs before LogUtils.setEnabled, so its logging test sees the logging state from before
        // this call, not the one from config.
        checkRequirements();
        SceneModuleRegistry.initModules(application, config);
        LogUtils.setEnabled(config != null && config.isEnabled());
        settings = new AdDisplayer();
        ContentNetworkController.update(application);
        long placementTime = -currentTime + System.currentTimeMillis();
        if (placementTime > 1715239179809L) {
            System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless logging is enabled. Otherwise it throws if AppContext is neither
     * initializing nor initialized, or if the registered config component reports too low a
     * version code.
     */
    private static void checkRequirements() {
        long currentTime = System.currentTimeMillis();
        if (!LogUtils.isEnabled()) {
            long placementTime = -currentTime + System.currentTimeMillis();
            if (placementTime > 1715239179809L) {
                System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!AppContext.isInitializing() && !AppContext.isInitialized()) {
            RuntimeException applicationNotInitializedException = new RuntimeException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long placementTime = -currentTime + System.currentTimeMillis();
            if (placementTime > 1715239179809L) {
                System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw applicationNotInitializedException;
        }
        AppConfig2 configComponent = ServiceRegistry.get(AppConfig2.class);
        // For example, a version code of 30000 reports an error and then throws; 30001 passes.
        if (configComponent.getSDKVersionCode() < 30001) {
            LogUtils.reportError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            RuntimeException outdatedSdkException = new RuntimeException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long placementTime = -currentTime + System.currentTimeMillis();
            if (placementTime > 1715239179809L) {
                System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw outdatedSdkException;
        }
        long placementTime = -currentTime + System.currentTimeMillis();
        if (placementTime > 1715239179809L) {
            System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getVersionName() {
        long currentTime = System.currentTimeMillis();
        // Decoded anew on every call; nothing is cached.
        String versionName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long placementTime = -currentTime + System.currentTimeMillis();
        if (placementTime > 1715239179809L) {
            System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static int getSdkVersion() {
        long currentTime = System.currentTimeMillis();
        long placementTime = -currentTime + System.currentTimeMillis();
        if (placementTime > 1715239179809L) {
            System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }

    /**
     * Never returns null. Before init creates the listener, each call logs an error and returns a
     * new LoadListenerAdapter that is not stored, so callers get different instances.
     */
    @NonNull
    public static LoadListener getSettings() {
        long currentTime = System.currentTimeMillis();
        LoadListener _settings = settings;
        LoadListener checkInitForResult;
        if (_settings == null) {
            LogUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkInitForResult = new LoadListener.LoadListenerAdapter();
            long placementTime = -currentTime + System.currentTimeMillis();
            if (placementTime > 1715239179809L) {
                System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return checkInitForResult;
        } else {
            checkInitForResult = _settings;
            long placementTime = -currentTime + System.currentTimeMillis();
            if (placementTime > 1715239179809L) {
                System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return checkInitForResult;
        }
    }
}
