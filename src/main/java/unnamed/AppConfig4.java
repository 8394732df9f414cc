/*
 * Builds an immutable-looking holder of eight strings and turns each one into a lookup against the
 * PlatformKeyStore singleton. Callers get a Builder from newBuilder, set fields with the with*
 * methods, and call build, which copies every builder field into a fresh instance through the
 * public static set* methods. Each resolve* method passes one stored field, together with two
 * strings produced by StringDecoder, to one of four key store getters and returns that result
 * unchanged. Every method in the file is wrapped in the same elapsed-time check, which only prints
 * and never alters a result.
 */
package unnamed;

/**
 * Instances can be made only inside this class, because the constructor is private, so
 * newBuilder().build() is the normal route; the static set* methods can still change fields
 * afterwards.
 */
public final class AppConfig4 {

    /**
     * All eight fields stay null unless the matching Builder method was called before build, and a
     * null is passed straight on to the key store by the resolve* methods.
     */
    private String appId;

    private String channel;

    private String deviceId;

    private String locale;

    private String token;

    private String region;

    private String userId;

    private String appSecret;

    /**
     * Private so that outside code must go through Builder.build.
     */
    private AppConfig4() {
    }
    /**
     * Looks up the token field with getAppSecureKey and returns whatever the key store gives back,
     * null included.
     */
    public String resolveSessionToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecureKey = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
        // The elapsed time only decides whether a line is printed, when it exceeds the fixed
        // constant; the looked-up key is returned the same way in both cases.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecureKey;
    }



    /**
     * Uses getAppKey with the userId field, so it shares that getter with resolveAppId and
     * resolveChannel and differs from them only in which field is passed.
     */
    public String resolveUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appKey = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.userId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Returns a new Builder each call, and it is the only way outside this class to get one, since
     * the Builder constructor is private.
     */
    public static Builder newBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Passes the appId field to getAppKey; the result comes from the key store, not from the field
     * itself.
     */
    public String resolveAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appKey = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.appId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Same getAppKey lookup as resolveUserId, but keyed by the channel field.
     */
    public String resolveChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String appKey = PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.channel);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    /**
     * Uses getAppSecureKey with the locale field, the same getter that resolveSessionToken uses
     * for token.
     */
    public String resolveLocale() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecureKey = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.locale);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecureKey;
    }

    /**
     * Reads the appSecret field, not token, and looks it up through getAppSecureKey; changing the
     * field here would change which value the key store receives.
     */
    public String resolveAuthToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecureKey = PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.appSecret);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecureKey;
    }

    /**
     * The only method that calls getAppId, and it passes the region field rather than appId.
     */
    public String resolveRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.region);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * The only method that calls getAppPartner, and it passes the deviceId field.
     */
    public String resolveDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appPartner = PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPartner;
    }

    /**
     * Collects the eight values before an AppConfig4 exists; each with* call overwrites any
     * earlier value for that field and returns the same builder so calls can be chained.
     */
    public static class Builder {
        
        /**
         * These mirror the outer fields one for one and are read only by build.
         */
        private String appId;
        
        private String channel;
        
        private String deviceId;
        
        private String locale;
        
        private String token;
        
        private String region;
        
        private String userId;
        
        private String appSecret;

        /**
         * Stores the value as given, null included, with no check.
         */
        public Builder withAppSecret(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appSecret = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withLocale(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.locale = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Creates a new AppConfig4 on every call, so one builder can produce several configs; a
         * with* call made after build does not affect a config already built.
         */
        public AppConfig4 build() {
            long currentTimeMillis = System.currentTimeMillis();
            AppConfig4 appConfig4 = new AppConfig4();
            // The static setters are used because they are the code here that writes the outer
            // fields; their return values are ignored.
            AppConfig4.setAppId(appConfig4, this.appId);
            AppConfig4.setAppSecret(appConfig4, this.appSecret);
            AppConfig4.setUserId(appConfig4, this.userId);
            AppConfig4.setToken(appConfig4, this.token);
            AppConfig4.setDeviceId(appConfig4, this.deviceId);
            AppConfig4.setRegion(appConfig4, this.region);
            AppConfig4.setLocale(appConfig4, this.locale);
            AppConfig4.setChannel(appConfig4, this.channel);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appConfig4;
        }

        /**
         * Stores the value later passed to getAppKey by resolveAppId.
         */
        public Builder withAppId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appId = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withDeviceId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.deviceId = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the value later passed to getAppId by resolveRegion.
         */
        public Builder withRegion(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.region = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the value later used by resolveSessionToken, not by resolveAuthToken.
         */
        public Builder withToken(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.token = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withChannel(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.channel = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withUserId(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userId = str;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239185336L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Private so that newBuilder is the entry point.
         */
        private Builder() {
        }
    }

    /**
     * Writes the field directly and returns the string it was given, not the config, so these
     * setters cannot be chained.
     */
    public static String setDeviceId(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.deviceId = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setRegion(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.region = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setChannel(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.channel = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setAppId(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.appId = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setLocale(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.locale = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setToken(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.token = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setUserId(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.userId = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same pattern as the other setters: a null config argument throws a NullPointerException on
     * the assignment.
     */
    public static String setAppSecret(AppConfig4 appConfig4, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        appConfig4.appSecret = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239185336L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

}
