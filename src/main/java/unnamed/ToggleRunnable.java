/*
 * Passes the session manager, the paging state and the toggle result to
 * SessionManager.handleResult.
 */
package unnamed;

public class ToggleRunnable implements Runnable {
    public final ToggleListener listener;
    public final boolean enabled;
    public ToggleRunnable(ToggleListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SessionManager.handleResult(listener.sessionManager, listener.state, enabled);
    }
}
