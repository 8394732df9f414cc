/*
 * Serves the app's settings through instance getters that each read one value at call time;
 * nothing is cached here. Resource-backed getters go through the string, integer and bool helpers.
 * Each helper fetches the Application from SettingsProvider on every call and falls back to an
 * empty string, zero or false while none is registered. The version code comes from AppConfig, and
 * the app name and package come from the Application itself. A getter called before the
 * Application is registered therefore returns its fallback, and the same getter returns the real
 * value once the Application is set.
 */
package unnamed;

import android.app.Application;

import com.rentetro.chyk.R;

/**
 * The app's settings read once into {@link AppConstants}: version code, package name and app name come
 * from the build and the Application; the rest are the app's own configuration, its resources
 * ({@code res/values/app_config.xml}).
 */
public class ConfigProvider {

    /**
     * Looked up again on every call rather than held in a field, so values start showing up as
     * soon as SettingsProvider has an Application.
     */
    private static Application application() {
        return SettingsProvider.getInstance().getApplication();
    }

    /**
     * Returns "" when there is no Application, so a caller cannot tell a missing Application from
     * a resource that is blank.
     */
    private static String string(int id) {
        return application() == null ? "" : application().getString(id);
    }

    /**
     * Returns 0 when there is no Application; getInteger throws Resources.NotFoundException if the
     * id is not in the loaded resources.
     */
    private static int integer(int id) {
        return application() == null ? 0 : application().getResources().getInteger(id);
    }

    /**
     * The && stops before getResources when application() is null, giving false without touching
     * the resources.
     */
    private static boolean bool(int id) {
        return application() != null && application().getResources().getBoolean(id);
    }

    /**
     * Comes from the AppConfig field, not from resources, so it needs no Application and has no
     * fallback.
     */
    public int getVersionCode() {
        return AppConfig.versionCode;
    }

    /**
     * Loads the manifest's application label through the PackageManager and turns the CharSequence
     * into a String; returns "" before an Application exists.
     */
    public String getAppName() {
        return application() == null ? "" : String.valueOf(application().getApplicationInfo().loadLabel(application().getPackageManager()));
    }

    public String getBuildType() {
        return "";
    }

    /**
     * The package of the running Application, or "" when none is registered yet.
     */
    public String getPackageName() {
        return application() == null ? "" : application().getPackageName();
    }

    /**
     * This URL getter and the ones after it each return the raw resource string per call, with no
     * trimming, joining or validation.
     */
    public String getApiHost() {
        return string(R.string.api_host);
    }

    public String getCdnHost() {
        return string(R.string.cdn_host);
    }

    public String getUploadUrl() {
        return string(R.string.upload_url);
    }

    public String getDownloadUrl() {
        return string(R.string.download_url);
    }

    public String getHomePageUrl() {
        return string(R.string.home_page_url);
    }

    public String getPrivacyUrl() {
        return string(R.string.privacy_url);
    }

    public String getTermsUrl() {
        return string(R.string.terms_url);
    }

    public String getServiceUrl() {
        return string(R.string.service_url);
    }

    public String getFeedbackUrl() {
        return string(R.string.feedback_url);
    }

    public String getShareUrl() {
        return string(R.string.share_url);
    }

    public String getUserName() {
        return string(R.string.user_name);
    }

    public String getLogoutUrl() {
        return string(R.string.logout_url);
    }

    public String getRegisterUrl() {
        return string(R.string.register_url);
    }

    public String getPayUrl() {
        return string(R.string.pay_url);
    }

    public String getOrderUrl() {
        return string(R.string.order_url);
    }

    public String getCouponUrl() {
        return string(R.string.coupon_url);
    }

    public String getPlayUrl() {
        return string(R.string.play_url);
    }

    public String getCacheDir() {
        return string(R.string.cache_dir);
    }

    public String getLogDir() {
        return string(R.string.log_dir);
    }

    public String getImageDir() {
        return string(R.string.image_dir);
    }

    public String getVideoDir() {
        return string(R.string.video_dir);
    }

    public String getAudioDir() {
        return string(R.string.audio_dir);
    }

