package unnamed;

/** Events of a content player page: start, play, pause, completion, error and close. */
public interface Callback4 {
    void onStart();

    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int code, String message);

    void onPageClose();
}
