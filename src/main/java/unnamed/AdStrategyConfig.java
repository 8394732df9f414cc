/*
 * Holds an ad strategy configuration that fastjson fills from JSON, with each @JSONField name
 * mapping a JSON key onto a public field. Nested static classes hold impression limits, ad pools,
 * per-type cache and timeout values, request-frequency rules, risk ECPM and counters. Nearly all
 * of it is plain data. PositionAdTypeConfig.createDefault builds a preset instance. The deprecated
 * PositionTypeLimit keeps two raw JSON strings, and its getters parse each string on first use and
 * cache the parsed object for later calls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告策略配置类，用于管理广告相关的各种流控和策略配置
 * 包含广告限流、价格策略、缓存机制等配置项
 */
public class AdStrategyConfig {

  // region 基础配置字段
  @JSONField(name = "faPrice")
  public String faPrice;

  /**
   * Like faPrice, this price is kept as the String text found in the JSON, so any numeric use
   * needs parsing first.
   */
  @JSONField(name = "wiPrice")
  public String wiPrice;

  /**
   * The explicit key keeps the is prefix, and as a primitive boolean the field is false when the
   * key is absent.
   */
  @JSONField(name = "isUserMustang")
  public boolean isUserMustang;

  /**
   * Held as raw String text, and nothing in this class parses it into a structure.
   */
  @JSONField(name = "appSourceConfig")
  public String appSourceConfig;

  /** 项目ID */
  @JSONField(name = "projectId")
  public String projectId;

  /** 广告请求频率配置 */
  @JSONField(name = "adReqFreqConfigDto")
  public AdReqFreqConfig adReqFreqConfigDto;

  /** 快手媒体ID */
  @JSONField(name = "ksMediaId")
  public String ksMediaId;

  /** 高价池配置 */
  @JSONField(name = "highPoolConfigList")
  public List<PoolConfig> highPoolConfigList;

  /** 基础池配置 */
  @JSONField(name = "basePoolConfigList")
  public List<PoolConfig> basePoolConfigList;

  /** 关闭广告位列表 */
  @JSONField(name = "closePositionList")
  public List<String> closePositionList;

  /** 广告类型配置 */
  @JSONField(name = "positionAdTypeConfigs")
  public List<PositionAdTypeConfig> positionAdTypeConfigs;

  /** IP */
  @JSONField(name = "ip")
  public String ip;

  /** 广告曝光控制 */
  @JSONField(name = "impressionLimits")
  public List<ImpressionLimit> impressionLimits;

  /** 上报标记状态 */
  @JSONField(name = "uploadMarkStatus")
  public int uploadMarkStatus;

  /** 上报广告位列表 */
  @JSONField(name = "uploadMissPosition")
  public List<String> uploadMissPosition;

  /** 上报比例 */
  @JSONField(name = "uploadRate")
  public Integer uploadRate;

  /** bid缓存时间 */
  @JSONField(name = "bidCacheTime")
  public int bidCacheTime;

  /** bid缓存上限 */
  @JSONField(name = "bidCacheLimit")
  public int bidCacheLimit;

  public int pendingCount;

  /**
   * Left null unless JSON or other code supplies it, because no code in this class creates a
   * CounterSet.
   */
  public CounterSet counters;

  /** 风险展示ECPM配置 */
  @JSONField(name = "riskShowEcpm")
  public RiskShowConfig riskShowEcpm;

  /**
   * Like pendingCount, this has no annotation, so its key is the field name, and it defaults to 0.
   */
  public int retryCount;

  /** 过滤事件列表 */
  @JSONField(name = "filterEventList")
  public List<String> filterEventList;

  // endregion

  // region 内部配置类
  /**
   * 广告曝光控制配置
   */
  public static final class ImpressionLimit {
    /** 广告位类型 */
    @JSONField(name = "adPositionType")
    public String adPositionType;

    /** 平台限流信息 */
    @JSONField(name = "platformLimits")
    public List<PlatformLimit> platformLimits;
  }

  /**
   * 平台限流配置
   */
  public static final class PlatformLimit {
    /** 限制的平台 */
    @JSONField(name = "limitedPlatform")
    public String limitedPlatform;

