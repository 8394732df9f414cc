package unnamed;

/**
 * {@link ThreadUtils} under the name some callers use.
 */
public class ThreadUtil extends ThreadUtils {
}
