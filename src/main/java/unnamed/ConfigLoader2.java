/*
 * Guards and starts one ad source, chosen by the key passed to the constructor. load(Context)
 * fetches the SDK settings and asks AdSourceManager for that source's AdLifecycle. It rejects the
 * source when it is missing, is one of two stub types, or is below the minimum version. Otherwise
 * it marks the loader loaded and calls initAd, unless the source already reports running. setTag
 * and setMinVersion return this for chaining and only affect a later load. isLoaded combines the
 * flag with the provider's live running state, and handleResult clears the flag on an empty
 * result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 广告预加载器
 */
public final class ConfigLoader2 {

    /**
     * 广告源Key
     */
    private final String key;
    /**
     * 调用加载的地方标记
     */
    private String tag;
    /**
     * 最低支持的版本
     */
    private int minVersion = Integer.MIN_VALUE;
    /**
     * 广告加载操作实例
     */
    private AdLifecycle provider;
    /**
     * 设置状态
     */
    private boolean loaded;

    public ConfigLoader2(String key) {
        this.key = key;
        this.loaded = false;
    }

    /**
     * True only after a load that passed every check, and only while the provider still reports
     * running; a provider that stops later makes this false without the flag changing.
     */
    public boolean isLoaded() {
        long m = System.currentTimeMillis();
        boolean result = loaded && provider != null && provider.isRunning();
        long l = System.currentTimeMillis() - m;
        if (l > 1715239185356L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return result;
    }

    public ConfigLoader2 setTag(String tag) {
        long m = System.currentTimeMillis();
        this.tag = tag;
        long l = System.currentTimeMillis() - m;
        if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike; either reports the tag argument, not the field,
     * and clears loaded. A non-empty result leaves the flag untouched, so this never sets it to
     * true.
     */
    public void handleResult(String result, String tag) {
        long m = System.currentTimeMillis();
        if (TextUtils.isEmpty(result)) {
            LogUtils.reportError(tag);
            this.loaded = false;
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1715239185356L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public void load(Context context) {
        long m = System.currentTimeMillis();
        // Settings are read before the null-context check, yet a null context returns without
        // using them.
        AdConfig6 adWorkfConfig = SdkEntry.getSettings();
        if (context == null) {
            long l = System.currentTimeMillis() - m;
            if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        if (adWorkfConfig == null) {
            LogUtils.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - m;
            if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        // Set up before the lookup below, which reads the settings.
        AdSourceConfigManager.init(context);
        AdLifecycle sdkInstance = AdSourceManager.getInstance(adWorkfConfig).getLoader(key);
        // The provider is replaced before the checks below, so a rejected load still swaps it
        // while loaded keeps its previous value.
        this.provider = sdkInstance;
        if (sdkInstance == null) {
            LogUtils.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - m;
            if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        // Stub implementations count as unusable and are reported by key rather than started.
        if (sdkInstance instanceof TimedStubHandler || sdkInstance instanceof NamedAdPlatform) {
            LogUtils.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - m;
            if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        AdRegistry.AdVersionInfo adVersionInfo = AdRegistry.getAdInfo(key);
        // Missing version info passes. With setMinVersion(300) and a target code of 250, 250 < 300
        // rejects the load and appends the tag to the report.
        if (adVersionInfo != null && adVersionInfo.getTargetCode() < this.minVersion) {
            LogUtils.reportError(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tag);
            long l = System.currentTimeMillis() - m;
            if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        // Set before the running check, so a source that is already running counts as loaded
        // without being initialised again.
        this.loaded = true;
        if (sdkInstance.isRunning()) {
            long l = System.currentTimeMillis() - m;
            if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            return;
        }
        sdkInstance.initAd(context, adWorkfConfig);
        long l = System.currentTimeMillis() - m;
        if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public ConfigLoader2 setMinVersion(int minVersion) {
        long m = System.currentTimeMillis();
        this.minVersion = minVersion;
        long l = System.currentTimeMillis() - m;
        if (l > 1715239185355L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return this;
    }

}
