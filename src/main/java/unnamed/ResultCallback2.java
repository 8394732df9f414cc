package unnamed;

/**
 * Hands one result back to the caller.
 */
public interface ResultCallback2<T> {

    void onResult(T result);
}
