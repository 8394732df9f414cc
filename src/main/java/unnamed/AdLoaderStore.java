/*
 * Contract for holding ad loaders keyed by slot id, and it also takes on `AdTracker`. Calls cover
 * registering, removing, looking up, caching and get-or-create; the shown code leaves the storage
 * policy to implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoader 管理中心
 */
public interface AdLoaderStore extends AdTracker {

    /**
     * Computed once, when the interface is initialised.
     */
    String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String slotId, @Nullable AdLoader newLoaderConfig, boolean isMainLoader);

    void registerLoader(String slotId, AdLoader loader);

    void removeLoader(String slotId);

    boolean isLoaderActive(String slotId, boolean isMainLoader);

    AdLoader getLoader(String slotId);

    AdLoader getCachedLoader(String slotId);

    void putLoader(String slotId, AdLoader loader);

    int getPriority(String slotId, boolean is);

    AdLoader getOrCreateLoader(String slotId, @Nullable AdLoader loader, boolean create);

}
