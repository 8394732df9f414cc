package unnamed;

/** Shows or hides the host's loading and error views (values of {@link android.view.View} visibility). */
public interface LoadingStateListener {
    void changeLoading(int visibility);

    void changeError(int visibility);
}
