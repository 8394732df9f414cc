/*
 * Holds the state of one ad entry: a label, an enabled flag, the AdLoader that serves it, whether
 * it has loaded, its ad type, a visible flag and a placement id. Instances come only from the
 * nested Builder, because the constructor is private. Builder.of seeds the label, the chained
 * setters collect the other values, and build copies them into a fresh record through the static
 * setters at the bottom of the class. After construction the instance getters read the fields,
 * prependLabel rewrites the label in place, and the static setters let callers change any field of
 * an existing record. Each method wraps its work in a millisecond timing check that prints only
 * when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRecord {

    /**
     * Display label; it is null when Builder.of was given null, and prependLabel grows it in
     * place.
     */
    private String label;

    /**
     * Availability flag reported by isEnabled; it is false unless the builder or setEnabled sets
     * it.
     */
    private boolean enabled;

    /**
     * Loader that serves this entry; it stays null unless setLoader is called on the builder or on
     * the record.
     */
    private AdLoader loader;

    /**
     * Load state; like the other booleans it defaults to false when the builder never sets it.
     */
    private boolean loaded;

    private String adType;

    private boolean visible;

    private String placementId;

    /**
     * Private, so records are created only through Builder.build, which fills every field right
     * after construction.
     */
    private AdRecord() {
    }


    /**
     * label
     *
     * @return label
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        // Reads the current label, including any prefixes added by prependLabel since the record
        // was built.
        String temp = label;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180008L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * add pre before label
     */
    public void prependLabel(String pre) {
        long startTime = System.currentTimeMillis();
        // Concatenates in front of the current value, so repeated calls stack prefixes: label "ad"
        // with pre "x_" becomes "x_ad", and a second call with "y_" gives "y_x_ad". String
        // concatenation renders a null label or a null pre as the text "null".
        label = pre + label;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * enabled：返回该 AdRecord 是否可用。
     * <p>
     * return
     * 如果 enabled 属性为 true，则返回 true，表示可用。
     * 如果 enabled 属性为 false，则返回 false，表示不可用。
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Returns the flag as last set by the builder or by setEnabled; no other state is
        // consulted.
        boolean temp = this.enabled;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * adType
     *
     * @return adType
     */
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String temp = adType;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180008L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * ad loader
     *
     * @return AdLoader
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        // Returns the loader reference itself, so callers work with the same AdLoader instance the
        // record holds.
        AdLoader temp = loader;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180008L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * loaded boolean
     *
     * @return boolean
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean temp = loaded;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180008L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * visible boolean
     *
     * @return boolean
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean temp = visible;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180008L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }

    /**
     * placement id
     *
     * @return String
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String temp = placementId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180008L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return temp;
    }


    /**
     * Mutable collector for record values. Each setter returns the same builder for chaining.
     * Fields that are never set keep Java defaults: null for the strings and the loader, false for
     * the flags.
     */
    public static final class Builder {
        private String label;
        private boolean enabled;
        private boolean loaded;
        private String placementId;
        private boolean visible;
        private AdLoader loader;
        private String adType;

        private Builder(String label) {
            this.label = label;
        }

        /**
         * Static entry point; setLabel can still replace the label passed here before build is
         * called.
         */
        public static Builder of(String label) {
            long startTime = System.currentTimeMillis();
            Builder temp = new Builder(label);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return temp;
        }

        public Builder setLabel(String label) {
            long startTime = System.currentTimeMillis();
            // Overwrites the label given to of; the last call before build wins.
            this.label = label;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setAdType(String adType) {
            long startTime = System.currentTimeMillis();
            this.adType = adType;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setLoaded(boolean loaded) {
            long startTime = System.currentTimeMillis();
            this.loaded = loaded;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setVisible(boolean visible) {
            long startTime = System.currentTimeMillis();
            this.visible = visible;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long startTime = System.currentTimeMillis();
            this.placementId = placementId;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public AdRecord build() {
            long startTime = System.currentTimeMillis();
            // Each call creates a new AdRecord, so one builder can produce several independent
            // records. Setter calls made after build do not touch records already built.
            AdRecord temp = new AdRecord();
            // Values are copied through the static setters of the outer class, which can write the
            // private fields of the new record. The copy order has no effect, since each setter
            // touches only one field.
            AdRecord.setLabel(temp, label);
            AdRecord.setPlacementId(temp, placementId);
            AdRecord.setAdType(temp, adType);
            AdRecord.setLoader(temp, loader);
            AdRecord.setLoaded(temp, loaded);
            AdRecord.setVisible(temp, visible);
            AdRecord.setEnabled(temp, enabled);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239180008L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return temp;
        }

    }

    /**
     * Writes the flag onto the given record and returns the same argument, so the call can be used
     * inline. A null record throws NullPointerException on the field write.
     */
    public static boolean setEnabled(AdRecord record, boolean enabled) {
        long startTime = System.currentTimeMillis();
        record.enabled = enabled;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * Same pattern as setEnabled for the ad type: it assigns the value, then returns the argument.
     */
    public static String setAdType(AdRecord adChainRecord, String adType) {
        long startTime = System.currentTimeMillis();
        adChainRecord.adType = adType;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adType;
    }

    /**
     * Replaces the record's loader and returns the new loader, not the previous one.
     */
    public static AdLoader setLoader(AdRecord temp, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        temp.loader = loader;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Overwrites the load state on an existing record and echoes the passed value.
     */
    public static boolean setLoaded(AdRecord record, boolean loaded) {
        long startTime = System.currentTimeMillis();
        record.loaded = loaded;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaded;
    }

    /**
     * Overwrites the visible flag on an existing record and echoes the passed value.
     */
    public static boolean setVisible(AdRecord record, boolean visible) {
        long startTime = System.currentTimeMillis();
        record.visible = visible;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return visible;
    }

    /**
     * Overwrites the placement id and returns the argument, which may be null.
     */
    public static String setPlacementId(AdRecord record, String placementId) {
        long startTime = System.currentTimeMillis();
        record.placementId = placementId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return placementId;
    }

    /**
     * Replaces the whole label, discarding any prefixes added earlier by prependLabel.
     */
    public static String setLabel(AdRecord record, String label) {
        long startTime = System.currentTimeMillis();
        record.label = label;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239180009L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return label;
    }
}
