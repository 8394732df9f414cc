package unnamed;

/**
 * A timer the app's foreground/background changes drive ({@link SessionTimer}): started, paused,
 * resumed and stopped.
 */
public interface TimerListener {

    void start2();

    void pause();

    void stopInner();

    void resume();

    /** Stops the timer, keeping the time counted so far. */
    default void stop() {
        stopInner();
    }
}
