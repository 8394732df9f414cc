/*
 * Stores a toggle result on the parsed response as enabledOverride, then posts a ConfigRunnable
 * through TaskRunner.postToMainThread to apply the config.
 */
package unnamed;

public class ConfigListener implements AdExtras.ToggleCallback {
    public final RemoteConfigHandler handler;
    public final AdError3 response;

    public ConfigListener(RemoteConfigHandler handler, AdError3 response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onResult(boolean enabled) {
        response.enabledOverride = enabled;
        TaskRunner.postToMainThread(new ConfigRunnable(this, enabled));
    }
}
