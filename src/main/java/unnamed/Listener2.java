package unnamed;

/** A listener of values of one kind (loader states, preloaded ads). */
public interface Listener2<T> {
    void onResult(T value);
}
