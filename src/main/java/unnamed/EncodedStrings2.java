/*
 * Holds eight string constants, each produced by StringDecoder.decode from a pair of byte arrays.
 */
package unnamed;

public interface EncodedStrings2 {
    /**
     * As interface fields these are implicitly public static final, so each decode runs once, when
     * the interface is first initialized.
     */
    String encodedText1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String encodedText8 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
