package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class Hex {

    private Hex() {
    }

    public static String operation(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
