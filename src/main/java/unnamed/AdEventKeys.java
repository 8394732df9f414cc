/*
 * Declares string keys decoded through StringDecoder; as interface fields they are implicitly
 * public static final, so each decode runs once when the interface is initialized, and
 * implementing classes can use them unqualified.
 */
package unnamed;

/**
 * Holds only constants, so implementing it adds no methods to write.
 */
public interface AdEventKeys {

    String KEY_AD_INFO = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_TAG = StringDecoder.li1llI1ll(new byte[]{},
            new byte[]{});
    String KEY_CONFIG = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_AD_LOADER = StringDecoder.li1llI1ll(new byte[]{},
            new byte[]{});
    String KEY_LOAD = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_LOADED = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_SHOW = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_DESTROY = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_RESUME = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_PAUSE = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_IS_LOADED = StringDecoder.li1llI1ll(new byte[]{},
            new byte[]{});
    String KEY_START = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_STOP = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
    String KEY_RELEASE = StringDecoder.li1llI1ll(new byte[]{}, new byte[]{});
}
