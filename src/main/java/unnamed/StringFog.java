package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class StringFog {

    private StringFog() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
