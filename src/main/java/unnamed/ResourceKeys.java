/*
 * Holds one constant that is decoded when the nested interface is initialised.
 */
package unnamed;

public interface ResourceKeys {
    interface Lookup {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
