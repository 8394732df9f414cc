/*
 * Holds a fixed version code, a debug flag set to false, and three strings decoded once by
 * StringDecoder when the class is initialized.
 */
package unnamed;

public final class AppConstants3 {

    public static final int VERSION_CODE = 3020000;
    public static final boolean DEBUG_MODE = false;
    public static final String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
