/*
 * Holds the settings for one load request: a fixed key plus a callback, a listener, a retry flag,
 * a hint, a count, a timeout, a text size, a label and an enabled flag. Instances are normally
 * made through the nested Builder, which supplies defaults and copies its state into a new
 * LoadConfig in build(). toBuilder() goes the other way, copying every field of an existing config
 * into a fresh Builder so that a changed copy can be built. The public static accessors read or
 * write one field of a given instance; build() and Builder(LoadConfig) rely on them.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * Only the key is final; every other field can be changed after construction through the public
 * static setters or the instance setHandler.
 */
public final class LoadConfig {
    /**
     * Set once by the private constructor and carried over unchanged by toBuilder() and build().
     */
    private final String key;
    /**
     * When a LoadConfig is made directly through the public constructor, fields 8 to 16 keep Java
     * defaults (null, 0, false) rather than the Builder's defaults.
     */
    private ContentLoadCallback style;
    private AdEventListener2 handler;
    private boolean retry;
    private String hint;
    private int count;
    private int timeout;
    private InfoTextSize size;
    private String label;
    private boolean enabled;

    /**
     * Stores only the key; every other field is filled afterwards by Builder.build() through the
     * static setters.
     */
    private LoadConfig(String str) {
        this.key = str;
    }

    /**
     * The CtorTag argument is never read, and build() passes null for it.
     */
    public LoadConfig(String str, CtorTag ctorTag) {
        this(str);
    }

