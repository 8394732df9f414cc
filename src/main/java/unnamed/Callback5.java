package unnamed;

/** The result of an asynchronous request: its value, or why it failed. */
public interface Callback5<T> {

    void onSuccess(T result);

    void onFailure(String message);
}
