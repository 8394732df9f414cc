/*
 * Holds one numeric error code and one decoded storage key.
 */
package unnamed;

public class AdConstants {
    public static final int ERROR_CODE = 1008;
    public static final String STORAGE_KEY = StringDecoder.li1llI1ll(new byte[]{},
            new byte[]{});
}
