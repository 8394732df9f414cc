/*
 * Groups seven string keys, each produced by StringDecoder.decode when the interface is first
 * initialized. These are run-time values rather than compile-time constants, so reading any of
 * them triggers that initialization.
 */
package unnamed;

public interface KeyConstants {
    public static final String KEY_ONE = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_TWO = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_THREE = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_FOUR = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_FIVE = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_SIX = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_SEVEN = StringDecoder.decode(new byte[0], new byte[0]);
}
