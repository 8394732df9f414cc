/*
 * Builds the SDK configuration once and hands the same AdConfig6 to every later caller. The outer
 * INSTANCE is taken from the nested Singleton holder, so both getInstance methods return one
 * object. getConfig fills the builder from AppConstants, the channel for the app context, the
 * app-name string resource and three fields of the first request it receives. Once the cache is
 * set, later requests are ignored. buildLogConfigs maps a set of state flags to log categories.
 */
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
    /**
     * Initializing the outer class loads Singleton, whose call to the private constructor is
     * allowed because Singleton is nested here.
     */
    private static final SdkConfigHolder INSTANCE = Singleton.getInstance();
    /**
     * Null until the first getConfig call; nothing in this class clears it.
     */
    private AdConfig6 cacheConfig;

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

    public AdConfig6 getConfig(@NonNull AdRequest2 request) {
        // Only the first request's sceneCode, sourceId and tagName reach the config; a later
        // request with other values still gets the cached object.
        if (cacheConfig == null) {
            AdConfig6.Builder builder = AdConfig6.createBuilder()
                    .setSceneCode(request.sceneCode)
                    .setRedirect(AppConstants.PAY_URL)
                    .setLabel(AppConstants.ORDER_URL)

                    .setTitleText(AppConstants.SDK_KEY)
                    .setChannel(ChannelUtil.getChannel(AppHelper.getAppContext()))
                    .setAppName(AppConstants.QQ_APP_ID)
                    .setTitle(AppHelper.getAppContext().getResources().getString(R.string.app_name))
                    .setBannerUrl(AppConstants.ENCRYPT_KEY)
                    .setSdkVersion(AppConstants.SIGN_KEY)
                    .setGroupName(AppConstants.PUSH_TOKEN)
                    .setPageName(AppConstants.SHARE_TITLE)
                    .setSourceKey(AppConstants.BANNER_AD_ID)
                    .setSpareTag(AppConstants.SHARE_CONTENT)
                    .setHasLoaded(request.sourceId)
                    .setNameTag(request.tagName)
                    ;
            // The cache is assigned only after build returns, so if the builder throws, the cache
            // stays null and the next call tries again.
            cacheConfig = builder.build();
        }
        return cacheConfig;
    }

    private LogConfigE[] buildLogConfigs(StateFlags flags) {
        // With no flags object, only ad-load and ad-source logging are turned on.
        if (flags == null) {
            // 默认只开启广告加载与广告源日志
            return new LogConfigE[]{LogConfigE.AD_LOAD,LogConfigE.AD_SOURCE};
        }

        // Each set flag adds one category in this fixed order, so checked and pressed give AD_LOAD
        // then AD_SOURCE; a non-null object with no flags set gives an empty array instead of the
        // default.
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

    /**
     * Private, so only the nested holder constructs an instance.
     */
    private SdkConfigHolder() {}
}
