/*
 * Holds shared constants: a fixed request id, a debug flag set to false, and three string keys
 * decoded from byte arrays when the class is first initialized.
 */
package unnamed;

public final class AdConstants2 {

    public final static int REQUEST_ID = 30001;

    public final static boolean DEBUG = false;

    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
