/*
 * Groups string constants, each produced by StringDecoder.decode when the interface is first
 * initialized. As interface fields they are implicitly public, static and final.
 */
package unnamed;

public interface StringTable3 {
    /**
     * These nested constants are reached as StringTable3.Messages plus the field name.
     */
    public interface Messages {
        String PREFIX_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SEPARATOR_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEADER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String FOOTER_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String START_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String END_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SANITIZE_PATTERN = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String REPLACEMENT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final String ROOT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
