/*
 * Exposes the `AdLoaderStore` operations on top of the `AdCacheHub` it extends. Nearly every
 * key-taking method prepends a decoded prefix to the caller's key and delegates to an inherited
 * hub method. Callers therefore pass bare keys while the hub sees prefixed ones. Lookups are
 * expressed as `AdRecord` queries whose builder flags differ per method. Several methods call
 * other methods of this class that already add the prefix, so they pass the key through unprefixed
 * to avoid prefixing twice.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderRegistry extends AdCacheHub implements AdLoaderStore {
    /**
     * Appends a decoded suffix to the `logTag` inherited from the hub; the string constructor
     * leaves the tag to the superclass.
     */
    public LoaderRegistry() {
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public LoaderRegistry(String str) {
        super(str);
    }

    @Override
    public AdLoader[] getLoaders(String str, @Nullable AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loaders = obtainLoaders(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setLoaded(true).setAdType(null).setPlacementId(null).setLoader(adLoader).setEnabled(z).setVisible(true).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void onKeyEmptied(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().loadConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderActive(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean active = hasAvailable(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    @Override
    public AdLoader getLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = obtainLoader(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setLoaded(false).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader getOrCreateLoader(String str, @Nullable AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = obtainLoader(AdRecord.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setLoaded(true).setLoader(adLoader).setEnabled(z).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void registerLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void store(String str, AdTracker adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        // The source is asked with the bare key, while the entries are stored under the prefixed
        // key.
        storeEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adSource.getEntries(str));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public String describeEntries(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        // When no set exists for the key, the result is just this builder's starting text.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entriesByKey.get(str2);
        if (concurrentSkipListSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterates the skip-list set in its sorted order; each entry contributes its loader's
            // position id followed by a decoded separator.
            Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();
            while (it.hasNext()) {
                sb.append(it.next().loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public Set<LoaderEntry> getEntries(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Prefixes and delegates to `getEntriesFor`; the two-argument lookup lives in
        // `getLoaderEntries`.
        Set<LoaderEntry> entries = getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void removeLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String str, String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the method name, only looks up through `findLoader` with the prefixed key,
        // `str2` and `i`.
        AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2, i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the inherited two-argument `getEntries` overload, not the one-argument override in
        // this class.
        Set<LoaderEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader getCachedLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the bare key because `getOrCreateLoader` adds the prefix; the query carries no
        // loader and has enabled set to false.
        AdLoader loader = getOrCreateLoader(str, null, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderGroups() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the hub's entry sets as a raw collection, cast unchecked to the declared element
        // type.
        Collection collection = allEntrySets();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public void trackLoad(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same as `registerLoader` with the bare key, so the loader is also prepared for caching.
        registerLoader(str, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The call removes `adLoader`'s entry under the prefixed key through `removeEntry`; it
        // does not insert anything.
        removeEntry(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the entry count from `countEntries` for the prefixed key, with `z` passed
        // through.
        int count = countEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }
}
