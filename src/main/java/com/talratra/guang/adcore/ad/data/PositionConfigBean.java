/*
 * Holds one position's ad settings and its two item lists, and adds a few derived reads on top of
 * plain getters and setters: isBidStrategy merges a flag with a numeric type, isEmpty checks both
 * lists together, and the nested item turns its raw price and priority text into numbers. The
 * nested HighEcpmPositionConfigItem reuses every position field for a pool's configuration and
 * adds an error message and an isSuccess switch, which ErrorPositionConfigItem turns off. The pool
 * beans in BottomAdPoolConfig and HighEcpmPositionConfigBean build their own item classes on that
 * nested class. Each setter changes only its own field and the derived reads change nothing, so
 * state moves only from a setter to the matching getter.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A position's ad configuration as the server sends it (read with fastjson): the position's own
 * settings and two lists of loader items, the waterfall ({@code adConfig}) and the bidders
 * ({@code bidConfigs}).
 */
public class PositionConfigBean {
    /**
     * Identity and naming strings of the position, its strategy, crowd and module; each is stored
     * exactly as given and stays null when never set.
     */
    private String vAdPosId;
    private String vadPosName;
    private String cpAdPosId;
    private String adPosName;
    /**
     * A numeric position type with its display name beside it; the int is 0 when never set.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * Stays 0 when never set; nothing in this class reads it.
     */
    private int showLimit;
    /**
     * The default is Integer.MAX_VALUE widened to a double, 2147483647.0, so a config that leaves
     * ecpmLimit out still carries that value and not 0.0.
     */
    private double ecpmLimit = Integer.MAX_VALUE; // no show-count limit unless the config sets one (AdLoaderFactory reads MAX_VALUE so)
    private int muted;
    private String ip;
    private String autoStrategyId;
    /**
     * Only the value 1 in bidStrategyType matters here: isBidStrategy counts it as bidding even
     * while the bidStrategy flag is false.
     */
    private int autoStrategyType;
    private int bidStrategyType;
    /**
     * These strategy flags default to false when absent, and apart from bidStrategy they are read
     * back only through their own getters.
     */
    private boolean bidStrategy;
    private boolean autoStrategy;
    private boolean algStrategy;
    private boolean usePresetCache;
    private boolean usePreStg;
    private String useLocalStgReason;
    private String limitStg;
    private String adPoolId;
    private String adPoolName;
    /**
     * Target count and interval as plain ints; both stay 0 when never set, and this class applies
     * no range to them.
     */
    private int fillAdTargetNum;
    private int intervalTime;
    /**
     * Cache behaviour flags, each false unless set; nothing in this class combines or checks them
     * against one another.
     */
    private boolean enableCache;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * Stay null until set, and the getters hand back this same list, so edits made through a
     * getter change the bean itself.
     */
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    /**
     * Maps string keys to boxed Double values, so a key may hold null; the map itself is null
     * until set.
     */
    private HashMap<String, Double> predictEcpmMap;
    /**
     * adConfig starts null while bidConfigs starts as an empty list, so getAdConfig can return
     * null on a bean that never had it set, but getBidConfigs returns a list unless
     * setBidConfigs(null) was called.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private String audienceId;
    /**
     * Both flags default to false; isBidAndSpecificOnly below reads bidAndSpecificOnly unchanged.
     */
    private boolean enableCacheHighEcpmAdPool;
    private boolean bidAndSpecificOnly;
    private String predictId;
    /**
     * Defaults to 0.0, unlike ecpmLimit, whose default is the large value above.
     */
    private double bidEcpmLimit;

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(double ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    /** Real-time bidding: set so, or the server's bid type is active (AdRequestBuilder.STATE_ACTIVE). */
    public boolean isBidStrategy() {
        // Worked cases: flag false with type 1 gives true; flag false with type 0 or 2 gives
        // false; flag true gives true whatever the type.
        return bidStrategy || bidStrategyType == 1;
    }

    public void setBidStrategy(boolean bidStrategy) {
        this.bidStrategy = bidStrategy;
    }

    public boolean isAutoStrategy() {
        return autoStrategy;
    }

    public void setAutoStrategy(boolean autoStrategy) {
        this.autoStrategy = autoStrategy;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    /** The position takes only its bidding and its own ad units, none from the shared pool (AdLoaderManager2). */
    public boolean isBidAndSpecificOnly() {
        return bidAndSpecificOnly;
    }

    public void setBidAndSpecificOnly(boolean bidAndSpecificOnly) {
        this.bidAndSpecificOnly = bidAndSpecificOnly;
    }

    /** No loader item in either list. */
    public boolean isEmpty() {
        // A null list and an empty list count alike, so adConfig null with bidConfigs empty gives
        // true, while one item in either list gives false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One loader of a position: a platform's ad id with its type, style, price and limits. */
    public static class PositionConfigItem {
        private String adId;
        private String adPlatform;
        private int adType;
        private int adStyle;
        /**
         * Boxed so a missing price stays null and can be told apart from a real 0.0; getEcpmPrice
         * flattens null to 0 for callers that need a number.
         */
        private Double thirdEcpm;
        /**
         * Kept as text and parsed again on every getPriorityS call, so the setter takes the raw
         * value and the getter returns an int.
         */
        private String priorityS;
        /**
         * Stays 0 when never set; this class does no counting against it, getRecordShowCountKey
         * only builds the key that shows are counted under.
         */
        private int maxShowCount;
        private boolean useIcon;
        private String adProductID;
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        /**
         * The item carries its own copy of the position fields; nothing here fills them from the
         * enclosing PositionConfigBean, so each holds only what was set on the item.
         */
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Unlike the position's ecpmLimit, this one defaults to 0.0.
         */
        private double ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private String adName;
        private String adTypeName;
        private boolean openShare;
        private String property;
        /**
         * Like weightL and shakeStatus below, a plain value that stays 0 when never set.
         */
        private double revealEcpm;
        private int shakeStatus;
        private int weightL;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        /** The rule's eCPM, which the converter stores as thirdEcpm; 0 when absent. */
        public double getEcpmPrice() {
            // Unboxes the stored value: thirdEcpm 12.5 gives 12.5, and null gives 0.0 without a
            // NullPointerException.
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        /** The priority level (the server's out_sort, a number sent as text); 0 when absent. */
        public int getPriorityS() {
            // Null and empty text give 0 before any parsing; other text is trimmed first, so " 3 "
            // gives 3, while text that is not a whole number, such as "3.5" or "abc", throws and
            // lands in the catch.
            try {
                return priorityS == null || priorityS.isEmpty() ? 0 : Integer.parseInt(priorityS.trim());
            } catch (NumberFormatException e) {
                // A parse failure falls back to the same 0 as missing text, so a bad value and no
                // value cannot be told apart by the caller.
                return 0;
            }
        }

        public void setPriorityS(String priorityS) {
            this.priorityS = priorityS;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public double getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(double ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        /**
         * getId, getSourceType and getPlatformName are aliases: the first returns adId, the other
         * two both return adPlatform.
         */
        public String getId() {
            return adId;
        }

        public String getSourceType() {
            return adPlatform;
        }

        public String getPlatformName() {
            return adPlatform;
        }

        /** Key under which this item's shows are counted: position, platform and ad id. */
        public String getRecordShowCountKey() {
            // Plain concatenation turns a null part into the text null: adPositionID P, adPlatform
            // X and adId 9 give P_X_9, and with adPositionID unset the key becomes null_X_9.
            return adPositionID + "_" + adPlatform + "_" + adId;
        }
    }

    /** A high-eCPM or fallback pool's configuration: a position config under a pool id. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /**
         * Public field with no default, so it is null unless the parser or a caller fills it.
         */
        public String errorMsg;

        /** False for the pools the server could not configure (the error items). */
        public boolean isSuccess() {
            // True in this class; the Success item classes here and in the pool beans inherit it,
            // and every Error item class overrides it to false.
            return true;
        }
    }

    /**
     * Adds nothing, so isSuccess stays true; the type itself is what marks a configured pool.
     */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            // False marks a pool the server could not configure, while the inherited position
            // fields keep whatever was parsed into them.
            return false;
        }
    }
}
