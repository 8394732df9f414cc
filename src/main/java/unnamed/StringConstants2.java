/*
 * Holds one shared string constant, decoded when the interface is initialized.
 */
package unnamed;

public interface StringConstants2 {
  public static final String CONFIG_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
}
