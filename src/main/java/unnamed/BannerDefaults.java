/*
 * Defines the same error code, false debug flag and three decoded strings as BannerConstants,
 * initialized in its own class.
 */
package unnamed;

public final class BannerDefaults {
    public static final int ERROR_CODE = 30042;
    public static final boolean DEBUG_ENABLED = false;
    public static final String FIRST_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
}
