package unnamed;

/**
 * {@link StringUtils} under the name some callers use.
 */
public class ParamEncoder extends StringUtils {
}
