/*
 * Holds two shared constants: a decoded name prefix, and a base code equal to a decoded integer
 * plus 100000.
 */
package unnamed;

public interface EventKeys {

    interface Constants {
        String namePrefix = StringDecoder.decrypt(new byte[]{}, new byte[]{});
        int baseCode = Integer.parseInt(StringDecoder.decrypt(new byte[]{}, new byte[]{})) + 100000;
    }
}
