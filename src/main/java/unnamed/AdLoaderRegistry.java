/*
 * Puts the keyed loader storage inherited from AdCacheHub behind the AdLoaderCache interface, and
 * declares no fields of its own: the loader sets and logTag live in the superclass. Placement ids
 * reach the superclass only after one decoded string is prepended, which turns them into storage
 * keys. Every overridden method has the same shape: read the wall clock, delegate, take the
 * elapsed milliseconds, and print that figure with a decoded suffix to standard output only when
 * it exceeds one fixed constant. Loader lookups build an AdRecord query whose loaded, enabled,
 * visible and loader settings differ per method, then pass it to obtainLoader or obtainLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Loader cache whose keys are placement ids with a fixed prefix; each call reports its duration when it runs long.
 */
final public class AdLoaderRegistry extends AdCacheHub implements AdLoaderCache {

    /**
     * The no-arg constructor appends a decoded suffix to the inherited logTag, while the
     * constructor taking a tag passes it to the superclass unchanged.
     */
    public AdLoaderRegistry() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void store(String placementId, AdTracker adSource) {
        // System.currentTimeMillis follows the wall clock, so a clock change can make elapsed
        // negative or large; a negative value never passes the check below.
        long startTime = System.currentTimeMillis();
        // The source is asked for entries under the plain placement id, but they are stored under
        // the prefixed key.
        storeEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId,
                adSource.getEntries(placementId));
        long elapsed = System.currentTimeMillis() - startTime;
        // Every method compares against this same constant and prints through System.out rather
        // than LogHelper.
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeEntries(String placementId) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // The builder starts with a decoded header, so the result is never empty even when nothing
        // is stored.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // entriesByKey returns null for a key that was never stored, and the method then returns
        // only the header.
        ConcurrentSkipListSet<LoaderEntry> entries = entriesByKey.get(key);
        if (entries != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in ascending LoaderEntry order and is weakly
            // consistent, so entries added or removed during the loop may or may not appear; a
            // separator follows each loader, including the last one.
            for (LoaderEntry loaderEntry : entries) {
                builder.append(loaderEntry.loader.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public AdLoader getLoader(String placementId, boolean isLoaded) {
        long startTime = System.currentTimeMillis();
        // Query: loaded true, no loader supplied, enabled false, and visible follows the caller's
        // isLoaded flag.
        AdLoader loader = obtainLoader(
                AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId).setLoaded(true)
                        .setLoader(null)
                        .setEnabled(false).setVisible(isLoaded).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<LoaderEntry> getEntries(String placementId) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited getEntriesFor with the prefixed key.
        Set<LoaderEntry> entriesFor = getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entriesFor;
    }

    @Override
    public void onKeyEmptied(int remaining) {
        long startTime = System.currentTimeMillis();
        // Zero or negative counts skip both the log and the preload; for remaining 3 the preloader
        // receives "3" and an empty string.
        if (remaining > 0) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + remaining
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloader2.getInstance().requestPreload(String.valueOf(remaining), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderGroups() {
        long startTime = System.currentTimeMillis();
        // No prefix is applied here because the superclass returns the sets for all keys at once.
        Collection<? extends SortedSet<LoaderEntry>> entries = allEntrySets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String placementId, boolean isLoaded) {
        long startTime = System.currentTimeMillis();
        // This resolves to the inherited two-argument getEntries, not the one-argument override
        // above, so the prefix is added only once.
        Set<LoaderEntry> entries = getEntries(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, isLoaded);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader getOrCreateLoader(String placementId, @Nullable AdLoader adLoader, boolean isEnabled,
                                      boolean isLoaded) {
        long startTime = System.currentTimeMillis();
        // Same query shape as getLoader, except that the caller supplies the loader, which may be
        // null, and the enabled flag.
        AdLoader loader = obtainLoader(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{})
                + placementId).setLoaded(true).setLoader(adLoader).setEnabled(isEnabled).setVisible(isLoaded).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void remove(String placementId) {
        long startTime = System.currentTimeMillis();
        // Clears everything stored under the prefixed key.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackLoad(String placementId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The raw id is passed on because cacheLoaderIfAbsent adds the prefix itself; prefixing
        // here would double it.
        cacheLoaderIfAbsent(placementId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String placementId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited removeEntry for the prefixed key and the given loader.
        removeEntry(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String placementId, String adType, int flag) {
        long startTime = System.currentTimeMillis();
        // adType and flag go to findLoader unchanged; only the placement id is prefixed.
        AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, adType, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void cacheLoaderIfAbsent(String placementId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // prepareForCache runs before addLoader, so the loader is prepared before other callers
        // can see it in the cache; a null adLoader throws here, and if this call throws, nothing
        // is added.
        adLoader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean contains(String placementId) {
        long startTime = System.currentTimeMillis();
        // True when the inherited store holds any entry for the prefixed key.
        boolean hasAnyEntry = hasAnyEntry(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasAnyEntry;
    }

    @Override
    public AdLoader getCachedLoader(String placementId) {
        long startTime = System.currentTimeMillis();
        // Query: loaded false, no loader, enabled false, and visible left at the builder's
        // default, unlike getLoader.
        AdLoader loader = obtainLoader(
                AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId).setLoaded(false)
                        .setLoader(null)
                        .setEnabled(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public int getLoaderState(String placementId, boolean expected) {
        long startTime = System.currentTimeMillis();
        // The returned int is whatever countEntries reports for the prefixed key and the expected
        // flag.
        int state = countEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, expected);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    @Override
    public AdLoader[] getLoaders(String placementId, @Nullable AdLoader adLoader, boolean isEnabled) {
        long startTime = System.currentTimeMillis();
        // Unlike the single-loader queries, adType and placementId are set explicitly to null, and
        // visible is forced to true whatever the caller passes.
        AdLoader[] loaderArray = obtainLoaders(
                AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId).setLoaded(true)
                        .setAdType(null).setPlacementId(null).setLoader(adLoader).setEnabled(isEnabled).setVisible(true)
                        .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderArray;
    }

    /**
     * Unlike the no-arg constructor, the given tag gets no decoded suffix.
     */
    public AdLoaderRegistry(String logTag) {
        super(logTag);
    }

}
