/*
 * Holds one action's settings: name, enabled flag, data string, listener and callback. Configs are
 * normally made through the nested Builder. newBuilder fixes the name, setListener and setData
 * fill optional values, and build() creates an empty config and copies each value in through the
 * static setters. The static setters write straight into a given instance and return the value
 * they stored, so a call can sit inside an expression. The getters only read fields back, so a
 * config changes only when one of those static setters is called on it.
 */
package unnamed;

public final class ActionConfig {
    private String name;

    private ActionCallback callback;

    private boolean enabled;

    private String data;

    private ActionListener listener;

    /**
     * The tag argument is never read; it only lets outside code reach the private constructor, and
     * build() passes null for it.
     */
    public ActionConfig(ActionConfigTag dummy) {
        this();
    }

    private ActionConfig() {
    }


    /**
     * Hands the name to the Builder, where it becomes final; the null tag is ignored by the
     * Builder constructor.
     */
    public static Builder newBuilder(String name) {
        long j = System.currentTimeMillis();
        ActionConfig.Builder builder = new ActionConfig.Builder(name, null);
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Writes the name into the given config and returns the same value; a null config fails with
     * NullPointerException before anything is stored.
     */
    public static String setName(ActionConfig config, String name) {
        long j = System.currentTimeMillis();
        config.name = name;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * The only way to give a config a false flag, since every config from build() is created with
     * true.
     */
    public static boolean setEnabled(ActionConfig config, boolean enabled) {
        long j = System.currentTimeMillis();
        config.enabled = enabled;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static String setData(ActionConfig config, String data) {
        long j = System.currentTimeMillis();
        config.data = data;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static ActionListener setListener(ActionConfig config, ActionListener listener) {
        long j = System.currentTimeMillis();
        config.listener = listener;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public String getName() {
        long j = System.currentTimeMillis();
        String str = name;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public ActionCallback getCallback() {
        long j = System.currentTimeMillis();
        ActionCallback actionCallback = callback;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return actionCallback;
    }

    public boolean isEnabled() {
        long j = System.currentTimeMillis();
        boolean enabled1 = enabled;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return enabled1;
    }

    public String getData() {
        long j = System.currentTimeMillis();
        String s = data;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public ActionListener getListener() {
        long j = System.currentTimeMillis();
        ActionListener actionListener = listener;
        j = System.currentTimeMillis() - j;
        if (j > 1715239185354L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return actionListener;
    }

    /**
     * Collects values before a config exists; each setter returns this so calls chain, for example
     * newBuilder("open").setData("x").build().
     */
    public static class Builder {
        private final String name;

        private ActionListener listener;

        private String data;

        /**
         * Starts true and has no setter in the Builder, so every built config reports isEnabled()
         * true.
         */
        private boolean enabled = true;

        public Builder(String name, ActionConfigTag dummy) {
            this(name);
        }

        private Builder(String name) {
            this.name = name;
        }

        public Builder setListener(ActionListener listener) {
            long j = System.currentTimeMillis();
            this.listener = listener;
            j = System.currentTimeMillis() - j;
            if (j > 1715239185353L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setData(String data) {
            long j = System.currentTimeMillis();
            this.data = data;
            j = System.currentTimeMillis() - j;
            if (j > 1715239185353L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a fresh config, so calling setData again and rebuilding leaves earlier
         * configs unchanged; values never set stay null.
         */
        public ActionConfig build() {
            long j = System.currentTimeMillis();
            ActionConfig config = new ActionConfig(null);
            ActionConfig.setListener(config, listener);
            ActionConfig.setName(config, name);
            ActionConfig.setData(config, data);
            ActionConfig.setEnabled(config, enabled);
            j = System.currentTimeMillis() - j;
            if (j > 1715239185353L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }
}
