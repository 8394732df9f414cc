package unnamed;

/**
 * {@link ViewUtils} under the name some callers use.
 */
public class ViewHelper extends ViewUtils {
}
