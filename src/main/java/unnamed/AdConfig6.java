/*
 * Holds the SDK's start-up ad settings as one value, made through the nested Builder and read
 * under several names. build() takes each field as set on the builder; for the nineteen fields
 * that carry a Set flag, an untouched field instead gets the value of the matching static default
 * method, and all fields then go to the one constructor in a fixed order. Plain get/is getters
 * return the stored field. The resolve getters first look an id up in AdSourceConfigManager's
 * table through resolveAdSourceId and fall back to the stored field. The short aliases near the
 * end route other callers' names onto these getters, and buildBuilder goes the other way, seeding
 * a Builder from a built config.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor is public but takes every field positionally. Builder.build() is the path that
 * substitutes defaults, so a direct constructor call gets exactly what it passes, with no defaults
 * for unset values.
 */
public class AdConfig6 {

    public static final int MODE_DEFAULT = 0;

    public static final int MODE_SPLASH = 2;

    public static final int MODE_NATIVE = 1;

    public static final int MODE_OTHER = 1;

    /**
     * When the builder never called setAdType, this is 1 from defaultAdType. Because build()
     * checks adTypeSet rather than the value, setAdType(0) keeps 0.
     */
    private int adType;
    /**
     * No Set flag or default method exists for this field, so a builder that never called
     * setEnabled yields false.
     */
    private boolean enabled;
    private String appName;
    /**
     * The raw value is the fallback for resolveAppCode, and through it getLabelRef, which return
     * the table's appId for the source when one is present.
     */
    private String appCode;
    private String sourceKey;
    private String adPosition;
    private String unitId;
    private String pageName;
    /**
     * Returned as stored by getPlacementId; no resolver and no default apply, so an unset builder
     * leaves it null.
     */
    private String placementId;
    private String title;
    private String subDesc;
    private String channel;
    private String label;
    private String version;
    private String packageName;
    private int priority;
    /**
     * Has no Set flag: an unset builder gives 0 here, and getTimeout returns that 0 unchanged.
     */
    private int timeout;
    private String extra;
    private String tag;
    /**
     * Kept as the SdkEntry.Task object the builder received. getConfigType returns the same
     * reference, with no default.
     */
    private SdkEntry.Task configType;
    private String bidId;
    private String fallback;
    private String extraKey;
    private String nameTag;
    private String serverUrl;
    private String extras;
    private String redirect;
    /**
     * Resolved with idType 1, which takes the table entry's appKey. groupName, errorText,
     * serverUrl and fallback are resolved the same way; the other fields that have a resolver use
     * idType 0, the appId.
     */
    private String scene;
    private String sceneCode;
    private String groupName;
    /**
     * Defaults to true from defaultAutoLoad when the builder never set it. prefetchAd reports the
     * same flag.
     */
    private boolean autoLoad;
    /**
     * When setReportId never ran, build() fills this from defaultReportId, which takes a fixed
     * string from the shared string source rather than from the builder.
     */
    private String reportId;
    private String failTag;
    /**
     * The builder's list is stored by reference with no copy. Changes made through the caller's
     * list, or through the list getTags returns, are therefore visible here.
     */
    private List<String> tags;
    /**
     * The only field besides channel, fullscreen, subDesc, listener and settings that a built
     * config can change: setCacheEnabled writes it directly.
     */
    private boolean hasCache;
    private boolean hasLoaded;
    private String mediaId;
    private String bannerUrl;
    private String sdkVersion;
    private String splashTag;
    private String logTag;
    private String cacheToken;
    private String adSource;
    private boolean showSplash;
    private boolean silent;
    /**
     * Defaults to false. isLegacyFlag and its alias isRequestDisabled both return it.
     */
    @Deprecated
    private boolean legacyFlag;
    /**
     * getTitleText returns this raw value, while getDisplayTitle replaces a null or empty value
     * with fixed text. AdComponentService.init passes getTitleText to InitConfig.setAppId.
     */
    private String titleText;
    private String desc;
    private String subtitle;
    private String accountId;
    private String errorText;
    private boolean pending;
    private boolean adTag;
    /**
     * Defaults to -1 when unset, unlike maxRetry, which defaults to 0. The two counts therefore
     * start from different values on an untouched builder.
     */
    private int retryCount;
    /**
     * Defaults to false. isDebug and getAppCode both return this boolean.
     */
    private boolean logEnabled;
    private boolean networkOnly;
    private String adUrl;
    private boolean loadMode;
    /**
     * Holds a Class object, not an instance. getAdClass and getServiceClass return it as given,
     * and it stays null when never set.
     */
    private Class<? extends BaseComponent> adClass;
    private Class<? extends AdHandler> handlerClass;
    private AdListener3 listener;
    private AdSettings settings;
    /**
     * A Class reference returned by getActivityClass and by the alias initSdkComponents. No
     * default applies, so it stays null when never set.
     */
    private Class<? extends Activity> activityClass;
    private AdExtras extrasHolder;
    private String spareTag;
    private String shownText;
    private boolean exposed;
    /**
     * Defaults to null, not to an empty array. Whether this array is set has no bearing on
     * hasLogConfigs, which has its own flag and default.
     */
    private LogConfigE[] logConfigs;
    private boolean clickable;
    /**
     * Defaults to 0. getExtraIndex returns the same value.
     */
    private int sortIndex;
    private List<String> backupIds;
    /**
     * Defaults to 0. getConfigVersion returns the same value.
     */
    private int maxRetry;
    private StringSigner tracker;
    /**
     * Defaults to true. isReportDisabled returns its negation, so an untouched config reports
     * false there.
     */
    private boolean hasReport;
    private boolean fullscreen;
    private boolean hasLogConfigs;
    /**
     * When setAdMap never ran, build() gives each config its own new empty HashMap.
     * getCachedBackups reads from this map by key.
     */
    private Map<String, List<String>> adMap;

