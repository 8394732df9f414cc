package unnamed;

/**
 * Answers a screen that asks {@link AppStatusManager#requestAd} whether the account state (the app
 * can't be used, the user must sign out) takes over: true when it does.
 */
public interface AppStatusCallback {

    void onResult(boolean handled);

    /** The state screen it waited for was closed without an answer. */
    default void onCancel() {
    }

    default void onFailed() {
    }
}
