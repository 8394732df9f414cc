/*
 * Holds a constant debug flag and two key strings, each decoded once when the class initializes.
 */
package unnamed;

public final class AdConfig4 {
    public static final boolean debugMode = false;
    public static final String apiHostKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
