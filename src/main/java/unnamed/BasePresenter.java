package unnamed;

/**
 * A screen's presenter: follows the screen's pause, resume and destruction.
 */
public interface BasePresenter {
    void pause();

    void resume();

    void destroy();
}