    /**
     * Like every accessor here, reads the field first, then times the access with
     * System.currentTimeMillis() and prints only if the elapsed value exceeds the constant; the
     * returned value does not depend on that check.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // Defaults to false when built through the Builder unless withEnabled(true) was called.
        boolean z = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public AdEventListener2 getHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = this.handler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Copies the key and all nine settings into a new Builder, so edits on the builder never touch
     * this instance. For example, a config with timeout 5000 passed through
     * toBuilder().withTimeout(8000).build() yields a new config with 8000, while the original
     * still holds 5000.
     */
    public Builder toBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public boolean isRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.retry;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns 10 for a Builder-made config unless withCount changed it.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns 10000 for a Builder-made config unless withTimeout changed it.
     */
    public int getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.timeout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public ContentLoadCallback getStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLoadCallback contentLoadCallback = this.style;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentLoadCallback;
    }

    public String getHint() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.hint;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.label;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The only instance mutator; it changes this config in place, so any code already holding the
     * instance sees the new listener.
     */
    public void setHandler(AdEventListener2 adEventListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.handler = adEventListener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns InfoTextSize.NORMAL for a Builder-made config unless withSize changed it.
     */
    public InfoTextSize getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        InfoTextSize infoTextSize = this.size;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    /**
     * Each static setter assigns the field of the given instance and returns the value it was
     * passed, so setTimeout(cfg, 3000) returns 3000. A null loadConfig throws NullPointerException
     * at the assignment.
     */
    public static int setTimeout(LoadConfig loadConfig, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.timeout = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String setHint(LoadConfig loadConfig, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.hint = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Static getters return the same field as their instance counterparts; Builder(LoadConfig)
     * uses them to copy a config. A null argument throws NullPointerException at the field read.
     */
    public static String getLabel(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loadConfig.label;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int getCount(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = loadConfig.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static AdEventListener2 getHandler(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = loadConfig.handler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Usual entry point: returns a Builder holding the given key and the Builder's default
     * settings; the key is not checked, so null is stored as is.
     */
    public static Builder builder(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(str, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static InfoTextSize getSize(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        InfoTextSize infoTextSize = loadConfig.size;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    /**
     * Used by build(); no static getter for this flag exists, so Builder(LoadConfig) reads it
     * through isEnabled().
     */
    public static boolean setEnabled(LoadConfig loadConfig, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.enabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Static form of setHandler, used by build(); it stores the same reference, so the listener
     * object is shared, not copied.
     */
    public static AdEventListener2 setHandler(LoadConfig loadConfig, AdEventListener2 adEventListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.handler = adEventListener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static int getTimeout(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = loadConfig.timeout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static ContentLoadCallback setStyle(LoadConfig loadConfig, ContentLoadCallback contentLoadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.style = contentLoadCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentLoadCallback;
    }

    public static int setCount(LoadConfig loadConfig, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.count = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String getHint(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loadConfig.hint;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static InfoTextSize setSize(LoadConfig loadConfig, InfoTextSize infoTextSize) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.size = infoTextSize;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    public static ContentLoadCallback getStyle(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentLoadCallback contentLoadCallback = loadConfig.style;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentLoadCallback;
    }

    /**
     * Assigns and returns the flag; build() calls it with the builder's retry value, which is
     * false unless withRetry(true) was called.
     */
    public static boolean setRetry(LoadConfig loadConfig, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.retry = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Used by Builder(LoadConfig) so a copied builder keeps the original key.
     */
    public static String getKey(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = loadConfig.key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setLabel(LoadConfig loadConfig, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loadConfig.label = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isRetry(LoadConfig loadConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = loadConfig.retry;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239185340L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Mutable builder; each with-method sets one field and returns this, so calls can be chained,
     * and no value is range-checked.
     */
    public static class Builder {
        /**
         * Initial hint comes from StringDecoder at field initialisation; the copy constructor runs
         * this initialiser too and then replaces the value with the source config's hint.
         */
        private String hint = StringDecoder.decode(new byte[]{}, new byte[]{});
        private String label;
        private AdEventListener2 handler;
        /**
         * Default count of 10 and default timeout of 10000 apply only to builders made from a key,
         * not to copies of a config.
         */
        private int count = 10;
        private int timeout = 10000;
        private ContentLoadCallback style;
        private boolean retry;
        /**
         * Disabled by default; build() copies false unless withEnabled(true) was called.
         */
        private boolean enabled = false;
        /**
         * Default text size when withSize is never called; passing null to withSize stores null.
         */
        private InfoTextSize size = InfoTextSize.NORMAL;
        /**
         * Final, so a builder's key cannot be changed; a new key needs a new builder through
         * LoadConfig.builder.
         */
        private final String key;

        /**
         * Delegates to the private key constructor; the tag is never read, and LoadConfig.builder
         * passes null.
         */
        public Builder(String str, CtorTag ctorTag) {
            this(str);
        }

        /**
         * Stores the value unchecked, so zero or negative counts reach the built config unchanged.
         */
        public Builder withCount(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.count = i;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withEnabled(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withLabel(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.label = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Used by toBuilder(). Field initialisers run first, then every field is overwritten from
         * the source, so the copy carries the source's values rather than the defaults. A null
         * source throws NullPointerException at getKey.
         */
        public Builder(LoadConfig loadConfig) {
            this.key = LoadConfig.getKey(loadConfig);
            this.style = LoadConfig.getStyle(loadConfig);
            this.handler = LoadConfig.getHandler(loadConfig);
            this.retry = LoadConfig.isRetry(loadConfig);
            this.hint = LoadConfig.getHint(loadConfig);
            this.count = LoadConfig.getCount(loadConfig);
            this.timeout = LoadConfig.getTimeout(loadConfig);
            this.size = LoadConfig.getSize(loadConfig);
            this.label = LoadConfig.getLabel(loadConfig);
            // Read through the instance method because no static getter for this flag exists.
            this.enabled = loadConfig.isEnabled();
        }

        public Builder withHint(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hint = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the callback reference; build() passes this same object to the new config.
         */
        public Builder withStyle(ContentLoadCallback contentLoadCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.style = contentLoadCallback;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The listener reference is shared with every config built from this builder afterwards.
         */
        public Builder withHandler(AdEventListener2 adEventListener2) {
            long currentTimeMillis = System.currentTimeMillis();
            this.handler = adEventListener2;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSize(InfoTextSize infoTextSize) {
            long currentTimeMillis = System.currentTimeMillis();
            this.size = infoTextSize;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // No longer has any effect; the argument is ignored.
        @Deprecated
        public Builder withLegacy(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check, so 0 or a negative timeout is stored as given.
         */
        public Builder withTimeout(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeout = i;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Only sets the flag; nothing in this class acts on it.
         */
        public Builder withRetry(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retry = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new LoadConfig on every call from the builder's current state, so one builder
         * can make several configs; later with-calls do not affect configs built earlier. Object
         * fields such as the callback and listener are shared by reference between builder and
         * config.
         */
        public LoadConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Passes null for the unused tag and gives the key to the constructor, because key is
            // final and has no setter.
            LoadConfig loadConfig = new LoadConfig(this.key, null);
            LoadConfig.setStyle(loadConfig, this.style);
            LoadConfig.setRetry(loadConfig, this.retry);
            LoadConfig.setHint(loadConfig, this.hint);
            LoadConfig.setCount(loadConfig, this.count);
            LoadConfig.setTimeout(loadConfig, this.timeout);
            LoadConfig.setSize(loadConfig, this.size);
            LoadConfig.setEnabled(loadConfig, this.enabled);
            LoadConfig.setHandler(loadConfig, this.handler);
            LoadConfig.setLabel(loadConfig, this.label);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239185340L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadConfig;
        }

        /**
         * Shared by the public tag constructor and LoadConfig.builder; it sets only the key,
         * leaving the other fields to their initialisers.
         */
        private Builder(String str) {
            this.key = str;
        }
    }
}