    /**
     * Stores each argument exactly as received, with no null checks or copies. The lists, the
     * log-config array and the map are therefore shared with whoever passed them. The parameter
     * order must match the call in Builder.build() one for one: two adjacent parameters of the
     * same type swapped there would still compile but cross the fields.
     */
    public AdConfig6(int adType, boolean enabled, String appName, String appCode, String sourceKey,
                     String adPosition, String unitId, String pageName, String placementId, String title,
                     String subDesc, String channel, String label, String version, String packageName,
                     int priority, int timeout, String extra, String tag, SdkEntry.Task configType,
                     String bidId, String fallback, String extraKey, String nameTag, String serverUrl,
                     String extras, String redirect, String scene, String sceneCode, String groupName,
                     boolean autoLoad, String reportId, String failTag, List<String> tags, boolean hasCache,
                     boolean hasLoaded, String mediaId, String bannerUrl, String sdkVersion, String splashTag,
                     String logTag, String cacheToken, String adSource, boolean showSplash, boolean silent,
                     boolean legacyFlag, String titleText, String desc, String subtitle, String accountId,
                     String errorText, boolean pending, boolean adTag, int retryCount, boolean logEnabled,
                     boolean networkOnly, String adUrl, boolean loadMode, Class<? extends BaseComponent> adClass,
                     Class<? extends AdHandler> handlerClass, AdListener3 listener, AdSettings settings,
                     Class<? extends Activity> activityClass, AdExtras extrasHolder, String spareTag,
                     String shownText, boolean exposed, LogConfigE[] logConfigs, boolean clickable,
                     int sortIndex, List<String> backupIds, int maxRetry, StringSigner tracker,
                     boolean hasReport, boolean fullscreen, boolean hasLogConfigs,
                     Map<String, List<String>> adMap) {
        this.adType = adType;
        this.enabled = enabled;
        this.appName = appName;
        this.appCode = appCode;
        this.sourceKey = sourceKey;
        this.adPosition = adPosition;
        this.unitId = unitId;
        this.pageName = pageName;
        this.placementId = placementId;
        this.title = title;
        this.subDesc = subDesc;
        this.channel = channel;
        this.label = label;
        this.version = version;
        this.packageName = packageName;
        this.priority = priority;
        this.timeout = timeout;
        this.extra = extra;
        this.tag = tag;
        this.configType = configType;
        this.bidId = bidId;
        this.fallback = fallback;
        this.extraKey = extraKey;
        this.nameTag = nameTag;
        this.serverUrl = serverUrl;
        this.extras = extras;
        this.redirect = redirect;
        this.scene = scene;
        this.sceneCode = sceneCode;
        this.groupName = groupName;
        this.autoLoad = autoLoad;
        this.reportId = reportId;
        this.failTag = failTag;
        this.tags = tags;
        this.hasCache = hasCache;
        this.hasLoaded = hasLoaded;
        this.mediaId = mediaId;
        this.bannerUrl = bannerUrl;
        this.sdkVersion = sdkVersion;
        this.splashTag = splashTag;
        this.logTag = logTag;
        this.cacheToken = cacheToken;
        this.adSource = adSource;
        this.showSplash = showSplash;
        this.silent = silent;
        this.legacyFlag = legacyFlag;
        this.titleText = titleText;
        this.desc = desc;
        this.subtitle = subtitle;
        this.accountId = accountId;
        this.errorText = errorText;
        this.pending = pending;
        this.adTag = adTag;
        this.retryCount = retryCount;
        this.logEnabled = logEnabled;
        this.networkOnly = networkOnly;
        this.adUrl = adUrl;
        this.loadMode = loadMode;
        this.adClass = adClass;
        this.handlerClass = handlerClass;
        this.listener = listener;
        this.settings = settings;
        this.activityClass = activityClass;
        this.extrasHolder = extrasHolder;
        this.spareTag = spareTag;
        this.shownText = shownText;
        this.exposed = exposed;
        this.logConfigs = logConfigs;
        this.clickable = clickable;
        this.sortIndex = sortIndex;
        this.backupIds = backupIds;
        this.maxRetry = maxRetry;
        this.tracker = tracker;
        this.hasReport = hasReport;
        this.fullscreen = fullscreen;
        this.hasLogConfigs = hasLogConfigs;
        this.adMap = adMap;
    }

    // 以下静态方法提供 Builder 未设置字段时使用的默认值

