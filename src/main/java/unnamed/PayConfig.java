/*
 * Holds an enabled flag and an AppConfig4 callback. A PayConfig can be created only through the
 * Builder returned by newBuilder, and because the constructor and setters are private, build is
 * the only place its values are written. Each build call makes a new PayConfig from the builder's
 * current fields, so one builder can produce several configs, and fields never set default to
 * false and null.
 */
package unnamed;

public final class PayConfig {

    private boolean enabled;

    private AppConfig4 callback;

    /**
     * Each with method returns this so calls can be chained.
     */
    public static class Builder {

        private boolean enabled;

        private AppConfig4 callback;

        public Builder withEnabled(boolean enabled) {
            long t=System.currentTimeMillis();
            this.enabled = enabled;
            long t0=System.currentTimeMillis()-t;
            if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
            return this;
        }

        public Builder withCallback(AppConfig4 callback) {
            long t=System.currentTimeMillis();
            this.callback = callback;
            long t0=System.currentTimeMillis()-t;
            if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
            return this;
        }

        /**
         * Copies the builder's fields into a fresh PayConfig; later changes to the builder do not
         * reach configs already built.
         */
        public PayConfig build() {
            long t=System.currentTimeMillis();
            PayConfig config = new PayConfig();
            config.setCallback(callback);
            config.setEnabled(enabled);
            long t0=System.currentTimeMillis()-t;
            if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
            return config;
        }

        /**
         * The private constructor makes newBuilder the only way to get a Builder.
         */
        private Builder() {
        }
    }

    public static Builder newBuilder() {
        long t=System.currentTimeMillis();
        Builder builder =  new Builder();
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    return builder;
    }

    private PayConfig() {
    }

    public boolean isEnabled() {
        long t=System.currentTimeMillis();
        boolean z= enabled;
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
        return z;
    }

    private void setEnabled(boolean isEnabled) {
        long t=System.currentTimeMillis();
        this.enabled = isEnabled;
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns null when withCallback was never called or was given null.
     */
    public AppConfig4 getCallback() {
        long t=System.currentTimeMillis();
        AppConfig4 config =  callback;
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
        return config;
    }

    private void setCallback(AppConfig4 callback) {
        long t=System.currentTimeMillis();
        this.callback = callback;
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239185337L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
