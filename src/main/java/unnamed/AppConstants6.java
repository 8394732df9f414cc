/*
 * Holds a debug flag, a numeric version code, and three text constants that StringDecoder.decode
 * computes once, when the class initializes.
 */
package unnamed;

public final class AppConstants6 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010311;

    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