    private static boolean defaultHasLogConfigs() {
        // Like every member of this class, the body reads the clock before and after and prints
        // only when the difference passes a fixed bound. result is assigned before that check and
        // returned untouched, so only the middle line decides the value. This default is false, so
        // isHasLogConfigs reports false when setHasLogConfigs never ran, even if logConfigs was
        // set.
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The public get… defaults are what Builder.build() calls. Each delegates to a private
     * default… method that holds the literal. fullscreen thus starts false unless setFullscreen
     * ran on the builder or on the instance.
     */
    public static boolean getDefaultFullscreen() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultFullscreen();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * One of only two boolean defaults that is true; the other is hasReport. An empty builder
     * therefore gives autoLoad true, which prefetchAd also returns.
     */
    private static boolean defaultAutoLoad() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields true through defaultHasReport. isReportDisabled on a config whose builder never
     * called setHasReport therefore returns false.
     */
    public static boolean getDefaultHasReport() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultHasReport();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields false through defaultLegacyFlag, so isRequestDisabled is false unless
     * setLegacyFlag(true) ran on the builder.
     */
    public static boolean getDefaultLegacyFlag() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultLegacyFlag();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * build() calls this only when autoLoadSet is false, so an explicit setAutoLoad(false) is
     * never replaced by this true.
     */
    public static boolean getDefaultAutoLoad() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultAutoLoad();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only consulted by build() for a builder whose hasLogConfigsSet is false.
     */
    public static boolean getDefaultHasLogConfigs() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultHasLogConfigs();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields 0 through defaultSortIndex, the value getSortIndex and getExtraIndex report for an
     * untouched builder.
     */
    public static int getDefaultSortIndex() {
        long startTimestamp = System.currentTimeMillis();
        int result = defaultSortIndex();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The literal behind getDefaultLegacyFlag. It is false, matching the Java default, so an unset
     * and an explicit false legacyFlag end up equal.
     */
    private static boolean defaultLegacyFlag() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Equivalent to new Builder(): every Set flag starts false. Calling build() at once gives the
     * all-default config, with adType 1, autoLoad and hasReport true, retryCount -1, maxRetry and
     * sortIndex 0, logConfigs null, a new empty adMap, and every other boolean false.
     */
    public static AdConfig6.Builder createBuilder() {
        long startTimestamp = System.currentTimeMillis();
        AdConfig6.Builder result = new AdConfig6.Builder();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields false through defaultLogEnabled, so isDebug and getAppCode are false unless
     * setLogEnabled(true) ran.
     */
    public static boolean getDefaultLogEnabled() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultLogEnabled();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 1 is the adType an untouched builder produces. getDefaultAdType is the public path build()
     * takes to it.
     */
    private static int defaultAdType() {
        long startTimestamp = System.currentTimeMillis();
        int result = 1;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The literal true behind getDefaultHasReport.
     */
    private static boolean defaultHasReport() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields -1 through defaultRetryCount. build() uses it only when retryCountSet is false.
     */
    public static int getDefaultRetryCount() {
        long startTimestamp = System.currentTimeMillis();
        int result = defaultRetryCount();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 优先返回服务端下发的广告源配置（按大写名称查找），取不到时返回默认值。
     * idType：-1 直接返回默认值，0 取 appId，1 取 appKey，2 取 appSecret
     */
    private String resolveAdSourceId(String defaultId, String sourceName, int idType) {
        // The clock read here serves the same elapsed check as elsewhere. Each of the three return
        // paths repeats the check before returning.
        long startTimestamp = System.currentTimeMillis();
        // -1 skips the table entirely and returns the stored id even when the table holds one. The
        // resolvers in this class pass 0 or 1, never -1.
        if (idType == -1) {
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return defaultId;
        }

        // The table is fetched on every call and not cached here. A resolver called after
        // AdSourceConfigManager's table changes therefore sees the new entry at once.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        // String.toUpperCase uses the default locale, and the lookup after it is an exact match. A
        // table key stored in mixed or lower case therefore never matches any source name passed
        // here.
        String key = sourceName.toUpperCase();

        // containsKey followed by get: a key that is present but mapped to null is caught by the
        // null check below and treated like a missing key.
        if (configs.containsKey(key)) {
            AdSourceIDConfig sourceIDConfig = configs.get(key);
            if (sourceIDConfig != null) {
                String id = null;
                // idType chooses which of the entry's three ids to take. Any other value leaves id
                // null, which the empty test treats as missing; for example, idType 3 falls
                // through to defaultId.
                switch (idType) {
                    case 0:
                        id = sourceIDConfig.appId;
                        break;
                    case 1:
                        id = sourceIDConfig.appKey;
                        break;
                    case 2:
                        id = sourceIDConfig.appSecret;
                        break;
                    default:
                        break;
                }
                // TextUtils.isEmpty is true for null and for a zero-length id. Either way, the
                // code skips the table's value and falls through to the stored default.
                if (!TextUtils.isEmpty(id)) {
                    LogHelper.debug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                            lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + sourceName
                                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + id);
                    long elapsed = System.currentTimeMillis() - startTimestamp;
                    if (elapsed > 1715239180050L) {
                        System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return id;
                }
            }
        }

        // Reached in three cases: the key is absent, the entry is null, or the chosen id is empty.
        // This debug log records that the stored id was used instead.
        LogHelper.debug(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}),
                lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + sourceName
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + defaultId);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // defaultId is the builder's field and is null when its setter never ran. A resolver can
        // therefore return null when the table has no usable entry.
        return defaultId;
    }

    /**
     * Raw Map return type. Each call gives a new HashMap from createEmptyMap, so two configs built
     * without setAdMap never share a map.
     */
    public static Map getDefaultMap() {
        long startTimestamp = System.currentTimeMillis();
        Map<String, List<String>> result = createEmptyMap();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields 0 through defaultMaxRetry for a builder where setMaxRetry never ran.
     */
    public static int getDefaultMaxRetry() {
        long startTimestamp = System.currentTimeMillis();
        int result = defaultMaxRetry();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields null, not an empty array, so getLogConfigs on an untouched config returns null.
     * Callers must check before iterating.
     */
    public static LogConfigE[] getDefaultLogConfigs() {
        long startTimestamp = System.currentTimeMillis();
        LogConfigE[] result = defaultLogConfigs();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields false through defaultExposed; build() calls it only when exposedSet is false.
     */
    public static boolean getDefaultExposed() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultExposed();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Yields false through defaultSilent; build() calls it only when silentSet is false.
     */
    public static boolean getDefaultSilent() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultSilent();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False, the same as the Java default, so exposed reads alike whether the builder left it
     * unset or set it to false.
     */
    private static boolean defaultExposed() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False, which isLoadMode and its alias isReadyToLoad report for an untouched builder.
     */
    private static boolean defaultLoadMode() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The literal behind getDefaultSilent.
     */
    private static boolean defaultSilent() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The literal behind getDefaultSortIndex.
     */
    private static int defaultSortIndex() {
        long startTimestamp = System.currentTimeMillis();
        int result = 0;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False, which isNetworkOnly reports for a builder that never called setNetworkOnly.
     */
    private static boolean defaultNetworkOnly() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The value comes from the shared string source through defaultReportId, not from any field.
     * build() takes it only when reportIdSet is false.
     */
    public static String getDefaultReportId() {
        long startTimestamp = System.currentTimeMillis();
        String result = defaultReportId();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like the reportId default, this takes its value from the shared string source through
     * defaultFailTag. build() uses it only when failTagSet is false.
     */
    public static String getDefaultFailTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = defaultFailTag();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Public path from build() to defaultLoadMode.
     */
    public static boolean getDefaultLoadMode() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultLoadMode();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 0, the starting value for getMaxRetry and getConfigVersion.
     */
    private static int defaultMaxRetry() {
        long startTimestamp = System.currentTimeMillis();
        int result = 0;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The public path build() takes to the adType default of 1.
     */
    public static int getDefaultAdType() {
        long startTimestamp = System.currentTimeMillis();
        int result = defaultAdType();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * -1 rather than 0. A builder that calls setRetryCount(0) keeps 0, because build() tests
     * retryCountSet and not the value.
     */
    private static int defaultRetryCount() {
        long startTimestamp = System.currentTimeMillis();
        int result = -1;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The literal false behind getDefaultLogEnabled.
     */
    private static boolean defaultLogEnabled() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The literal false behind getDefaultFullscreen.
     */
    private static boolean defaultFullscreen() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Public path from build() to defaultNetworkOnly.
     */
    public static boolean getDefaultNetworkOnly() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultNetworkOnly();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a new, mutable HashMap. Entries added to it through getAdMap stay in that config's
     * map and are read back by getCachedBackups.
     */
    private static Map<String, List<String>> createEmptyMap() {
        long startTimestamp = System.currentTimeMillis();
        HashMap<String, List<String>> result = new HashMap<>();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * False, so isAdTag and its alias isToastEnabled report false unless setAdTag(true) ran.
     */
    private static boolean defaultAdTag() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The failTag default is taken from the shared string source rather than written as a literal
     * here.
     */
    private static String defaultFailTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean getDefaultAdTag() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = defaultAdTag();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An explicit null. It becomes the config's logConfigs whenever setLogConfigs never ran.
     */
    private static LogConfigE[] defaultLogConfigs() {
        long startTimestamp = System.currentTimeMillis();
        LogConfigE[] result = null;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Like failTag, the reportId default comes from the shared string source.
     */
    private static String defaultReportId() {
        long startTimestamp = System.currentTimeMillis();
        String result = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Plain getters like this one return the field as stored. For a config from build(), that is
     * either the builder's value or the default chosen there.
     */
    public int getAdType() {
        long startTimestamp = System.currentTimeMillis();
        int result = adType;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isClickable() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = clickable;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Class<? extends Activity> getActivityClass() {
        long startTimestamp = System.currentTimeMillis();
        Class<? extends Activity> result = activityClass;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFullscreen() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = fullscreen;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFailTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = failTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSubtitle() {
        long startTimestamp = System.currentTimeMillis();
        String result = subtitle;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses idType 1, so it returns the table entry's appKey for the source, or scene when there is
     * none. resolveMediaText returns the same result.
     */
    public String resolveScene() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(scene, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getReportId() {
        long startTimestamp = System.currentTimeMillis();
        String result = reportId;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else splashTag. resolveShowSplash and getSessionTime
     * both reach this method.
     */
    public String resolveSplashTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(splashTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null or an empty titleText both give the fixed text. getTitleText instead returns the raw
     * field, so the two differ exactly when titleText is null or empty.
     */
    public String getDisplayTitle() {
        long startTimestamp = System.currentTimeMillis();
        String result = TextUtils.isEmpty(titleText)
                ? lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) : titleText;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getExtra() {
        long startTimestamp = System.currentTimeMillis();
        String result = extra;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else sourceKey. resolveIconSource returns this
     * result.
     */
    public String resolveSourceKey() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(sourceKey, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSpareTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = spareTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isHasLogConfigs() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = hasLogConfigs;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else bidId.
     */
    public String resolveBidId() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(bidId, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else cacheToken.
     */
    public String resolveCacheToken() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(cacheToken, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else sceneCode.
     */
    public String resolveSceneCode() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(sceneCode, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPending() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = pending;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getMediaId() {
        long startTimestamp = System.currentTimeMillis();
        String result = mediaId;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else accountId.
     */
    public String resolveAccountId() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(accountId, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appKey (idType 1) for the source, else groupName.
     */
    public String resolveGroupName() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(groupName, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSubDesc() {
        long startTimestamp = System.currentTimeMillis();
        String result = subDesc;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * true unless the builder called setHasReport(false), because the default is true.
     */
    public boolean isHasReport() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = hasReport;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getChannel() {
        long startTimestamp = System.currentTimeMillis();
        String result = channel;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else redirect.
     */
    public String resolveRedirect() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(redirect, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdUrl() {
        long startTimestamp = System.currentTimeMillis();
        String result = adUrl;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Changes only this instance. A Builder made earlier by buildBuilder keeps the channel string
     * it copied, so building from it restores the old channel.
     */
    public void setChannel(String channel) {
        long startTimestamp = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the table's appKey (idType 1) for the source, else errorText.
     */
    public String resolveErrorText() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(errorText, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getTimeout() {
        long startTimestamp = System.currentTimeMillis();
        int result = timeout;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority() {
        long startTimestamp = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLogTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = logTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isAdTag() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = adTag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads no field of this config. It asks SdkEntry on every call, so every config returns the
     * same answer at a given moment.
     */
    public String getSettingsAppId() {
        long startTimestamp = System.currentTimeMillis();
        String result = SdkEntry.getSettingsAppId();
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the AdSettings reference the builder or setSettings supplied, with no default.
     */
    public AdSettings getSettings() {
        long startTimestamp = System.currentTimeMillis();
        AdSettings result = settings;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public SdkEntry.Task getConfigType() {
        long startTimestamp = System.currentTimeMillis();
        SdkEntry.Task result = configType;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPackageName() {
        long startTimestamp = System.currentTimeMillis();
        String result = packageName;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this config and in any
     * config that shares the same list.
     */
    public List<String> getTags() {
        long startTimestamp = System.currentTimeMillis();
        List<String> result = tags;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else unitId.
     */
    public String resolveUnitId() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(unitId, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getVersion() {
        long startTimestamp = System.currentTimeMillis();
        String result = version;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long startTimestamp = System.currentTimeMillis();
        String result = placementId;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isSilent() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = silent;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isAutoLoad() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = autoLoad;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The array itself, null by default. Changes to its elements show in every config that shares
     * it.
     */
    public LogConfigE[] getLogConfigs() {
        long startTimestamp = System.currentTimeMillis();
        LogConfigE[] result = logConfigs;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 用当前配置的全部字段创建构造器
     */
    public Builder buildBuilder() {
        // Every setter called here marks its Set flag, so build() on the result never substitutes
        // a default. A config whose adType fell back to 1 copies as an explicit 1. The lists, the
        // array, the map, the listener and the settings pass by reference, so the new config
        // shares them with this one.
        long startTimestamp = System.currentTimeMillis();
        Builder result = new Builder()
                .setAdType(adType)
                .setEnabled(enabled)
                .setAppName(appName)
                .setAppCode(appCode)
                .setSourceKey(sourceKey)
                .setAdPosition(adPosition)
                .setUnitId(unitId)
                .setPageName(pageName)
                .setPlacementId(placementId)
                .setTitle(title)
                .setSubDesc(subDesc)
                .setChannel(channel)
                .setLabel(label)
                .setVersion(version)
                .setPackageName(packageName)
                .setPriority(priority)
                .setTimeout(timeout)
                .setExtra(extra)
                .setTag(tag)
                .setConfigType(configType)
                .setBidId(bidId)
                .setFallback(fallback)
                .setExtraKey(extraKey)
                .setNameTag(nameTag)
                .setServerUrl(serverUrl)
                .setExtras(extras)
                .setRedirect(redirect)
                .setScene(scene)
                .setSceneCode(sceneCode)
                .setGroupName(groupName)
                .setAutoLoad(autoLoad)
                .setReportId(reportId)
                .setFailTag(failTag)
                .setTags(tags)
                .setHasCache(hasCache)
                .setHasLoaded(hasLoaded)
                .setMediaId(mediaId)
                .setBannerUrl(bannerUrl)
                .setSdkVersion(sdkVersion)
                .setSplashTag(splashTag)
                .setLogTag(logTag)
                .setCacheToken(cacheToken)
                .setAdSource(adSource)
                .setShowSplash(showSplash)
                .setSilent(silent)
                .setLegacyFlag(legacyFlag)
                .setTitleText(titleText)
                .setDesc(desc)
                .setSubtitle(subtitle)
                .setAccountId(accountId)
                .setErrorText(errorText)
                .setPending(pending)
                .setAdTag(adTag)
                .setRetryCount(retryCount)
                .setLogEnabled(logEnabled)
                .setNetworkOnly(networkOnly)
                .setAdUrl(adUrl)
                .setLoadMode(loadMode)
                .setAdClass(adClass)
                .setHandlerClass(handlerClass)
                .setListener(listener)
                .setSettings(settings)
                .setActivityClass(activityClass)
                .setExtrasHolder(extrasHolder)
                .setSpareTag(spareTag)
                .setShownText(shownText)
                .setExposed(exposed)
                .setLogConfigs(logConfigs)
                .setClickable(clickable)
                .setSortIndex(sortIndex)
                .setBackupIds(backupIds)
                .setMaxRetry(maxRetry)
                .setTracker(tracker)
                .setHasReport(hasReport)
                .setFullscreen(fullscreen)
                .setHasLogConfigs(hasLogConfigs)
                .setAdMap(adMap);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAppName() {
        long startTimestamp = System.currentTimeMillis();
        String result = appName;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else nameTag.
     */
    public String resolveNameTag() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(nameTag, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBannerUrl() {
        long startTimestamp = System.currentTimeMillis();
        String result = bannerUrl;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNetworkOnly() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = networkOnly;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The StringSigner given to the builder, returned as the same reference.
     */
    public StringSigner getTracker() {
        long startTimestamp = System.currentTimeMillis();
        StringSigner result = tracker;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getShownText() {
        long startTimestamp = System.currentTimeMillis();
        String result = shownText;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else appCode. getLabelRef returns this result.
     */
    public String resolveAppCode() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(appCode, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike Builder.setFullscreen, this sets no flag; it just overwrites the field on this
     * instance.
     */
    public void setFullscreen(boolean fullscreen) {
        long startTimestamp = System.currentTimeMillis();
        this.fullscreen = fullscreen;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public Class<? extends AdHandler> getHandlerClass() {
        long startTimestamp = System.currentTimeMillis();
        Class<? extends AdHandler> result = handlerClass;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The same map instance the config holds. Entries put into it are what getCachedBackups later
     * finds.
     */
    public Map<String, List<String>> getAdMap() {
        long startTimestamp = System.currentTimeMillis();
        Map<String, List<String>> result = adMap;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPageName() {
        long startTimestamp = System.currentTimeMillis();
        String result = pageName;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle() {
        long startTimestamp = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isHasLoaded() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = hasLoaded;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLogEnabled() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = logEnabled;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public List<String> getBackupIds() {
        long startTimestamp = System.currentTimeMillis();
        List<String> result = backupIds;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getMaxRetry() {
        long startTimestamp = System.currentTimeMillis();
        int result = maxRetry;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else extraKey.
     */
    public String resolveExtraKey() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(extraKey, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getSortIndex() {
        long startTimestamp = System.currentTimeMillis();
        int result = sortIndex;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else adPosition.
     */
    public String resolveAdPosition() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(adPosition, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appKey (idType 1) for the source, else serverUrl. getServerUrl skips the
     * table and returns the raw field.
     */
    public String resolveServerUrl() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(serverUrl, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Also reached through setToken, so a token set that way is what getSubDesc then returns.
     */
    public void setSubDesc(String subDesc) {
        long startTimestamp = System.currentTimeMillis();
        this.subDesc = subDesc;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the table's appKey (idType 1) for the source, else fallback.
     */
    public String resolveFallback() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(fallback, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getRetryCount() {
        long startTimestamp = System.currentTimeMillis();
        int result = retryCount;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returned unchanged, and also through getExtrasText.
     */
    public String getExtras() {
        long startTimestamp = System.currentTimeMillis();
        String result = extras;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the listener on this instance only. A Builder made earlier by buildBuilder keeps
     * the old reference.
     */
    public void setListener(AdListener3 listener) {
        long startTimestamp = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the table's appId for the source, else adSource.
     */
    public String resolveAdSource() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(adSource, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the settings reference on this instance. getSettings returns the new reference from
     * then on.
     */
    public void setSettings(AdSettings settings) {
        long startTimestamp = System.currentTimeMillis();
        this.settings = settings;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the deprecated field as stored, false by default. isRequestDisabled is the same read
     * under another name.
     */
    @Deprecated
    public boolean isLegacyFlag() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = legacyFlag;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getDesc() {
        long startTimestamp = System.currentTimeMillis();
        String result = desc;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isHasCache() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = hasCache;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isExposed() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = exposed;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoadMode() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = loadMode;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for a key the map lacks; a default map is empty, so every key gives null. If
     * the builder was given setAdMap(null), adMap is null and this call throws
     * NullPointerException.
     */
    public List<String> getCachedBackups(String key) {
        long startTimestamp = System.currentTimeMillis();
        List<String> result = adMap.get(key);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdExtras getExtrasHolder() {
        long startTimestamp = System.currentTimeMillis();
        AdExtras result = extrasHolder;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes the table's appId for the source, else sdkVersion.
     */
    public String resolveSdkVersion() {
        long startTimestamp = System.currentTimeMillis();
        String result = resolveAdSourceId(sdkVersion, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180050L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long startTimestamp = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Class<? extends BaseComponent> getAdClass() {
        long startTimestamp = System.currentTimeMillis();
        Class<? extends BaseComponent> result = adClass;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdListener3 getListener() {
        long startTimestamp = System.currentTimeMillis();
        AdListener3 result = listener;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isShowSplash() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = showSplash;
        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1715239180051L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // The members below are the names the SDK initialisers, the vendor loaders and the WeChat entry
    // call this configuration by; each answers with the value kept under this class's own name.

    /** WeChat app id (WXEntryActivity, the pay handler). */
    public String resetAds() { return getMediaId(); }

    /** Baidu app sid: the initialiser's and the loaders' {@code setAppSid}. */
    public String resolveShowSplash() { return resolveSplashTag(); }

    /**
     * A second alias over resolveShowSplash, so it too returns the splash id resolved with idType
     * 0.
     */
    public String getSessionTime() { return resolveShowSplash(); }

    /** GDT app id. */
    public String getLabelRef() { return resolveAppCode(); }

    /** Kuaishou app id, app key and web key. */
    public String resolveIconSource() { return resolveSourceKey(); }

    /**
     * Forwards to resolveScene, so it uses idType 1 and the table's appKey.
     */
    public String resolveMediaText() { return resolveScene(); }

    /**
     * Forwards to getExtras, the raw extras string with no table lookup.
     */
    public String getExtrasText() { return getExtras(); }

    /** The ad SDKs' debug switch. */
    public boolean isDebug() { return isLogEnabled(); }

    /**
     * Returns the boolean logEnabled flag through isDebug, not the appCode field. resolveAppCode
     * is the method that returns the appCode id.
     */
    public boolean getAppCode() { return isDebug(); }

    /**
     * Reads adTag, so it is false unless setAdTag(true) ran on the builder.
     */
    public boolean isToastEnabled() { return isAdTag(); }

    /**
     * Reads autoLoad, so it is true on an untouched config.
     */
    public boolean prefetchAd() { return isAutoLoad(); }

    // The session, privacy, stats and launch code's names (AppContext.getSettings()), paired by type.

    public AdExtras getUserId() { return getExtrasHolder(); }

    /**
     * Writes subDesc through setSubDesc; getSubDesc returns the token afterwards.
     */
    public void setToken(String token) { setSubDesc(token); }

    /**
     * Reads the field directly, without the clock wrapper, and may return null. getDisplayTitle
     * substitutes fixed text in that case.
     */
    public String getTitleText() { return titleText; }

    /**
     * The raw serverUrl with no table lookup, unlike resolveServerUrl.
     */
    public String getServerUrl() { return serverUrl; }

    public String getExtraInfo() { return getExtra(); }

    /**
     * Returns pageName.
     */
    public String getProductId() { return getPageName(); }

    /**
     * Returns spareTag.
     */
    public String getSecretKey() { return getSpareTag(); }

    /**
     * Returns shownText.
     */
    public String getDeviceName() { return getShownText(); }

    /**
     * Returns bannerUrl.
     */
    public String getAdId() { return getBannerUrl(); }

    /**
     * Returns the activity Class reference from getActivityClass; it starts nothing itself.
     */
    public Class<? extends Activity> initSdkComponents() { return getActivityClass(); }

    /**
     * Returns the adClass reference from getAdClass.
     */
    public Class<? extends BaseComponent> getServiceClass() { return getAdClass(); }

    public AdListener3 getListenerHolder() { return getListener(); }

    /**
     * Returns the stored backupIds list itself, null when never set.
     */
    public List<String> getBackupList() { return getBackupIds(); }

    /**
     * sortIndex, 0 by default.
     */
    public int getExtraIndex() { return getSortIndex(); }

    /**
     * maxRetry, 0 by default.
     */
    public int getConfigVersion() { return getMaxRetry(); }

    /**
     * hasLoaded has no Set flag, so this is false unless setHasLoaded(true) ran on the builder.
     */
    public boolean isReady() { return isHasLoaded(); }

    /**
     * loadMode, false by default.
     */
    public boolean isReadyToLoad() { return isLoadMode(); }

    /**
     * The negation of hasReport. With the default of true, an untouched config returns false.
     */
    public boolean isReportDisabled() { return !isHasReport(); }

    /**
     * pending has no Set flag, so this is false unless setPending(true) ran on the builder.
     */
    public boolean isInitializing() { return isPending(); }

    /**
     * Returns the deprecated legacyFlag, false by default.
     */
    public boolean isRequestDisabled() { return isLegacyFlag(); }

    /** The SDK's test mode and test server, as its start-up configuration has them. */
    public boolean isTestMode() { return AppContext.getInitConfig().isTestMode(); }

    /**
     * Reads AppContext, not this config, so every config gives the same answer.
     */
    public boolean isTestServer() { return !AppContext.isProduction(); }

    /**
     * Writes hasCache directly and has no clock wrapper. isHasCache returns the new value at once.
     */
    public void setCacheEnabled(boolean enabled) { this.hasCache = enabled; }

    /**
     * Collects fields one setter at a time, and each setter returns this for chaining. For
     * nineteen fields, a paired …Set boolean records that the setter ran, so build() can tell an
     * explicit false, 0 or null from an untouched field. The other fields have no flag and reach
     * the config with Java's defaults, false, 0 or null, when never set.
     */
    public static class Builder {
        private int adType;
        /**
         * Set only by setAdType and never cleared. A Builder reused after one setAdType keeps that
         * value for every later build().
         */
        private boolean adTypeSet;
        private boolean enabled;
        private String appName;
        private String appCode;
        private String sourceKey;
        private String adPosition;
        private String unitId;
        private String pageName;
        private String placementId;
        private String title;
        private String subDesc;
        private String channel;
        private String label;
        private String version;
        private String packageName;
        /**
         * No Set flag: an untouched builder passes 0.
         */
        private int priority;
        private int timeout;
        private String extra;
        private String tag;
        private SdkEntry.Task configType;
        private String bidId;
        private String fallback;
        private String extraKey;
        private String nameTag;
        private String serverUrl;
        private String extras;
        private String redirect;
        private String scene;
        private String sceneCode;
        private String groupName;
        private boolean autoLoad;
        /**
         * Lets build() keep an explicit setAutoLoad(false) instead of the default true.
         */
        private boolean autoLoadSet;
        private String reportId;
        /**
         * True after any setReportId call, including one with null, so build() then keeps that
         * null.
         */
        private boolean reportIdSet;
        private String failTag;
        private boolean failTagSet;
        private List<String> tags;
        private boolean hasCache;
        private boolean hasLoaded;
        private String mediaId;
        private String bannerUrl;
        private String sdkVersion;
        private String splashTag;
        private String logTag;
        private String cacheToken;
        private String adSource;
        private boolean showSplash;
        private boolean silent;
        private boolean silentSet;
        private boolean legacyFlag;
        private boolean legacyFlagSet;
        private String titleText;
        private String desc;
        private String subtitle;
        private String accountId;
        private String errorText;
        private boolean pending;
        private boolean adTag;
        private boolean adTagSet;
        private int retryCount;
        /**
         * Separates an explicit setRetryCount(-1) or (0) from the unset case, which would also
         * give -1.
         */
        private boolean retryCountSet;
        private boolean logEnabled;
        private boolean logEnabledSet;
        private boolean networkOnly;
        private boolean networkOnlySet;
        private String adUrl;
        private boolean loadMode;
        private boolean loadModeSet;
        private Class<? extends BaseComponent> adClass;
        private Class<? extends AdHandler> handlerClass;
        private AdListener3 listener;
        private AdSettings settings;
        private Class<? extends Activity> activityClass;
        private AdExtras extrasHolder;
        private String spareTag;
        private String shownText;
        private boolean exposed;
        private boolean exposedSet;
        private LogConfigE[] logConfigs;
        /**
         * Set even when setLogConfigs receives null, so build() keeps that null; the default is
         * null anyway.
         */
        private boolean logConfigsSet;
        private boolean clickable;
        private int sortIndex;
        private boolean sortIndexSet;
        private List<String> backupIds;
        private int maxRetry;
        private boolean maxRetrySet;
        private StringSigner tracker;
        private boolean hasReport;
        /**
         * Needed because the hasReport default is true: without the flag, an explicit false could
         * not be told apart from unset.
         */
        private boolean hasReportSet;
        private boolean fullscreen;
        private boolean fullscreenSet;
        private boolean hasLogConfigs;
        private boolean hasLogConfigsSet;
        private Map<String, List<String>> adMap;
        /**
         * When true, build() keeps this.adMap as given, even if it is null.
         */
        private boolean adMapSet;

        /**
         * Marks adTypeSet, so even setAdType(0) survives build(), where an unset adType would
         * become 1.
         */
        public Builder setAdType(int adType) {
            long startTimestamp = System.currentTimeMillis();
            this.adType = adType;
            adTypeSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No flag is kept, so build() passes this value as it stands, false if never called.
         */
        public Builder setEnabled(boolean enabled) {
            long startTimestamp = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            long startTimestamp = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppCode(String appCode) {
            long startTimestamp = System.currentTimeMillis();
            this.appCode = appCode;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSourceKey(String sourceKey) {
            long startTimestamp = System.currentTimeMillis();
            this.sourceKey = sourceKey;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdPosition(String adPosition) {
            long startTimestamp = System.currentTimeMillis();
            this.adPosition = adPosition;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUnitId(String unitId) {
            long startTimestamp = System.currentTimeMillis();
            this.unitId = unitId;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPageName(String pageName) {
            long startTimestamp = System.currentTimeMillis();
            this.pageName = pageName;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long startTimestamp = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long startTimestamp = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSubDesc(String subDesc) {
            long startTimestamp = System.currentTimeMillis();
            this.subDesc = subDesc;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long startTimestamp = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLabel(String label) {
            long startTimestamp = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVersion(String version) {
            long startTimestamp = System.currentTimeMillis();
            this.version = version;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            long startTimestamp = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No flag is kept; priority goes to the config as given, or 0 if never called.
         */
        public Builder setPriority(int priority) {
            long startTimestamp = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeout(int timeout) {
            long startTimestamp = System.currentTimeMillis();
            this.timeout = timeout;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtra(String extra) {
            long startTimestamp = System.currentTimeMillis();
            this.extra = extra;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTag(String tag) {
            long startTimestamp = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setConfigType(SdkEntry.Task configType) {
            long startTimestamp = System.currentTimeMillis();
            this.configType = configType;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBidId(String bidId) {
            long startTimestamp = System.currentTimeMillis();
            this.bidId = bidId;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFallback(String fallback) {
            long startTimestamp = System.currentTimeMillis();
            this.fallback = fallback;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtraKey(String extraKey) {
            long startTimestamp = System.currentTimeMillis();
            this.extraKey = extraKey;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setNameTag(String nameTag) {
            long startTimestamp = System.currentTimeMillis();
            this.nameTag = nameTag;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            long startTimestamp = System.currentTimeMillis();
            this.serverUrl = serverUrl;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtras(String extras) {
            long startTimestamp = System.currentTimeMillis();
            this.extras = extras;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRedirect(String redirect) {
            long startTimestamp = System.currentTimeMillis();
            this.redirect = redirect;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setScene(String scene) {
            long startTimestamp = System.currentTimeMillis();
            this.scene = scene;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSceneCode(String sceneCode) {
            long startTimestamp = System.currentTimeMillis();
            this.sceneCode = sceneCode;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setGroupName(String groupName) {
            long startTimestamp = System.currentTimeMillis();
            this.groupName = groupName;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Calling setAutoLoad(false) is the only way to get autoLoad false, since the default is
         * true.
         */
        public Builder setAutoLoad(boolean autoLoad) {
            long startTimestamp = System.currentTimeMillis();
            this.autoLoad = autoLoad;
            autoLoadSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The flag is set whatever the value, so setReportId(null) yields a null reportId rather
         * than the default.
         */
        public Builder setReportId(String reportId) {
            long startTimestamp = System.currentTimeMillis();
            this.reportId = reportId;
            reportIdSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFailTag(String failTag) {
            long startTimestamp = System.currentTimeMillis();
            this.failTag = failTag;
            failTagSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The list is kept by reference and passed through build() into the config, so both share
         * it.
         */
        public Builder setTags(List<String> tags) {
            long startTimestamp = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHasCache(boolean hasCache) {
            long startTimestamp = System.currentTimeMillis();
            this.hasCache = hasCache;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHasLoaded(boolean hasLoaded) {
            long startTimestamp = System.currentTimeMillis();
            this.hasLoaded = hasLoaded;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMediaId(String mediaId) {
            long startTimestamp = System.currentTimeMillis();
            this.mediaId = mediaId;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBannerUrl(String bannerUrl) {
            long startTimestamp = System.currentTimeMillis();
            this.bannerUrl = bannerUrl;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            long startTimestamp = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashTag(String splashTag) {
            long startTimestamp = System.currentTimeMillis();
            this.splashTag = splashTag;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogTag(String logTag) {
            long startTimestamp = System.currentTimeMillis();
            this.logTag = logTag;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheToken(String cacheToken) {
            long startTimestamp = System.currentTimeMillis();
            this.cacheToken = cacheToken;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdSource(String adSource) {
            long startTimestamp = System.currentTimeMillis();
            this.adSource = adSource;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setShowSplash(boolean showSplash) {
            long startTimestamp = System.currentTimeMillis();
            this.showSplash = showSplash;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSilent(boolean silent) {
            long startTimestamp = System.currentTimeMillis();
            this.silent = silent;
            silentSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks legacyFlagSet. Since the default is also false, only setLegacyFlag(true) changes
         * the result.
         */
        @Deprecated
        public Builder setLegacyFlag(boolean legacyFlag) {
            long startTimestamp = System.currentTimeMillis();
            this.legacyFlag = legacyFlag;
            legacyFlagSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitleText(String titleText) {
            long startTimestamp = System.currentTimeMillis();
            this.titleText = titleText;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDesc(String desc) {
            long startTimestamp = System.currentTimeMillis();
            this.desc = desc;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            long startTimestamp = System.currentTimeMillis();
            this.subtitle = subtitle;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAccountId(String accountId) {
            long startTimestamp = System.currentTimeMillis();
            this.accountId = accountId;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorText(String errorText) {
            long startTimestamp = System.currentTimeMillis();
            this.errorText = errorText;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPending(boolean pending) {
            long startTimestamp = System.currentTimeMillis();
            this.pending = pending;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdTag(boolean adTag) {
            long startTimestamp = System.currentTimeMillis();
            this.adTag = adTag;
            adTagSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks retryCountSet, so any count passed here, including -1, replaces the default -1 in
         * build().
         */
        public Builder setRetryCount(int retryCount) {
            long startTimestamp = System.currentTimeMillis();
            this.retryCount = retryCount;
            retryCountSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks logEnabledSet. The value then feeds isDebug and getAppCode on the built config.
         */
        public Builder setLogEnabled(boolean logEnabled) {
            long startTimestamp = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            logEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setNetworkOnly(boolean networkOnly) {
            long startTimestamp = System.currentTimeMillis();
            this.networkOnly = networkOnly;
            networkOnlySet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdUrl(String adUrl) {
            long startTimestamp = System.currentTimeMillis();
            this.adUrl = adUrl;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoadMode(boolean loadMode) {
            long startTimestamp = System.currentTimeMillis();
            this.loadMode = loadMode;
            loadModeSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdClass(Class<? extends BaseComponent> adClass) {
            long startTimestamp = System.currentTimeMillis();
            this.adClass = adClass;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHandlerClass(Class<? extends AdHandler> handlerClass) {
            long startTimestamp = System.currentTimeMillis();
            this.handlerClass = handlerClass;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setListener(AdListener3 listener) {
            long startTimestamp = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSettings(AdSettings settings) {
            long startTimestamp = System.currentTimeMillis();
            this.settings = settings;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long startTimestamp = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtrasHolder(AdExtras extrasHolder) {
            long startTimestamp = System.currentTimeMillis();
            this.extrasHolder = extrasHolder;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSpareTag(String spareTag) {
            long startTimestamp = System.currentTimeMillis();
            this.spareTag = spareTag;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180049L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setShownText(String shownText) {
            long startTimestamp = System.currentTimeMillis();
            this.shownText = shownText;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExposed(boolean exposed) {
            long startTimestamp = System.currentTimeMillis();
            this.exposed = exposed;
            exposedSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A null passed here stays null, as the default would also give, and an empty array stays
         * empty; the array itself is kept, not copied.
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long startTimestamp = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setClickable(boolean clickable) {
            long startTimestamp = System.currentTimeMillis();
            this.clickable = clickable;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks sortIndexSet, so build() uses this value in place of the default 0.
         */
        public Builder setSortIndex(int sortIndex) {
            long startTimestamp = System.currentTimeMillis();
            this.sortIndex = sortIndex;
            sortIndexSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBackupIds(List<String> backupIds) {
            long startTimestamp = System.currentTimeMillis();
            this.backupIds = backupIds;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            long startTimestamp = System.currentTimeMillis();
            this.maxRetry = maxRetry;
            maxRetrySet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTracker(StringSigner tracker) {
            long startTimestamp = System.currentTimeMillis();
            this.tracker = tracker;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks hasReportSet, so setHasReport(false) makes isReportDisabled return true on the
         * built config.
         */
        public Builder setHasReport(boolean hasReport) {
            long startTimestamp = System.currentTimeMillis();
            this.hasReport = hasReport;
            hasReportSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks fullscreenSet. The built config can still change the value later through its own
         * setFullscreen.
         */
        public Builder setFullscreen(boolean fullscreen) {
            long startTimestamp = System.currentTimeMillis();
            this.fullscreen = fullscreen;
            fullscreenSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHasLogConfigs(boolean hasLogConfigs) {
            long startTimestamp = System.currentTimeMillis();
            this.hasLogConfigs = hasLogConfigs;
            hasLogConfigsSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The map is stored as given. setAdMap(null) sets adMapSet, so build() keeps null instead
         * of making a new map, and getCachedBackups on that config then throws.
         */
        public Builder setAdMap(Map<String, List<String>> adMap) {
            long startTimestamp = System.currentTimeMillis();
            this.adMap = adMap;
            adMapSet = true;
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 组装配置，未设置过的字段取默认值
         */
        public AdConfig6 build() {
            // Settles each flagged field before the constructor call, one line per field. For
            // example, a builder with only setRetryCount(3) and setHasReport(false) gives
            // retryCount 3, hasReport false, adType 1, autoLoad true and maxRetry 0. The builder
            // is not reset afterwards: a second build() gives equal fields and shares the lists
            // and array, but gets its own default map when setAdMap never ran.
            long startTimestamp = System.currentTimeMillis();
            int adType = adTypeSet ? this.adType : AdConfig6.getDefaultAdType();
            boolean autoLoad = autoLoadSet ? this.autoLoad : AdConfig6.getDefaultAutoLoad();
            String reportId = reportIdSet ? this.reportId : AdConfig6.getDefaultReportId();
            String failTag = failTagSet ? this.failTag : AdConfig6.getDefaultFailTag();
            boolean silent = silentSet ? this.silent : AdConfig6.getDefaultSilent();
            boolean legacyFlag = legacyFlagSet ? this.legacyFlag : AdConfig6.getDefaultLegacyFlag();
            boolean adTag = adTagSet ? this.adTag : AdConfig6.getDefaultAdTag();
            int retryCount = retryCountSet ? this.retryCount : AdConfig6.getDefaultRetryCount();
            boolean logEnabled = logEnabledSet ? this.logEnabled : AdConfig6.getDefaultLogEnabled();
            boolean networkOnly = networkOnlySet ? this.networkOnly : AdConfig6.getDefaultNetworkOnly();
            boolean loadMode = loadModeSet ? this.loadMode : AdConfig6.getDefaultLoadMode();
            boolean exposed = exposedSet ? this.exposed : AdConfig6.getDefaultExposed();
            LogConfigE[] logConfigs = logConfigsSet ? this.logConfigs : AdConfig6.getDefaultLogConfigs();
            int sortIndex = sortIndexSet ? this.sortIndex : AdConfig6.getDefaultSortIndex();
            int maxRetry = maxRetrySet ? this.maxRetry : AdConfig6.getDefaultMaxRetry();
            boolean hasReport = hasReportSet ? this.hasReport : AdConfig6.getDefaultHasReport();
            boolean fullscreen = fullscreenSet ? this.fullscreen : AdConfig6.getDefaultFullscreen();
            boolean hasLogConfigs = hasLogConfigsSet ? this.hasLogConfigs : AdConfig6.getDefaultHasLogConfigs();
            // A raw Map local, so the raw-typed getDefaultMap result needs no cast. The
            // constructor receives it as Map<String, List<String>> through an unchecked
            // conversion.
            Map adMap = adMapSet ? this.adMap : AdConfig6.getDefaultMap();

            // The argument order mirrors the constructor's parameter list exactly. Adding a field
            // means inserting it at the same position in both places and in buildBuilder.
            AdConfig6 result = new AdConfig6(adType, enabled, appName, appCode, sourceKey, adPosition, unitId,
                    pageName, placementId, title, subDesc, channel, label, version, packageName, priority,
                    timeout, extra, tag, configType, bidId, fallback, extraKey, nameTag, serverUrl, extras,
                    redirect, scene, sceneCode, groupName, autoLoad, reportId, failTag, tags, hasCache,
                    hasLoaded, mediaId, bannerUrl, sdkVersion, splashTag, logTag, cacheToken, adSource,
                    showSplash, silent, legacyFlag, titleText, desc, subtitle, accountId, errorText, pending,
                    adTag, retryCount, logEnabled, networkOnly, adUrl, loadMode, adClass, handlerClass,
                    listener, settings, activityClass, extrasHolder, spareTag, shownText, exposed, logConfigs,
                    clickable, sortIndex, backupIds, maxRetry, tracker, hasReport, fullscreen, hasLogConfigs,
                    adMap);

            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String toString() {
            // Joins each current builder field after a label from the shared string source.
            // logConfigs goes through Arrays.deepToString, which prints the elements, or null,
            // rather than the array's identity. The nineteen Set flags are left out, so two
            // builders that differ only in which fields were set explicitly print the same.
            long startTimestamp = System.currentTimeMillis();
            String result = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adType
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + enabled
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + appName
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + appCode
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + sourceKey
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPosition
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + unitId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + pageName
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + placementId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + title
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + subDesc
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + channel
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + label
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + version
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + packageName
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + priority
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + timeout
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + extra
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + configType
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + bidId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + fallback
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + extraKey
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + nameTag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + serverUrl
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + extras
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + redirect
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + scene
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + sceneCode
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + groupName
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + autoLoad
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + reportId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + failTag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tags
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + hasCache
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + hasLoaded
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + mediaId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + bannerUrl
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + sdkVersion
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + splashTag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + logTag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cacheToken
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adSource
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + showSplash
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + silent
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + legacyFlag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + titleText
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + desc
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + subtitle
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + accountId
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + errorText
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + pending
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adTag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + retryCount
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + logEnabled
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + networkOnly
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adUrl
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loadMode
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adClass
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + handlerClass
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + listener
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + settings
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + activityClass
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + extrasHolder
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + spareTag
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + shownText
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + exposed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + clickable
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + sortIndex
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + backupIds
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + maxRetry
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tracker
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + hasReport
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + fullscreen
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + hasLogConfigs
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adMap
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTimestamp;
            if (elapsed > 1715239180050L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
