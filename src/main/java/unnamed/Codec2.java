package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class Codec2 {

    private Codec2() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
