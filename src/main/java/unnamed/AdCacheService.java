package unnamed;

import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The ad cache ({@link ISyhService}) the engine answers from its pools: the loaded ads the monitor holds for the
 * position and the strategy (the high-eCPM pool) for its ad position type, less the expired and the shown ones (the
 * pools' prune drops those), highest eCPM first. Start-up registers it with {@code ComponentManager}.
 */
public class AdCacheService implements ISyhService {

    @Override
    public List<ValidCache> getValidCaches(String placementId, int type) {
        Set<ValidCache> caches = new TreeSet<>();
        add(caches, AdCacheHub.getMonitor().getLoaderEntries(placementId, true));
        add(caches, AdCacheHub.getStrategy().getLoaderEntries(String.valueOf(type), true));
        return new ArrayList<>(caches);
    }

    /** Each pooled ad under its loader's key, with its eCPM, the price and value the engine holds for it (its eCPM). */
    private static void add(Set<ValidCache> caches, Set<LoaderEntry> entries) {
        if (entries == null) {
            return;
        }
        for (LoaderEntry entry : entries) {
            AdLoader loader = entry.loader;
            caches.add(new ValidCache(loader.getUniqueKey(), loader.getEcpm(), loader.getPrice(), loader.getEcpmValue(), loader.getEcpm()));
        }
    }
}
