package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdTracker {

    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取指定关键字的广告加载器
     *
     * @param key       加载器的关键字
     * @param alwaysNew 布尔标志
     * @return 返回对应关键字的广告加载器实例
     */
    public AdLoader getLoader(String key, boolean alwaysNew);

    /**
     * 根据指定的键获取或创建加载器
     *
     * @param key       加载器的键
     * @param creator   加载器，可以为null
     * @param alwaysNew 布尔标志
     * @param cache     布尔标志
     * @return 返回加载器
     */
    public AdLoader getOrCreateLoader(String key, @Nullable AdLoader creator, boolean alwaysNew, boolean cache);

    /**
     * 移除指定键的加载器
     *
     * @param key 用于标识加载器的键
     */
    public void remove(String key);

    /**
     * 缓存广告加载器
     *
     * @param key    广告加载器的标识
     * @param loader 广告加载器实例
     */
    public void cacheLoader(String key, AdLoader loader);

    /**
     * 缓存广告加载器
     *
     * @param key    缓存的键
     * @param loader 要缓存的加载器
     */
    public void cacheLoaderIfAbsent(String key, AdLoader loader);

    /**
     * 检查是否包含指定key的对象
     *
     * @param key 要检查的键名
     * @return 如果包含指定key的对象，则返回true；否则返回false
     */
    public boolean contains(String key);

    /**
     * 获取缓存中的广告加载器
     *
     * @param key 用于标识广告加载器的键
     * @return 返回找到的广告加载器
     */
    public AdLoader getCachedLoader(String key);

    /**
     * 获取加载器的状态码
     *
     * @param key       加载器的标识键
     * @param alwaysNew 布尔标志
     * @return 返回加载器的状态码
     */
    public int getLoaderState(String key, boolean alwaysNew);

    /**
     * 获取加载器数组
     *
     * @param str      用于标识加载器的字符串
     * @param adLoader 广告加载器实例，可以为null
     * @param flag     布尔标志
     * @return 返回一组AdLoader实例
     */
    public AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean flag);
}
