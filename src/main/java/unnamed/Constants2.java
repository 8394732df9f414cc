/*
 * Declares one shared string constant, KEY, whose value is decoded when Keys is first initialised.
 */
package unnamed;

public interface Constants2 {
    interface Keys {
        String KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
