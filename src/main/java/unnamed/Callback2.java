package unnamed;

/**
 * Receives the result of a request that succeeded.
 */
public interface Callback2<T> {

    void onSuccess(T result);
}
