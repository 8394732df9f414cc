/*
 * Keeps one shared manager of ad platform loaders, keyed in a map, plus static maps of platform
 * info and loader classes. Construction runs initLoaders, which passes each built-in platform
 * through tryLoad, registerAndCheck and createLoader. Upper-cased names that yield a real loader
 * are recorded in successNames, and the manager then preloads if settings exist and the session is
 * not from cache. Later, loadAllConfigs adds platforms from AdSourceConfigManager, while loadAd,
 * refreshLoader and preloadAll start loaders found with getLoader. getInstance must run before
 * getExistingInstance, which throws otherwise.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @description: 广告平台加载器管理类，负责加载和管理各广告平台的加载器
 */
public class AdSourceManager {
    // 单例
    private static AdSourceManager instance;

    // 配置信息
    private AdConfig6 config;

    // 加载器缓存
    private Map<String, AdLifecycle> loaders;

    // 加载器类缓存
    private final static Map<String, Class<? extends AdLifecycle>> loaderClasses = new HashMap<>();

    // 预加载的广告平台列表
    private final String[] preloadNames = new String[]{};

    // 是否已经预加载广告平台
    private boolean preloaded = false;

    // 广告平台信息缓存
    private final static Map<String, AdSourceInfo> sourceInfos = new HashMap<>();

    // 加载成功的广告平台名称
    private Set<String> successNames;

    /**
     * @description: 私有构造函数，初始化广告平台加载器
     * @param: config
     */
    private AdSourceManager(AdConfig6 config) {
        // The config is stored before initLoaders, which reads its resolver methods. successNames
        // must exist too, because tryLoad adds to it during that first pass.
        this.config = config;
        successNames = new HashSet<>();

        // Any exception thrown by checkVersion in a debug build escapes initLoaders and this
        // constructor, so getInstance fails and instance stays null.
        initLoaders();
    }

