package unnamed;

import java.util.List;

public class AdPositionConfig extends AdConfig5 {
    private String adId;
    private String deviceModel;
    private String appName;
    private String buildNumber;
    private String avatar;
    private String kind;
    private Boolean visible;
    @Deprecated
    private String legacyKey;
    private String language2;
    private String address;
    private String category2;
    private String comment;
    private long offset2;
    private Long createdAt;
    private long createdAt4;
    private String category;
    private String key;
    private String address2;
    private String description;
    private String carrier2;
    private double ratio;
    private String footer;
    private String description2;
    private String alias2;
    private String source;
    private long duration;
    private long startTime;
    private long createdAt2;
    private double weight;
    private long createdAt3;
    private String title;
    private int limit3;
    private String author2;
    private int rank;
    private double altitude = -1.0f;
    private int code2;
    private double latitude;
    private int createdFlag;
    private int level;
    private int sortIndex = -1;
    private int position;
    private boolean archived;
    private boolean active2;
    private List<String> tags2;
    private int count3;
    private boolean dirty;
    private int count2;
    private String domain;
    private Boolean approved;
    private boolean enabled4;
    private int limit4;
    private boolean active;

    public static final int DEFAULT_POOL_SIZE = 4;
    public static final int DEFAULT_THREAD_COUNT = 4;
    public static final int DEFAULT_PRIORITY = 1;

    public void setTitle2(String value) {
        long startTime = System.currentTimeMillis();
        kind = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setScore(double value) {
        long startTime = System.currentTimeMillis();
        this.latitude = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getComment() {
        long startTime = System.currentTimeMillis();
        String value = comment;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setSize2(int value) {
        long startTime = System.currentTimeMillis();
        this.rank = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSummary2(String value) {
        long startTime = System.currentTimeMillis();
        this.source = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setPriority5(int value) {
        long startTime = System.currentTimeMillis();
        this.limit3 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setVisible(Boolean value) {
        long startTime = System.currentTimeMillis();
        visible = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Deprecated
    public void setAlias2(String value) {
        long startTime = System.currentTimeMillis();
        this.legacyKey = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setActive2(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getPath3() {
        long startTime = System.currentTimeMillis();
        String value = this.description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public int getSize() {
        long startTime = System.currentTimeMillis();
        int value = rank;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public int getWidth() {
        long startTime = System.currentTimeMillis();
        int value = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public long getCreatedAt2() {
        long startTime = System.currentTimeMillis();
        long value = this.createdAt3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public long getExpiryMillis() {
        long startTime = System.currentTimeMillis();
        long value = offset2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setExpiryMillis(long value) {
        long startTime = System.currentTimeMillis();
        offset2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setUpdatedAt(long value) {
        long startTime = System.currentTimeMillis();
        createdAt = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCode() {
        long startTime = System.currentTimeMillis();
        String value = address2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setKey2(String value) {
        long startTime = System.currentTimeMillis();
        key = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setAuthor(String value) {
        long startTime = System.currentTimeMillis();
        author2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getDepth() {
        long startTime = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setVersion2(String value) {
        long startTime = System.currentTimeMillis();
        adId = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setWeight(double value) {
        long startTime = System.currentTimeMillis();
        this.weight = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getRatio3() {
        long startTime = System.currentTimeMillis();
        double value = ratio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setOffset(long value) {
        long startTime = System.currentTimeMillis();
        createdAt4 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRegion2(String value) {
        long startTime = System.currentTimeMillis();
        deviceModel = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isActive2() {
        long startTime = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setLastAccess(long value) {
        long startTime = System.currentTimeMillis();
        createdAt2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getAddress() {
        long startTime = System.currentTimeMillis();
        String value = address;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public String getLabel5() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setThreshold3(double value) {
        long startTime = System.currentTimeMillis();
        this.altitude = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRatio2(double value) {
        long startTime = System.currentTimeMillis();
        this.ratio = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getRemaining2() {
        long startTime = System.currentTimeMillis();
        long j = 0;

        if (this.startTime <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180033L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return j;
        }

        j = Math.max(0, duration - this.startTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return j;
    }

    public int getLevel() {
        long startTime = System.currentTimeMillis();
        int value = code2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setLocked(boolean value) {
        long startTime = System.currentTimeMillis();
        this.archived = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180034L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        int value = createdFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setMimeType(String value) {
        long startTime = System.currentTimeMillis();
        this.category = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setOrigin(String value) {
        long startTime = System.currentTimeMillis();
        this.avatar = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getLanguage() {
        long startTime = System.currentTimeMillis();
        String value = language2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setDirty(boolean value) {
        long startTime = System.currentTimeMillis();
        this.dirty = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDescription2(String value) {
        long startTime = System.currentTimeMillis();
        this.alias2 = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        String value = kind;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public String getThumbnail() {
        long startTime = System.currentTimeMillis();
        String value = buildNumber;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setSignature(String value) {
        long startTime = System.currentTimeMillis();
        this.appName = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSortIndex(int value) {
        long startTime = System.currentTimeMillis();
        this.sortIndex = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setMaxRetries(int value) {
        long startTime = System.currentTimeMillis();
        this.createdFlag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int value = count2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180033L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
