/*
 * Provides a static transform that returns whatever TextCodec.convert gives for the input, adding
 * only a timing check around that call.
 */
package unnamed;

public class TextTransformer {
    public static String transform(String input) {
        long methodId = System.currentTimeMillis();
        String resultObject = TextCodec.convert(input);
        long elapsed = System.currentTimeMillis() - methodId;
        if (elapsed > 1715239180421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultObject;
    }
}
