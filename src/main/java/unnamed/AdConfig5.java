/*
 * Holds the identifiers that describe one ad placement, plus an integer sort order, as plain
 * private fields with a getter and setter each and no validation, so null, empty or repeated
 * values are stored as given. Every accessor touches exactly one field and surrounds that access
 * with the same elapsed-time guard built from two System.currentTimeMillis readings, printing only
 * when the difference exceeds a fixed constant. The two version accessor pairs are crossed over,
 * so which getter returns a value depends on which setter stored it.
 */
package unnamed;

/**
 * Being abstract, it is created only through a subclass; a new instance has every string null and
 * sortOrder 0 until setters run.
 */
public abstract class AdConfig5 {

    private String appId;
    private String placementId;
    private String sourceName;
    /**
     * Written only by setVersion and read only by getSdkVersion, never by the similarly named
     * getVersion.
     */
    private String version;
    private String adType;
    private String slotId;
    private String sdkName;
    /**
     * Written only by setSdkVersion and read only by getVersion; getSdkVersion never returns this
     * field.
     */
    private String sdkVersion;
    private String positionName;
    private String extra;
    /**
     * Kept as an int with no bounds check, so negative values and Integer.MIN_VALUE or MAX_VALUE
     * are stored exactly.
     */
    private int sortOrder;

    /**
     * Replaces any earlier name with the reference given, null included; getSdkName returns it
     * unchanged.
     */
    public void setSdkName(String sdkName) {
        final long start = System.currentTimeMillis();
        this.sdkName = sdkName;
        // Two wall-clock readings around a single assignment usually differ by 0 ms: start 1000
        // and end 1000 give cost 0, far under the constant, so nothing prints, and a backward
        // clock adjustment gives a negative cost that also stays under it.
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getExtra() {
        final long start = System.currentTimeMillis();
        // The field is copied into a local before the timing check, so the value returned is the
        // one read at the start of the call.
        final String var = extra;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setExtra(String extra) {
        final long start = System.currentTimeMillis();
        this.extra = extra;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告应用ID。
     *
     * @param appId 广告应用ID
     */
    public void setAppId(String appId) {
        final long start = System.currentTimeMillis();
        // A null appId is stored as is, and getAppId then returns null.
        this.appId = appId;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告源名称。
     *
     * @return 广告源名称
     */
    public String getSourceName() {
        final long start = System.currentTimeMillis();
        final String var = sourceName;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * @return 由 {@link #setSdkVersion(String)} 设置的版本
     */
    public String getVersion() {
        final long start = System.currentTimeMillis();
        // Because this reads sdkVersion, calling setVersion alone leaves this getter returning
        // null.
        final String var = sdkVersion;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * 设置广告的排序值。
     *
     * @param sortOrder 广告排序值
     */
    public void setSortOrder(int sortOrder) {
        final long start = System.currentTimeMillis();
        // No range check is applied; whatever int arrives is what getSortOrder returns.
        this.sortOrder = sortOrder;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdType() {
        final long start = System.currentTimeMillis();
        // Returns null until setAdType has been called at least once.
        final String var = adType;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * 获取广告应用ID。
     *
     * @return 广告应用ID
     */
    public String getAppId() {
        final long start = System.currentTimeMillis();
        final String var = appId;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setAdType(String adType) {
        final long start = System.currentTimeMillis();
        // Overwrites without comparing with the old type, so only the last call's value survives.
        this.adType = adType;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSortOrder() {
        final long start = System.currentTimeMillis();
        // The int default 0 is returned when setSortOrder was never called, indistinguishable from
        // an explicit 0.
        final int var = sortOrder;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * 设置广告源名称。
     *
     * @param sourceName 广告源名称
     */
    public void setSourceName(String sourceName) {
        final long start = System.currentTimeMillis();
        this.sourceName = sourceName;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotId(String slotId) {
        final long start = System.currentTimeMillis();
        // Each setter is independent: setting the slot leaves placementId and positionName
        // untouched.
        this.slotId = slotId;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPlacementId(String placementId) {
        final long start = System.currentTimeMillis();
        // Placement id is kept apart from slotId; setting one never copies into the other.
        this.placementId = placementId;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlacementId() {
        final long start = System.currentTimeMillis();
        final String var = placementId;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * 设置由 {@link #getVersion()} 返回的版本。
     *
     * @param version 版本号
     */
    public void setSdkVersion(String version) {
        final long start = System.currentTimeMillis();
        // Stores into sdkVersion despite the parameter name version, so the field named version
        // keeps its previous value.
        this.sdkVersion = version;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSdkName() {
        final long start = System.currentTimeMillis();
        final String var = sdkName;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public String getPositionName() {
        final long start = System.currentTimeMillis();
        final String var = positionName;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setPositionName(String positionName) {
        final long start = System.currentTimeMillis();
        // Stored as given; an empty string is kept and not turned into null.
        this.positionName = positionName;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        final long start = System.currentTimeMillis();
        final String var = slotId;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * 设置由 {@link #getSdkVersion()} 返回的版本号。
     *
     * @param version 版本号
     */
    public void setVersion(String version) {
        final long start = System.currentTimeMillis();
        // Leaves sdkVersion untouched, so getVersion keeps returning whatever setSdkVersion stored
        // last.
        this.version = version;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 由 {@link #setVersion(String)} 设置的版本号
     */
    public String getSdkVersion() {
        final long start = System.currentTimeMillis();
        // With neither version setter called, both version getters return null.
        final String var = version;
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239180032L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }
}
