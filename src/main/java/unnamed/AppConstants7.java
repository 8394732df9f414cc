/*
 * Holds fixed settings as static constants. The three strings are decoded once when the class
 * initializes, while the debug flag and config version are literals.
 */
package unnamed;

public final class AppConstants7 {
    public static final String SIGN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENDPOINT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int CONFIG_VERSION = 30042;

}
