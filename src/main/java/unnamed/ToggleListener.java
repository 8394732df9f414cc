package unnamed;

public class ToggleListener implements ToggleCallback {
    public final SessionManager sessionManager;
    public final PagingConfig state;

    public ToggleListener(SessionManager sessionManager, PagingConfig state) {
        this.sessionManager = sessionManager;
        this.state = state;
    }

    @Override
    public void onToggle(boolean enabled) {
        state.enabledOverride = enabled;
        TaskRunner.postToMainThread(new ToggleRunnable(this, enabled));
    }
}
