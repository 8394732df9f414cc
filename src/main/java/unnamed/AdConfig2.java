/*
 * Holds ad settings: two global flags and a list of position entries. Each entry carries a
 * position config bean, an ad position type and labels. createRequest wraps the bean in a new
 * PositionConfigHolder for a request, and it also writes the entry's type into that bean.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告配置bean
 */
public class AdConfig2 {

    public boolean enabled;
    public boolean preload;

    public List<PositionEntry> positions;


    /**
     * 广告位配置
     */
    public static class PositionEntry {
        //具体位置配置
        public PositionConfigBean positionConfig;
        //广告位类型
        public int adPositionType;
        public List<String> labels;

        /**
         * Stores positionConfig in a new holder and then sets adPositionType on the positionConfig
         * object this entry references. A null positionConfig throws NullPointerException at that
         * setter. The holder takes its enabled flag from the caller, not from the outer AdConfig2.
         */
        public PositionConfigHolder createRequest(boolean enabled) {
            long startTime = System.currentTimeMillis();
            PositionConfigHolder enity = new PositionConfigHolder();
            enity.setPositionConfig(positionConfig);
            positionConfig.setAdPositionType(adPositionType);
            enity.enabled = enabled;

            // Prints the elapsed milliseconds plus a decoded suffix only when elapsed exceeds the
            // fixed limit; every method in both files ends with this same check.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179856L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return enity;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Decoded separators sit between positionConfig, adPositionType and labels; string
            // concatenation renders null fields as "null" instead of throwing.
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + labels + StringDecoder.decode(new byte[]{}, new byte[]{});

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179856L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return str;
        }
    }
}
