/*
 * Holds two string constants, each decoded once when the interface initializes.
 */
package unnamed;

public interface StringConstants3 {
    public static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
