package unnamed;

/**
 * Takes the code's hidden strings. Their text is not in this project, and
 * nothing here decodes it: every call answers the empty string.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String LOG_TAG(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
