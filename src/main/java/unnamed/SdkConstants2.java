/*
 * Holds SDK settings: a debug flag fixed at false, three keys decoded at class initialization, and
 * a limit of 3001.
 */
package unnamed;

public final class SdkConstants2 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String KEY_FIRST = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_SECOND = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_THIRD = StringDecoder.decode(new byte[0], new byte[0]);
    public static final int MAX_LIMIT = 3001;
}
