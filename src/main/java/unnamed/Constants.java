/*
 * Holds two string keys in a nested interface, each decoded once when the interface initializes.
 */
package unnamed;

public class Constants {
    public interface Keys {
        String primaryKey = StringDecoder.decode(new byte[] {}, new byte[] {});
        String secondaryKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
