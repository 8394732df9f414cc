/*
 * Converts protobuf ad configuration messages into the SDK's own config objects. There are two
 * public entry points. convertResp turns a global GlobalConfigBeanPb.Resp into an
 * AdStrategyConfig, passing each nested message to a private helper; convertImpressionLimits in
 * turn calls convertPlatformLimits. convertAdConfig turns a per-position AdConfigResp into a
 * PositionConfigBean, mapping every rule through convertAdRule. Every method is static and builds
 * fresh objects, so calls share no state and need no ordering; each returns null for null input
 * and times itself, printing only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * All members are static, so callers use the converters without creating an instance.
 */
public class ConfigConverter {

    /**
     * Builds one PoolConfig per message, in input order: a null list gives null and an empty list
     * gives an empty list. positionIds is assigned exactly as the getter returns it, without
     * wrapping it in a new list.
     */
    private static List<AdStrategyConfig.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigList) {
        // Timing pattern repeated in every method here: the start time is taken on entry, and on
        // each return path the elapsed milliseconds are compared with a fixed constant. Stdout
        // output happens only when the elapsed time is larger than that constant, so the
        // conversion result never depends on it.
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (poolConfigList == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigList) {
            AdStrategyConfig.PoolConfig poolConfig2 = new AdStrategyConfig.PoolConfig();
            poolConfig2.adType = poolConfig.getAdType();
            poolConfig2.poolId = poolConfig.getPoolId();
            poolConfig2.positionIds = poolConfig.getPositionIdList();
            arrayList.add(poolConfig2);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Carries only riskEcpm across; any other content of the message is not read.
     */
    private static AdStrategyConfig.RiskShowConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowVo) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (riskShowVo == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.RiskShowConfig riskShowConfig = new AdStrategyConfig.RiskShowConfig();
        riskShowConfig.riskEcpm = riskShowVo.getRiskEcpm();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShowConfig;
    }

    /**
     * Flattens the frequency settings into an AdReqFreqConfig, delegating the high-price recycle
     * list to convertHighPriceFields and copying every other field directly.
     */
    private static AdStrategyConfig.AdReqFreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.AdReqFreqConfig adReqFreqConfig = new AdStrategyConfig.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // Wrapped in a new ArrayList so the config holds its own list object, separate from the
        // one the message returns.
        adReqFreqConfig.fillAudience = new ArrayList(adReqFreqConfigDto.getFillAudienceList());
        adReqFreqConfig.freqTime = adReqFreqConfigDto.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        // Widened to double by the cast, so a value such as 1.5 arrives as 1.5 with no rounding.
        adReqFreqConfig.shareEcpm = (double) adReqFreqConfigDto.getShareEcpm();
        adReqFreqConfig.shareStatus = adReqFreqConfigDto.getShareStatus();
        adReqFreqConfig.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        // Gives null only if the getter returns null; an empty repeated field gives an empty list.
        adReqFreqConfig.highPriceUnShowRecycleFields = convertHighPriceFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // With a count of 0 the field is left untouched, so an empty repeated field keeps whatever
        // default AdStrategyConfig gives it instead of becoming an empty list.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositionList = new ArrayList(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = adReqFreqConfigDto.getClientBid();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqFreqConfig;
    }

    /**
     * Builds a PositionConfigBean for one ad position. String fields are set only when
     * TextUtils.isEmpty is false, which rejects both null and "", so absent strings keep the
     * bean's own defaults. Numeric and boolean fields are always written, even when they are zero
     * or false.
     */
    public static PositionConfigBean convertAdConfig(AdConfigProto.AdConfigResp adConfigResp) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adConfigResp == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();
        // Each rule goes through convertAdRule in order. An empty list leaves adConfig unset
        // rather than setting an empty list.
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList arrayList = new ArrayList();
            Iterator<AdConfigProto.AdConfigResp.AdRuleConfig> it = adConfigResp.getConfigsList().iterator();
            while (it.hasNext()) {
                arrayList.add(convertAdRule(it.next()));
            }
            positionConfigBean.setAdConfig(arrayList);
        }
        // Written unconditionally, so a message with no position type still overwrites the bean
        // default with the getter's value.
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            positionConfigBean.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }
        // The crowd id feeds two bean properties: audienceId here and crowdId further down, both
        // under the same non-empty check.
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }
        // Bid rules take the same path as the normal rules above but end up in bidConfigs, and
        // again only when the list is non-empty.
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            ArrayList arrayList2 = new ArrayList();
            Iterator<AdConfigProto.AdConfigResp.AdRuleConfig> it2 = adConfigResp.getBidConfigsList().iterator();
            while (it2.hasNext()) {
                arrayList2.add(convertAdRule(it2.next()));
            }
            positionConfigBean.setBidConfigs(arrayList2);
        }
        // Here the message field names and the bean property names differ: cacheAfterShow becomes
        // cacheEmptyAutoPush, and priceRatioStatus becomes cacheNotEmptyAutoBidding.
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The explicit cast narrows the getter's wider type to int, so a value outside the int
        // range does not survive the conversion unchanged.
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());
        // Both limit lists are copied into new ArrayLists, and only when they are non-empty;
        // otherwise the bean keeps its default.
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            positionConfigBean.setLimitAdId(new ArrayList(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }
        // A module id of 0 counts as absent. Any other value is stored as its decimal string, so
        // 42 becomes "42".
        if (adConfigResp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }
        positionConfigBean.setMuted(adConfigResp.getMuted());
        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }
        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // The ecpm prediction map is copied into a new HashMap only when it has entries.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // Clamped to at least 1, so a 0 or negative value from the server becomes 1 while 3 stays
        // 3.
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        // These properties are renamed on the way: bidShowTargetEcpm becomes bidEcpmLimit,
        // strategyAudienceType becomes autoStrategyType, and realTimeBidType becomes
        // bidStrategyType.
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        positionConfigBean.setIp(adConfigResp.getIp());
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Builds each entry from createDefault, then overwrites the defaults with the message values
     * that pass the checks below.
     */
    private static List<AdStrategyConfig.PositionAdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : list) {
            AdStrategyConfig.PositionAdTypeConfig adTypeConfig = ((AdStrategyConfig.PositionAdTypeConfig) null).createDefault();
            try {
                // The ad type arrives as a string and is parsed with Integer.parseInt. Non-numeric
                // input such as "abc" is rethrown as a RuntimeException, which aborts the whole
                // list and also convertResp, so entries built earlier are lost.
                adTypeConfig.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis3 > 1715239179849L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
            // Only positive times replace the defaults; 0 or a negative value keeps the value from
            // createDefault.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                adTypeConfig.expireTime = positionAdTypeConfig.getExpireTime();
            }
            if (positionAdTypeConfig.getOverTime() > 0) {
                adTypeConfig.overTime = positionAdTypeConfig.getOverTime();
            }
            arrayList.add(adTypeConfig);
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Copies the five per-source parallel counts into CounterSet. The getters map to counterOne
     * through counterFive in a fixed assignment that does not follow the getters' order, so code
     * that reads CounterSet must use the same assignment.
     */
    private static AdStrategyConfig.CounterSet convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallel) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (waterfallParallel == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig.CounterSet counterSet = new AdStrategyConfig.CounterSet();
        counterSet.counterFive = waterfallParallel.getCsjParallelNum();
        counterSet.counterTwo = waterfallParallel.getGdtParallelNum();
        counterSet.counterFour = waterfallParallel.getBaiduParallelNum();
        counterSet.counterThree = waterfallParallel.getKsParallelNum();
        counterSet.counterOne = waterfallParallel.getElsePlatformParallelNum();
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counterSet;
    }

    /**
     * Maps each high-price recycle field to an EcpmPosition, widening ecpm to double and copying
     * positionType. A null list gives null.
     */
    private static List<AdStrategyConfig.EcpmPosition> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceUnShowRecycleField : list) {
            AdStrategyConfig.EcpmPosition ecpmPosition = new AdStrategyConfig.EcpmPosition();
            ecpmPosition.ecpm = (double) highPriceUnShowRecycleField.getEcpm();
            ecpmPosition.positionType = highPriceUnShowRecycleField.getPositionType();
            arrayList.add(ecpmPosition);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Converts one rule into a PositionConfigItem. A null rule returns null, and convertAdConfig
     * would add that null as a list element.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adRuleConfig == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // An ad style of 0 counts as absent and leaves the item's default in place.
        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }
        // Unlike the guarded string fields, these are copied as they are. Several are renamed on
        // the way: outSort becomes priorityS, inSort becomes weightL, and ecpm becomes thirdEcpm.
        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfig.getInSort());
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigItem;
    }

    /**
     * Copies the bidding flag, platform and time of each limit entry in input order. A null list
     * gives null.
     */
    private static List<AdStrategyConfig.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimitVO : list) {
            AdStrategyConfig.PlatformLimit platformLimit = new AdStrategyConfig.PlatformLimit();
            platformLimit.limitedBidding = platformLimitVO.getLimitedBidding();
            platformLimit.limitedPlatform = platformLimitVO.getLimitedPlatform();
            platformLimit.limitedTime = platformLimitVO.getLimitedTime();
            arrayList.add(platformLimit);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Builds the global AdStrategyConfig. Plain fields are copied first, then each nested message
     * goes to its helper. The helpers are independent, so their order does not matter, except that
     * a NumberFormatException from convertAdTypeConfigs stops the whole conversion.
     */
    public static AdStrategyConfig convertResp(GlobalConfigBeanPb.Resp resp) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (resp == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig adStrategyConfig = new AdStrategyConfig();
        adStrategyConfig.appSourceConfig = resp.getAppSourceConfig();
        adStrategyConfig.isUserMustang = resp.getUserMustang();
        adStrategyConfig.projectId = resp.getProjectId();
        // The prices are stored as strings through String.valueOf, so a numeric 12 becomes "12".
        adStrategyConfig.wiPrice = String.valueOf(resp.getWiPrice());
        adStrategyConfig.faPrice = String.valueOf(resp.getFaPrice());
        adStrategyConfig.uploadRate = resp.getUploadRate();
        // These three lists are assigned exactly as the getters return them, with no new-list
        // wrapping, unlike the copies made in convertAdConfig.
        adStrategyConfig.uploadMissPosition = resp.getUploadMissPositionList();
        adStrategyConfig.closePositionList = resp.getClosePositionListList();
        adStrategyConfig.filterEventList = resp.getFilterEventListList();
        adStrategyConfig.bidCacheTime = resp.getBidCacheTime();
        adStrategyConfig.positionAdTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        adStrategyConfig.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        adStrategyConfig.adReqFreqConfigDto = convertFreqConfig(resp.getAdReqFreqConfigDto());
        // The base and high pools go through the same helper and end up in separate fields.
        adStrategyConfig.basePoolConfigList = convertPoolConfigs(resp.getBasePoolConfigListList());
        adStrategyConfig.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        adStrategyConfig.ip = resp.getIp();
        adStrategyConfig.ksMediaId = resp.getKsMediaId();
        adStrategyConfig.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        adStrategyConfig.retryCount = resp.getWaterfallDropNum();
        adStrategyConfig.counters = convertWaterfallParallel(resp.getWaterfallParallelNum());
        adStrategyConfig.bidCacheLimit = resp.getBidCacheLimit();
        // The preset strategy timeout is stored under the name pendingCount.
        adStrategyConfig.pendingCount = resp.getPresetStrategyTimeout();
        adStrategyConfig.retryCount = resp.getWaterfallDropNum();
        adStrategyConfig.counters = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // Debug builds only: the finished config is serialised with fastjson on a background task.
        // The task may run after this method has returned, so the logged JSON shows the object as
        // it is when the task runs.
        if (SdkEntry.isDebugBuild()) {
            // Logs the converted config as JSON on a background task
            BackgroundExecutor2.executeAsync(() -> {
                // The task times itself from its own start, separately from the enclosing method.
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adStrategyConfig));
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1715239179849L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyConfig;
    }

    /**
     * Converts the impression limits in two levels: each entry keeps its adPositionType, and its
     * platform limits go through convertPlatformLimits. A null outer list gives null.
     */
    private static List<AdStrategyConfig.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (list == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1715239179849L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimitVO : list) {
            AdStrategyConfig.ImpressionLimit impressionLimit = new AdStrategyConfig.ImpressionLimit();
            impressionLimit.adPositionType = impressionLimitVO.getAdPositionType();
            // An empty inner list gives an empty platformLimits list, not null.
            impressionLimit.platformLimits = convertPlatformLimits(impressionLimitVO.getPlatformLimitsList());
            arrayList.add(impressionLimit);
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1715239179849L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }
}