    /** 限制竞价 */
    @JSONField(name = "limitedBidding")
    public boolean limitedBidding;

    /** 限制时长 */
    @JSONField(name = "limitedTime")
    public int limitedTime;
  }

  /**
   * 广告池配置
   */
  public static class PoolConfig {
    /** 池ID */
    @JSONField(name = "poolId")
    public String poolId;

    /** 广告类型 */
    @JSONField(name = "adType")
    public int adType;

    /** 广告位ID列表 */
    @JSONField(name = "positionId")
    public List<String> positionIds;
  }

  /**
   * 广告类型和超时时间配置
   */
  public static class PositionAdTypeConfig {
    /** ID(已废弃) */
    @JSONField(name = "id")
    @Deprecated
    public int id;

    /** 广告类型 */
    @JSONField(name = "adType")
    public int adType;

    /** 缓存时间 */
    @JSONField(name = "expireTime")
    public int expireTime;

    /** 超时时间 */
    @JSONField(name = "overTime")
    public int overTime;

    /**
     * 创建默认配置
     *
     * @return 默认的广告类型配置
     */
    public static PositionAdTypeConfig createDefault() {
      long startTime = System.currentTimeMillis();
      PositionAdTypeConfig config = new PositionAdTypeConfig();
      // Only expireTime and overTime get values; adType and the deprecated id stay 0, so callers
      // must set the ad type themselves.
      config.expireTime = 30;
      config.overTime = 5000;
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1715239180020L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // A fresh instance is built on each call, so callers can change it without affecting other
      // defaults.
      return config;
    }
  }

  /**
   * 广告频率控制配置类
   */
  public static class AdReqFreqConfig {
    /** 是否开启共享 */
    @JSONField(name = "shareStatus")
    public boolean shareStatus;

    /** 是否客户端竞价 */
    @JSONField(name = "clientBid")
    public boolean clientBid;

    /**
     * Declared as a concrete ArrayList, so fastjson builds an ArrayList for this key, not some
     * other List type.
     */
    @JSONField(name = "fillAudience")
    public ArrayList<String> fillAudience;

    /** 填充跳过比例 */
    @JSONField(name = "fillSkipRate")
    public int fillSkipRate;

    /** 广告ID频率控制上限 */
    @JSONField(name = "freqAdIdCeil")
    public int freqAdIdCeil;

    /** 是否开启合并 */
    @JSONField(name = "mergeStatus")
    public boolean mergeStatus;

    /** 共享的ECPM */
    @JSONField(name = "shareEcpm")
    public Double shareEcpm;

    /**
     * A primitive int, so a missing key reads as 0 rather than null, unlike the boxed shareEcpm
     * above.
     */
    @JSONField(name = "freqTime")
    public int freqTime;

    /** 首次未曝光回收状态 */
    @JSONField(name = "firstUnshowRecycleStatus")
    public int firstUnshowRecycleStatus;

    /** 高价未曝光回收状态 */
    @JSONField(name = "highPriceUnshowRecycleStatus")
    public int highPriceUnshowRecycleStatus;

    /** 高价未曝光回收配置 */
    @JSONField(name = "highPriceUnShowRecycleFields")
    public List<EcpmPosition> highPriceUnShowRecycleFields;

    /** 未使用的共享池广告位列表 */
    @JSONField(name = "unusedSharePoolPositionList")
    public List<String> unusedSharePoolPositionList;

    /** 高价缓存时间 */
    @JSONField(name = "highPriceCacheTime")
    public int highPriceCacheTime;

    /** 高价竞价未曝光后端回传 */
    @JSONField(name = "highPriceBackendNotify")
    public int highPriceBackendNotify;

    /** bid缓存开关 */
    @JSONField(name = "bidCacheStatus")
    public boolean bidCacheStatus;
  }

  /**
   * 风险ECPM配置
   */
  public static class RiskShowConfig {
    /** 风险ECPM */
    @JSONField(name = "riskEcpm")
    public double riskEcpm;
  }

