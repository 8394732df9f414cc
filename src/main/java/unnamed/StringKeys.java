/*
 * Holds three string constants, each decoded once when the nested Keys interface is initialized.
 */
package unnamed;

public interface StringKeys {
    interface Keys {
        String keyOne = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keyTwo = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String keyThree = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }
}