    public String getDownloadDir() {
        return string(R.string.download_dir);
    }

    /**
     * The integer resource is widened to long; with no Application the expiry is 0.
     */
    public long getCacheExpireMs() {
        return integer(R.integer.cache_expire_ms);
    }

    public String getTempDir() {
        return string(R.string.temp_dir);
    }

    public String getBannerAdId() {
        return string(R.string.banner_ad_id);
    }

    public String getFeedAdId() {
        return string(R.string.feed_ad_id);
    }

    public String getRewardAdId() {
        return string(R.string.reward_ad_id);
    }

    public String getInterstitialAdId() {
        return string(R.string.interstitial_ad_id);
    }

    public String getNativeAdId() {
        return string(R.string.native_ad_id);
    }

    public String getSdkKey() {
        return string(R.string.sdk_key);
    }

    /**
     * An int resource, so the same 0 fallback applies as for the other integer getters.
     */
    public int getTimeoutSeconds() {
        return integer(R.integer.timeout_seconds);
    }

    /**
     * Returned as the raw string resource, unlike the integer-valued getters, so any number in it
     * is left for the caller to parse.
     */
    public String getRetryCount() {
        return string(R.string.retry_count);
    }

    public String getServerId() {
        return string(R.string.server_id);
    }

    public String getChannelCode() {
        return string(R.string.channel_code);
    }

    public int getDefaultChannel() {
        return integer(R.integer.default_channel);
    }

    public int getAppType() {
        return integer(R.integer.app_type);
    }

    public String getPartnerCode() {
        return string(R.string.partner_code);
    }

    public String getEncryptKey() {
        return string(R.string.encrypt_key);
    }

    public String getSignKey() {
        return string(R.string.sign_key);
    }

    public String getPushToken() {
        return string(R.string.push_token);
    }

    public String getDebugTag() {
        return string(R.string.debug_tag);
    }

    public String getLogTag() {
        return string(R.string.log_tag);
    }

    public String getRootPath() {
        return string(R.string.root_path);
    }

    public String getTempPath() {
        return string(R.string.temp_path);
    }

    public String getFileSuffix() {
        return string(R.string.file_suffix);
    }

    public String getFilePrefix() {
        return string(R.string.file_prefix);
    }

    public String getSplashSubtitle() {
        return string(R.string.splash_subtitle);
    }

    public String getSplashTitle() {
        return string(R.string.splash_title);
    }

    public String getSettingsTabName() {
        return string(R.string.settings_tab_name);
    }

    public String getMainTabName() {
        return string(R.string.main_tab_name);
    }

    public String getShareTitle() {
        return string(R.string.share_title);
    }

    public String getShareContent() {
        return string(R.string.share_content);
    }

    public String getShareImage() {
        return string(R.string.share_image);
    }

    public String getWxAppId() {
        return string(R.string.wx_app_id);
    }

    public String getWxSecret() {
        return string(R.string.wx_secret);
    }

    public String getQqAppId() {
        return string(R.string.qq_app_id);
    }

    public int getScreenWidthDefault() {
        return integer(R.integer.screen_width_default);
    }

    public String getFallbackLang() {
        return string(R.string.fallback_lang);
    }

    public String getFallbackRegion() {
        return string(R.string.fallback_region);
    }

    public String getFallbackName() {
        return string(R.string.fallback_name);
    }

    public int getFallbackFlags() {
        return integer(R.integer.fallback_flags);
    }

    /** Whether the home lists end with the case-number row. */
    public boolean isShowCaseNumber() {
        // Fixed to false and not read from resources, so the case-number row stays off whatever
        // the configuration holds.
        return false;
    }

    /** The channel of the app's primary brand. */
    public String getPrimaryBrand() {
        return "";
    }

    /** The drama business switch, a build switch of this drama app (the first commit's {@code BuildFlags}). */
    public boolean isDramaBusinessEnabled() {
        // Read from a boolean resource through bool(), so it reports false on calls made before
        // the Application is available.
        return bool(R.bool.drama_business_enabled);
    }
}
