/*
 * Holds build-wide constants: a numeric version code, a debug switch fixed to false, and string
 * keys that StringDecoder produces once when the class initializes.
 */
package unnamed;

public final class AppConstants5 {
    /**
     * Both primitive constants are compile-time constants, so javac inlines them into callers, and
     * those callers must be recompiled after a change.
     */
    public static final int VERSION_CODE = 5010522;
    public static final boolean DEBUG_MODE = false;
    /**
     * These keys come from a method call, so they are not inlined; they are computed at class
     * initialization and read at run time.
     */
    public static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SCOPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_REGION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LOCALE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
