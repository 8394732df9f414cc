package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfig5 {
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_LOW = 2;
    public static final int MODE_NONE = 0;
    public static final int KIND_SECOND = 2;
    public static final int PRIORITY_LOW = 1;
    public static final int LEVEL_HIGH2 = 3;
    public static final int LEVEL_MEDIUM = 2;
    public static final int SIZE_LARGE = 4;
    public static final int KIND_PRIMARY = 1;
    public static final int NO_VALUE = -1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG_ON = 1;
    public static final int DEFAULT_POOL_SIZE = 4;
    public static final int DEFAULT_PRIORITY = 1;
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double scale;
    private String accountName;
    private String appVersion;
    private String regionCode;
    private String title;
    private Long createdAt;
    private int index;
    private long offset2;
    private String author;
    private String carrier;
    private String country;
    private String deviceModel;
    private boolean enabled;
    private String kind;
    private String host;
    private String author2;
    private Boolean visible;
    private Double limit;
    private String hostName;
    private String language;
    private boolean dirty;
    private Double rate;
    private String countryName;
    private String city;
    private String adId;
    private String bundleId;
    private String format;
    private boolean enabled3;
    private double weight;
    private long deadline;
    private String campaign;
    private String keyword;
    private JSONObject extras;
    private int count2;
    private String category;
    private String name;
    private String description;
    private long createdAt2;
    private int rank;
    private String address;
    private String language2;
    private String currency;
    private String color;
    private int height;
    private String avatarUrl;
    private int code2;
    private Boolean enabledFlag;
    private String key;
    private String address2;
    private int batchSize;
    private int city2;
    private String channel;
    private String country2;
    private String appName;
    private String avatar;
    private String message;
    private String bundleId2;
    private long startTime;
    private String pageTitle;
    private String note;
    private long duration;
    private String channel2;
    private List<String> tags;
    private int count3;
    private String deviceName;
    private int errorCode;
    private String alias2;
    private String comment;
    private int limit3;
    private String context;
    private boolean archived;
    private int batteryLevel;
    private String description2;
    private List<String> tags2;
    private String buildNumber;
    private boolean active2;
    private String footer;
    private double latitude;
    private String domain;
    private Boolean approved;
    private long createdAt3;
    private String carrier2;
    private long createdAt4;
    private long timestamp = -1L;
    private double threshold = -1.0;
    private double altitude = -1.0;
    private double accuracy = -1.0;
    private double speed = -1.0;
    private int attempts = 0;
    private int limit2 = Integer.MAX_VALUE;
    private int sortIndex = -1;
    private Boolean enabled2 = null;
    private boolean cacheable = CachePolicy.isEnabledByDefault();

    @Override
    public int hashCode() {
        long localStartMs = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getScale();
        final long $lastSeen = getLastSeen();
        result = result * PRIME + (int) ($lastSeen >>> 32 ^ $lastSeen);
        result = result * PRIME + getCreatedTime();
        result = result * PRIME + isArchived();
        result = result * PRIME + getDomain();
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
        final long $appVersion = Double.doubleToLongBits(getAppVersion());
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
        result = result * PRIME + getAuthor();
        result = result * PRIME + getSourceType();
        result = result * PRIME + getPosition();
        result = result * PRIME + (isFlagged2() ? 79 : 97);
        result = result * PRIME + (isFlagged() ? 79 : 97);
        result = result * PRIME + getCount2();
        result = result * PRIME + (getCacheable() ? 79 : 97);
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + (getEnabled() ? 79 : 97);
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
        final Object $deadline = getDeadline();
        result = result * PRIME + ($deadline == null ? 43 : $deadline.hashCode());
        final Object $rate = getRate();
        result = result * PRIME + ($rate == null ? 43 : $rate.hashCode());
        final Object $carrier = getCarrier();
        result = result * PRIME + ($carrier == null ? 43 : $carrier.hashCode());
        final Object $starred = getStarred();
        result = result * PRIME + ($starred == null ? 43 : $starred.hashCode());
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

    public void setEnabledFlag(Boolean enabledFlag) {
        long localStartMs = System.currentTimeMillis();
        this.enabled2 = enabledFlag;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180034L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long localStartMs = System.currentTimeMillis();
        this.domain = label;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180032L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (this.deadline <= 0) {
            long localEndMs = System.currentTimeMillis();
            if (localEndMs - localStartMs > 1715239180033L) {
                System.out.println(localEndMs - localStartMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long localEnd = Math.max(0, SystemClock.uptimeMillis() - this.deadline);
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localEnd;
    }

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

    public void setHost(String host) {
        long localStartMs = System.currentTimeMillis();
        this.deviceName = host;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPriority2(int priority2) {
        long localStartMs = System.currentTimeMillis();
        this.height = priority2;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180034L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setName2(String name2) {
        long localStartMs = System.currentTimeMillis();
        this.name = name2;
        long localEndMs = System.currentTimeMillis();
        if (localEndMs - localStartMs > 1715239180033L) {
            System.out.println(localEndMs - localStartMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
