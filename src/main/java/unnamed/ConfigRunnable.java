/*
 * Passes the handler's session manager, the response and the toggle result to
 * SessionManager.applyUserConfigStatic.
 */
package unnamed;

public class ConfigRunnable implements Runnable {
    public final ConfigListener listener;
    public final boolean enabled;

    public ConfigRunnable(ConfigListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SessionManager.applyUserConfigStatic(listener.handler.sessionManager, listener.response, enabled);
    }
}
