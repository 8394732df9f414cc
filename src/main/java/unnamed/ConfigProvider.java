package unnamed;

import android.app.Application;

/**
 * The app's settings read once into {@link AppConstants}: version code, package name and app name come
 * from the build and the Application; the rest belong to the app's own configuration, which is not in
 * this project, so they answer empty (or 0) until an app hands in a subclass through
 * {@link SettingsProvider#setConfigProvider(ConfigProvider)}.
 */
public class ConfigProvider {

    private static Application application() {
        return SettingsProvider.getInstance().getApplication();
    }

    public int getVersionCode() {
        return AppConfig.versionCode;
    }

    public String getAppName() {
        return application() == null ? "" : String.valueOf(application().getApplicationInfo().loadLabel(application().getPackageManager()));
    }

    public String getBuildType() {
        return "";
    }

    public String getPackageName() {
        return application() == null ? "" : application().getPackageName();
    }

    public String getApiHost() {
        return "";
    }

    public String getCdnHost() {
        return "";
    }

    public String getUploadUrl() {
        return "";
    }

    public String getDownloadUrl() {
        return "";
    }

    public String getHomePageUrl() {
        return "";
    }

    public String getPrivacyUrl() {
        return "";
    }

    public String getTermsUrl() {
        return "";
    }

    public String getServiceUrl() {
        return "";
    }

    public String getFeedbackUrl() {
        return "";
    }

    public String getShareUrl() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getLogoutUrl() {
        return "";
    }

    public String getRegisterUrl() {
        return "";
    }

    public String getPayUrl() {
        return "";
    }

    public String getOrderUrl() {
        return "";
    }

    public String getCouponUrl() {
        return "";
    }

    public String getPlayUrl() {
        return "";
    }

    public String getCacheDir() {
        return "";
    }

    public String getLogDir() {
        return "";
    }

    public String getImageDir() {
        return "";
    }

    public String getVideoDir() {
        return "";
    }

    public String getAudioDir() {
        return "";
    }

    public String getDownloadDir() {
        return "";
    }

    public long getCacheExpireMs() {
        return 0L;
    }

    public String getTempDir() {
        return "";
    }

    public String getBannerAdId() {
        return "";
    }

    public String getFeedAdId() {
        return "";
    }

    public String getRewardAdId() {
        return "";
    }

    public String getInterstitialAdId() {
        return "";
    }

    public String getNativeAdId() {
        return "";
    }

    public String getSdkKey() {
        return "";
    }

    public int getTimeoutSeconds() {
        return 0;
    }

    public String getRetryCount() {
        return "";
    }

    public String getServerId() {
        return "";
    }

    public String getChannelCode() {
        return "";
    }

    public int getDefaultChannel() {
        return 0;
    }

    public int getAppType() {
        return 0;
    }

    public String getPartnerCode() {
        return "";
    }

    public String getEncryptKey() {
        return "";
    }

    public String getSignKey() {
        return "";
    }

    public String getPushToken() {
        return "";
    }

    public String getDebugTag() {
        return "";
    }

    public String getLogTag() {
        return "";
    }

    public String getRootPath() {
        return "";
    }

    public String getTempPath() {
        return "";
    }

    public String getFileSuffix() {
        return "";
    }

    public String getFilePrefix() {
        return "";
    }

    public String getSplashSubtitle() {
        return "";
    }

    public String getSplashTitle() {
        return "";
    }

    public String getSettingsTabName() {
        return "";
    }

    public String getMainTabName() {
        return "";
    }

    public String getShareTitle() {
        return "";
    }

    public String getShareContent() {
        return "";
    }

    public String getShareImage() {
        return "";
    }

    public String getWxAppId() {
        return "";
    }

    public String getWxSecret() {
        return "";
    }

    public String getQqAppId() {
        return "";
    }

    public int getScreenWidthDefault() {
        return 0;
    }

    public String getFallbackLang() {
        return "";
    }

    public String getFallbackRegion() {
        return "";
    }

    public String getFallbackName() {
        return "";
    }

    public int getFallbackFlags() {
        return 0;
    }

    /** Whether the home lists end with the case-number row. */
    public boolean isShowCaseNumber() {
        return false;
    }

    /** The channel of the app's primary brand. */
    public String getPrimaryBrand() {
        return "";
    }
}
