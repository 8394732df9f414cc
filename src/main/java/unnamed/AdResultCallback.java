package unnamed;

/** A result handed back once (a loader list, a written file, strategy records). */
public interface AdResultCallback<T> {
    void onResult(T result);
}
