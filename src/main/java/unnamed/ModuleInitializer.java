package unnamed;

import android.app.Application;

/**
 * Start-up of the drama module: {@link Builder} sets the application and the module's app id,
 * {@link #start()} starts the module once with them.
 */
public final class ModuleInitializer {

    private static Application application;
    private static String appId;
    private static boolean started;
    private static final ModuleInitializer INSTANCE = new ModuleInitializer();

    private ModuleInitializer() {
    }

    /** The module's settings as one object ({@code ComponentManager.api()}). */
    public static ModuleInitializer getInstance() {
        return INSTANCE;
    }

    /** The module's app id, the one its H5 pages are opened with. */
    public String getAppIdentifier() {
        return appId;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isStarted() {
        return started;
    }

    /** Starts the module with the built settings; later calls do nothing. */
    public static synchronized void start() {
        if (started || application == null) {
            return;
        }
        started = true;
        // the drama pages' JS bridge (welfare and mine tabs, floating page), in the bridge's default namespace
        com.syvetor.web.view.BaseWebView.registerPlugin(null, com.syvetor.drama.web.DramaWebInterface.class);
    }

    public static final class Builder {
        private final Application app;
        private String id;

        public Builder(Application app) {
            this.app = app;
        }

        public Builder setAppId(String appId) {
            this.id = appId;
            return this;
        }

        public void build() {
            ModuleInitializer.application = app;
            ModuleInitializer.appId = id;
        }
    }
}
