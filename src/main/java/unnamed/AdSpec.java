/*
 * Wraps an ad slot id together with its chain config and a weight, alongside four prefix
 * constants.
 */
package unnamed;

/**
 * 广告配置包装类
 */
public class AdSpec {

    public static final String PREFIX_MAIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX_SUB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX_FALLBACK = StringDecoder.decode(new byte[]{}, new byte[]{});

    public BaseAdChain config;

    public double weight;

    /**
     * Fixed by the constructor. By contrast, `config` starts null and `weight` starts at 0.0, and
     * callers set both later.
     */
    public final String slotId;

    public AdSpec(String slotId) {

        this.slotId = slotId;

    }

}
