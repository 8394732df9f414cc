package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * <p>
 * 广告 SDK 实例与对应 {@link AdLoader} 的工厂类。
 * <p>
 * 根据 {@link AdSourceInfo} 中记录的 SDK 类、Loader 提供者类等信息，
 * 通过反射动态创建 {@link AdLifecycle} 和 {@link AdLoader} 实例。
 */
public class AdLoaderFactory8 {

    /**
     * 通过反射创建指定 SDK 的 {@link AdLifecycle} 实例。
     * <p>
     * 如果类为空、无默认构造或实例化异常，将返回 null。
     *
     * @param sdkClass SDK 管理类的 Class 对象，可能为 null
     * @return SDK 管理实例，失败时返回 null
     */
    private static AdLifecycle instantiateSdk(Class<?> sdkClass) {
        final long start = System.currentTimeMillis();
        AdLifecycle sdk = null;
        if (sdkClass != null) {
            try {
                sdk = (AdLifecycle) sdkClass.newInstance();
            } catch (Exception ignored) {
                // 实例化失败时返回 null
            }
        }
        if (sdk != null) {
            LogHelper.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + sdk.resolvePlacementId() + StringCipher.decode(new byte[]{}, new byte[]{}) + sdk);
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179978L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return sdk;
    }

    /**
     * 根据广告源名称获取对应的 {@link AdLifecycle} 实例。
     * <p>
     * 广告源信息来源于 {@link AdSourceManager}。
     *
     * @param sourceDesc 广告源名称
     * @return 对应的 SDK 管理实例，若未找到或初始化异常则返回 null
     */
    public static AdLifecycle getSdk(String sourceDesc) {
        final long start = System.currentTimeMillis();
        final AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(sourceDesc);
        if (sourceInfo != null) {
            final AdLifecycle sdk = instantiateSdk(sourceInfo.sdkClass);
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179978L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return sdk;
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179978L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 通过反射创建指定的 {@link AdLoaderFactory2} 实例。
     * <p>
     * 通常由 {@link AdSourceInfo#loaderClass} 提供。
     *
     * @param loaderProviderClass Loader 提供者类的 Class 对象
     * @return Loader 提供者实例，失败时返回 null
     */
    private static AdLoaderFactory2 instantiateLoaderProvider(Class<?> loaderProviderClass) {
        final long start = System.currentTimeMillis();
        AdLoaderFactory2 provider;
        try {
            provider = (AdLoaderFactory2) loaderProviderClass.newInstance();
        } catch (Exception ignored) {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179978L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179978L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * 创建具体的 {@link AdLoader} 实例。
     * <p>
     * 加载流程：
     * <ol>
     *     <li>根据 sdkName 找到对应的 {@link AdSourceInfo}。</li>
     *     <li>从 AdSourceInfo 中拿到 loaderClass（{@link AdLoaderFactory2} 实现类）。</li>
     *     <li>反射创建 provider，再调用 provider 的 createLoader 创建真正的 AdLoader。</li>
     * </ol>
     *
     * @param context      Android Context
     * @param sdk          对应的 SDK 管理实例
     * @param item         广告位配置
     * @param callback     广告回调
     * @param holder       视图持有者
     * @param createReason 调用原因，用于日志标签
     * @return 创建成功的 AdLoader；若不支持该 SDK，则返回 null
     */
    public static AdLoader createAdLoader(
            final Context context,
            final AdLifecycle sdk, // 广告SDK管理抽象
            final PositionConfigBean.PositionConfigItem item,   // 广告位配置
            final AdListener2 callback,         // 广告回调
            final ViewStateHolder holder,               // 视图持有者
            final String createReason) {            // 调用原因
        final long start = System.currentTimeMillis();
        final String logTag = StringCipher.decode(new byte[]{}, new byte[]{}) + createReason + StringCipher.decode(new byte[]{}, new byte[]{});
        // 1. 取 SDK 名称
        final String sdkName = sdk != null ? sdk.resolvePlacementId() : "";  // AdSourceManager 内部key
        // 2. 根据 sdkName 查 AdSourceInfo
        final AdSourceInfo sourceInfo = AdSourceManager.getSourceInfo(sdkName);
        AdLoaderFactory2 provider = null;
        if (sourceInfo != null) {
            // 3. 根据 loaderClass 实例化 AdLoaderFactory 提供者
            provider = instantiateLoaderProvider(sourceInfo.loaderClass);
        }
        if (provider != null) {
            // 4. 使用提供者创建真正的 AdLoader
            final AdLoader adLoader = provider.createAdLoader(context, sdk, item, callback, holder, createReason);
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1715239179978L) {
                System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // 5. 不支持该 SDK（或未注册），记录日志并返回 null
        LogHelper.warn(logTag, StringCipher.decode(new byte[]{}, new byte[]{})
                + sdkName + StringCipher.decode(new byte[]{}, new byte[]{}));
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1715239179978L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
