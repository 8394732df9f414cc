/*
 * Snapshots an ad loader's price, placement id, source name, position and a numeric type tier, so
 * they can be read later without the loader. A second constructor builds the same snapshot from an
 * AdConfig3, with the tier and position passed in directly. The is-methods compare adType against
 * the constants, and getTypeLabel calls them in a fixed order to pick a label.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderState {
    public final double price;
    public final String placementId;
    public final String source;
    /**
     * Not final, so the tier can be reassigned after construction; the is-methods and getTypeLabel
     * read its current value.
     */
    public int adType;
    public final int position;

    /**
     * The values do not follow the names: TYPE_THIRD is 0 and TYPE_NONE is 3.
     */
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_THIRD = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_NONE = 3;

    public AdLoaderState(AdLoader adLoader) {
        this.price = adLoader.getPrice();
        this.placementId = adLoader.getPlacementId();
        this.source = adLoader.getSourceName();
        // Checks run in order, so a loader that reports both primary and secondary gets 1. A
        // loader that is none of the three gets TYPE_THIRD, value 0.
        if (adLoader.isPrimary()) {
            this.adType = TYPE_PRIMARY;
        } else if (adLoader.isSecondary()) {
            this.adType = TYPE_SECONDARY;
        } else if (adLoader.isThird()) {
            this.adType = TYPE_NONE;
        } else {
            this.adType = TYPE_THIRD;
        }
        this.position = adLoader.getPosition();
    }

    public boolean isPrimary() {
        // 耗时统计
        long startTime = System.currentTimeMillis();
        // The timing around this comparison prints only when elapsed passes the fixed threshold;
        // the returned value never depends on it.
        boolean result = adType == TYPE_PRIMARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179836L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isThird() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_NONE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179836L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isNone() {
        long startTime = System.currentTimeMillis();
        // Matches value 0, which the first constructor gives loaders that are neither primary,
        // secondary nor third.
        boolean result = adType == TYPE_THIRD;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179836L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isSecondary() {
        long startTime = System.currentTimeMillis();
        boolean result = adType == TYPE_SECONDARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179836L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTypeLabel() {
        long startTime = System.currentTimeMillis();
        String label;
        // First match wins; the final else runs only for adType values outside 0 to 3, which the
        // second constructor or a later assignment can set.
        if (isPrimary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isSecondary()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isThird()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (isNone()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179836L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Takes adType and position as given, without checking them; price comes from the config's
     * weight, placement id from its tag and source from its label.
     */
    public AdLoaderState(AdConfig3 config, int adType, int position) {
        this.price = config.getWeight();
        this.placementId = config.getTag();
        this.source = config.getLabel();
        this.adType = adType;
        this.position = position;
    }
}
