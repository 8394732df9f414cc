/*
 * Holds one nested string key, decoded once when the interface initializes.
 */
package unnamed;

public interface Constants5 {
    public interface StringKeys {
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
