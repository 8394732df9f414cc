/*
 * Collects app-wide values into static final fields. A few come from StringDecoder.decode over
 * byte arrays, and the rest are read one at a time from the config provider returned by
 * SettingsProvider.getInstance(). The initializers run in textual order the first time
 * AppConstants is used, so SettingsProvider and its config provider must already be ready by then.
 * Each field keeps the value read at that moment and never asks the provider again. None of these
 * fields is a compile-time constant, so callers read them at run time, and the first read of any
 * field runs the whole initialization.
 */
package unnamed;

/**
 * 项目中使用的常量
 */
public class AppConstants {

    /**
     * Title and message defaults are produced by StringDecoder.decode rather than written as
     * literals, so their values are fixed only when this class initializes, not when callers are
     * compiled.
     */
    public static final String DEFAULT_TITLE = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    public static final String DEFAULT_MESSAGE = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    /**
     * Key names are produced the same way as the defaults above. Each is decoded only once, so
     * every reader of a key field sees the same String reference for as long as the class is
     * loaded.
     */
    public static final String KEY_ACCOUNT = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    public static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    public static final String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_LANGUAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_THEME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * From here on, each field repeats the SettingsProvider.getInstance().getConfigProvider()
     * chain, so the singleton is looked up once per field. If any getter in this chain throws,
     * class initialization fails, and every later use of AppConstants fails with it.
     */
    public static final int VERSION_CODE = SettingsProvider.getInstance().getConfigProvider().getVersionCode();

    public static final String APP_NAME = SettingsProvider.getInstance().getConfigProvider().getAppName();

    public static final String BUILD_TYPE = SettingsProvider.getInstance().getConfigProvider().getBuildType();

    public static final String PACKAGE_NAME = SettingsProvider.getInstance().getConfigProvider().getPackageName();

    public static final String API_HOST = SettingsProvider.getInstance().getConfigProvider().getApiHost();

    public static final String CDN_HOST = SettingsProvider.getInstance().getConfigProvider().getCdnHost();

    public static final String UPLOAD_URL = SettingsProvider.getInstance().getConfigProvider().getUploadUrl();

    public static final String DOWNLOAD_URL = SettingsProvider.getInstance().getConfigProvider().getDownloadUrl();

    public static final String HOME_PAGE_URL = SettingsProvider.getInstance().getConfigProvider().getHomePageUrl();

    public static final String PRIVACY_URL = SettingsProvider.getInstance().getConfigProvider().getPrivacyUrl();

    public static final String TERMS_URL = SettingsProvider.getInstance().getConfigProvider().getTermsUrl();

    public static final String SERVICE_URL = SettingsProvider.getInstance().getConfigProvider().getServiceUrl();

    public static final String FEEDBACK_URL = SettingsProvider.getInstance().getConfigProvider().getFeedbackUrl();

    public static final String SHARE_URL = SettingsProvider.getInstance().getConfigProvider().getShareUrl();

    public static final String USER_NAME = SettingsProvider.getInstance().getConfigProvider().getUserName();

    public static final String LOGOUT_URL = SettingsProvider.getInstance().getConfigProvider().getLogoutUrl();

    public static final String REGISTER_URL = SettingsProvider.getInstance().getConfigProvider().getRegisterUrl();

    public static final String PAY_URL = SettingsProvider.getInstance().getConfigProvider().getPayUrl();

    public static final String ORDER_URL = SettingsProvider.getInstance().getConfigProvider().getOrderUrl();

    public static final String COUPON_URL = SettingsProvider.getInstance().getConfigProvider().getCouponUrl();

    public static final String PLAY_URL = SettingsProvider.getInstance().getConfigProvider().getPlayUrl();

    public static final String CACHE_DIR = SettingsProvider.getInstance().getConfigProvider().getCacheDir();

    public static final String LOG_DIR = SettingsProvider.getInstance().getConfigProvider().getLogDir();

    public static final String IMAGE_DIR = SettingsProvider.getInstance().getConfigProvider().getImageDir();

    public static final String VIDEO_DIR = SettingsProvider.getInstance().getConfigProvider().getVideoDir();

    public static final String AUDIO_DIR = SettingsProvider.getInstance().getConfigProvider().getAudioDir();

    public static final String DOWNLOAD_DIR = SettingsProvider.getInstance().getConfigProvider().getDownloadDir();

    /**
     * Stored as a long primitive, so the number is copied at initialization and later changes
     * inside the provider are not reflected here.
     */
    public static final long CACHE_EXPIRE_MS = SettingsProvider.getInstance().getConfigProvider().getCacheExpireMs();

    public static final String TEMP_DIR = SettingsProvider.getInstance().getConfigProvider().getTempDir();

    public static final String BANNER_AD_ID = SettingsProvider.getInstance().getConfigProvider().getBannerAdId();

