package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

// Records the settings of an ad position.
// It fills the record from a position config bean and offers getters and setters for its values.
public class AdPositionConfig extends AdConfig5 {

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

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double ratio;
    private String title;
    private String source;
    private String regionCode;
    private String context;
    private Long createdAt;
    private int limit3;
    private long offset2;
    private String author;
    private String category;
    private String bundleId;
    private String appName;
    private double rate;
    private boolean active;
    private String color;
    private String note;
    private String name;
    private Boolean visible;
    private Double limit;
    private String carrier;
    private String language;
    private boolean enabled3;
    private Double secondaryLimit;
    private int code2;
    private String countryName;
    private String predictId;
    private String channel2;
    private String buildNumber;
    private String key2;
    private boolean active2;
    private int count3;
    private double latitude;
    private long deadline;
    private String channel;
    private String createdFlag;
    private JSONObject extras;
    private int count2;
    private String code;
    private String deviceName;
    private String appVersion;
    private long startTime;
    private int errorCode;
    private String alias;
    private String language2;
    private boolean enabled4;
    private String currency;
    private String description2;
    private String country;
    private String format;
    private int width;
    private int rank;
    private String avatarUrl;
    private int index2;
    private int createdAt4;
    private Boolean enabledFlag;
    private String key;
    private String description;
    private int batchSize;
    private int city2;
    private String adId;
    private String category2;
    private String country2;
    private String deviceModel;
    private String message;
    private String accountName;
    private long createdAt2;
    private String avatar;
    private String pageTitle;
    private long createdAt3;
    private String hostName;
    private List<String> tags;
    private String domain;
    private int height;
    private String author2;
    private String address;
    private int city;
    private String campaign;
    private String comment;
    private int position;
    private String address2;
    private String host;
    private boolean enabled;
    private int batteryLevel;
    private boolean dirty;
    @Deprecated
    private String legacyKey;
    private String keyword;
    private int level;
    private List<String> labels;
    private String label;
    private int index;
    private boolean pending;
    private String footer;
    private double scale;
    private String summary;
    private Boolean approved;
    private long duration;
    private String carrier2;
    private long startTime2;
    private long lastSeen = -1L;
    private double threshold = -1.0;
    private double altitude = -1.0;
    private double accuracy = -1.0;
    private double speed = -1.0;
    private int attempts = 0;
    private int limit2 = Integer.MAX_VALUE;
    private int sortIndex = -1;
    private int offset = -1;
    private Boolean enabled2 = null;
    private boolean cacheable = AdEnvironment.isEnabled();

    public static AdPositionConfig fromPositionConfig( final PositionConfigBean config ) {
       long mark = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();
        adPositionConfig.setSlotId(config.getCpAdPosId());
        adPositionConfig.setExtra(config.getVAdPosId());
        adPositionConfig.setSourceName(config.getVadPosName());
        adPositionConfig.setSdkName(config.getAdPosName());
        adPositionConfig.setAdPositionType(config.getAdPositionType());
        adPositionConfig.setSdkVersion(config.getAdPositionTypeName());
        adPositionConfig.setStgId(config.getStgId());
        adPositionConfig.setNote(config.getStgName());
        adPositionConfig.setPath2(config.getCrowdId());
        adPositionConfig.setRegion2(config.getModuleId());
        adPositionConfig.setSubtitle(config.getModuleName());
        adPositionConfig.setPriority(config.getEcpmLimit());
        adPositionConfig.setRetries(config.getShowLimit());
        adPositionConfig.setActive2(config.isConfigFromCache());
        adPositionConfig.setLocked(config.isUsePresetCache());
        adPositionConfig.setTitle2(config.getUseLocalStgReason());
        adPositionConfig.setEnabled2(config.isAlgStrategy());
        adPositionConfig.storeScores(config.getPredictEcpmMap());
        adPositionConfig.setPredictId(config.getPredictId());
        adPositionConfig.setLevel2(config.getAutoStrategyType());
        adPositionConfig.setOffset(config.getAutoStrategyType());
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180032L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionConfig;
    }

    public int getBatteryLevel() {
        long mark = System.currentTimeMillis();
        int value = batteryLevel;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getMessage() {
        long mark = System.currentTimeMillis();
        String value = message;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCount2(int count2) {
        long mark = System.currentTimeMillis();
        this.count2 = count2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getThresholdValue() {
        long mark = System.currentTimeMillis();
        double value = threshold;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180032L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCountryName() {
        long mark = System.currentTimeMillis();
        String value = countryName;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setApproved(Boolean approved) {
        long mark = System.currentTimeMillis();
        this.approved = approved;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFooter(String footer) {
        long mark = System.currentTimeMillis();
        this.footer = footer;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAuthor() {
        long mark = System.currentTimeMillis();
        String value = author;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setMessage(String message) {
        long mark = System.currentTimeMillis();
        this.message = message;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCity2(int city2) {
        long mark = System.currentTimeMillis();
        this.city2 = city2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevelValue() {
        long mark = System.currentTimeMillis();
        int value = level;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getBatchSize() {
        long mark = System.currentTimeMillis();
        int value = batchSize;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getWidthValue() {
        long mark = System.currentTimeMillis();
        int value = width;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLanguage2(String language2) {
        long mark = System.currentTimeMillis();
        this.language2 = language2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getEnabledFlag() {
        long mark = System.currentTimeMillis();
        Boolean value = enabledFlag;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public JSONObject getExtras() {
        long mark = System.currentTimeMillis();
        JSONObject value = extras;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimeSinceDeadline() {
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

    public void setLastSeen(long lastSeen) {
        long mark = System.currentTimeMillis();
        this.lastSeen = lastSeen;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSortIndex() {
        long mark = System.currentTimeMillis();
        int value = sortIndex;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPredictId(String predictId) {
        long mark = System.currentTimeMillis();
        this.predictId = predictId;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCarrier2(String carrier2) {
        long mark = System.currentTimeMillis();
        this.carrier2 = carrier2;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setComment(String comment) {
        long mark = System.currentTimeMillis();
        this.comment = comment;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getApproved() {
        long mark = System.currentTimeMillis();
        Boolean value = approved;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLanguage(String language) {
        long mark = System.currentTimeMillis();
        this.language = language;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180032L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCurrency() {
        long mark = System.currentTimeMillis();
        String value = currency;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRegionCode(String regionCode) {
        long mark = System.currentTimeMillis();
        this.regionCode = regionCode;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLimit(Double limit) {
        long mark = System.currentTimeMillis();
        this.limit = limit;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180034L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long mark = System.currentTimeMillis();
        String value = key;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAvatarUrl() {
        long mark = System.currentTimeMillis();
        String value = avatarUrl;
        long duration = System.currentTimeMillis() - mark;
        if (duration > 1715239180033L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
