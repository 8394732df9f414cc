package unnamed;

/**
 * Hands one result (or null when there is none) back to the caller.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
