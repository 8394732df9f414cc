package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class StringEncoder {

    private StringEncoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
