package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
