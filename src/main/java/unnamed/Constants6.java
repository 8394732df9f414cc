/*
 * Holds one key string, decoded when Keys is first initialized.
 */
package unnamed;

public interface Constants6 {
    interface Keys
    {

        public final static String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
