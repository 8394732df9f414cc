package unnamed;

/**
 * The load strategy a dispatcher ({@link AbstractAdDispatcher#setStrategy}) runs: whether to go
 * on, the next load step, and what to do when a round is done, reset or complete.
 */
public interface AdCache {
    boolean canContinue();

    void markDone();

    Runnable getNextTask();

    void reset();

    void flush();
}
