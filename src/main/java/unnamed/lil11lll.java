package unnamed;

/** A hidden-string helper: decodes nothing, as {@link StringDecoder}. */
public final class lil11lll {

    private lil11lll() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