    /**
     * @description: 尝试加载广告平台加载器
     * @param: name, args
     */
    private boolean tryLoad(String name, String... args) {
        // Every method times itself this way and prints the elapsed time only when it exceeds the
        // fixed threshold. The same pattern closes each method below and has no effect on return
        // values.
        long start = System.currentTimeMillis();
        // A null or empty id skips the platform entirely: no loader is created or stored, and
        // false is returned. A call with no ids at all does not count as empty, so that platform
        // still goes on to registration. The ids are only checked here, never handed to the
        // loader.
        if (hasEmptyArg(args)) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // registerAndCheck stores a loader under this name even when it is the placeholder, so
        // getLoader(name) later returns non-null either way.
        boolean result = registerAndCheck(name);
        // checkVersion either returns true or throws, so in practice the name is recorded whenever
        // a real loader was found. Names are upper-cased, so "abc" is stored as "ABC".
        if (result && checkVersion(name)) {
            successNames.add(name.toUpperCase());
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @description: 注册并检查广告平台加载器是否成功加载
     * @param: adName
     */
    private boolean registerAndCheck(String adName) {
        long start = System.currentTimeMillis();

        // createLoader falls back to a NamedAdPlatform instead of null, so the put below always
        // stores a loader object.
        AdLifecycle loader = createLoader(adName);
        loaders.put(adName, loader);

        // Failure is detected by the placeholder type: a loader from the factory gives true, and
        // the fallback gives false.
        boolean result = !(loader instanceof NamedAdPlatform);

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @description: 获取广告平台信息
     * @param: name
     */
    @Nullable
    public static AdSourceInfo getSourceInfo(String name) {
        long start = System.currentTimeMillis();
        // Reads the static map filled by registerSourceInfo, which is shared by all instances.
        // Returns null for a name that was never registered.
        AdSourceInfo result = sourceInfos.get(name);

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @description: 获取广告平台加载器管理类实例
     * @param: config
     */
    public static AdSourceManager getInstance(AdConfig6 config) {
        long start = System.currentTimeMillis();
        // Creation is double-checked under the class lock. Only the config of the first successful
        // call is used, and configs passed later are ignored.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * @description: 获取已创建的广告平台加载器管理类实例
     */
    public static AdSourceManager getExistingInstance() {
        long start = System.currentTimeMillis();
        // This method never creates an instance. getInstance must have succeeded earlier, or a
        // RuntimeException is thrown.
        if (instance != null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        } else {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
    }

    /**
     * @description: 实例化广告平台加载器
     * @param: name, args
     */
    private void instantiateLoader(String name, String... args) {
        long start = System.currentTimeMillis();
        // Classes come from the static loaderClasses map. A name missing from it throws
        // IllegalArgumentException before any id is checked.
        Class<? extends AdLifecycle> loaderClass = loaderClasses.get(name);
        if (loaderClass == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Uses the same emptiness rule as tryLoad: any null or empty id logs a warning naming the
        // class and registers nothing.
        if (hasEmptyArg(args)) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderClass.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLifecycle loader = null;
        try {
            // Reflective creation needs an accessible no-argument constructor. Any failure is
            // printed and logged and leaves loader null, so nothing is stored.
            loader = loaderClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.warn(null, loaderClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (loader != null) {
            // The map key is the loader's own ad unit id, not the platform name, so
            // getLoader(name) finds it only when the two are equal. successNames still records the
            // upper-cased name.
            this.loaders.put(loader.getAdUnitId(), loader);
            this.successNames.add(name.toUpperCase());
            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 注册广告平台信息
     * @param: info
     */
    public static void registerSourceInfo(AdSourceInfo info) {
        long start = System.currentTimeMillis();
        // Null info or an empty key is ignored silently, and a repeated key replaces the earlier
        // entry.
        if (info == null || TextUtils.isEmpty(info.key)) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sourceInfos.put(info.key, info);

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 检查版本信息
     * @param: name
     */
    private boolean checkVersion(String name) {
        long start = System.currentTimeMillis();
        // Release builds skip the comparison and always pass.
        if (!SdkEntry.isDebugBuild()) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Debug builds compare the registered version with one built for the name. If the
        // registered target code is lower, for example 3 against 5, a RuntimeException naming the
        // platform and target name is thrown. A name with no registration passes.
        AdRegistry.AdVersionInfo regInfo = AdRegistry.getAdInfo(name);
        AdRegistry.AdVersionInfo realInfo = AdRegistry.createAdInfo(name);
        if (regInfo != null && regInfo.getTargetCode() < realInfo.getTargetCode()) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + realInfo.getTargetName());

            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * @description: 通知回调
     * @param: callback, success, message
     */
    private void notifyCallback(LoadCallback6 callback, boolean success, String message) {
        long start = System.currentTimeMillis();
        // A null callback is allowed and is simply skipped.
        if (callback == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(success, message);

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 判断是否有空参数
     * @param: args
     */
    private boolean hasEmptyArg(String... args) {
        long start = System.currentTimeMillis();
        // A null or zero-length array counts as not empty, so a platform with no ids passes.
        // Otherwise the first null or "" element returns true: ("a", "") gives true, while ("a",
        // "b") gives false.
        if (args == null || args.length == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        for (String s : args) {
            if (TextUtils.isEmpty(s)) {
                long end = System.currentTimeMillis();
                if (end - start > 1715239180039L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Static bridge that lets the anonymous callback in loadAd reach notifyCallback on a given
     * manager.
     */
    public static void invokeCallback(AdSourceManager manager, LoadCallback6 callback, boolean result, String message) {
        long start = System.currentTimeMillis();
        manager.notifyCallback(callback, result, message);

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 初始化广告平台加载器
     */
    // Each platform is tried with its ids from the settings: the nineteen ids of AdConfig6's resolvers, one each,
    // app ids (resolved with id type 0) alone or first, app keys (type 1) second.
    private void initLoaders() {
        long start = System.currentTimeMillis();
        // On a second run the existing map is cleared, dropping earlier loaders, including any
        // added by loadAllConfigs.
        if (loaders == null) {
            loaders = new HashMap<>();
        } else {
            loaders.clear();
        }

        // The boolean from each tryLoad is not checked, so one platform returning false does not
        // stop the rest. An exception from checkVersion does stop the rest.
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLabelRef());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveAccountId());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveAdPosition());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveUnitId(), config.resolveFallback());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveIconSource());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveBidId(), config.resolveServerUrl());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveShowSplash());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveExtraKey());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveNameTag());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveRedirect(), config.resolveGroupName());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveSceneCode());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveCacheToken());
        // This platform's id comes from StringDecoder.decode rather than from a config resolver.
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveAdSource());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveSdkVersion());
        tryLoad(StringDecoder.decode(new byte[]{}, new byte[]{}), config.resolveErrorText(), config.resolveScene());

        // 开始预加载广告
        if (canLoadAds()) {
            preloadAll();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 判断是否可以加载广告
     */
    private boolean canLoadAds() {
        long start = System.currentTimeMillis();
        // Missing settings return false before the session is consulted.
        if (SdkEntry.getSettings() == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        SessionManager manager = SessionManager.getInstance();
        // A session restored from cache also blocks loading.
        if (manager.isFromCache()) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * @description: 创建并注册广告平台加载器
     * @param: name, clazz
     */
    private void createAndRegister(String name, Class<? extends AdLifecycle> clazz) {
        long start = System.currentTimeMillis();
        AdLifecycle loader = null;
        try {
            // Uses the same reflective creation as instantiateLoader, but without the class lookup
            // or id checks. A failure is only printed, and nothing is stored.
            loader = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loader != null) {
            // The loader is keyed by its ad unit id, while successNames gets the upper-cased name.
            this.loaders.put(loader.getAdUnitId(), loader);
            this.successNames.add(name.toUpperCase());
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 获取加载成功的广告平台名称
     */
    public Set<String> getSuccessNames() {
        long start = System.currentTimeMillis();
        // Returns a read-only view, not a copy. Names added later by loadAllConfigs or
        // instantiateLoader show through, and every entry is upper case.
        Set<String> result = Collections.unmodifiableSet(successNames);

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @description: 创建广告平台加载器
     * @param: name
     */
    public AdLifecycle createLoader(String name) {
        long start = System.currentTimeMillis();
        // A loader found by the factory is logged at info level. A null result is logged as an
        // error naming the platform and replaced with a NamedAdPlatform, which registerAndCheck
        // treats as failure.
        AdLifecycle loader = AdLoaderFactory8.getSdk(name);
        if (loader != null) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        } else {
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader = new NamedAdPlatform(name);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * @description: 预加载所有广告平台
     */
    public void preloadAll() {
        long start = System.currentTimeMillis();
        // Runs at most once per manager. The flag is set after the loop even if names were
        // skipped, so later calls return at once.
        if (preloaded) {
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (String sdk : preloadNames) {
            // Names without a stored loader are skipped.
            AdLifecycle loader = getLoader(sdk);
            if (loader == null) {
                continue;
            }

            // The running state is checked again under a lock on the name object, so callers
            // holding the same String cannot both start it. isLoading is also checked, so a load
            // already in progress is not started again.
            if (!loader.isRunning()) {
                synchronized (sdk) {
                    if (!loader.isRunning() && !loader.isLoading()) {
                        loader.initAd(SdkEntry.getApplication(), SdkEntry.getSettings());
                    }
                }
            }
        }

        preloaded = true;

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 加载广告平台
     * @param: name, callback
     */
    public void loadAd(String name, LoadCallback6 callback) {
        long start = System.currentTimeMillis();
        // A missing loader reports failure to the callback at once.
        AdLifecycle loader = getLoader(name);
        if (loader == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An already running loader reports success with an empty message and is not loaded again.
        // Otherwise the lock on the name and the second check stop two callers holding the same
        // String from both calling loadWithCallback.
        if (!loader.isRunning()) {
            synchronized (name) {
                if (!loader.isRunning()) {
                    loader.loadWithCallback(SdkEntry.getApplication(), SdkEntry.getSettings(), new AdLifecycle.Callback2() {
                        @Override
                        public void onResult(boolean result, String err) {
                            long start = System.currentTimeMillis();
                            // The loader's result and error text reach the caller unchanged
                            // through invokeCallback.
                            invokeCallback(AdSourceManager.this, callback, result, err);

                            long end = System.currentTimeMillis();
                            if (end - start > 1715239180038L) {
                                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            notifyCallback(callback, true, "");
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 获取广告平台加载器
     * @param: name
     */
    public AdLifecycle getLoader(String name) {
        long start = System.currentTimeMillis();
        // Returns null for unknown names. The key is whatever was used when storing: the name for
        // tryLoad, or the ad unit id for instantiateLoader and createAndRegister.
        AdLifecycle result = loaders.get(name);

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @description: 加载所有广告平台的配置
     */
    public void loadAllConfigs() {
        long start = System.currentTimeMillis();
        // Walks every platform config from AdSourceConfigManager, one at a time.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String platform : configs.keySet()) {
            AdSourceIDConfig config = configs.get(platform);
            // successNames holds upper-case names, so this skip matches only keys written in upper
            // case; a lower-case key is tried again. Null configs are logged and skipped as well.
            if (successNames.contains(platform) || config == null) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            // Ids are gathered in the order appId, appKey, appSecret, dropping empty ones, so the
            // array holds 0 to 3 entries. With all three empty it is zero-length, which
            // hasEmptyArg treats as not empty.
            List<String> args = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                args.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                args.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                args.add(config.appSecret);
            }
            String[] params = args.toArray(new String[0]);
            // Debug builds also log the full config and the gathered ids.
            if (SdkEntry.isDebugBuild()) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + config.toString());
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + " " + Arrays.toString(params));
            }
            // A known loader class takes the reflective path, and every other platform goes
            // through the factory via tryLoad. The class check uses the map key, while both calls
            // pass config.platform.
            if (loaderClasses.containsKey(platform)) {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                instantiateLoader(config.platform, params);
            } else {
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                tryLoad(config.platform, params);
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<AdLifecycle> getLoaders() {
        long start = System.currentTimeMillis();
        // Returns a new list, so changing it leaves the map untouched. Its order follows the
        // HashMap and is not fixed.
        List<AdLifecycle> loaderList = new ArrayList<>(loaders.values());

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderList;
    }

    public void setAllEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        // The constructor sets loaders, so this branch is reached only if it was never assigned;
        // it logs a warning and returns.
        if (this.loaders == null) {
            LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            if (end - start > 1715239180039L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passes the flag to reportEvent on every stored loader, placeholders included.
        for (AdLifecycle loader : this.loaders.values()) {
            loader.reportEvent(enabled);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @description: 初始化指定的广告平台加载器
     * @param: name
     */
    public void refreshLoader(String name) {
        long start = System.currentTimeMillis();
        // Starts a stored loader that is not running by calling initAd; unknown names do nothing.
        // Unlike preloadAll, it does not check isLoading and ignores the preloaded flag.
        AdLifecycle loader = getLoader(name);
        if (loader != null && !loader.isRunning()) {
            synchronized (name) {
                if (!loader.isRunning()) {
                    loader.initAd(SdkEntry.getApplication(), SdkEntry.getSettings());
                }
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715239180039L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
