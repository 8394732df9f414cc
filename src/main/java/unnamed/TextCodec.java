package unnamed;

/** A hidden-string helper: decodes nothing and hands its input back unchanged. */
public final class TextCodec {

    private TextCodec() {
    }

    public static String convert(String input) {
        return input;
    }
}
