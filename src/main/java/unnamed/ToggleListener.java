package unnamed;

public class ToggleListener implements ToggleCallback {
    public final SessionManager sessionManager;
    public final ConfigState state;

    public ToggleListener(SessionManager sessionManager, ConfigState state) {
        this.sessionManager = sessionManager;
        this.state = state;
    }

    @Override
    public void onToggle(boolean enabled) {
        state.enabledOverride = enabled;
        TaskRunner.postToMainThread(new ToggleRunnable(this, enabled));
    }
}
