package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
