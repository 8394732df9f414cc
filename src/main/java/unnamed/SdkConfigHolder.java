package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类负责 SDK 对接参数集中管理，首次构建后缓存。
 */
public class SdkConfigHolder {
    private static final SdkConfigHolder INSTANCE = Singleton.getInstance();
    private AdConfig4 cacheConfig;

    public static class Singleton {

        private static final SdkConfigHolder INSTANCE = new SdkConfigHolder();

        private Singleton() {
        }


        public static SdkConfigHolder getInstance() {
            return INSTANCE;
        }
    }

    public static SdkConfigHolder getInstance() {
        return INSTANCE;
    }

    public AdConfig4 getConfig(@NonNull AdRequest2 request) {
        if (cacheConfig == null) {
            AdConfig4.Builder builder = AdConfig4.createBuilder()
                    .sceneCode(request.sceneCode)
                    .showSplash(DeviceInfo4.isPrefixBlank() ? 0 : DeviceInfo4.isPrefixEmptyStrict() ? 2 : 1)
                    .backupIds(AppConstants.FEEDBACK_URL)
                    .redirect(AppConstants.PAY_URL)
                    .label(AppConstants.ORDER_URL)
                    .priority(AppConstants.ORDER_URL)
                    .networkOnly(StringDecoder.decode(new byte[] {}, new byte[] {}))

                    .titleText(AppConstants.SDK_KEY)
                    .channel(ChannelUtil.getChannel(AppHelper.getAppContext()))
                    .appName(AppConstants.QQ_APP_ID)
                    .appCode(AppConstants.SCREEN_WIDTH_DEFAULT)
                    .enabled(AppConstants.VERSION_CODE)
                    .title(AppHelper.getAppContext().getResources().getString(R.string.app_name))
                    .scene(() -> ComponentManager.Companion.getInstance().getProvider().getScene())
                    .clickable(AppConstants.APP_NAME)
                    .bannerUrl(AppConstants.ENCRYPT_KEY)
                    .sdkVersion(AppConstants.SIGN_KEY)
                    .groupName(AppConstants.PUSH_TOKEN)
                    .loadMode(AppConstants.FILE_PREFIX)
                    .adClass(AppConstants.FILE_SUFFIX)
                    .pageName(AppConstants.SHARE_TITLE)
                    .sourceKey(AppConstants.BANNER_AD_ID)
                    .extrasHolder(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[] {}, new byte[] {})))
                    .spareTag(AppConstants.SHARE_CONTENT)
                    .adType(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .hasLoaded(request.sourceId)
                    .shownText(DebugConfig.isDebug())
                    .cacheToken(true)
                    .activityClass(JsEventReporter.class)
                    .handlerClass(AppAccessChecker.isAllowed())
                    .pending(AppAccessChecker.checkAccess() ? 1 : 0)
                    .errorText(0)
                    .desc(AppAccessChecker.buildWhitelist())
                    .timeout(new AdListener())
                    .nameTag(request.tagName)
                    .maxRetry(DeviceBrandChecker.getDeviceVendor(AppHelper.getAppContext()))
                    .tracker(DeviceBrandChecker.getDeviceBrandKey())
                    .tags(buildLogConfigs(request.flags))
                    ;
            try {
                builder.meteorAppId(AppConstants.FALLBACK_REGION)
                ;
            } catch (Throwable ignored) {
            }
            cacheConfig = builder.build();
        }
        return cacheConfig;
    }

    private LogConfigE[] buildLogConfigs(StateFlags flags) {
        if (flags == null) {
            // 默认只开启广告加载与广告源日志
            return new LogConfigE[]{LogConfigE.AD_LOAD,LogConfigE.AD_SOURCE};
        }

        List<LogConfigE> list = new ArrayList<>();
        if (flags.isEnabled()) {

            list.add(LogConfigE.USER_TAG);
        }
        if (flags.isVisible()) {
            list.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.isClickable()) {
            list.add(LogConfigE.AD_STATIST_LOG);
        }
        if (flags.isFocusable()) {
            list.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (flags.isChecked()) {
            list.add(LogConfigE.AD_LOAD);
        }
        if (flags.isSelected()) {
            list.add(LogConfigE.HIGH_ECPM);
        }
        if (flags.isExpanded()) {
            list.add(LogConfigE.NET_REQUEST);
        }
        if (flags.isLoading()) {
            list.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.isDismissible()) {
            list.add(LogConfigE.WIND_CONTROL);
        }
        if (flags.isAnimated()) {
            list.add(LogConfigE.BEHAVIOR);
        }
        if (flags.isPressed()) {
            list.add(LogConfigE.AD_SOURCE);
        }
        if (flags.isHovered()) {
            list.add(LogConfigE.PUSH);
        }
        if (flags.isDragging()) {
            list.add(LogConfigE.AD_LOADER_INTERCEPT);
        }

        return list.toArray(new LogConfigE[0]);
    }

    private SdkConfigHolder() {}
}