    public static final String FEED_AD_ID = SettingsProvider.getInstance().getConfigProvider().getFeedAdId();

    public static final String REWARD_AD_ID = SettingsProvider.getInstance().getConfigProvider().getRewardAdId();

    public static final String INTERSTITIAL_AD_ID = SettingsProvider.getInstance().getConfigProvider().getInterstitialAdId();

    public static final String NATIVE_AD_ID = SettingsProvider.getInstance().getConfigProvider().getNativeAdId();

    public static final String SDK_KEY = SettingsProvider.getInstance().getConfigProvider().getSdkKey();

    /**
     * Timeout is held as an int and RETRY_COUNT below as a String, matching the return types of
     * their provider getters. A caller that wants the retry value as a number must convert it
     * itself.
     */
    public static final int TIMEOUT_SECONDS = SettingsProvider.getInstance().getConfigProvider().getTimeoutSeconds();

    public static final String RETRY_COUNT = SettingsProvider.getInstance().getConfigProvider().getRetryCount();

    public static final String SERVER_ID = SettingsProvider.getInstance().getConfigProvider().getServerId();

    public static final String CHANNEL_CODE = SettingsProvider.getInstance().getConfigProvider().getChannelCode();

    public static final int DEFAULT_CHANNEL = SettingsProvider.getInstance().getConfigProvider().getDefaultChannel();

    public static final int APP_TYPE = SettingsProvider.getInstance().getConfigProvider().getAppType();

    public static final String PARTNER_CODE = SettingsProvider.getInstance().getConfigProvider().getPartnerCode();

    /**
     * Keys and tokens are read like every other field here: once, at class initialization, and
     * then held as the String the provider returned.
     */
    public static final String ENCRYPT_KEY = SettingsProvider.getInstance().getConfigProvider().getEncryptKey();

    public static final String SIGN_KEY = SettingsProvider.getInstance().getConfigProvider().getSignKey();

    public static final String PUSH_TOKEN = SettingsProvider.getInstance().getConfigProvider().getPushToken();

    public static final String DEBUG_TAG = SettingsProvider.getInstance().getConfigProvider().getDebugTag();

    public static final String LOG_TAG = SettingsProvider.getInstance().getConfigProvider().getLogTag();

    public static final String ROOT_PATH = SettingsProvider.getInstance().getConfigProvider().getRootPath();

    public static final String TEMP_PATH = SettingsProvider.getInstance().getConfigProvider().getTempPath();

    public static final String FILE_SUFFIX = SettingsProvider.getInstance().getConfigProvider().getFileSuffix();

    public static final String FILE_PREFIX = SettingsProvider.getInstance().getConfigProvider().getFilePrefix();

    public static final String SPLASH_SUBTITLE = SettingsProvider.getInstance().getConfigProvider().getSplashSubtitle();

    public static final String SPLASH_TITLE = SettingsProvider.getInstance().getConfigProvider().getSplashTitle();

    public static final String SETTINGS_TAB_NAME = SettingsProvider.getInstance().getConfigProvider().getSettingsTabName();

    public static final String MAIN_TAB_NAME = SettingsProvider.getInstance().getConfigProvider().getMainTabName();

    public static final String SHARE_TITLE = SettingsProvider.getInstance().getConfigProvider().getShareTitle();

    public static final String SHARE_CONTENT = SettingsProvider.getInstance().getConfigProvider().getShareContent();

    public static final String SHARE_IMAGE = SettingsProvider.getInstance().getConfigProvider().getShareImage();

    public static final String WX_APP_ID = SettingsProvider.getInstance().getConfigProvider().getWxAppId();

    public static final String WX_SECRET = SettingsProvider.getInstance().getConfigProvider().getWxSecret();

    public static final String QQ_APP_ID = SettingsProvider.getInstance().getConfigProvider().getQqAppId();

    /**
     * This width default is an int taken from the provider at initialization, not measured from
     * the display.
     */
    public static final int SCREEN_WIDTH_DEFAULT = SettingsProvider.getInstance().getConfigProvider().getScreenWidthDefault();

    public static final String FALLBACK_LANG = SettingsProvider.getInstance().getConfigProvider().getFallbackLang();

    public static final String FALLBACK_REGION = SettingsProvider.getInstance().getConfigProvider().getFallbackRegion();

    /**
     * Nested static class with its own initializer. Its fields are read from the provider only
     * when FallbackConstants itself is first used, not when AppConstants initializes, so the
     * provider must also be ready at that later point.
     */
    public static class FallbackConstants {


        /**
         * Both fallback values follow the outer class's pattern of one provider call per field.
         */
        public static final String FALLBACK_NAME = SettingsProvider.getInstance().getConfigProvider().getFallbackName();

        public static final int FALLBACK_FLAGS = SettingsProvider.getInstance().getConfigProvider().getFallbackFlags();
    }
}
