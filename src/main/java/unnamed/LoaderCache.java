/*
 * Adapts the AdCacheHub storage base to the AdLoaderManager interface, keeping ad loaders grouped
 * by slot in the inherited entriesByKey map of sorted, concurrent LoaderEntry sets. Most methods
 * prepend a decoded prefix to the slot key and pass the result to a base-class helper. The lookup
 * methods build an AdRecord query whose flags choose between cached and fresh loaders. Every
 * method times itself with wall-clock milliseconds and prints the elapsed time only when it
 * exceeds a fixed threshold. isLoaderReady is the one method that walks the map itself, keyed by
 * creative id rather than slot.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCache extends AdCacheHub implements AdLoaderManager {
    { logTag += StringDecoder.decode(new byte[]{}, new byte[]{}); }

    @Override
    public void store(String slotKey, AdTracker source) {
        // The start/cost/threshold pattern here repeats in every method. It only adds a print and
        // never changes the result.
        long startTime = System.currentTimeMillis();
        // The tracker is read with the raw slot key, but its entries are stored under the prefixed
        // key. Callers therefore look them up again through this class, not through the base with
        // a bare key.
        storeEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, source.getEntries(slotKey));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String slotKey, @Nullable String adType, @Nullable String placementId) {
        long startTime = System.currentTimeMillis();
        // adType and placementId may be null; the base's hasEntryMatching decides how null narrows
        // the match.
        boolean ret = hasEntryMatching(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, adType, placementId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String describeEntries(String slotKey) {
        long startTime = System.currentTimeMillis();
        // The buffer starts with a decoded header. If no set exists for the key, only that header
        // is returned.
        StringBuilder buf = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey;
        ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
        if (entries != null) {
            buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buf.append(key);
            buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterating a ConcurrentSkipListSet is weakly consistent: concurrent adds or removes
            // don't throw, and entries come out in LoaderEntry's sort order.
            for (LoaderEntry entry : entries) {
                buf.append(entry.loader.getDescription());
                buf.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String ret;
        ret = buf.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdLoader obtainLoader(String slotKey, @Nullable String usingPlacementId, @Nullable String creativeId, boolean loadable) {
        long startTime = System.currentTimeMillis();
        // The query is marked loaded and visible according to loadable. The parameters map across
        // by position: usingPlacementId feeds setAdType and creativeId feeds setPlacementId.
        AdLoader ret = obtainLoader(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey)
                .setLoaded(true)
                .setAdType(usingPlacementId)
                .setPlacementId(creativeId)
                .setVisible(loadable)
                .build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Set<LoaderEntry> getEntries(String slotKey) {
        long startTime = System.currentTimeMillis();
        // One-argument override; it delegates to the base's getEntriesFor with the prefixed key.
        Set<LoaderEntry> ret = getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void putLoader(String slotKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Stores the loader under the prefixed key. removeLoader and clearLoaders must use the
        // same prefix to reach it.
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderGroups() {
        long startTime = System.currentTimeMillis();
        // No key is given, so this returns the groups for every slot at once.
        Collection<? extends SortedSet<LoaderEntry>> ret = allEntrySets();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String slotKey, boolean loadable) {
        long startTime = System.currentTimeMillis();
        // Overload resolution picks the base's two-argument getEntries(String, boolean), not this
        // class's one-argument override, so there is no recursion.
        Set<LoaderEntry> ret = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, loadable);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdLoader getOrCreateLoader(String slotKey, @Nullable String adType, @Nullable String placementId, @Nullable AdLoader skipLoader, boolean cacheable, boolean loadable) {
        long startTime = System.currentTimeMillis();
        // Same loaded query as the four-argument obtainLoader, plus skipLoader through setLoader
        // and cacheable through setEnabled.
        AdLoader ret = obtainLoader(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey).setLoaded(true).setAdType(adType)
                .setPlacementId(placementId)
                .setLoader(skipLoader)
                .setEnabled(cacheable)
                .setVisible(loadable)
                .build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdLoader getLoader(String slotKey, @Nullable String adType, @Nullable String placementId) {
        long startTime = System.currentTimeMillis();
        // Unlike the other lookups, the query is built with setLoaded(false) and sets no
        // visibility flag.
        AdLoader ret = obtainLoader(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey).setLoaded(false).setAdType(adType)
                .setPlacementId(placementId)
                .build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void trackLoad(String slotKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The raw slotKey is passed on because removeLoader adds the prefix itself. A trackLoad
        // call therefore releases the loader and drops its entry.
        removeLoader(slotKey, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String slotKey, String placementId, int creativeId) {
        long startTime = System.currentTimeMillis();
        // Passes the int creativeId straight to the base's findLoader together with the prefixed
        // slot.
        AdLoader ret = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, placementId, creativeId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isLoaderReady(String slotKey, String creativeId) {
        long startTime = System.currentTimeMillis();
        // A null creativeId cannot form a key, so the method reports not ready at once.
        if (creativeId == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715239180009L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Keyed by creative id, not slot. The slot is checked later, against each loader's own
        // load manager.
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + creativeId;
        if (entriesByKey.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
            Set<LoaderEntry> target = entries;
            if (target != null) {
                // pruneEntries runs only on a non-empty set. It works on the live map set, so
                // later reads see the pruned contents.
                if (!entries.isEmpty()) {
                    pruneEntries(entries);
                }
            }
            if (SdkEntry.isDebugBuild()) {
                LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            // When the config is disabled, entries whose loader isAvailable are left out. For
            // entries A (available) and B (not), target becomes {B}, and only B can make the
            // result true.
            if (AdConfigManager.getInstance().isDisabled()) {
                Set<LoaderEntry> filtered = new HashSet<LoaderEntry>();
                for (LoaderEntry entry : entries) {
                    if (isAvailable(entry.loader)) {
                        continue;
                    }
                    filtered.add(entry);
                }
                target = filtered;
            }
            // Returns true on the first entry whose load manager exists and reports the same slot
            // key. With entries for slots "x" and "y" and slotKey "y", the second entry matches.
            // Entries with a null manager are skipped.
            for (LoaderEntry entry : target) {
                AdLoadManager2 mgr = entry.loader.getLoadManager();
                if (mgr != null && mgr.getSlotKey().equals(slotKey)) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1715239180009L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void removeLoader(String slotKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is released before its entry leaves the map. Failures in removeEntry
        // therefore still leave the loader released.
        loader.release();
        removeEntry(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String slotKey, @Nullable String adType, @Nullable String placementId, @Nullable AdLoader skipLoader, boolean cacheable) {
        long startTime = System.currentTimeMillis();
        // Returns every matching loader as an array, not just one. Visibility is fixed to true
        // here, where getOrCreateLoader takes it as a parameter.
        AdLoader[] ret = obtainLoaders(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey).setLoaded(true).setAdType(adType)
                .setPlacementId(placementId)
                .setLoader(skipLoader)
                .setEnabled(cacheable)
                .setVisible(true)
                .build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void clearLoaders(String slotKey) {
        long startTime = System.currentTimeMillis();
        // Drops the whole group stored under the prefixed slot key.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715239180009L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
