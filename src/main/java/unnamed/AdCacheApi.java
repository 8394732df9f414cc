/*
 * Declares, for the monitor pool, storage of ad loaders under string keys, on top of the tracking
 * calls inherited from AdTracker. The interface fixes no behaviour, so how the similarly named
 * methods differ is decided by the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The monitor pool ({@link AdCacheHub#getMonitor()}, {@link AdLoaderCache2}). */
public interface AdCacheApi extends AdTracker {
    void addLoader(String key, AdLoader loader);

    void removeLoaders(String key);

    boolean containsLoader(String key);

    void putLoader(String key, AdLoader loader);

    AdLoader createLoader(String key, boolean enabled);

    void storeLoader(String key, AdLoader loader);

    AdLoader obtainLoader(String key);

    /**
     * defaultLoader may be null, as its annotation allows.
     */
    AdLoader[] buildLoaders(String key, @Nullable AdLoader defaultLoader, boolean enabled);

    AdLoader buildLoader(String key, @Nullable AdLoader defaultLoader, boolean enabled, boolean visible);
}
