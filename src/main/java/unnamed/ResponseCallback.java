package unnamed;

/** Receives one value: the parameters to fill in, or the parsed answer of a model request. */
public interface ResponseCallback<T> {
    void accept(T value);
}
