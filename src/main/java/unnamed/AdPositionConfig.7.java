package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Each accessor measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class AdPositionConfig extends AdConfig5 {

    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG_ON = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;

    private int index;

    private int index2;

    private boolean enabled4;

    private String name;

    private String key2;

    private String city;

    private int attempts = DEFAULT_VALUE;

    private int offset = -1;

    private long deadline;

    private int errorCode;

    private List<String> tags;

    private String bundleId;

    private long startTime;

    private double latitude;

    private String format;

    private String channel2;

    private String host;

    private String channel;

    private String carrier;

    private long duration;

    private String country2;

    private String context;

    private String comment;

    private String deviceName;

    private String avatar;

    private String carrier2;

    private String buildNumber;

    private String message;

    private String address2;

    private String hostName;
    private String appName;

    private String accountName;
    private String pageTitle;
    private String author;

    private String appVersion;
    private String address;

    private String alias;

    private String location;
    @Deprecated private String legacyKey;

    private int limit3;
    private int limit2;

    private int size2;

    private int batchSize;

    private String currency;
    private String campaign;
    private String urlString;

    private String note;

    private String category;

    private long createdAt3;

    public int getIndex2() {
        long t0 = System.currentTimeMillis();
        int result = index2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getTitle3() {
        long t0 = System.currentTimeMillis();
        String result = name;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setName3(String name) {
        long t0 = System.currentTimeMillis();
        this.context = name;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSize(int size) {
        long t0 = System.currentTimeMillis();
        this.index = size;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUrl5() {
        long t0 = System.currentTimeMillis();
        String result = hostName;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getLabel4() {
        long t0 = System.currentTimeMillis();
        String result = deviceName;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setPriority4(int priority) {
        long t0 = System.currentTimeMillis();
        this.batchSize = priority;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHost2() {
        long t0 = System.currentTimeMillis();
        String result = host;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getPath2() {
        long t0 = System.currentTimeMillis();
        String result = format;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getHeader() {
        long t0 = System.currentTimeMillis();
        String result = avatar;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getSummary2() {
        long t0 = System.currentTimeMillis();
        String result = city;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setEnabled3(boolean enabled) {
        long t0 = System.currentTimeMillis();
        this.enabled4 = enabled;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOwner2(String owner) {
        long t0 = System.currentTimeMillis();
        this.bundleId = owner;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180032L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getRetries() {
        long t0 = System.currentTimeMillis();
        int result = attempts;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Deprecated
    public String getLegacyKey() {
        long t0 = System.currentTimeMillis();
        String result = legacyKey;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getEmail() {
        long t0 = System.currentTimeMillis();
        String result = carrier;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setToken(String token) {
        long t0 = System.currentTimeMillis();
        this.channel2 = token;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPort() {
        long t0 = System.currentTimeMillis();
        int result = errorCode;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getOwner() {
        long t0 = System.currentTimeMillis();
        String result = bundleId;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180032L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setPort(int errorCode) {
        long t0 = System.currentTimeMillis();
        this.errorCode = errorCode;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPath2(String url) {
        long t0 = System.currentTimeMillis();
        this.format = url;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setKey(String key) {
        long t0 = System.currentTimeMillis();
        this.key2 = key;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getOffset2() {
        long t0 = System.currentTimeMillis();
        int result = offset;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int getLimit2() {
        long t0 = System.currentTimeMillis();
        int result = limit3;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setUser(String user) {
        long t0 = System.currentTimeMillis();
        this.appVersion = user;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRegion(String region) {
        long t0 = System.currentTimeMillis();
        this.address = region;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCaption2(String caption) {
        long t0 = System.currentTimeMillis();
        this.accountName = caption;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getDescription2() {
        long t0 = System.currentTimeMillis();
        String result = country2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setNote3(String note) {
        long t0 = System.currentTimeMillis();
        this.buildNumber = note;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTimestamp3() {
        long t0 = System.currentTimeMillis();
        long result = deadline;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSuffix(String s) {
        long t0 = System.currentTimeMillis();
        this.currency = s;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAlias2() {
        long t0 = System.currentTimeMillis();
        String result = alias;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** Flattens the map into key/value pairs joined by separators and stores the result. */
    public void storeScores(Map<String, Double> ldDistinct) {
        long t0 = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (null != ldDistinct) {
            for (Map.Entry<String, Double> entry : ldDistinct.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.address2 = builder.toString();
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setOffset(int offset) {
        long t0 = System.currentTimeMillis();
        this.offset = offset;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getRatio2() {
        long t0 = System.currentTimeMillis();
        double result = latitude;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getToken2() {
        long t0 = System.currentTimeMillis();
        String result = channel2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setSalt(String salt) {
        long t0 = System.currentTimeMillis();
        this.campaign = salt;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTags2(List<String> tids) {
        long t0 = System.currentTimeMillis();
        this.tags = tids;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSource2() {
        long t0 = System.currentTimeMillis();
        String result = category;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180032L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setAlias(String alias) {
        long t0 = System.currentTimeMillis();
        this.alias = alias;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUser() {
        long t0 = System.currentTimeMillis();
        String result = appVersion;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setDomain(String domain) {
        long t0 = System.currentTimeMillis();
        this.author = domain;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180034L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCreatedAt(long timestamp) {
        long t0 = System.currentTimeMillis();
        this.createdAt3 = timestamp;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getChecksum() {
        long t0 = System.currentTimeMillis();
        String result = channel;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getRevision() {
        long t0 = System.currentTimeMillis();
        String result = carrier2;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getTag() {
        long t0 = System.currentTimeMillis();
        String result = note;
        long t1 = System.currentTimeMillis();
        if (t1-t0>1715239180033L) System.out.println(t1-t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
