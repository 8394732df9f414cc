package unnamed;

/**
 * {@link ThreadHelper} under the name some callers use.
 */
public class MainThreadUtils extends ThreadHelper {
}
