/*
 * Holds the settings of one ad position in a large set of private fields, filled mainly by
 * fromPositionConfig from a PositionConfigBean and read back through getters and setters. Many
 * accessors use a field other than the one their name suggests, for example setNote feeds getTag
 * and setLevel feeds getWidthValue, so a value must be read through the getter that reads the
 * field its setter wrote. Most accessors take System.currentTimeMillis before and after their work
 * and print the elapsed time with a text from StringDecoder when it exceeds a fixed constant.
 * Several duration helpers derive a span from a pair of stored time marks and return 0 when the
 * start mark is not positive. equals and hashCode cover the superclass state plus most fields
 * through their getters, and getCacheable ties both to the AdConfigManager reward switch.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
// Records the settings of an ad position.
// It fills the record from a position config bean and offers getters and setters for its values.

public class AdPositionConfig extends AdConfig5 {

    /**
     * Compile-time int constants; Java copies their values into any class that reads them, so a
     * changed value only takes effect in such a class once that class is compiled again.
     */
    public static final int KIND_PRIMARY = 1;
    public static final int KIND_TERTIARY = 3;
    public static final int LEVEL_HIGH2 = 4;
    public static final int KIND_SECONDARY = 2;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int FLAG_ON = 1;
    public static final int CODE_THREE = 3;
    public static final int LEVEL_MEDIUM = 2;
    public static final int STATE_RUNNING = 2;
    public static final int SIZE_LARGE = 4;
    public static final int STATE_NONE = 0;
    public static final int PRIORITY_LOW = 1;
    public static final int NO_VALUE = -1;
    public static final int CODE_TWO = 2;
    public static final int MAX_RETRIES = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_PRIORITY = 1;
    public static final int DEFAULT_POOL_SIZE = 4;
    public static final int DEFAULT_THREAD_COUNT = 4;
    public static final int STATE_STARTED = 1;

    /**
     * Unlike the int constants above, these texts come from StringDecoder.decode during class
     * initialization, so they are not compile-time constants and callers read the field rather
     * than an inlined copy.
     */
    public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Initialized by the same StringDecoder call as the TEXT_ fields, in declaration order, when
     * the class is first initialized.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts at -1.0. setRatio2 writes it and getRatio3 reads it, and equals compares it with
     * Double.compare, so two NaN values count as equal there.
     */
    private double ratio = -1.0;
    /**
     * Written by setTitle and returned by getLabel5; getTitle returns pageTitle instead.
     */
    private String title;
    /**
     * Both setSummary2 and setSource write this field, so whichever runs last decides what
     * getSource returns.
     */
    private String source;
    /**
     * Set by setRegionCode; getRegionCode and getUrl3 both return it, so equals and hashCode each
     * take it into account twice.
     */
    private String regionCode;
    /**
     * Set by setName3 and returned by getLabel2.
     */
    private String context;
    /**
     * Boxed start mark: setUpdatedAt stores a long here, getDeadline returns it, and
     * getRemainingWindow needs it non-null and positive. It stays null until setUpdatedAt runs.
     */
    private Long createdAt;
    /**
     * Set by setPriority5; getLimit2 returns it.
     */
    private int limit3;
    /**
     * Start mark for getRemainingDelay; setExpiryMillis writes it and getExpiryMillis returns it.
     */
    private long offset2;
    /**
     * Set by setDomain and returned by getAuthor; setAuthor writes author2.
     */
    private String author;
    /**
     * Set by setMimeType; getSource2 and getCategory both return it.
     */
    private String category;
    /**
     * Set by setOwner2; getOwner and getBundleId both return it.
     */
    private String bundleId;
    /**
     * Set by setSignature; getHost and getAppName both return it.
     */
    private String appName;
    /**
     * Primitive, so getRate never returns null although its return type is Double. setRate unboxes
     * its Double argument into this field.
     */
    private double rate;
    /**
     * Receives the cache-origin flag that fromPositionConfig passes to setActive2; isActive2
     * returns it.
     */
    private boolean active;
    /**
     * Set by setName; getName and getColor both return it.
     */
    private String color;
    /**
     * Holds the strategy name that fromPositionConfig stores through setNote; getTag and getNote
     * return it.
     */
    private String note;
    /**
     * Set by setName2 and returned by getTitle3.
     */
    private String name;
    /**
     * Nullable flag: setVisible stores it, and getStarred and isVisible return it unchanged, null
     * included.
     */
    private Boolean visible;
    /**
     * Nullable number set by setLimit and returned by getRatio; getRatio3 reads the separate ratio
     * field.
     */
    private Double limit;
    /**
     * Set by setSummary; getEmail and getCarrier return it.
     */
    private String carrier;
    /**
     * Set by setLanguage but returned by getSummary; getLanguage returns language2.
     */
    private String language;
    /**
     * Written by setEnabled2(boolean) and read by isEnabled; the nullable enabled2 field is a
     * different one.
     */
    private boolean enabled3;
    private Double secondaryLimit;
    /**
     * Set by setCode(int) and returned by getLevel; setCode(String) writes the code field instead.
     */
    private int code2;
    /**
     * Set by setNickname and returned by getCountryName.
     */
    private String countryName;
    /**
     * Receives the prediction id copied by fromPositionConfig through setPredictId.
     */
    private String predictId;
    /**
     * Set by setToken and returned by getToken2; getToken reads domain.
     */
    private String channel2;
    /**
     * Set by setNote3; getThumbnail and getBuildNumber both return it.
     */
    private String buildNumber;
    /**
     * Set by setKey and returned by getSubtitle; setSubtitle writes the subtitle field.
     */
    private String key2;
    /**
     * Set by setEnabled(boolean) and returned by getEnabled; it is separate from enabled, enabled3
     * and enabled4, which other accessors use.
     */
    private boolean active2;
    private int count3;
    /**
     * Starts at -1.0. setScore writes it, getRatio2 and getLatitude return it, and
     * getEffectiveRate falls back to it when scale is exactly 0.
     */
    private double latitude = -1.0;
    /**
     * Uptime-style mark that stays -1 until setEndTime runs. getTimeSinceDeadline,
     * getSinceDeadline, getElapsedMillis and getElapsedTime return 0 while it is not positive, and
     * getTimestamp3 returns the raw value.
     */
    private long deadline = -1L;
    /**
     * Set by setOwner; getChecksum and getChannel return it. getOwner reads bundleId instead.
     */
    private String channel;
    /**
     * Set by setMaxRetries and returned by getMaxRetries; the maxRetries field declared further
     * down is separate.
     */
    private int createdFlag;
    /**
     * Set by setPayload and returned by getExtras. The JSONObject reference is stored as given, so
     * later changes made through that reference show up here.
     */
    private JSONObject extras;
    private int count2;
    /**
     * Set by setCode(String) and returned by getUrl2; getCode returns the score text in address2.
     */
    private String code;
    /**
     * Returned by getLabel4 and getDeviceName; no statement in this class assigns it.
     */
    private String deviceName;
    /**
     * Set by setUser; getUser and getAppVersion both return it.
     */
    private String appVersion;
    /**
     * Start mark for getAvailableBudget and getRemaining2. setStartTime writes it, and
     * getTimestamp2 and getStartTime return it; a value at or below 0 makes both spans 0.
     */
    private long startTime;
    /**
     * Set by setPort; getPort and getErrorCode both return it, while the port field is separate.
     */
    private int errorCode;
    /**
     * Set by setAlias; getAlias and getAlias2 both return it.
     */
    private String alias;
    /**
     * Set by setLanguage2 and returned by getLanguage.
     */
    private String language2;
    /**
     * Set by setEnabled3 and returned by getVisible.
     */
    private boolean enabled4;
    /**
     * Set by setSuffix and returned by getCurrency.
     */
    private String currency;
    /**
     * Set by setDescription and returned by getDescription; getDescription2 reads country2.
     */
    private String description2;
    /**
     * Returned by getTitle2 and getCountry; no statement in this class assigns it.
     */
    private String country;
    /**
     * Holds the crowd id that fromPositionConfig passes to setPath2; getPath2 and getFormat return
     * it.
     */
    private String format;
    /**
     * Set by setLevel and returned by getWidthValue; getWidth returns position.
     */
    private int width;
    /**
     * Set by setSize2; getSize and getRank both return it.
     */
    private int rank;
    /**
     * Set by setCaption and returned by getAvatarUrl; getCaption reads campaign.
     */
    private String avatarUrl;
    /**
     * Read by getIndex2, which is the only method that reads it; no statement in this class
     * assigns it, so it stays 0.
     */
    private int index2;
    /**
     * Set by setOffset(long) and returned by getCreatedAt.
     */
    private long createdAt4;
    /**
     * Set by setPinned and returned by getEnabledFlag; setEnabledFlag writes enabled2.
     */
    private Boolean enabledFlag;
    /**
     * Set by setKey2 and returned by getKey.
     */
    private String key;
    /**
     * Set by setPrefix and returned by getPath3.
     */
    private String description;
    /**
     * Set by setPriority4 and returned by getBatchSize.
     */
    private int batchSize;
    /**
     * Set by setCity2 and returned by getSourceType.
     */
    private int city2;
    /**
     * Set by setVersion2 and returned by getAdId.
     */
    private String adId;
    /**
     * Text built by setRange and returned by getRangeText.
     */
    private String category2;
    /**
     * Set by setNote2 and returned by getDescription2.
     */
    private String country2;
    /**
     * Holds the module id that fromPositionConfig passes to setRegion2; getDeviceModel returns it.
     */
    private String deviceModel;
    private String message;
    /**
     * Set by setCaption2; getLabel3 and getAccountName both return it.
     */
    private String accountName;
    /**
     * End mark for getAvailableBudget; setLastAccess writes it and getTimestamp returns it.
     */
    private long createdAt2;
    /**
     * Set by setOrigin and returned by getHeader.
     */
    private String avatar;
    /**
     * Text built by setWindow and returned by getTitle.
     */
    private String pageTitle;
    /**
     * End mark for getRemainingDelay; setCreatedAt writes it and getCreatedAt2 returns it, while
     * getCreatedAt returns createdAt4.
     */
    private long createdAt3;
    /**
     * Set by setHost; getHostName and getUrl5 both return it.
     */
    private String hostName;
    /**
     * List stored by setTags2 and returned by getItems; getTags returns tags2.
     */
    private List<String> tags;
    /**
     * Set by setLabel; getToken and getDomain return it, while getLabel reads label.
     */
    private String domain;
    /**
     * Set by setPriority2; getFooter and getHeight both return it as an int.
     */
    private int height;
    /**
     * Set by setAuthor and returned by getUrl4; getAuthor reads author.
     */
    private String author2;
    /**
     * Set by setRegion and returned by getAddress; getRegion returns footer.
     */
    private String address;
    /**
     * Returned by getSummary2 and getCity; no statement in this class assigns it.
     */
    private String city;
    /**
     * Set by setSalt and returned by getCaption; getSalt returns the separate salt field.
     */
    private String campaign;
    private String comment;
    /**
     * Starts at -1. setPosition writes it, and getWidth and getPosition both return it.
     */
    private int position = -1;
    /**
     * Score text built by storeScores and returned by getCode, so equals and hashCode compare the
     * flattened text rather than the source map.
     */
    private String address2;
    /**
     * Set by setTag and returned by getHost2; getTag reads note.
     */
    private String host;
    /**
     * Set by setActive and returned by getActive; isActive reads dirty.
     */
    private boolean enabled;
    /**
     * Set by setPriority3 and returned by getBatteryLevel.
     */
    private int batteryLevel;
    /**
     * Set by setDirty; isActive and isDirty both return it.
     */
    private boolean dirty;
    /**
     * Written only through the deprecated setAlias2 and read through the deprecated getLegacyKey;
     * it still takes part in equals, hashCode and toString.
     */
    @Deprecated
    private String legacyKey;
    /**
     * setPath and setKeyword both write this field; getPath returns it.
     */
    private String keyword;
    /**
     * Holds the auto-strategy type that fromPositionConfig passes to setLevel2; getLevelValue and
     * getDepth return it, while getLevel returns code2.
     */
    private int level;
    private List<String> labels;
    /**
     * Returned by getLabel; no statement in this class assigns it.
     */
    private String label;
    /**
     * Set by setSize and returned by getIndex; setIndex writes count3.
     */
    private int index;
    private boolean pending;
    /**
     * Set by setFooter but returned by getRegion; getFooter returns height.
     */
    private String footer;
    /**
     * Starts at -1.0. setScale writes it, getRate2 and getScale return it, and getEffectiveRate
     * tries it first.
     */
    private double scale = -1.0;
    private String summary;
    private Boolean approved;
    /**
     * Set by setStartedAt and returned by getDuration; getRemaining subtracts it from deadline and
     * getRemaining2 uses it as an end mark.
     */
    private long duration;
    /**
     * Set by setCarrier2 and returned by getRevision.
     */
    private String carrier2;
    private long startTime2;
    /**
     * Starts at -1. hashCode folds the two 32-bit halves of this long together with XOR.
     */
    private long lastSeen = -1L;
    /**
     * Starts at -1.0. setThreshold2 writes it and getThresholdValue returns it, while getThreshold
     * returns speed.
     */
    private double threshold = -1.0;
    /**
     * Starts at -1.0. setThreshold3 writes it, and getFallbackRate and getAltitude return it.
     */
    private double altitude = -1.0;
    /**
     * Starts at -1.0. setRatio writes it, and getOffset and getAccuracy return it.
     */
    private double accuracy = -1.0;
    /**
     * Starts at -1.0. setThreshold writes it, and getThreshold and getSpeed return it.
     */
    private double speed = -1.0;
    /**
     * Holds the show limit that fromPositionConfig passes to setRetries; getRetries and
     * getAttempts return it.
     */
    private int attempts = 0;
    /**
     * Starts at Integer.MAX_VALUE, so getLimit returns Integer.MAX_VALUE until setPriority writes
     * a value; fromPositionConfig stores the cast eCPM limit here.
     */
    private int limit2 = Integer.MAX_VALUE;
    /**
     * Starts at -1; setSortIndex writes it and getSortIndex returns it.
     */
    private int sortIndex = -1;
    /**
     * Starts at -1. setOffset(int) writes it and getOffset2 returns it, while setOffset(long)
     * writes createdAt4.
     */
    private int offset = -1;
    /**
     * Nullable flag, null by default. setEnabledFlag writes it and getEnabled2 returns it, while
     * setEnabled2 writes enabled3.
     */
    private Boolean enabled2 = null;
    /**
     * Seeded from DebugConfig.isEnabled() each time an instance is built. setCacheable overwrites
     * it, isInitialized and isCacheable return it as stored, and getCacheable masks it with the
     * reward switch.
     */
    private boolean cacheable = DebugConfig.isEnabled();

    /**
     * Builds a fresh config and copies each bean value through one setter. Several of those
     * setters write fields whose getters have other names, so the value has to be read back
     * through the matching getter noted below. A null config throws NullPointerException at the
     * first getter call. Fields the bean does not feed keep their declared defaults, such as -1
     * for deadline and Integer.MAX_VALUE for limit2.
     */
    public static AdPositionConfig fromPositionConfig( final PositionConfigBean config ) {
       // Start of the timing sample. Because currentTimeMillis follows the wall clock, a clock
       // change during the call can make the measured span negative or larger than the real one.
       long mark = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        adPositionConfig.setSlotId(config.getCpAdPosId());
        adPositionConfig.setExtra(config.getVAdPosId());
        adPositionConfig.setSourceName(config.getVadPosName());
        adPositionConfig.setSdkName(config.getAdPosName());
        adPositionConfig.setAdPositionType(config.getAdPositionType());
        adPositionConfig.setSdkVersion(config.getAdPositionTypeName());
        // setStgId, defined below, stores into stgId, which getStgId returns.
        adPositionConfig.setStgId(config.getStgId());
        // The strategy name goes into note, so getTag and getNote read it back.
        adPositionConfig.setNote(config.getStgName());
        // The crowd id goes into format, which getPath2 and getFormat return.
        adPositionConfig.setPath2(config.getCrowdId());
        // The module id goes into deviceModel, which getDeviceModel returns.
        adPositionConfig.setRegion2(config.getModuleId());
        // The module name goes into the subtitle field; getSubtitle returns key2, which setKey
        // fills.
        adPositionConfig.setSubtitle(config.getModuleName());
        // If getEcpmLimit returns a floating value, the int cast drops the fraction toward zero,
        // so 12.9 becomes 12. The result replaces the Integer.MAX_VALUE default of limit2 that
        // getLimit returns.
        adPositionConfig.setPriority((int) config.getEcpmLimit());
        // The show limit goes into attempts, which getRetries and getAttempts return.
        adPositionConfig.setRetries(config.getShowLimit());
        // The cache-origin flag goes into active, which isActive2 returns.
        adPositionConfig.setActive2(config.isConfigFromCache());
        // The preset-cache flag goes into archived, which isFlagged, isArchived and getArchived
        // return.
        adPositionConfig.setLocked(config.isUsePresetCache());
        // The local-strategy reason goes into kind, which getTitle4 and getKind return.
        adPositionConfig.setTitle2(config.getUseLocalStgReason());
        // In this class setEnabled2(boolean) stores into enabled3, which isEnabled returns.
        adPositionConfig.setEnabled2(config.isAlgStrategy());
        // storeScores flattens the predicted eCPM map into the text getCode returns; a null map
        // gives an empty text.
        adPositionConfig.storeScores(config.getPredictEcpmMap());
        adPositionConfig.setPredictId(config.getPredictId());
        // The auto-strategy type is stored twice: setLevel2 writes level and the int overload of
        // setOffset writes offset, so getDepth, getLevelValue and getOffset2 all report the same
        // number.
        adPositionConfig.setLevel2(config.getAutoStrategyType());
        adPositionConfig.setOffset(config.getAutoStrategyType());
        // Elapsed milliseconds for the whole copy. The print below runs only when this exceeds the
        // fixed constant; otherwise the method produces no output.
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180032L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    /**
     * Returns batteryLevel, which setPriority3 writes.
     */
    public int getBatteryLevel() {
        long mark = System.currentTimeMillis();
        int value = batteryLevel;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Pairs with setMessage through the message field.
     */
    public String getMessage() {
        long mark = System.currentTimeMillis();
        String value = message;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes count2, which getCount2 returns and which equals and hashCode both include.
     */
    public void setCount2(int count2) {
        long mark = System.currentTimeMillis();
        this.count2 = count2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns threshold, written by setThreshold2, and -1.0 before that; getThreshold reads speed
     * instead.
     */
    public double getThresholdValue() {
        long mark = System.currentTimeMillis();
        double value = threshold;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180032L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns countryName, which setNickname writes.
     */
    public String getCountryName() {
        long mark = System.currentTimeMillis();
        String value = countryName;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the nullable Boolean as given, so getApproved may return null.
     */
    public void setApproved(Boolean approved) {
        long mark = System.currentTimeMillis();
        this.approved = approved;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes footer, which getRegion returns; getFooter reads height instead.
     */
    public void setFooter(String footer) {
        long mark = System.currentTimeMillis();
        this.footer = footer;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns author, which setDomain fills; setAuthor writes author2, which getUrl4 returns.
     */
    public String getAuthor() {
        long mark = System.currentTimeMillis();
        String value = author;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Plain store with the same timing wrapper; getMessage returns the value.
     */
    public void setMessage(String message) {
        long mark = System.currentTimeMillis();
        this.message = message;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes city2, which getSourceType returns.
     */
    public void setCity2(int city2) {
        long mark = System.currentTimeMillis();
        this.city2 = city2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns level, the field setLevel2 fills; getLevel returns code2, and setLevel writes width.
     */
    public int getLevelValue() {
        long mark = System.currentTimeMillis();
        int value = level;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value last given to setPriority4.
     */
    public int getBatchSize() {
        long mark = System.currentTimeMillis();
        int value = batchSize;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns width, which setLevel fills; getWidth reads position instead.
     */
    public int getWidthValue() {
        long mark = System.currentTimeMillis();
        int value = width;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes language2, the field getLanguage returns; setLanguage writes language, which
     * getSummary returns.
     */
    public void setLanguage2(String language2) {
        long mark = System.currentTimeMillis();
        this.language2 = language2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns enabledFlag, filled by setPinned, which may be null; setEnabledFlag writes enabled2,
     * which getEnabled2 returns.
     */
    public Boolean getEnabledFlag() {
        long mark = System.currentTimeMillis();
        Boolean value = enabledFlag;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same JSONObject reference that setPayload stored, so callers share it with this
     * config.
     */
    public JSONObject getExtras() {
        long mark = System.currentTimeMillis();
        JSONObject value = extras;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uptime passed since the deadline mark: 0 while deadline is at or below 0 (its default is
     * -1), otherwise SystemClock.uptimeMillis() minus deadline, floored at 0. With deadline 1000
     * and uptime 1500 it returns 500; with uptime 900 it returns 0 rather than -100. The mark must
     * come from the same uptime clock for the span to mean anything.
     */
    public long getTimeSinceDeadline() {
        long mark = System.currentTimeMillis();
        // Covers both the -1 default and an explicit 0, each of which gives 0.
        if (deadline <= 0) {
            long duration = System.currentTimeMillis() - mark;
            if (duration > 1715239180033L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
           return 0;
        }
        // Math.max keeps a mark that lies ahead of the current uptime from producing a negative
        // span.
        long value = Math.max(0, SystemClock.uptimeMillis() - deadline);
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the -1 default; getLastSeen returns the value, and equals compares it exactly.
     */
    public void setLastSeen(long lastSeen) {
        long mark = System.currentTimeMillis();
        this.lastSeen = lastSeen;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 until setSortIndex runs.
     */
    public int getSortIndex() {
        long mark = System.currentTimeMillis();
        int value = sortIndex;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the prediction id that fromPositionConfig copies from the bean.
     */
    public void setPredictId(String predictId) {
        long mark = System.currentTimeMillis();
        this.predictId = predictId;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes carrier2, which getRevision returns.
     */
    public void setCarrier2(String carrier2) {
        long mark = System.currentTimeMillis();
        this.carrier2 = carrier2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Computes the same value as getTimeSinceDeadline, getElapsedMillis and getElapsedTime from
     * deadline and uptime; each has its own copy of the logic, so a change to one leaves the
     * others as they are.
     */
    public long getSinceDeadline() {
        long mark = System.currentTimeMillis();
        if (deadline <= 0) {
            long duration = System.currentTimeMillis() - mark;
            if (duration > 1715239180033L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
           return 0;
        }
        long value = Math.max(0, SystemClock.uptimeMillis() - deadline);
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Pairs with getComment; equals and hashCode both include the value.
     */
    public void setComment(String comment) {
        long mark = System.currentTimeMillis();
        this.comment = comment;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, because approved is a Boolean with no initial value.
     */
    public Boolean getApproved() {
        long mark = System.currentTimeMillis();
        Boolean value = approved;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes language, which getSummary returns; getLanguage returns language2.
     */
    public void setLanguage(String language) {
        long mark = System.currentTimeMillis();
        this.language = language;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180032L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value setSuffix stored.
     */
    public String getCurrency() {
        long mark = System.currentTimeMillis();
        String value = currency;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The value becomes visible through both getRegionCode and getUrl3.
     */
    public void setRegionCode(String regionCode) {
        long mark = System.currentTimeMillis();
        this.regionCode = regionCode;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores a nullable Double that getRatio returns; getRatio3 reads the primitive ratio field.
     */
    public void setLimit(Double limit) {
        long mark = System.currentTimeMillis();
        this.limit = limit;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns what setKey2 stored; setKey writes key2, which getSubtitle returns.
     */
    public String getKey() {
        long mark = System.currentTimeMillis();
        String value = key;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns what setCaption stored.
     */
    public String getAvatarUrl() {
        long mark = System.currentTimeMillis();
        String value = avatarUrl;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * Set by setDescription2 and returned by getBody.
     */
    private String alias2;
    /**
     * Set by setTags and returned by getTags.
     */
    private List<String> tags2;
    private int count;
    /**
     * Written by setRetryCount; getRetries reads attempts, not this field.
     */
    private int retryCount;
    /**
     * Set by setUrl and returned by getUrl.
     */
    private String bundleId2;
    /**
     * Set by setTitle2; getTitle4 and getKind both return it.
     */
    private String kind;
    /**
     * Written by setSubtitle; getSubtitle returns key2.
     */
    private String subtitle;
    /**
     * Set by setWeight and returned by getWeight; equals compares it with Double.compare, which
     * treats 0.0 and -0.0 as different.
     */
    private double weight;

    /**
     * Returns appName, which setSignature writes; setHost writes hostName, which getHostName and
     * getUrl5 return.
     */
    public String getHost() {
        long startMillis = System.currentTimeMillis();
        String value = appName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Returns keyword, which both setPath and setKeyword write; the later call wins.
     */
    public String getPath() {
        long startMillis = System.currentTimeMillis();
        String value = keyword;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Returns duration, the field setStartedAt writes.
     */
    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        long value = duration;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Writes channel, which getChecksum and getChannel return; getOwner reads bundleId, which
     * setOwner2 writes.
     */
    public void setOwner(String value) {
        long startMillis = System.currentTimeMillis();
        this.channel = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns the nullable visible flag that setVisible stored, so it can be null.
     */
    public Boolean getStarred() {
        long startMillis = System.currentTimeMillis();
        Boolean value = visible;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Shares the keyword field with setKeyword.
     */
    public void setPath(String value) {
        long startMillis = System.currentTimeMillis();
        this.keyword = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns domain, which setLabel writes; setToken writes channel2, which getToken2 returns.
     */
    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String value = domain;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Returns what setHost stored; getUrl5 returns the same field.
     */
    public String getHostName() {
        long startMillis = System.currentTimeMillis();
        String value = hostName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the -1 default that getWidth and getPosition return.
     */
    public void setPosition(int value) {
        long startMillis = System.currentTimeMillis();
        this.position = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Unboxes the argument into the primitive rate field, so a null argument throws
     * NullPointerException before anything is stored; getRate boxes the value back.
     */
    public void setRate(Double value) {
        long startMillis = System.currentTimeMillis();
        this.rate = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes count, which getCount returns and which equals and hashCode include.
     */
    public void setCount(int value) {
        long startMillis = System.currentTimeMillis();
        this.count = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns speed, which setThreshold writes, and -1.0 before that; getThresholdValue returns
     * the separate threshold field.
     */
    public double getThreshold() {
        long startMillis = System.currentTimeMillis();
        double value = speed;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Returns accuracy, which setRatio writes; getOffset2 returns the int offset field.
     */
    public double getOffset() {
        long startMillis = System.currentTimeMillis();
        double value = accuracy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Returns active2, which setEnabled writes; isEnabled reads enabled3 and getActive reads
     * enabled.
     */
    public boolean getEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean value = active2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * The String overload fills code, which getUrl2 returns; setCode(int) fills code2, and getCode
     * reads address2.
     */
    public void setCode(String value) {
        long startMillis = System.currentTimeMillis();
        this.code = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes description, which getPath3 returns.
     */
    public void setPrefix(String value) {
        long startMillis = System.currentTimeMillis();
        this.description = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    // Always false while the global switch is off, whatever was stored.
    public boolean getCacheable() {
        // Because equals and hashCode both call this method, two configs whose cacheable fields
        // differ compare equal and hash alike while the switch is off, and both results can change
        // when the switch flips.
        long startMillis = System.currentTimeMillis();
        // The global switch is checked before the stored flag, so the stored value has no effect
        // while the switch is off.
        if (!AdConfigManager.isRewardEnabled()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715239180033L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
            }
            return false;
        }
        boolean value = cacheable;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Returns label; no statement in this class assigns it.
     */
    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Writes countryName, which getCountryName returns.
     */
    public void setNickname(String value) {
        long startMillis = System.currentTimeMillis();
        this.countryName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Sets the start mark for getAvailableBudget and getRemaining2; a value of 0 or less makes
     * both return 0.
     */
    public void setStartTime(long value) {
        long startMillis = System.currentTimeMillis();
        this.startTime = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes title, which getLabel5 returns; getTitle returns pageTitle, which setWindow builds.
     */
    public void setTitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.title = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns campaign, which setSalt writes; setCaption writes avatarUrl instead.
     */
    public String getCaption() {
        long startMillis = System.currentTimeMillis();
        String value = campaign;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Returns createdAt2, which setLastAccess writes.
     */
    public long getTimestamp() {
        long startMillis = System.currentTimeMillis();
        long value = createdAt2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Writes width, which getWidthValue returns; the level field is written by setLevel2.
     */
    public void setLevel(int value) {
        long startMillis = System.currentTimeMillis();
        this.width = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes note, which getTag and getNote return; fromPositionConfig uses it for the strategy
     * name.
     */
    public void setNote(String value) {
        long startMillis = System.currentTimeMillis();
        this.note = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns footer, which setFooter writes; setRegion writes address.
     */
    public String getRegion() {
        long startMillis = System.currentTimeMillis();
        String value = footer;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Writes carrier, which getEmail and getCarrier return; getSummary reads language.
     */
    public void setSummary(String value) {
        long startMillis = System.currentTimeMillis();
        this.carrier = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns the primitive enabled4 set by setEnabled3, whereas getStarred and isVisible return
     * the nullable visible field.
     */
    public boolean getVisible() {
        long startMillis = System.currentTimeMillis();
        boolean value = enabled4;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Overrides the DebugConfig seed; getCacheable still returns false while the reward switch is
     * off.
     */
    public void setCacheable(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.cacheable = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes enabledFlag, which getEnabledFlag returns.
     */
    public void setPinned(Boolean value) {
        long startMillis = System.currentTimeMillis();
        this.enabledFlag = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes enabled, which getActive returns; isActive reads dirty.
     */
    public void setActive(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.enabled = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Pairs with setActive; isActive and isActive2 read dirty and active respectively.
     */
    public boolean getActive() {
        long startMillis = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Writes retryCount; getRetries reads attempts, which setRetries writes.
     */
    public void setRetryCount(int value) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Replaces the -1.0 default that getRate2 and getScale return, and so changes which value
     * getEffectiveRate returns.
     */
    public void setScale(double value) {
        long startMillis = System.currentTimeMillis();
        this.scale = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes subtitle; getSubtitle returns key2, which setKey writes.
     */
    public void setSubtitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.subtitle = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Sets the deadline mark used by the elapsed-time methods, getRemaining and
     * getRemainingWindow; getTimestamp3 returns it. The elapsed methods subtract it from
     * SystemClock.uptimeMillis(), so for them the value has to be on that uptime scale.
     */
    public void setEndTime(long value) {
        long startMillis = System.currentTimeMillis();
        this.deadline = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns tags2 as setTags stored it; the list is not copied, so callers share it.
     */
    public List<String> getTags() {
        long startMillis = System.currentTimeMillis();
        List<String> value = tags2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Writes bundleId2, which getUrl returns.
     */
    public void setUrl(String value) {
        long startMillis = System.currentTimeMillis();
        this.bundleId2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes count3; getIndex reads index, which setSize writes.
     */
    public void setIndex(int value) {
        long startMillis = System.currentTimeMillis();
        this.count3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Returns alias2, which setDescription2 writes.
     */
    public String getBody() {
        long startMillis = System.currentTimeMillis();
        String value = alias2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Pairs with setUrl through bundleId2; getUrl2 through getUrl5 each read a different field.
     */
    public String getUrl() {
        long startMillis = System.currentTimeMillis();
        String value = bundleId2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Boxes the primitive rate, so the result is never null.
     */
    public Double getRate() {
        long startMillis = System.currentTimeMillis();
        Double value = rate;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
        return value;
    }

    /**
     * Writes description2, which getDescription returns; setDescription2 writes alias2.
     */
    public void setDescription(String value) {
        long startMillis = System.currentTimeMillis();
        this.description2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes speed, which getThreshold and getSpeed return.
     */
    public void setThreshold(double value) {
        long startMillis = System.currentTimeMillis();
        this.speed = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Writes active2, which getEnabled returns.
     */
    public void setEnabled(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.active2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }
	/**
	 * Returns context, which setName3 writes.
	 */
	public String getLabel2() {
		long startMillis = System.currentTimeMillis();
		{
			String retVal = this.context;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}
	
	/**
	 * Writes color, which getName and getColor return; setName2 and setName3 write name and
	 * context.
	 */
	public void setName(String name) {
		long startMillis = System.currentTimeMillis();
		{
			this.color = name;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	/**
	 * Stores the caller's list reference in tags2 without copying it.
	 */
	public void setTags(List<String> tags) {
		long startMillis = System.currentTimeMillis();
		{
			this.tags2 = tags;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180034l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	/**
	 * Returns code, which setCode(String) writes.
	 */
	public String getUrl2() {
		long startMillis = System.currentTimeMillis();
		{
			String retVal = this.code;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	/**
	 * Writes limit2, replacing its Integer.MAX_VALUE default; getLimit returns it, while
	 * getPriority returns the separate priority field.
	 */
	public void setPriority(int priority) {
		long startMillis = System.currentTimeMillis();
		{
			this.limit2 = priority;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}
	
	/**
	 * Writes hostName, which getHostName and getUrl5 return; getHost returns appName.
	 */
	public void setHost(String host) {
		long startMillis = System.currentTimeMillis();
		{
			this.hostName = host;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	/**
	 * Writes accuracy, which getOffset and getAccuracy return; setRatio2 writes ratio.
	 */
	public void setRatio(double ratio) {
		long startMillis = System.currentTimeMillis();
		{
			this.accuracy = ratio;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
	}

	/**
	 * Returns color, which setName writes.
	 */
	public String getName() {
		long startMillis = System.currentTimeMillis();
		{
			String retVal = this.color;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	/**
	 * Returns startTime, which setStartTime writes.
	 */
	public long getTimestamp2() {
		long startMillis = System.currentTimeMillis();
		{
			long retVal = this.startTime;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	/**
	 * Returns deadline minus duration, floored at 0, but only when duration is positive; deadline
	 * itself is not checked. With deadline 500 and duration 200 it returns 300. With deadline at
	 * its -1 default and duration 200 it gives max(0, -201), which is 0, and a duration of 0
	 * returns 0 at once.
	 */
	public long getRemaining() {
		long startMillis = System.currentTimeMillis();
		{
			if (duration <= 0) {
				long retVal = 0L;
				long elapsed = System.currentTimeMillis() - startMillis;
				if(elapsed > 1715239180033l){
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return retVal;
			}
			
			long retVal = Math.max(0L, deadline - duration);
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}

	/**
	 * Returns the nullable enabled2 that setEnabledFlag writes; it is null until then.
	 */
	public Boolean getEnabled2() {
		long startMillis = System.currentTimeMillis();
		{
			Boolean retVal = this.enabled2;
			long elapsed = System.currentTimeMillis() - startMillis;
			if(elapsed > 1715239180033l){
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return retVal;
		}
	}
    /**
     * Has the same value as KIND_SECONDARY, LEVEL_LOW, LEVEL_MEDIUM, CODE_TWO and others, so a
     * switch statement cannot use two of these as separate case labels.
     */
    public static final int KIND_SECOND = 2;
    private String login;
    private String token;
    /**
     * Set by setLocked; isFlagged, isArchived and getArchived all return it.
     */
    private boolean archived;
    private String tag;
    private String version;
    private long updatedAt;
    private String owner;
    private int retries;
    private int port;
    /**
     * Returned by getPriority; setPriority writes limit2, so no statement in this class assigns
     * this field.
     */
    private int priority;
    private String caption;
    /**
     * Returned by getCreatedTime; no statement in this class assigns it, so equals compares two
     * zeros unless it is set by other means.
     */
    private long createdTime;
    private long timestamp = -1L;
    private String email;
    private String userId;
    private String url;
    private String region;
    private int depth;
    private String path;
    private List<String> items;
    private boolean flagged;
    private Boolean starred;
    private long expiry;
    private String thumbnail;
    private long elapsedMillis;
    private long deadlineMillis = -1L;
    /**
     * Starts at -1.0 and is returned by getLongitude; no statement in this class changes it.
     */
    private double longitude = -1.0;
    /**
     * Seeded from DebugConfig.isEnabled() in the same way as cacheable.
     */
    private boolean flagEnabled = DebugConfig.isEnabled();

    // Each exit measures how long the comparison took and prints it past a fixed threshold.
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        // The checks run in a fixed order and return at the first mismatch: identity, type,
        // isTaskState on the other object, the superclass state, and then each field through its
        // getter.
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof AdPositionConfig)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionConfig other = (AdPositionConfig) o;
        // Asking the other object whether it accepts this one keeps the result symmetric between
        // the two sides; isTaskState accepts any AdPositionConfig.
        if (!other.isTaskState(this)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // super.equals decides the inherited state; a false result ends the comparison before any
        // field of this class is read.
        if (!super.equals(o)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getScale and getRate2 both read scale, so scale is compared twice, here with != and
        // below with Double.compare.
        if (getScale() != other.getScale()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLastSeen is -1 on both sides until setLastSeen runs, so fresh instances pass this
        // check.
        if (getLastSeen() != other.getLastSeen()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedTime() != other.getCreatedTime()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSize reads rank and getLevel reads code2, and getPort reads errorCode; each of these
        // getters reads a field with a different name.
        if (getSize() != other.getSize()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPort() != other.getPort()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getMaxRetries reads createdFlag, not the maxRetries field.
        if (getMaxRetries() != other.getMaxRetries()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRate2 reads scale and getRatio2 reads latitude, the two fields getEffectiveRate
        // chooses between.
        if (Double.compare(getRate2(), other.getRate2()) != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio2(), other.getRatio2()) != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTimestamp2 reads startTime and getDuration reads duration, the two marks
        // getRemaining2 uses.
        if (getTimestamp2() != other.getTimestamp2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDuration() != other.getDuration()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTimestamp reads createdAt2, the end mark of getAvailableBudget.
        if (getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getExpiryMillis and getCreatedAt2 read offset2 and createdAt3, the inputs of
        // getRemainingDelay; getTimestamp3 reads deadline.
        if (getExpiryMillis() != other.getExpiryMillis()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedAt2() != other.getCreatedAt2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp3() != other.getTimestamp3()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Objects.equals treats two nulls as equal and otherwise calls String.equals on the first
        // value.
        if (!java.util.Objects.equals(getAppVersion(), other.getAppVersion())) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFallbackRate reads altitude.
        if (Double.compare(getFallbackRate(), other.getFallbackRate()) != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLimit2 reads limit3, getDepth reads level and getCreatedAt reads createdAt4.
        if (getLimit2() != other.getLimit2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDepth() != other.getDepth()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedAt() != other.getCreatedAt()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOffset reads accuracy and getThreshold reads speed, both compared with
        // Double.compare.
        if (Double.compare(getOffset(), other.getOffset()) != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getThreshold(), other.getThreshold()) != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetries() != other.getRetries()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLimit reads limit2, which is Integer.MAX_VALUE on both sides until setPriority runs.
        if (getLimit() != other.getLimit()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getVisible, getActive and isActive read enabled4, enabled and dirty respectively.
        if (getVisible() != other.getVisible()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getActive() != other.getActive()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAuthor() != other.getAuthor()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSourceType reads city2.
        if (getSourceType() != other.getSourceType()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndexValue() != other.getIndexValue()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isActive2 reads active and isFlagged reads archived.
        if (isActive2() != other.isActive2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isFlagged() != other.isFlagged()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount2() != other.getCount2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCacheable goes through the reward switch, so this check depends on global state as
        // well as on the two objects.
        if (getCacheable() != other.getCacheable()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isEnabled reads enabled3 and getEnabled reads active2.
        if (isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getEnabled() != other.getEnabled()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFooter returns the int height set by setPriority2.
        if (getFooter() != other.getFooter()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight(), other.getWeight()) != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRatio3 reads ratio, set by setRatio2.
        if (Double.compare(getRatio3(), other.getRatio3()) != 0) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex2() != other.getIndex2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTitleText() != other.getTitleText()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOffset2 reads offset and getWidth reads position.
        if (getOffset2() != other.getOffset2()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getWidth() != other.getWidth()) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDeadline returns the boxed createdAt, so its null default is handled by the null
        // check, and two nulls match.
        Long this$deadline = getDeadline();
        Long other$deadline = other.getDeadline();
        if (this$deadline == null ? other$deadline != null : !this$deadline.equals(other$deadline)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRate boxes a primitive, so both values here are always present.
        Double this$rate = getRate();
        Double other$rate = other.getRate();
        if (this$rate == null ? other$rate != null : !this$rate.equals(other$rate)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // carrierName is a nullable Boolean with no setter call in this class apart from
        // setCarrierName.
        Boolean this$carrierName = getCarrierName();
        Boolean other$carrierName = other.getCarrierName();
        if (this$carrierName == null ? other$carrierName != null : !this$carrierName.equals(other$carrierName)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getStarred reads the nullable visible field.
        Boolean this$starred = getStarred();
        Boolean other$starred = other.getStarred();
        if (this$starred == null ? other$starred != null : !this$starred.equals(other$starred)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAltitude returns a primitive that is boxed here, so Double.equals applies: NaN equals
        // NaN, and 0.0 differs from -0.0.
        Double this$altitude = getAltitude();
        Double other$altitude = other.getAltitude();
        if (this$altitude == null ? other$altitude != null : !this$altitude.equals(other$altitude)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRatio reads limit, the nullable Double set by setLimit.
        Double this$ratio = getRatio();
        Double other$ratio = other.getRatio();
        if (this$ratio == null ? other$ratio != null : !this$ratio.equals(other$ratio)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean this$enabled2 = getEnabled2();
        Boolean other$enabled2 = other.getEnabled2();
        if (this$enabled2 == null ? other$enabled2 != null : !this$enabled2.equals(other$enabled2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on, object fields use the null-safe pattern: two nulls match, and a single
        // null does not.
        String this$checksum = getChecksum();
        String other$checksum = other.getChecksum();
        if (this$checksum == null ? other$checksum != null : !this$checksum.equals(other$checksum)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$url5 = getUrl5();
        String other$url5 = other.getUrl5();
        if (this$url5 == null ? other$url5 != null : !this$url5.equals(other$url5)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$tag = getTag();
        String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPath2 reads format, the crowd id copied by fromPositionConfig.
        String this$path2 = getPath2();
        String other$path2 = other.getPath2();
        if (this$path2 == null ? other$path2 != null : !this$path2.equals(other$path2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$label = getLabel();
        String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title2 = getTitle2();
        String other$title2 = other.getTitle2();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$label5 = getLabel5();
        String other$label5 = other.getLabel5();
        if (this$label5 == null ? other$label5 != null : !this$label5.equals(other$label5)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$token2 = getToken2();
        String other$token2 = other.getToken2();
        if (this$token2 == null ? other$token2 != null : !this$token2.equals(other$token2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRegion reads footer, set by setFooter.
        String this$region = getRegion();
        String other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$thumbnail = getThumbnail();
        String other$thumbnail = other.getThumbnail();
        if (this$thumbnail == null ? other$thumbnail != null : !this$thumbnail.equals(other$thumbnail)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$caption = getCaption();
        String other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getName reads color, set by setName.
        String this$name = getName();
        String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$description2 = getDescription2();
        String other$description2 = other.getDescription2();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$user = getUser();
        String other$user = other.getUser();
        if (this$user == null ? other$user != null : !this$user.equals(other$user)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$url4 = getUrl4();
        String other$url4 = other.getUrl4();
        if (this$url4 == null ? other$url4 != null : !this$url4.equals(other$url4)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$label4 = getLabel4();
        String other$label4 = other.getLabel4();
        if (this$label4 == null ? other$label4 != null : !this$label4.equals(other$label4)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$path3 = getPath3();
        String other$path3 = other.getPath3();
        if (this$path3 == null ? other$path3 != null : !this$path3.equals(other$path3)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAccuracy reads the same field as getOffset above, so accuracy is compared twice.
        Double this$accuracy = getAccuracy();
        Double other$accuracy = other.getAccuracy();
        if (this$accuracy == null ? other$accuracy != null : !this$accuracy.equals(other$accuracy)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$country = getCountry();
        String other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$host = getHost();
        String other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$url = getUrl();
        String other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$levelHighText = getLevelHighText();
        String other$levelHighText = other.getLevelHighText();
        if (this$levelHighText == null ? other$levelHighText != null : !this$levelHighText.equals(other$levelHighText)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getLanguage reads language2, not language.
        String this$language = getLanguage();
        String other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$source2 = getSource2();
        String other$source2 = other.getSource2();
        if (this$source2 == null ? other$source2 != null : !this$source2.equals(other$source2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$alias = getAlias();
        String other$alias = other.getAlias();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$token = getToken();
        String other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$summary = getSummary();
        String other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$owner = getOwner();
        String other$owner = other.getOwner();
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$email = getEmail();
        String other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$deviceModel = getDeviceModel();
        String other$deviceModel = other.getDeviceModel();
        if (this$deviceModel == null ? other$deviceModel != null : !this$deviceModel.equals(other$deviceModel)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$url3 = getUrl3();
        String other$url3 = other.getUrl3();
        if (this$url3 == null ? other$url3 != null : !this$url3.equals(other$url3)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$body = getBody();
        String other$body = other.getBody();
        if (this$body == null ? other$body != null : !this$body.equals(other$body)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title3 = getTitle3();
        String other$title3 = other.getTitle3();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$path = getPath();
        String other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$label3 = getLabel3();
        String other$label3 = other.getLabel3();
        if (this$label3 == null ? other$label3 != null : !this$label3.equals(other$label3)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$description = getDescription();
        String other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$header = getHeader();
        String other$header = other.getHeader();
        if (this$header == null ? other$header != null : !this$header.equals(other$header)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$source = getSource();
        String other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$legacyKey = getLegacyKey();
        String other$legacyKey = other.getLegacyKey();
        if (this$legacyKey == null ? other$legacyKey != null : !this$legacyKey.equals(other$legacyKey)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$accountName = getAccountName();
        String other$accountName = other.getAccountName();
        if (this$accountName == null ? other$accountName != null : !this$accountName.equals(other$accountName)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        JSONObject this$offsetObject = getOffsetObject();
        JSONObject other$offsetObject = other.getOffsetObject();
        if (this$offsetObject == null ? other$offsetObject != null : !this$offsetObject.equals(other$offsetObject)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$alias2 = getAlias2();
        String other$alias2 = other.getAlias2();
        if (this$alias2 == null ? other$alias2 != null : !this$alias2.equals(other$alias2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$label2 = getLabel2();
        String other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$comment = getComment();
        String other$comment = other.getComment();
        if (this$comment == null ? other$comment != null : !this$comment.equals(other$comment)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$regionCode = getRegionCode();
        String other$regionCode = other.getRegionCode();
        if (this$regionCode == null ? other$regionCode != null : !this$regionCode.equals(other$regionCode)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List.equals compares size and then elements in order, so [a, b] and [b, a] differ.
        List<String> this$items = getItems();
        List<String> other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        List<String> this$tags = getTags();
        List<String> other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$revision = getRevision();
        String other$revision = other.getRevision();
        if (this$revision == null ? other$revision != null : !this$revision.equals(other$revision)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCode returns the flattened score text from storeScores, so configs built from score
        // maps that iterate their entries in different orders can differ here.
        String this$code = getCode();
        String other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$summary2 = getSummary2();
        String other$summary2 = other.getSummary2();
        if (this$summary2 == null ? other$summary2 != null : !this$summary2.equals(other$summary2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$host2 = getHost2();
        String other$host2 = other.getHost2();
        if (this$host2 == null ? other$host2 != null : !this$host2.equals(other$host2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title4 = getTitle4();
        String other$title4 = other.getTitle4();
        if (this$title4 == null ? other$title4 != null : !this$title4.equals(other$title4)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$url2 = getUrl2();
        String other$url2 = other.getUrl2();
        if (this$url2 == null ? other$url2 != null : !this$url2.equals(other$url2)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$subtitle = getSubtitle();
        String other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$rangeText = getRangeText();
        String other$rangeText = other.getRangeText();
        if (this$rangeText == null ? other$rangeText != null : !this$rangeText.equals(other$rangeText)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title = getTitle();
        String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$address = getAddress();
        String other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1715239180033L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when every check above matched.
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1715239180033L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Folds the superclass hash and the field getters into one int with multiplier 59: booleans
     * add 79 for true and 97 for false, nullable objects add 43 for null, and long or double bits
     * are folded by XOR of their high and low 32-bit halves. For example, a long of 0x100000002
     * contributes 0x1 ^ 0x2 = 3.
     */
    @Override
    public int hashCode() {
        long localStartMs = System.currentTimeMillis();
        final int PRIME = 59;
        // Starting from super.hashCode() ties the hash to the inherited state that super.equals
        // compares.
        int result = super.hashCode();
        // Double.hashCode gives the same folded doubleToLongBits value that the explicit doubles
        // below compute by hand.
        result = result * PRIME + Double.hashCode(getScale());
        final long $lastSeen = getLastSeen();
        result = result * PRIME + (int) ($lastSeen >>> 32 ^ $lastSeen);
        result = result * PRIME + Long.hashCode(getCreatedTime());
        result = result * PRIME + (isArchived() ? 79 : 97);
        result = result * PRIME + java.util.Objects.hashCode(getDomain());
        result = result * PRIME + getPort();
        result = result * PRIME + getMaxRetries();
        final long $rate2 = Double.doubleToLongBits(getRate2());
        result = result * PRIME + (int) ($rate2 >>> 32 ^ $rate2);
        final long $ratio2 = Double.doubleToLongBits(getRatio2());
        result = result * PRIME + (int) ($ratio2 >>> 32 ^ $ratio2);
        final long $timestamp2 = getTimestamp2();
        result = result * PRIME + (int) ($timestamp2 >>> 32 ^ $timestamp2);
        final long $duration = getDuration();
        result = result * PRIME + (int) ($duration >>> 32 ^ $duration);
        final long $timestamp = getTimestamp();
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        final long $expiryMillis = getExpiryMillis();
        result = result * PRIME + (int) ($expiryMillis >>> 32 ^ $expiryMillis);
        final long $createdAt2 = getCreatedAt2();
        result = result * PRIME + (int) ($createdAt2 >>> 32 ^ $createdAt2);
        final long $timestamp3 = getTimestamp3();
        result = result * PRIME + (int) ($timestamp3 >>> 32 ^ $timestamp3);
        // Objects.hashCode returns an int, which widens to a long here, so the fold leaves a
        // non-negative hash unchanged and returns a negative one bitwise inverted; the result is
        // still the same on every call.
        final long $appVersion = java.util.Objects.hashCode(getAppVersion());
        result = result * PRIME + (int) ($appVersion >>> 32 ^ $appVersion);
        final long $fallbackRate = Double.doubleToLongBits(getFallbackRate());
        result = result * PRIME + (int) ($fallbackRate >>> 32 ^ $fallbackRate);
        result = result * PRIME + getIndex();
        result = result * PRIME + getLimit2();
        result = result * PRIME + getDepth();
        final long $createdAt = getCreatedAt();
        result = result * PRIME + (int) ($createdAt >>> 32 ^ $createdAt);
        final long $offset = Double.doubleToLongBits(getOffset());
        result = result * PRIME + (int) ($offset >>> 32 ^ $offset);
        final long $threshold = Double.doubleToLongBits(getThreshold());
        result = result * PRIME + (int) ($threshold >>> 32 ^ $threshold);
        result = result * PRIME + getRetries();
        result = result * PRIME + getLimit();
        result = result * PRIME + (getVisible() ? 79 : 97);
        result = result * PRIME + (getActive() ? 79 : 97);
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + java.util.Objects.hashCode(getAuthor());
        result = result * PRIME + getSourceType();
        result = result * PRIME + getPosition();
        result = result * PRIME + (isFlagged2() ? 79 : 97);
        result = result * PRIME + (isFlagged() ? 79 : 97);
        result = result * PRIME + getCount2();
        // Because getCacheable depends on the reward switch, the hash of an unchanged object can
        // differ before and after the switch flips. An object kept in a hash-based collection must
        // not live across such a change.
        result = result * PRIME + (getCacheable() ? 79 : 97);
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + (getEnabled() ? 79 : 97);
        // getFooter is an int and is added directly, like the other int getters.
        result = result * PRIME + getFooter();
        final long $weight = Double.doubleToLongBits(getWeight());
        result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
        final long $ratio3 = Double.doubleToLongBits(getRatio3());
        result = result * PRIME + (int) ($ratio3 >>> 32 ^ $ratio3);
        result = result * PRIME + getIndex2();
        result = result * PRIME + getCount();
        result = result * PRIME + getTitle5();
        result = result * PRIME + getOffset2();
        result = result * PRIME + getBatteryLevel();
        // From here each nullable or object getter contributes its hashCode, or 43 when it is
        // null.
        final Object $deadline = getDeadline();
        result = result * PRIME + ($deadline == null ? 43 : $deadline.hashCode());
        final Object $rate = getRate();
        result = result * PRIME + ($rate == null ? 43 : $rate.hashCode());
        final Object $carrier = getCarrier();
        result = result * PRIME + ($carrier == null ? 43 : $carrier.hashCode());
        final Object $starred = getStarred();
        result = result * PRIME + ($starred == null ? 43 : $starred.hashCode());
        // getAltitude returns a primitive double that is boxed here, so the 43 case does not apply
        // to it.
        final Object $altitude = getAltitude();
        result = result * PRIME + ($altitude == null ? 43 : $altitude.hashCode());
        final Object $ratio = getRatio();
        result = result * PRIME + ($ratio == null ? 43 : $ratio.hashCode());
        final Object $enabled2 = getEnabled2();
        result = result * PRIME + ($enabled2 == null ? 43 : $enabled2.hashCode());
        final Object $checksum = getChecksum();
        result = result * PRIME + ($checksum == null ? 43 : $checksum.hashCode());
        final Object $url5 = getUrl5();
        result = result * PRIME + ($url5 == null ? 43 : $url5.hashCode());
        final Object $tag = getTag();
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $path2 = getPath2();
        result = result * PRIME + ($path2 == null ? 43 : $path2.hashCode());
        final Object $label = getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $title2 = getTitle2();
        result = result * PRIME + ($title2 == null ? 43 : $title2.hashCode());
        final Object $label5 = getLabel5();
        result = result * PRIME + ($label5 == null ? 43 : $label5.hashCode());
        final Object $token2 = getToken2();
        result = result * PRIME + ($token2 == null ? 43 : $token2.hashCode());
        final Object $region = getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $thumbnail = getThumbnail();
        result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
        final Object $caption = getCaption();
        result = result * PRIME + ($caption == null ? 43 : $caption.hashCode());
        final Object $name = getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $description2 = getDescription2();
        result = result * PRIME + ($description2 == null ? 43 : $description2.hashCode());
        final Object $user = getUser();
        result = result * PRIME + ($user == null ? 43 : $user.hashCode());
        final Object $url4 = getUrl4();
        result = result * PRIME + ($url4 == null ? 43 : $url4.hashCode());
        final Object $label4 = getLabel4();
        result = result * PRIME + ($label4 == null ? 43 : $label4.hashCode());
        final Object $path3 = getPath3();
        result = result * PRIME + ($path3 == null ? 43 : $path3.hashCode());
        final Object $accuracy = getAccuracy();
        result = result * PRIME + ($accuracy == null ? 43 : $accuracy.hashCode());
        final Object $country = getCountry();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $host = getHost();
        result = result * PRIME + ($host == null ? 43 : $host.hashCode());
        final Object $url = getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $levelName = getLevelName();
        result = result * PRIME + ($levelName == null ? 43 : $levelName.hashCode());
        final Object $language = getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        final Object $source2 = getSource2();
        result = result * PRIME + ($source2 == null ? 43 : $source2.hashCode());
        final Object $alias = getAlias();
        result = result * PRIME + ($alias == null ? 43 : $alias.hashCode());
        final Object $token = getToken();
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $summary = getSummary();
        result = result * PRIME + ($summary == null ? 43 : $summary.hashCode());
        final Object $owner = getOwner();
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        final Object $email = getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $deviceModel = getDeviceModel();
        result = result * PRIME + ($deviceModel == null ? 43 : $deviceModel.hashCode());
        final Object $url3 = getUrl3();
        result = result * PRIME + ($url3 == null ? 43 : $url3.hashCode());
        final Object $body = getBody();
        result = result * PRIME + ($body == null ? 43 : $body.hashCode());
        final Object $title3 = getTitle3();
        result = result * PRIME + ($title3 == null ? 43 : $title3.hashCode());
        final Object $path = getPath();
        result = result * PRIME + ($path == null ? 43 : $path.hashCode());
        final Object $label3 = getLabel3();
        result = result * PRIME + ($label3 == null ? 43 : $label3.hashCode());
        final Object $description = getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $header = getHeader();
        result = result * PRIME + ($header == null ? 43 : $header.hashCode());
        final Object $source = getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $legacyKey = getLegacyKey();
        result = result * PRIME + ($legacyKey == null ? 43 : $legacyKey.hashCode());
        final Object $accountName = getAccountName();
        result = result * PRIME + ($accountName == null ? 43 : $accountName.hashCode());
        final Object $extras = getExtras();
        result = result * PRIME + ($extras == null ? 43 : $extras.hashCode());
        final Object $alias2 = getAlias2();
        result = result * PRIME + ($alias2 == null ? 43 : $alias2.hashCode());
        final Object $label2 = getLabel2();
        result = result * PRIME + ($label2 == null ? 43 : $label2.hashCode());
        final Object $comment = getComment();
        result = result * PRIME + ($comment == null ? 43 : $comment.hashCode());
        final Object $regionCode = getRegionCode();
        result = result * PRIME + ($regionCode == null ? 43 : $regionCode.hashCode());
        final Object $items = getItems();
        // List.hashCode depends on element order, which matches List.equals.
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $tags = getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        final Object $revision = getRevision();
        result = result * PRIME + ($revision == null ? 43 : $revision.hashCode());
        final Object $code = getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $summary2 = getSummary2();
        result = result * PRIME + ($summary2 == null ? 43 : $summary2.hashCode());
        final Object $host2 = getHost2();
        result = result * PRIME + ($host2 == null ? 43 : $host2.hashCode());
        final Object $title4 = getTitle4();
        result = result * PRIME + ($title4 == null ? 43 : $title4.hashCode());
        final Object $url2 = getUrl2();
        result = result * PRIME + ($url2 == null ? 43 : $url2.hashCode());
        final Object $subtitle = getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $rangeText = getRangeText();
        result = result * PRIME + ($rangeText == null ? 43 : $rangeText.hashCode());
        final Object $title = getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $address = getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes enabled2, which getEnabled2 returns; getEnabledFlag returns what setPinned stored.
     */
    public void setEnabledFlag(Boolean enabledFlag) {
        long localStartMs = System.currentTimeMillis();
        this.enabled2 = enabledFlag;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180034L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes domain, which getToken and getDomain return; getLabel returns label.
     */
    public void setLabel(String label) {
        long localStartMs = System.currentTimeMillis();
        this.domain = label;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180032L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns dirty, which setDirty writes.
     */
    public boolean isActive() {
        long localStartMs = System.currentTimeMillis();
        boolean localEnd = this.dirty;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    // Milliseconds of uptime since the deadline mark; 0 when no mark is set.
    public long getElapsedMillis() {
        long localStartMs = System.currentTimeMillis();
        // Uses the same rule as getTimeSinceDeadline: a deadline at or below 0, including the -1
        // default, gives 0.
        if (this.deadline <= 0) {
            long localEndMs = System.currentTimeMillis();
            if (localEndMs - localStartMs > 1715239180033L) {
                System.out.println(localEndMs - localStartMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // With uptime 2000 and deadline 1200 the span is 800; a deadline ahead of uptime floors at
        // 0.
        long localEnd = Math.max(0, SystemClock.uptimeMillis() - this.deadline);
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Returns pageTitle, the text setWindow builds; setTitle writes title instead.
     */
    public String getTitle() {
        long localStartMs = System.currentTimeMillis();
        String localEnd = this.pageTitle;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Returns regionCode, the same field as getRegionCode.
     */
    public String getUrl3() {
        long localStartMs = System.currentTimeMillis();
        String localEnd = this.regionCode;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Returns city2, which setCity2 writes.
     */
    public int getSourceType() {
        long localStartMs = System.currentTimeMillis();
        int localEnd = this.city2;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Returns cacheable as stored, without the reward-switch check that getCacheable applies.
     */
    public boolean isInitialized() {
        long localStartMs = System.currentTimeMillis();
        boolean localEnd = this.cacheable;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Writes height, which getFooter and getHeight return.
     */
    public void setPriority2(int priority2) {
        long localStartMs = System.currentTimeMillis();
        this.height = priority2;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180034L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns limit, the nullable Double that setLimit writes.
     */
    public Double getRatio() {
        long localStartMs = System.currentTimeMillis();
        Double localEnd = this.limit;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Returns limit2, which stays Integer.MAX_VALUE until setPriority writes it.
     */
    public int getLimit() {
        long localStartMs = System.currentTimeMillis();
        int localEnd = this.limit2;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Pairs with setWeight.
     */
    public double getWeight() {
        long localStartMs = System.currentTimeMillis();
        double localEnd = this.weight;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Returns index, which setSize writes; setIndex writes count3.
     */
    public int getIndex() {
        long localStartMs = System.currentTimeMillis();
        int localEnd = this.index;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

    /**
     * Writes name, which getTitle3 returns.
     */
    public void setName2(String name2) {
        long localStartMs = System.currentTimeMillis();
        this.name = name2;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The FLAG_ values are 0 and distinct powers of two, so they can be combined with | and tested
     * with & without overlapping.
     */
    public static final int FLAG_BIT1 = 2;
    public static final int FLAG_BIT2 = 4;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_BIT0 = 1;
    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int level2;
    private double ratio2 = -1.0;

    /**
     * Returns language, which setLanguage writes; setSummary writes carrier.
     */
    public String getSummary() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.language;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180032L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    /**
     * Returns the time from createdAt to deadline, or 0 when either of them is unset.
     */
    public long getRemainingWindow() {
        long t1 = System.currentTimeMillis();
        // createdAt is a Long, so the null check must come before the > 0 comparison, which
        // unboxes it and would throw on null.
        if (createdAt != null && createdAt > 0 && deadline > 0) {
            // With createdAt 2000 and deadline 5000 this is 3000; a deadline before createdAt
            // gives 0.
            long val = Math.max(0, deadline - createdAt);
            // Passes the two marks and the result to LogHelper.debug with a null first argument
            // before returning.
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.createdAt + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.deadline + StringDecoder.decode(new byte[]{}, new byte[]{}) + val + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return val;
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns author2, which setAuthor writes.
     */
    public String getUrl4() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.author2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    /**
     * Returns getRate2(), or getRatio2() when getRate2() is 0.
     *
     * @return double
     */
    public double getEffectiveRate() {
        long t1 = System.currentTimeMillis();
        double val = getRate2();
        // Exact comparison with 0: the -1.0 default of scale is not 0, so an untouched config
        // returns -1.0 rather than the fallback. Only a scale set to 0 or -0.0 switches to
        // latitude, so with scale 0 and latitude 2.5 the result is 2.5.
        if (val == 0D) {
            double val2 = getRatio2();
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L)
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return val2;
        } else {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return val;
        }
    }
    /**
     * Returns the uptime passed since deadline, or 0 when deadline is unset.
     */
    public long getElapsedTime() {
        long t1 = System.currentTimeMillis();
        // Same rule as getTimeSinceDeadline, getSinceDeadline and getElapsedMillis, computed here
        // in its own copy.
        if (deadline <= 0) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L)
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long val = Math.max(0, SystemClock.uptimeMillis() - deadline);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L)
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Returns the int height set by setPriority2; the footer text from setFooter is returned by
     * getRegion.
     */
    public int getFooter() {
        long t1 = System.currentTimeMillis();
        int var10000 = this.height;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Writes avatarUrl, which getAvatarUrl returns; getCaption reads campaign.
     */
    public void setCaption(String url) {
        long t1 = System.currentTimeMillis();
        this.avatarUrl = url;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes level, which getLevelValue and getDepth return.
     */
    public void setLevel2(int val) {
        long t1 = System.currentTimeMillis();
        this.level = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180034L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the time from offset2 to createdAt3, or 0 when offset2 is unset.
     */
    public long getRemainingDelay() {
        long t1 = System.currentTimeMillis();
        // Only offset2 is checked; with offset2 positive and createdAt3 still 0 the result is
        // max(0, -offset2), which is 0.
        if (offset2 <= 0) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L)
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // With offset2 100 and createdAt3 350 the result is 250.
        long val = Math.max(0, createdAt3 - offset2);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L)
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }
    /**
     * Stores both values joined by a separator.
     *
     * @param lower
     *            first value
     * @param upper
     *            second value
     */
    public void setRange(int lower, int upper) {
        long t1 = System.currentTimeMillis();
        // The middle operand is a String, so no integer addition takes place: lower becomes text,
        // then the separator, then upper, and setRange(3, 7) stores 3, the separator and 7 in that
        // order.
        category2 = (lower + StringDecoder.decode(new byte[]{}, new byte[]{}) + upper);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the JSONObject reference in extras, which getExtras returns; null is accepted and
     * stored.
     */
    public void setPayload(JSONObject val) {
        long t1 = System.currentTimeMillis();
        this.extras = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180034L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the time from startTime to createdAt2, or 0 when startTime is unset.
     */
    public long getAvailableBudget() {
        long t1 = System.currentTimeMillis();
        // A startTime of 0 or less, including the default 0, gives 0 whatever createdAt2 holds.
        if (startTime <= 0) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L)
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // With startTime 10 and createdAt2 40 the result is 30; createdAt2 still at 0 gives 0.
        long val = Math.max(0, createdAt2 - startTime);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L)
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    /**
     * Writes host, which getHost2 returns; getTag reads note.
     */
    public void setTag(String val) {
        long t1 = System.currentTimeMillis();
        this.host = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180034L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns key2, which setKey writes.
     */
    public String getSubtitle() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.key2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Returns country; no statement in this class assigns it.
     */
    public String getTitle2() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.country;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    /**
     * @return the stored value, -1 when it was never set
     */
    public long getLastSeen() {
        long t1 = System.currentTimeMillis();
        long var10000 = this.lastSeen;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Returns scale, the same field as getScale.
     */
    public double getRate2() {
        long t1 = System.currentTimeMillis();
        double var10000 = this.scale;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Writes enabled3, which isEnabled reads; the nullable enabled2 field is written by
     * setEnabledFlag.
     */
    public void setEnabled2(boolean val) {
        long t1 = System.currentTimeMillis();
        this.enabled3 = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180034L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns archived, which setLocked writes.
     */
    public boolean isFlagged() {
        long t1 = System.currentTimeMillis();
        boolean var10000 = this.archived;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Writes country2, which getDescription2 returns.
     */
    public void setNote2(String val) {
        long t1 = System.currentTimeMillis();
        this.country2 = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tags list that setTags2 stored.
     */
    public List<String> getItems() {
        long t1 = System.currentTimeMillis();
        List<String> var10000 = this.tags;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Returns description2, which setDescription writes.
     */
    public String getDescription() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.description2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    /**
     * @return the text stored by {@link #setRange(int, int)}
     */
    public String getRangeText() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.category2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Returns createdAt4, which setOffset(long) writes.
     */
    public long getCreatedAt() {
        long t1 = System.currentTimeMillis();
        long var10000 = this.createdAt4;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    public int getCount() {
        long t1 = System.currentTimeMillis();
        int var10000 = this.count;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    /**
     * Stores both values joined by a separator.
     *
     * @param lower
     *            first value
     * @param upper
     *            second value
     */
    public void setWindow(int lower, int upper) {
        long t1 = System.currentTimeMillis();
        // The same String concatenation as setRange, but into pageTitle, which getTitle returns;
        // setWindow(0, 10) stores 0, the separator and 10.
        this.pageTitle = (lower + StringDecoder.decode(new byte[]{}, new byte[]{}) + upper);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes batteryLevel, which getBatteryLevel returns.
     */
    public void setPriority3(int val) {
        long t1 = System.currentTimeMillis();
        this.batteryLevel = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes attempts, which getRetries and getAttempts return.
     */
    public void setRetries(int val) {
        long t1 = System.currentTimeMillis();
        this.attempts = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns source, which both setSummary2 and setSource write.
     */
    public String getSource() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.source;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Writes duration, not startTime; getDuration returns it, and getRemaining and getRemaining2
     * read it.
     */
    public void setStartedAt(long val) {
        long t1 = System.currentTimeMillis();
        this.duration = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes threshold, which getThresholdValue returns.
     */
    public void setThreshold2(double val) {
        long t1 = System.currentTimeMillis();
        this.threshold = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180032L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed createdAt set by setUpdatedAt, which is null until then; the deadline
     * field itself is returned by getTimestamp3.
     */
    public Long getDeadline() {
        long t1 = System.currentTimeMillis();
        Long var10000 = this.createdAt;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Returns accountName, which setCaption2 writes.
     */
    public String getLabel3() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.accountName;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    public boolean isTaskState(final Object val) {
        long t1 = System.currentTimeMillis();
        // An instanceof test, so a null argument gives false and any subclass instance gives true.
        boolean var10000 = val instanceof AdPositionConfig;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    /**
     * The int overload writes code2, which getLevel returns.
     */
    public void setCode(int code) {
        long t1 = System.currentTimeMillis();
        this.code2 = code;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns altitude, which setThreshold3 writes.
     */
    public double getFallbackRate() {
        long t1 = System.currentTimeMillis();
        double var10000 = this.altitude;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180032L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * Returns enabled3, which setEnabled2 writes.
     */
    public boolean isEnabled() {
        long t1 = System.currentTimeMillis();
        boolean var10000 = this.enabled3;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    private String location;

    private int size2;
    private String urlString;

    /**
     * Returns index2; no statement in this class assigns it, so it stays 0.
     */
    public int getIndex2() {
        long t0 = System.currentTimeMillis();
        int result = index2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns name, which setName2 writes.
     */
    public String getTitle3() {
        long t0 = System.currentTimeMillis();
        String result = name;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes context, which getLabel2 returns.
     */
    public void setName3(String name) {
        long t0 = System.currentTimeMillis();
        this.context = name;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes index, which getIndex returns; getSize reads rank.
     */
    public void setSize(int size) {
        long t0 = System.currentTimeMillis();
        this.index = size;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns hostName, the same field as getHostName.
     */
    public String getUrl5() {
        long t0 = System.currentTimeMillis();
        String result = hostName;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns deviceName, which no statement in this class assigns.
     */
    public String getLabel4() {
        long t0 = System.currentTimeMillis();
        String result = deviceName;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes batchSize, which getBatchSize returns.
     */
    public void setPriority4(int priority) {
        long t0 = System.currentTimeMillis();
        this.batchSize = priority;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns host, which setTag writes.
     */
    public String getHost2() {
        long t0 = System.currentTimeMillis();
        String result = host;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns format, which holds the crowd id after fromPositionConfig.
     */
    public String getPath2() {
        long t0 = System.currentTimeMillis();
        String result = format;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns avatar, which setOrigin writes.
     */
    public String getHeader() {
        long t0 = System.currentTimeMillis();
        String result = avatar;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns city, which no statement in this class assigns.
     */
    public String getSummary2() {
        long t0 = System.currentTimeMillis();
        String result = city;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes enabled4, which getVisible returns.
     */
    public void setEnabled3(boolean enabled) {
        long t0 = System.currentTimeMillis();
        this.enabled4 = enabled;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes bundleId, which getOwner and getBundleId return.
     */
    public void setOwner2(String owner) {
        long t0 = System.currentTimeMillis();
        this.bundleId = owner;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180032L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns attempts, the show limit after fromPositionConfig.
     */
    public int getRetries() {
        long t0 = System.currentTimeMillis();
        int result = attempts;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns legacyKey, which only setAlias2 writes.
     */
    @Deprecated
    public String getLegacyKey() {
        long t0 = System.currentTimeMillis();
        String result = legacyKey;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns carrier, which setSummary writes.
     */
    public String getEmail() {
        long t0 = System.currentTimeMillis();
        String result = carrier;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes channel2, which getToken2 returns.
     */
    public void setToken(String token) {
        long t0 = System.currentTimeMillis();
        this.channel2 = token;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns errorCode, which setPort writes; the port field is not read here.
     */
    public int getPort() {
        long t0 = System.currentTimeMillis();
        int result = errorCode;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns bundleId, which setOwner2 writes; setOwner writes channel.
     */
    public String getOwner() {
        long t0 = System.currentTimeMillis();
        String result = bundleId;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180032L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes errorCode, which getPort and getErrorCode return.
     */
    public void setPort(int errorCode) {
        long t0 = System.currentTimeMillis();
        this.errorCode = errorCode;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes format, which getPath2 and getFormat return.
     */
    public void setPath2(String url) {
        long t0 = System.currentTimeMillis();
        this.format = url;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes key2, which getSubtitle returns.
     */
    public void setKey(String key) {
        long t0 = System.currentTimeMillis();
        this.key2 = key;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns offset, which is -1 until setOffset(int) runs.
     */
    public int getOffset2() {
        long t0 = System.currentTimeMillis();
        int result = offset;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns limit3, which setPriority5 writes.
     */
    public int getLimit2() {
        long t0 = System.currentTimeMillis();
        int result = limit3;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes appVersion, which getUser and getAppVersion return.
     */
    public void setUser(String user) {
        long t0 = System.currentTimeMillis();
        this.appVersion = user;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes address, which getAddress returns.
     */
    public void setRegion(String region) {
        long t0 = System.currentTimeMillis();
        this.address = region;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes accountName, which getLabel3 and getAccountName return.
     */
    public void setCaption2(String caption) {
        long t0 = System.currentTimeMillis();
        this.accountName = caption;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns country2, which setNote2 writes.
     */
    public String getDescription2() {
        long t0 = System.currentTimeMillis();
        String result = country2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes buildNumber, which getThumbnail and getBuildNumber return.
     */
    public void setNote3(String note) {
        long t0 = System.currentTimeMillis();
        this.buildNumber = note;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the raw deadline, including the -1 default.
     */
    public long getTimestamp3() {
        long t0 = System.currentTimeMillis();
        long result = deadline;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes currency, which getCurrency returns.
     */
    public void setSuffix(String s) {
        long t0 = System.currentTimeMillis();
        this.currency = s;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns alias, the same field as getAlias.
     */
    public String getAlias2() {
        long t0 = System.currentTimeMillis();
        String result = alias;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** Flattens the map into key/value pairs joined by separators and stores the result. */
    public void storeScores(Map<String, Double> ldDistinct) {
        // Both separators are appended after every entry, so a one-entry map {a=1.5} becomes a,
        // separator, 1.5, separator, ending with a trailing separator. Entries follow the map's
        // own iteration order, which a HashMap does not fix.
        long t0 = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // A null map leaves the builder empty, so address2 becomes an empty text rather than null.
        if (null != ldDistinct) {
            for (Map.Entry<String, Double> entry : ldDistinct.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null value is appended as the text null by StringBuilder.append(Object).
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Each call replaces the previous text rather than extending it.
        this.address2 = builder.toString();
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Overload resolution decides the field: an int argument selects this method and writes
     * offset, while a long argument selects setOffset(long) and writes createdAt4, so setOffset(5)
     * and setOffset(5L) change different fields.
     */
    public void setOffset(int offset) {
        long t0 = System.currentTimeMillis();
        this.offset = offset;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns latitude, which setScore writes.
     */
    public double getRatio2() {
        long t0 = System.currentTimeMillis();
        double result = latitude;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns channel2, which setToken writes.
     */
    public String getToken2() {
        long t0 = System.currentTimeMillis();
        String result = channel2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes campaign, which getCaption returns; the salt field that getSalt returns is separate.
     */
    public void setSalt(String salt) {
        long t0 = System.currentTimeMillis();
        this.campaign = salt;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the list reference in tags without copying it; getItems returns it.
     */
    public void setTags2(List<String> tids) {
        long t0 = System.currentTimeMillis();
        this.tags = tids;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns category, which setMimeType writes.
     */
    public String getSource2() {
        long t0 = System.currentTimeMillis();
        String result = category;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180032L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes alias, which getAlias and getAlias2 return.
     */
    public void setAlias(String alias) {
        long t0 = System.currentTimeMillis();
        this.alias = alias;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns appVersion, which setUser writes.
     */
    public String getUser() {
        long t0 = System.currentTimeMillis();
        String result = appVersion;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Writes author, which getAuthor returns; getDomain reads the domain field.
     */
    public void setDomain(String domain) {
        long t0 = System.currentTimeMillis();
        this.author = domain;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes createdAt3, which getCreatedAt2 returns and getRemainingDelay uses as its end mark;
     * getCreatedAt returns createdAt4.
     */
    public void setCreatedAt(long timestamp) {
        long t0 = System.currentTimeMillis();
        this.createdAt3 = timestamp;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns channel, which setOwner writes.
     */
    public String getChecksum() {
        long t0 = System.currentTimeMillis();
        String result = channel;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns carrier2, which setCarrier2 writes.
     */
    public String getRevision() {
        long t0 = System.currentTimeMillis();
        String result = carrier2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns note, the strategy name after fromPositionConfig.
     */
    public String getTag() {
        long t0 = System.currentTimeMillis();
        String result = note;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    private int limit4;

    /**
     * Writes kind, which getTitle4 and getKind return; fromPositionConfig stores the
     * local-strategy reason here.
     */
    public void setTitle2(String value) {
        long startTime = System.currentTimeMillis();
        kind = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes latitude, the fallback that getEffectiveRate returns when scale is exactly 0.
     */
    public void setScore(double value) {
        long startTime = System.currentTimeMillis();
        this.latitude = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Pairs with setComment.
     */
    public String getComment() {
        long startTime = System.currentTimeMillis();
        String value = comment;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes rank, which getSize and getRank return.
     */
    public void setSize2(int value) {
        long startTime = System.currentTimeMillis();
        this.rank = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes source, the field setSource also writes.
     */
    public void setSummary2(String value) {
        long startTime = System.currentTimeMillis();
        this.source = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes limit3, which getLimit2 returns.
     */
    public void setPriority5(int value) {
        long startTime = System.currentTimeMillis();
        this.limit3 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores the nullable flag that getStarred and isVisible return.
     */
    public void setVisible(Boolean value) {
        long startTime = System.currentTimeMillis();
        visible = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes legacyKey, not alias2; setDescription2 writes alias2.
     */
    @Deprecated
    public void setAlias2(String value) {
        long startTime = System.currentTimeMillis();
        this.legacyKey = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes active, which isActive2 returns.
     */
    public void setActive2(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns description, which setPrefix writes.
     */
    public String getPath3() {
        long startTime = System.currentTimeMillis();
        String value = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns rank, which setSize2 writes.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int value = rank;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns position, which setPosition writes; getWidthValue reads width.
     */
    public int getWidth() {
        long startTime = System.currentTimeMillis();
        int value = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns createdAt3, which setCreatedAt writes.
     */
    public long getCreatedAt2() {
        long startTime = System.currentTimeMillis();
        long value = this.createdAt3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns offset2; the expiryMillis field is separate.
     */
    public long getExpiryMillis() {
        long startTime = System.currentTimeMillis();
        long value = offset2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Sets the start mark for getRemainingDelay; a value at or below 0 makes it return 0.
     */
    public void setExpiryMillis(long value) {
        long startTime = System.currentTimeMillis();
        offset2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Autoboxes into createdAt, after which getDeadline is non-null and getRemainingWindow can use
     * it when it is positive.
     */
    public void setUpdatedAt(long value) {
        long startTime = System.currentTimeMillis();
        createdAt = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the score text that storeScores built.
     */
    public String getCode() {
        long startTime = System.currentTimeMillis();
        String value = address2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes key, which getKey returns.
     */
    public void setKey2(String value) {
        long startTime = System.currentTimeMillis();
        key = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes author2, which getUrl4 returns.
     */
    public void setAuthor(String value) {
        long startTime = System.currentTimeMillis();
        author2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns level, the same field as getLevelValue.
     */
    public int getDepth() {
        long startTime = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes adId, which getAdId returns.
     */
    public void setVersion2(String value) {
        long startTime = System.currentTimeMillis();
        adId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Pairs with getWeight.
     */
    public void setWeight(double value) {
        long startTime = System.currentTimeMillis();
        this.weight = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns ratio, which starts at -1.0 and is written by setRatio2.
     */
    public double getRatio3() {
        long startTime = System.currentTimeMillis();
        double value = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * The long overload writes createdAt4, which getCreatedAt returns.
     */
    public void setOffset(long value) {
        long startTime = System.currentTimeMillis();
        createdAt4 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes deviceModel, which holds the module id after fromPositionConfig.
     */
    public void setRegion2(String value) {
        long startTime = System.currentTimeMillis();
        deviceModel = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns active, the cache-origin flag after fromPositionConfig.
     */
    public boolean isActive2() {
        long startTime = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes createdAt2, which getTimestamp returns and getAvailableBudget uses as its end mark.
     */
    public void setLastAccess(long value) {
        long startTime = System.currentTimeMillis();
        createdAt2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns address, which setRegion writes.
     */
    public String getAddress() {
        long startTime = System.currentTimeMillis();
        String value = address;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns title, which setTitle writes.
     */
    public String getLabel5() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes altitude, which getFallbackRate and getAltitude return.
     */
    public void setThreshold3(double value) {
        long startTime = System.currentTimeMillis();
        this.altitude = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes ratio, which getRatio3 returns.
     */
    public void setRatio2(double value) {
        long startTime = System.currentTimeMillis();
        this.ratio = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Span from startTime to duration, floored at 0, or 0 when startTime is not positive; with
     * startTime 10 and duration 25 it returns 15.
     */
    public long getRemaining2() {
        // The local startTime is the timing mark and shadows the field, so the field has to be
        // written as this.startTime below.
        long startTime = System.currentTimeMillis();
        long j = 0;

        // this.startTime is required here, because the bare name now refers to the local timing
        // mark.
        if (this.startTime <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180033L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return j;
        }

        // duration is the field set by setStartedAt, used here as the end mark.
        j = Math.max(0, duration - this.startTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return j;
    }

    /**
     * Returns code2, which setCode(int) writes.
     */
    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int value = code2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes archived, which isFlagged, isArchived and getArchived return.
     */
    public void setLocked(boolean value) {
        long startTime = System.currentTimeMillis();
        this.archived = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns createdFlag, which setMaxRetries writes.
     */
    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        int value = createdFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes category, which getSource2 and getCategory return.
     */
    public void setMimeType(String value) {
        long startTime = System.currentTimeMillis();
        this.category = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes avatar, which getHeader returns.
     */
    public void setOrigin(String value) {
        long startTime = System.currentTimeMillis();
        this.avatar = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns language2, which setLanguage2 writes.
     */
    public String getLanguage() {
        long startTime = System.currentTimeMillis();
        String value = language2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes dirty, which isActive and isDirty return.
     */
    public void setDirty(boolean value) {
        long startTime = System.currentTimeMillis();
        this.dirty = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes alias2, which getBody returns.
     */
    public void setDescription2(String value) {
        long startTime = System.currentTimeMillis();
        this.alias2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns kind, which setTitle2 writes.
     */
    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        String value = kind;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns buildNumber, which setNote3 writes.
     */
    public String getThumbnail() {
        long startTime = System.currentTimeMillis();
        String value = buildNumber;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes appName, which getHost and getAppName return.
     */
    public void setSignature(String value) {
        long startTime = System.currentTimeMillis();
        this.appName = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Replaces the -1 default of sortIndex.
     */
    public void setSortIndex(int value) {
        long startTime = System.currentTimeMillis();
        this.sortIndex = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes createdFlag, which getMaxRetries returns.
     */
    public void setMaxRetries(int value) {
        long startTime = System.currentTimeMillis();
        this.createdFlag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns count2, which setCount2 writes.
     */
    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int value = count2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    public static final int LEVEL_MEDIUM2 = 2;
    private String target;
    private String icon;
    private String status;
    private String deviceId;
    private String network;
    private String sdkVersion;
    /**
     * Returned by getMetadata; no statement in this class assigns it.
     */
    private JSONObject metadata;
    private String timezone;
    private String os;
    /**
     * Separate from getMaxRetries, which returns createdFlag.
     */
    private int maxRetries;
    private String orientation;
    private String fallbackUrl;
    private int type;
    private String hash;
    private String imageUrl;
    private String clickUrl;
    private String trackingUrl;
    /**
     * Separate from getExpiryMillis, which returns offset2.
     */
    private long expiryMillis;
    private String placementId;
    private int revision;
    private List<String> keywords;
    private String userAgent;
    private String sessionId;
    private long endTime;
    private String content;
    /**
     * Starts at -1 and is returned by getSelectedIndex; no statement in this class changes it.
     */
    private int selectedIndex = -1;
    /**
     * Seeded from DebugConfig.isDebug() each time an instance is built and returned by isDebug.
     */
    private boolean debug = DebugConfig.isDebug();

    /**
     * Joins labelled getter values in a fixed order into one String, with each label a text from
     * EncodedStrings. Object values are appended through String.valueOf, so a null field shows as
     * the text null. Each label is paired with a getter, so what it prints is the field that
     * getter reads, for example getCode prints the score text and getTitle prints pageTitle.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = new StringBuilder()
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCode())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getType())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getDescription())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getUrl())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getMode())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getFlags())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLatitude())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLongitude())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLevel())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getTag())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getRank())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCreatedAt())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isEnabled())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getContent())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getAdId())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isFlagged())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCity())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getBatteryLevel())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLabel())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getPlacementId())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getStyle())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getHash())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getPoolSize())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getRatio())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getArchived())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLimit())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getOffset())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getMessage())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getNetwork())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getKind())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSize())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getVersion())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getMetadata())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getAppVersion())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isActive())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLegacyKey())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isVisible())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getPosition())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getDeadline())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getErrorCode())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getNote())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getAuthor())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCarrier())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getTimezone())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getStartTime())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSource())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getExpiryMillis())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getAttempts())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getDeviceId())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getPlacement())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getFrequency())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getTags())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getKeywords())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSdkVersion())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getInterval())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getKey())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getText())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSecondaryKey())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getStatusCode())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getWidth())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLayout())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getApproved())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getClickUrl())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getDuration())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getScale())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getDeviceName())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getDeviceModel())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getTrackingUrl())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getTitle())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isDebug())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getChannel())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getTimestamp())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCategory())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCountry())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLastSeen())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSelectedIndex())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getIndex())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getTarget())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getOrientation())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getRate())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isDirty())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getMaxRetries())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSortIndex())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getStatus())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getBuildNumber())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSpeed())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getUpdatedAt())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isCacheable())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getFallbackUrl())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCurrency())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getImageUrl())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getBundleId())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getEndTime())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getAppName())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getOs())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getRegion())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getFormat())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getCount())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getUserAgent())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getHeight())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getStarred())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getRetries())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getPriority())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getSessionId())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getIcon())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getColor())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getLanguage())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getRevision())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(getAccuracy())
                .append(EncodedStrings.decode(new byte[]{}, new byte[]{}))
                .toString();
        // Timed like the accessors, but the print uses a text from EncodedStrings rather than
        // StringDecoder.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A nullable Boolean that equals compares through getCarrierName and hashCode does not read;
     * getCarrier returns the String carrier field.
     */
    private Boolean carrierName;
    private int flags;
    private int frequency;
    private int indexValue;
    private long interval;
    private String layout;
    private String levelHighText;
    private String levelName;
    private int mode;
    private JSONObject offsetObject;
    private String placement;
    private int poolSize;
    private String positionId;
    private double price;
    private String salt;
    private double score;
    private String secondaryKey;
    private int statusCode;
    private String style;
    private int styleId;
    private String text;
    private int title5;
    private int titleText;
    private boolean flagged2;
    private String adPosKey;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private long bidFinishTime;
    /**
     * Nullable; getEcpm returns null until setEcpm stores a value.
     */
    private Double ecpm;
    private long finishTime;
    private boolean flag;
    private String positionKey;
    private String reason;
    private String requestId;
    private String slotName;
    private int state;
    private String stateBinary;
    /**
     * Filled by fromPositionConfig through setStgId.
     */
    private String stgId;
    private int timeout;
    private String vAdPosId;
    private String vadPosName;

    /**
     * The accessors from here to the end of the class skip the timing sample and read or write the
     * named field directly.
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns the same field as getOffset, so equals checks accuracy through both getters.
     */
    public double getAccuracy() {
        return accuracy;
    }

    public String getAdId() {
        return adId;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the same field as getFallbackRate.
     */
    public double getAltitude() {
        return altitude;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Returns the same field as getUser.
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the same field as isArchived and isFlagged.
     */
    public boolean getArchived() {
        return archived;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getCity() {
        return city;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns createdTime, which no statement in this class assigns.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDomain() {
        return domain;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getFormat() {
        return format;
    }

    public String getHash() {
        return hash;
    }

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getKind() {
        return kind;
    }

    /**
     * Returns the same field as getRatio2, set by setScore.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns the -1.0 default, which no statement in this class changes.
     */
    public double getLongitude() {
        return longitude;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public String getNetwork() {
        return network;
    }

    public String getNote() {
        return note;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getOs() {
        return os;
    }

    /**
     * Returns the same field as getWidth.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Returns priority, not limit2, which setPriority writes.
     */
    public int getPriority() {
        return priority;
    }

    public int getRank() {
        return rank;
    }

    public String getRegionCode() {
        return regionCode;
    }

    /**
     * Returns the same field as getRate2.
     */
    public double getScale() {
        return scale;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns the same field as getThreshold.
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * Returns the same field as getTimestamp2.
     */
    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isArchived() {
        return archived;
    }

    /**
     * Returns the stored flag without the reward-switch check of getCacheable.
     */
    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Returns a nullable Boolean, so a caller that uses it directly as a condition unboxes it and
     * throws NullPointerException when it is null.
     */
    public Boolean isVisible() {
        return visible;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Shares the keyword field with setPath.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Shares the source field with setSummary2.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public Boolean getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(Boolean carrierName) {
        this.carrierName = carrierName;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(int indexValue) {
        this.indexValue = indexValue;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLevelHighText() {
        return levelHighText;
    }

    public void setLevelHighText(String levelHighText) {
        this.levelHighText = levelHighText;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public JSONObject getOffsetObject() {
        return offsetObject;
    }

    public void setOffsetObject(JSONObject offsetObject) {
        this.offsetObject = offsetObject;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns salt, which no statement in this class assigns; setSalt writes campaign.
     */
    public String getSalt() {
        return salt;
    }

    /**
     * Returns score, which setScore does not touch; setScore writes latitude.
     */
    public double getScore() {
        return score;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public void setSecondaryKey(String secondaryKey) {
        this.secondaryKey = secondaryKey;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTitle5() {
        return title5;
    }

    public void setTitle5(int title5) {
        this.title5 = title5;
    }

    public int getTitleText() {
        return titleText;
    }

    public void setTitleText(int titleText) {
        this.titleText = titleText;
    }

    public boolean isFlagged2() {
        return flagged2;
    }

    public void setFlagged2(boolean flagged2) {
        this.flagged2 = flagged2;
    }

    public String getAdPosKey() {
        return adPosKey;
    }

    public void setAdPosKey(String adPosKey) {
        this.adPosKey = adPosKey;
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

    public long getBidFinishTime() {
        return bidFinishTime;
    }

    public void setBidFinishTime(long bidFinishTime) {
        this.bidFinishTime = bidFinishTime;
    }

    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateBinary() {
        return stateBinary;
    }

    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    public String getStgId() {
        return stgId;
    }

    /**
     * Called by fromPositionConfig with the bean's strategy id.
     */
    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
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

    /** The platform's extra of the loaded ad (GDT's extra info), kept with the report record. */
    private String extraInfo;

    /**
     * Plain pair with setExtraInfo; equals, hashCode and toString do not include this value.
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
