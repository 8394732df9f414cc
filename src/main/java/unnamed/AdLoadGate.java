/*
 * Decides whether an ad loader may start loading again by comparing how long ago it last started
 * against a server-supplied interval. recordLoadTime stores the start time for each ad code id,
 * and updateConfigs rebuilds a two-level cache of limits: position type, then placement key.
 * isRecentlyLoaded reads the stored time and asks getInterval for the interval in seconds,
 * treating a null result as zero. recordLoadTime has to run when a load starts, or later checks
 * for that id always allow loading. All state is static and shared by every caller.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告加载门控：基于服务端策略控制加载间隔。
 *
 * 判定逻辑：
 * 1. 按 adCodeId 查上次开始加载的时间，没有记录则可以加载
 * 2. 按 adPositionType → adCode 从策略缓存中查间隔配置 limitedTime（秒）
 * 3. 距上次加载的时间不超过该间隔，则视为刚加载过
 */
public class AdLoadGate {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** adCodeId → 最后开始加载的时间（elapsedRealtime, 单位: ms） */
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    /** 策略配置缓存: adPositionType -> adCode -> PlatformLimit */
    private static final Map<String, Map<String, AdStrategyConfig.PlatformLimit>> configs = new HashMap<>();

    /**
     * 判断指定广告加载器是否在限制时间内刚加载过
     *
     * @param adLoader 待检查的广告加载器
     * @return true表示仍在间隔内、不应加载，false表示可以加载
     */
    public static boolean isRecentlyLoaded(AdLoader adLoader) {
        // The start and cost values only feed a guarded console print; they never change the
        // returned value. The same pattern repeats in every method below.
        long start = System.currentTimeMillis();

        // Times are keyed by getAdCodeId, while limits are keyed by the lifecycle's placement id,
        // so the two lookups can use different keys. A missing time allows loading whatever the
        // config says.
        Long lastLoadTime = lastLoadTimes.get(adLoader.getAdCodeId());
        if (lastLoadTime == null) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // A null interval (no config, or the limitedBidding rule in getInterval) becomes 0 ms,
            // so the check is then true only if exactly zero ms have passed.
            Integer intervalTime = getInterval(adLoader, true);
            long intervalMs = intervalTime != null ? intervalTime * 1000L : 0L;
            // Both this read and recordLoadTime use elapsedRealtime, so the difference does not
            // shift when the wall clock changes. For example, with a limit of 30 s, a load
            // recorded at 100000 and now 125000 gives 25000 <= 30000, which is true. At 130000 the
            // result is still true because the comparison is inclusive. At 130001 it is false.
            long elapsed = SystemClock.elapsedRealtime() - lastLoadTime;
            boolean isRecentlyLoad = elapsed <= intervalMs;
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPositionType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + isRecentlyLoad);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return isRecentlyLoad;
        }
    }

    /**
     * 获取指定广告加载器的限制时间（秒）
     * 查配置：adPositionType(adPosition) → adCode → PlatformLimit.limitedTime
     *
     * 不查的情况（返回null）：
     * - 配置为空（服务端未下发策略）
     * - 该 adPositionType 无配置
     * - 该 adCode 无配置
     * - 该配置未开启 limitedBidding，而加载器开启了实时价或价格控制
     *
     * @param adLoader 广告加载器
     * @param log      是否输出日志
     * @return 限制时间（秒），null表示无配置
     */
    public static Integer getInterval(AdLoader adLoader, boolean log) {
        long start = System.currentTimeMillis();

        // An empty cache returns before the loader's lifecycle is touched. The cache is empty
        // before the first updateConfigs call, and also after an update with no impression limits.
        if (isConfigEmpty()) {
            if (log) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            // Keys in the outer map are the Strings from ImpressionLimit.adPositionType, so the
            // numeric position type is converted to match.
            String adPositionType = String.valueOf(adLoader.getAdPositionType());
            // This value is matched against the limitedPlatform keys that updateConfigs stores in
            // the inner map.
            String adCode = adLoader.getLifecycle().resolvePlacementId();
            // 开启了实时价或价格控制
            boolean flag = adLoader.isRealtimeEnabled() || adLoader.isPriceControlled();
            Map<String, AdStrategyConfig.PlatformLimit> platformMap = configs.get(adPositionType);
            // An inner map that is present but empty is handled the same as a missing position
            // type.
            if (platformMap != null && platformMap.size() != 0) {
                AdStrategyConfig.PlatformLimit limit = platformMap.get(adCode);
                if (limit == null) {
                    if (log) {
                        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId());
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                } else {
                    // A limit whose limitedBidding is false does not apply to loaders that have
                    // realtime pricing or price control enabled. For example, with limitedBidding
                    // false and isRealtimeEnabled true, the method returns null. With
                    // limitedBidding true, limitedTime is returned whatever the loader's flags
                    // are.
                    if (!limit.limitedBidding && flag) {
                        if (log) {
                            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId());
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return null;
                    } else {
                        if (log) {
                            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.limitedTime +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform());
                        }
                        Integer limitedTime = limit.limitedTime;
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return limitedTime;
                    }
                }
            } else {
                if (log) {
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPlatform()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId());
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
    }

    /**
     * 记录加载器开始加载的时间
     *
     * @param adLoader 待记录的加载器
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long start = System.currentTimeMillis();

        String adCodeId = adLoader.getAdCodeId();
        // Any earlier time for the same ad code id is overwritten, so only the most recent load
        // start counts. Entries are never removed here.
        lastLoadTimes.put(adCodeId, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 更新策略配置缓存（扁平化为两层Map）
     *
     * @param strategy 服务端下发的策略配置
     */
    public static void updateConfigs(AdStrategyConfig strategy) {
        long start = System.currentTimeMillis();
        LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache is cleared before the null checks. A null strategy or a null list therefore
        // leaves it empty, and every getInterval call then returns null.
        configs.clear();
        if (strategy != null) {
            List<AdStrategyConfig.ImpressionLimit> impressionLimits = strategy.impressionLimits;
            if (impressionLimits != null) {
                for (AdStrategyConfig.ImpressionLimit impressionLimit : impressionLimits) {
                    Map<String, AdStrategyConfig.PlatformLimit> platformMap = new HashMap<>();
                    // Inner keys are limitedPlatform. If two limits in one impression limit share
                    // a key, the later one replaces the earlier.
                    for (AdStrategyConfig.PlatformLimit limit : impressionLimit.platformLimits) {
                        platformMap.put(limit.limitedPlatform, limit);
                    }
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + impressionLimit.adPositionType);
                    // If the same adPositionType appears in two impression limits, the later one's
                    // whole inner map replaces the earlier one's, with no merging.
                    configs.put(impressionLimit.adPositionType, platformMap);
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查加载器能否查到间隔配置
     *
     * @param adLoader 广告加载器
     * @return true表示有配置，false表示无配置
     */
    public static boolean hasConfig(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // Logging is turned off. The result is true exactly when isRecentlyLoaded would use a
        // non-zero configured interval, and the limitedBidding rule is included in that.
        boolean hasConfig = getInterval(adLoader, false) != null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasConfig;
    }

    /**
     * 检查策略配置是否为空
     *
     * @return true表示无任何配置
     */
    private static boolean isConfigEmpty() {
        long start = System.currentTimeMillis();
        // A position type mapped to an empty inner map still counts as configuration here, even
        // though lookups under it return null.
        boolean empty = configs.size() == 0;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179995L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return empty;
    }
}
