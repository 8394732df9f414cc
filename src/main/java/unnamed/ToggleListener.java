/*
 * Same flow as ConfigListener but for a PagingConfig: stores the result as enabledOverride and
 * posts a ToggleRunnable through TaskRunner.postToMainThread.
 */
package unnamed;

public class ToggleListener implements AdExtras.ToggleCallback {
    public final SessionManager sessionManager;
    public final PagingConfig state;

    public ToggleListener(SessionManager sessionManager, PagingConfig state) {
        this.sessionManager = sessionManager;
        this.state = state;
    }

    @Override
    public void onResult(boolean enabled) {
        state.enabledOverride = enabled;
        TaskRunner.postToMainThread(new ToggleRunnable(this, enabled));
    }
}
