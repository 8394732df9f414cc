/*
 * Defines eight string keys whose values are produced at interface initialization by
 * StringDecoder.decode, so none is a compile-time constant and the first read of any one of them
 * runs all eight decodes.
 */
package unnamed;

public interface AdTemplateKeys {
    String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String containerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String rootViewKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String layoutIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String extraTextKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String listenerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String logoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String closeButtonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
