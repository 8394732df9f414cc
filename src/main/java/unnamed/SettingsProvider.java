package unnamed;

import android.app.Application;

/**
 * Holds the Application and the app's {@link ConfigProvider}. The Application hands itself in
 * with {@link #init(Application)} first thing in its {@code onCreate}.
 */
public class SettingsProvider {

    private static final SettingsProvider INSTANCE = new SettingsProvider();

    private Application application;
    private ConfigProvider configProvider;

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void setConfigProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public ConfigProvider getConfigProvider() {
        if (configProvider == null) {
            configProvider = new ConfigProvider();
        }
        return configProvider;
    }
}
