package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class StringObfuscator {

    private StringObfuscator() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
