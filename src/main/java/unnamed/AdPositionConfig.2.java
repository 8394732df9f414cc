package unnamed;

import java.util.List;

public class AdPositionConfig extends AdConfig5 {

    public static final int LEVEL_MEDIUM = 2;
    public static final int MODE_NONE = 0;
    public static final int LEVEL_LOW = 2;
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String carrier;
    private String description;
    private boolean enabled3;
    private String alias2;
    private List<String> tags2;
    private String appName;
    private String title;
    private String channel;
    private String adId;
    private String domain;
    private String description2;
    private int position;
    private int count;
    private String deviceModel;
    private Boolean enabledFlag;
    private int width;
    private boolean enabled4;
    private String host;
    private int retryCount;
    private String language;
    private Double rate;
    private Double limit;
    private String bundleId2;
    private String bundleId;
    private String hostName;
    private String note;
    private boolean cacheable = AdConfigManager.isRewardEnabled();
    private boolean active2;
    private String code;
    private String countryName;
    private String format;
    private String kind;
    private boolean dirty;
    private long duration;
    private boolean enabled;
    private String city;
    private long startTime;
    private String subtitle;
    private long createdAt2;
    private int count3;
    private double weight;
    private String footer;
    private double speed = -1;
    private String campaign;
    private double scale;
    private String keyword;
    private long deadline;
    private String label;
    private double accuracy = -1;
    private Boolean visible;
    private double ratio;
    private Boolean enabled2 = null;
    private int attempts = 0;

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

    public void setOwner(String value) {
        long startMillis = System.currentTimeMillis();
        this.channel = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setPath(String value) {
        long startMillis = System.currentTimeMillis();
        this.keyword = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setPosition(int value) {
        long startMillis = System.currentTimeMillis();
        this.position = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setRate(Double value) {
        long startMillis = System.currentTimeMillis();
        this.rate = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setCount(int value) {
        long startMillis = System.currentTimeMillis();
        this.count = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setCode(String value) {
        long startMillis = System.currentTimeMillis();
        this.code = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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
        long startMillis = System.currentTimeMillis();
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

    public void setNickname(String value) {
        long startMillis = System.currentTimeMillis();
        this.countryName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setStartTime(long value) {
        long startMillis = System.currentTimeMillis();
        this.startTime = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setTitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.title = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setLevel(int value) {
        long startMillis = System.currentTimeMillis();
        this.width = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setNote(String value) {
        long startMillis = System.currentTimeMillis();
        this.note = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setSummary(String value) {
        long startMillis = System.currentTimeMillis();
        this.carrier = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setCacheable(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.cacheable = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setPinned(Boolean value) {
        long startMillis = System.currentTimeMillis();
        this.enabledFlag = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setActive(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.enabled = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setRetryCount(int value) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setScale(double value) {
        long startMillis = System.currentTimeMillis();
        this.scale = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setSubtitle(String value) {
        long startMillis = System.currentTimeMillis();
        this.subtitle = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setEndTime(long value) {
        long startMillis = System.currentTimeMillis();
        this.deadline = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setUrl(String value) {
        long startMillis = System.currentTimeMillis();
        this.bundleId2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setIndex(int value) {
        long startMillis = System.currentTimeMillis();
        this.count3 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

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

    public void setDescription(String value) {
        long startMillis = System.currentTimeMillis();
        this.description2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setThreshold(double value) {
        long startMillis = System.currentTimeMillis();
        this.speed = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    public void setEnabled(boolean value) {
        long startMillis = System.currentTimeMillis();
        this.active2 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }
}
