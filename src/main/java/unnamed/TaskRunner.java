package unnamed;

/**
 * {@link ThreadHelper} under the name some callers use: {@code execute} runs on a worker,
 * {@code postToMainThread} on the main thread, {@code runDelayed} on the background handler.
 */
public class TaskRunner extends ThreadHelper {

    public static void runDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.runDelayed(runnable, delayMillis);
    }
}
