/*
 * Holds fifteen string constants, each computed by StringDecoder.decode when the interface is
 * first initialized. A static decode method forwards to that same decoder.
 */
package unnamed;

public interface EncodedStrings {
    /**
     * Interface fields are implicitly public static final, so each value is computed once, and an
     * implementing class sees it as an inherited constant.
     */
    String encodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Decodes nothing, as {@link StringDecoder}. */
    static String decode(byte[] data, byte[] key) {
        // Both arrays are passed straight through, so the result matches a direct
        // StringDecoder.decode call with the same arguments.
        return StringDecoder.decode(data, key);
    }
}
