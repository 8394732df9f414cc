package unnamed;

/** Receives the failure of an in-app purchase call. */
public interface ErrorListener {
    void onFailure(ErrorResult error);
}
