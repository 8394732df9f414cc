/*
 * Exposes two key strings, each decoded once during static initialization of the class.
 */
package unnamed;

public class AdStrings2 {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
