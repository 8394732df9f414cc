package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * What every loaded-ad pool ({@link AdCacheHub} subclass) offers beside its own interface: its
 * entries per key, taking over another pool's entries, and the loader lookups by key, type and flag.
 */
public interface AdTracker {
    /** This pool's entries under a key. */
    Set<LoaderEntry> getEntries(String key);

    /** Stores under a key the entries another pool holds for it. */
    void store(String key, AdTracker source);

    String describeEntries(String key);

    Collection<? extends SortedSet<LoaderEntry>> getLoaderGroups();

    Set<LoaderEntry> getLoaderEntries(String key, boolean flag);

    AdLoader createLoader(String key, String adType, int flag);

    void trackLoad(String key, AdLoader loader);

    default boolean isClosed() {
        return false;
    }
}
