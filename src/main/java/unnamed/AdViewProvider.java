package unnamed;

/** A content page that reports its loading state to its host. */
public interface AdViewProvider {
    void setLoading(LoadingStateListener listener);
}
