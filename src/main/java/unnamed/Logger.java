package unnamed;

/**
 * {@link LogHelper} under the name some callers use.
 */
public class Logger extends LogHelper {
}
