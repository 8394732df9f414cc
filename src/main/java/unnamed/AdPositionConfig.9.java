package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig5 {

    public static final int SIZE_LARGE = 4;
    public static final int LEVEL_MEDIUM = 2;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_HIGH2 = 3;
    public static final int LEVEL_MEDIUM2 = 2;
    public static final int LEVEL_HIGH = 4;
    public static final int FLAG_ON = 1;
    public static final int NO_VALUE = -1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_PRIORITY = 1;
    public static final int DEFAULT_POOL_SIZE = 4;
    public static final int KIND_PRIMARY = 1;
    public static final String DEFAULT_TEXT = EncodedStrings.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_KEY = EncodedStrings.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = EncodedStrings.decode(new byte[]{},
            new byte[]{});

    private double latitude;
    private String title;
    private String author;
    private String target;
    private String icon;
    private Long createdAt;
    private int index;
    private long timestamp;
    private String channel;
    private String status;
    private String message;
    private String deviceId;
    private boolean active;
    private String deviceName;
    private String deviceModel;
    private String carrier;
    private Boolean approved;
    private String network;
    private String tag;
    private boolean flagged;
    private Double rate;
    private String note;
    private String appName;
    private String appVersion;
    private String buildNumber;
    private String sdkVersion;
    private boolean cacheable;
    private long lastSeen;
    private String region;
    private String city;
    private JSONObject metadata;
    private int priority;
    private String country;
    private String language;
    private long duration;
    private int count;
    private String timezone;
    private String os;
    private String format;
    private int rank;
    private int maxRetries;
    private String orientation;
    private int retries;
    private int width;
    private Boolean starred;
    private String source;
    private String fallbackUrl;
    private int height;
    private int type;
    private String hash;
    private String bundleId;
    private String url;
    private String imageUrl;
    private String clickUrl;
    private String trackingUrl;
    private long expiryMillis;
    private String placementId;
    private long startTime;
    private String color;
    private List<String> tags;
    private int batteryLevel;
    private String position;
    private String category;
    private int errorCode;
    private String label;
    private String code;
    private int sortIndex;
    private String description;
    private boolean enabled;
    private int revision;
    private boolean visible;
    @Deprecated
    private String legacyKey;
    private String currency;
    private List<String> keywords;
    private String userAgent;
    private boolean dirty;
    private String sessionId;
    private double longitude;
    private String adId;
    private Boolean archived;
    private long endTime;
    private String content;
    private long updatedAt;
    private long deadline = -1L;
    private double accuracy = -1.0;
    private double speed = -1.0;
    private double ratio = -1.0;
    private double scale = -1.0;
    private int attempts = 0;
    private int selectedIndex = -1;
    private boolean debug = RuntimeFlags.isSet();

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
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
