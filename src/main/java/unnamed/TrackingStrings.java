/*
 * Holds one tracking key, decoded from two byte arrays when KeyStrings is first initialized.
 */
package unnamed;

public interface TrackingStrings{
    interface KeyStrings{
        String KEY_ENTRY = StringDecoder.decode(new byte[]{},new byte[]{});
    }

}
