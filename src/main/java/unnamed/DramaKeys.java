/*
 * Declares twenty-two named string constants for other code to read, each set from a
 * StringDecoder.decode call on a pair of byte arrays rather than from a literal.
 */
package unnamed;

public interface DramaKeys {
    /**
     * Interface fields are implicitly public static final, and a method-call initializer is not a
     * compile-time constant, so the first read of any key initializes the interface and runs every
     * decode call once, in declaration order; an exception from any call surfaces as
     * ExceptionInInitializerError.
     */
    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * KEY_22 initializes last.
     */
    String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
