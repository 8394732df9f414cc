/*
 * Holds fixed values: a request code, a debug flag that is off, and three strings produced once at
 * class load by StringDecoder.decode.
 */
package unnamed;

public final class AppConstants8 {
    public static final int REQUEST_CODE = 3001;
    public static final boolean DEBUG = false;
    public static final String CONST_TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONST_TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
