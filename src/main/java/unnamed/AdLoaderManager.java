/*
 * Declares how AdLoader instances are kept and found by key: checking, obtaining, storing,
 * creating, looking up, removing, listing and clearing them, plus whatever AdTracker adds. How a
 * key is built from group ID, mark, source and activity key is left to each implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器管理器接口。
 * <p>
 * 此接口定义了广告加载器管理器的基本功能，包括加载器的添加、获取、移除等操作。
 */
public interface AdLoaderManager extends AdTracker {

    /**
     * Interface fields are implicitly public static final, so every implementation shares this one
     * tag.
     */
    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean hasLoader(String loaderGroupID, @Nullable String adsMark, @Nullable String userAdSource);

    AdLoader obtainLoader(String loaderGroupID, @Nullable String adsMark, @Nullable String userAdSource, boolean isPreload);

    void putLoader(String LoaderKey, AdLoader loader);

    AdLoader getOrCreateLoader(String adsMark, @Nullable String adSource, @Nullable String activityKey, @Nullable AdLoader adLoader, boolean isPreload, boolean sample);

    AdLoader getLoader(String adsMark, @Nullable String adSource, @Nullable String activityKey);

    boolean isLoaderReady(String packageAdLoader, String scene);

    void removeLoader(String scene, AdLoader loader);

    AdLoader[] getLoaders(String scene, @Nullable String loaderKey, @Nullable String adSource, @Nullable AdLoader skipLoader, boolean isPreload);

    void clearLoaders(String scene);

}
