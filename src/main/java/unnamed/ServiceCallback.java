package unnamed;

/**
 * Called back by the host shell when the thing a service waits for is over (e.g. the splash ad
 * was dismissed).
 */
public interface ServiceCallback {
    void onCallback();
}
