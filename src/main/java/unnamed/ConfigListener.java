package unnamed;

public class ConfigListener implements ToggleCallback {
    public final RemoteConfigHandler handler;
    public final AdResponse response;

    public ConfigListener(RemoteConfigHandler handler, AdResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onToggle(boolean enabled) {
        response.enabledOverride = enabled;
        TaskRunner.postToMainThread(new ConfigRunnable(this, enabled));
    }
}
