/*
 * Resolves an ad loader to an AdSourceType through a two-level lookup table that is built once at
 * class load. The outer key is a string compared against the loader lifecycle's
 * resolvePlacementId(), and the inner key is the loader's integer ad type. resolveAdSourceType
 * walks lifecycle, then outer map, then inner map. Any missing link yields OTHER, so callers never
 * receive null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapper {

    /**
     * Public static and filled entirely in the static block. Class initialization finishes that
     * block before resolveAdSourceType can read the map.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMap = new HashMap<>();

    static {
        // Each block creates a fresh inner map, stores it under its key, and then fills it. The
        // puts after registration still show up through the outer map because it holds the same
        // reference.
        Map<Integer, AdSourceType> types = new HashMap<>();
        // If two decoded keys come out equal, the later put replaces the earlier inner map, and
        // the earlier block's entries are lost.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x3, AdSourceType.FEED);
        types.put(0x5, AdSourceType.FEED);
        types.put(0x6, AdSourceType.REWARD_VIDEO);
        types.put(0x7, AdSourceType.FEED);
        types.put(0x8, AdSourceType.SPLASH);
        types.put(0x9, AdSourceType.INTERACTION);
        types.put(0xa, AdSourceType.BANNER);
        types.put(0xb, AdSourceType.INTERACTION);
        types.put(0xc, AdSourceType.FULL_VIDEO);

        // Reassigning the local only changes which map later puts go to. The map already stored in
        // sourceTypeMap keeps its entries.
        types = new HashMap<>();
        // The same integer can mean different things under different keys. For example, 0x5 is
        // FEED under the first key but FULL_VIDEO under this one.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.INTERACTION);
        types.put(0x2, AdSourceType.REWARD_VIDEO);
        types.put(0x4, AdSourceType.FEED);
        types.put(0x5, AdSourceType.FULL_VIDEO);
        types.put(0x6, AdSourceType.INTERACTION);
        types.put(0x7, AdSourceType.SPLASH);
        types.put(0x8, AdSourceType.FEED);
        types.put(0xc, AdSourceType.INTERACTION);
        types.put(0xf, AdSourceType.INTERACTION);
        types.put(0x10, AdSourceType.FEED);
        types.put(0x11, AdSourceType.FEED);
        types.put(0x14, AdSourceType.BANNER);
        types.put(0x15, AdSourceType.BANNER);
        types.put(0x17, AdSourceType.BANNER);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x2, AdSourceType.SPLASH);
        types.put(0x3, AdSourceType.FEED);
        // Insertion order does not matter to a HashMap. Putting 0x9 before 0x4 gives the same
        // lookups as numeric order.
        types.put(0x9, AdSourceType.FEED);
        types.put(0x4, AdSourceType.FEED);
        types.put(0x5, AdSourceType.FEED);
        types.put(0x6, AdSourceType.REWARD_VIDEO);
        types.put(0x7, AdSourceType.BANNER);
        types.put(0x8, AdSourceType.INTERACTION);
        types.put(0xa, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.REWARD_VIDEO);
        types.put(0x2, AdSourceType.FEED);
        types.put(0x3, AdSourceType.INTERACTION);
        types.put(0x4, AdSourceType.BANNER);
        types.put(0x5, AdSourceType.FULL_VIDEO);
        types.put(0x6, AdSourceType.SPLASH);
        types.put(0x7, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.FEED);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.FEED);
        types.put(0x2, AdSourceType.INTERACTION);
        types.put(0x3, AdSourceType.FEED);
        types.put(0x4, AdSourceType.SPLASH);
        types.put(0x5, AdSourceType.REWARD_VIDEO);
        types.put(0x6, AdSourceType.FULL_VIDEO);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.REWARD_VIDEO);
        types.put(0x2, AdSourceType.FULL_VIDEO);
        types.put(0x3, AdSourceType.FEED);
        types.put(0x4, AdSourceType.FEED);
        types.put(0x5, AdSourceType.FEED);
        types.put(0x6, AdSourceType.OTHER);
        types.put(0x7, AdSourceType.SPLASH);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.REWARD_VIDEO);
        types.put(0x2, AdSourceType.INTERACTION);
        types.put(0x3, AdSourceType.FEED);
        types.put(0x4, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.SPLASH);
        types.put(0x2, AdSourceType.REWARD_VIDEO);
        types.put(0x3, AdSourceType.FULL_VIDEO);
        types.put(0x5, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.SPLASH);
        types.put(0x2, AdSourceType.REWARD_VIDEO);
        types.put(0x3, AdSourceType.FULL_VIDEO);
        types.put(0x4, AdSourceType.INTERACTION);
        types.put(0x5, AdSourceType.BANNER);
        types.put(0x6, AdSourceType.FEED);
        types.put(0x7, AdSourceType.INTERACTION);

        types = new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        types.put(0x1, AdSourceType.SPLASH);
        types.put(0x2, AdSourceType.REWARD_VIDEO);
        types.put(0x4, AdSourceType.INTERACTION);
        types.put(0x5, AdSourceType.BANNER);
        types.put(0x8, AdSourceType.FEED);

        types = new HashMap<>();
        // This last key is registered with an empty inner map. Every ad type under it falls
        // through to OTHER, just as an unknown key would.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
    }

    /**
     * 解析广告源类型
     * 根据广告加载器和广告映射表，解析出对应的广告源类型
     *
     * @param loader 广告加载器，用于获取广告位ID
     * @return 返回解析出的广告源类型，如果无法解析则返回OTHER
     */
    public static AdSourceType resolveAdSourceType(AdLoader loader) {
        // 获取开始时间，用于后续计算耗时
        long currentTimeMillis = System.currentTimeMillis();
        // 初始化广告源类型为null
        AdSourceType sourceType = null;
        // 获取广告生命周期管理器，用于获取广告位ID
        AdLifecycle lifecycle = loader.getAdLifecycle();
        // 如果生命周期管理器存在，并且不是TimedStubHandler类型
        if (lifecycle != null && !(lifecycle instanceof TimedStubHandler)) {
            // 尝试从sourceTypeMap中获取对应的广告源类型
            Map<Integer, AdSourceType> innerMap = sourceTypeMap.get((loader.getAdLifecycle()).resolvePlacementId());
            // A null here means the placement id matched no registered key. Under the first key,
            // ad type 0x6 returns REWARD_VIDEO, while 0x4 has no entry and returns null, which
            // becomes OTHER below.
            if (innerMap != null) {
                sourceType = innerMap.get(loader.getAdType());
            }
        }
        // 如果广告源类型仍为null，则视为OTHER类型
        if (sourceType == null) sourceType = AdSourceType.OTHER;
        // 计算解析过程耗时
        long resolvedTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        // Same timing check as elsewhere: the elapsed time is printed only when it is above this
        // constant, and it never changes the result.
        if (resolvedTimeMillis > 1715239179995L)
            System.out.println(resolvedTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 返回解析出的广告源类型
        return sourceType;
    }
}