  /**
   * 计数器集合配置
   */
  public static class CounterSet {
    /**
     * These are plain int counters with no JSON annotations and no update logic here, and all five
     * start at 0.
     */
    public int counterOne;
    public int counterTwo;
    public int counterThree;
    public int counterFour;
    public int counterFive;
  }

  // endregion

  // region 常量定义
  /** 状态：开启 */
  public static final int STATUS_ON = 1;

  /** 状态：关闭 */
  public static final int STATUS_OFF = 0;
  // endregion

  @Deprecated
  public static class PositionTypeLimit {

    /**
     * isPositionTypeLimited treats any non-zero value as enabled, not just STATUS_ON.
     */
    @JSONField(name = "positionTypeLimitStatus")
    public int positionTypeLimitStatus;

    /**
     * Holds JSON text for an integer-to-integer map, which getPositionTypeLimits parses.
     */
    @JSONField(name = "positionTypeLimit")
    public String positionTypeLimit;

    /**
     * Holds JSON text for a PlatformLimitConfig object, which getPlatformLimitConfig parses.
     */
    @JSONField(name = "platformLimit")
    public String platformLimit;

    /**
     * Caches the first non-null parse result, which is then returned as long as positionTypeLimit
     * is non-null, even if its text later changes.
     */
    private Map<Integer,Integer> parsedLimits;
    /**
     * This is the same kind of cache for platformLimit, and it is kept until the object is
     * discarded.
     */
    private PlatformLimitConfig parsedPlatformLimit;

    /**
     * Returns null when the source string is null, and otherwise parses once through a
     * TypeReference so keys and values come back as Integer. For example, {"1":3,"2":5} yields the
     * map {1=3, 2=5}.
     */
    public Map<Integer,Integer> getPositionTypeLimits() {
      long startTime = System.currentTimeMillis();
      String limitJson = positionTypeLimit;
      // The null check runs before the cache is read, so setting positionTypeLimit to null makes
      // this return null even after a parse was cached.
      if (limitJson == null) {
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239180019L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
      }
      if (parsedLimits == null) {
        // If the text is malformed, fastjson throws here and the cache stays null, so the next
        // call tries to parse again.
        parsedLimits = JSON.parseObject(limitJson,
            new TypeReference<Map<Integer, Integer>>() {}.getType());
      }
      Map<Integer,Integer> result = parsedLimits;
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1715239180019L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Any non-zero status counts as limited. For example, 1 or 2 gives true, and only 0
     * (STATUS_OFF) gives false.
     */
    public boolean isPositionTypeLimited() {
      long startTime = System.currentTimeMillis();
      boolean result = positionTypeLimitStatus != 0;
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1715239180019L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Works the same way as getPositionTypeLimits: null source text gives null, and otherwise the
     * first parse result is cached and reused.
     */
    public PlatformLimitConfig getPlatformLimitConfig() {
      long startTime = System.currentTimeMillis();
      String limitJson = platformLimit;
      if (limitJson == null) {
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239180019L) {
          System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
      }
      if (parsedPlatformLimit == null) {
        // Keys missing from the JSON leave the matching int limit at 0.
        parsedPlatformLimit = JSON.parseObject(limitJson, PlatformLimitConfig.class);
      }
      PlatformLimitConfig result = parsedPlatformLimit;
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1715239180019L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }

    /**
     * Holds a total limit plus one int limit per platform, and no code here checks that the
     * platform values fit within totalLimit.
     */
    public static class PlatformLimitConfig {
      @JSONField(name = "totalLimit")
      public int totalLimit;

      @JSONField(name = "gdtLimit")
      public int gdtLimit;

      @JSONField(name = "ksLimit")
      public int ksLimit;

      @JSONField(name = "bdLimit")
      public int bdLimit;

      @JSONField(name = "csjLimit")
      public int csjLimit;
    }
  }

  /**
   * Pairs a position type with an ECPM value, one entry per element of
   * highPriceUnShowRecycleFields.
   */
  public static class EcpmPosition {

    @JSONField(name = "positionType")
    public int positionType;

    /**
     * A boxed Double, so it is null rather than 0 when the key is absent, and callers must check
     * before unboxing.
     */
    @JSONField(name = "ecpm")
    public Double ecpm;
  }
}
