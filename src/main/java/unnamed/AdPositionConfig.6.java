package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Every accessor measures its own run time and prints it when it goes over the threshold.
 */
public class AdPositionConfig extends AdConfig5 {
    public static final int FLAG_BIT1 = 2;
    public static final int FLAG_BIT2 = 4;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_BIT0 = 1;
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_VALUE = 0;
    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int height;
    private int width;
    private Boolean enabledFlag;
    private double scale;
    private Long createdAt;
    private double threshold = -1.0;
    private double altitude = -1.0;
    private String accountName;
    private int count;
    private long deadline;
    private long offset2;
    private long createdAt3;
    private long startTime;
    private long createdAt2;
    private String source;
    private int attempts = 0;
    private String color;
    private long duration;
    private int level;
    private String country;
    private String language;
    private String currency;
    private String category2;
    private String pageTitle;
    private String description2;
    private String avatarUrl;
    private String host;
    private JSONObject extras;
    private String author2;
    private long lastSeen = -1L;
    private int batteryLevel;
    private int code2;
    private int limit = Integer.MAX_VALUE;
    private String key;
    private long createdAt4;
    private int level2;
    private double ratio2 = -1.0;
    private String country2;
    private List<String> tags;
    private String category;
    private String key2;
    private String address;
    private boolean enabled;
    private boolean enabled3;
    private boolean archived;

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
        if (createdAt != null && createdAt > 0 && deadline > 0) {
            long val = Math.max(0, deadline - createdAt);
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

    public int getFooter() {
        long t1 = System.currentTimeMillis();
        int var10000 = this.height;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    public void setCaption(String url) {
        long t1 = System.currentTimeMillis();
        this.avatarUrl = url;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (offset2 <= 0) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L)
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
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
        category2 = (lower + StringDecoder.decode(new byte[]{}, new byte[]{}) + upper);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        if (startTime <= 0) {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1715239180033L)
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long val = Math.max(0, createdAt2 - startTime);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L)
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    public void setTag(String val) {
        long t1 = System.currentTimeMillis();
        this.host = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180034L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.key2;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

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

    public double getRate2() {
        long t1 = System.currentTimeMillis();
        double var10000 = this.scale;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    public void setEnabled2(boolean val) {
        long t1 = System.currentTimeMillis();
        this.enabled3 = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180034L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagged() {
        long t1 = System.currentTimeMillis();
        boolean var10000 = this.archived;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    public void setNote2(String val) {
        long t1 = System.currentTimeMillis();
        this.country2 = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getItems() {
        long t1 = System.currentTimeMillis();
        List<String> var10000 = this.tags;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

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
        this.pageTitle = (lower + StringDecoder.decode(new byte[]{}, new byte[]{}) + upper);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority3(int val) {
        long t1 = System.currentTimeMillis();
        this.batteryLevel = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRetries(int val) {
        long t1 = System.currentTimeMillis();
        this.attempts = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource() {
        long t1 = System.currentTimeMillis();
        String var10000 = this.source;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    public void setStartedAt(long val) {
        long t1 = System.currentTimeMillis();
        this.duration = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold2(double val) {
        long t1 = System.currentTimeMillis();
        this.threshold = val;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180032L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getDeadline() {
        long t1 = System.currentTimeMillis();
        Long var10000 = this.createdAt;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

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
        boolean var10000 = val instanceof AdPositionConfig;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
    public void setCode(int code) {
        long t1 = System.currentTimeMillis();
        this.code2 = code;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getFallbackRate() {
        long t1 = System.currentTimeMillis();
        double var10000 = this.altitude;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180032L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    public boolean isEnabled() {
        long t1 = System.currentTimeMillis();
        boolean var10000 = this.enabled3;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715239180033L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }
}
