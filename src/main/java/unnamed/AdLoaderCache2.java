/*
 * Wraps the cache operations inherited from AdCacheHub behind the AdCacheApi methods, timing each
 * delegated call and printing the elapsed milliseconds to standard output when they exceed a fixed
 * limit. Most methods are one-line delegations. The loader-producing methods first build an
 * AdRecord through its builder and pass it on. store is the one method with its own logic: it
 * filters a tracker's entries against the configured reward rate, moves qualifying ready loaders
 * to the shared scheduler, and hands both the remaining and the taken entries to replaceEntries.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/** @noinspection unused*/
public final class AdLoaderCache2 extends AdCacheHub implements AdCacheApi {

    public AdLoaderCache2() {
        super();
        // Only the no-argument constructor extends the inherited log tag with a suffix; the posId
        // constructors keep the tag set by the superclass.
        logTag = logTag + StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 创建指定的广告缓存管理器
     *
     * @param posId 代码位ID
     */
    public AdLoaderCache2(String posId) {
        super(posId);
    }

    /**
     * 创建指定的广告缓存管理器
     *
     * @param posId    代码位ID
     * @param disabled 是否禁用
     */
    public AdLoaderCache2(String posId, boolean disabled) {
        super(posId);
        // Assigned after super(posId) returns, so the inherited disabled field keeps its default
        // while the superclass constructor runs.
        this.disabled = disabled;
    }

    /**
     * Takes pinned loaders and ready loaders whose ecpm reaches the reward rate out of the
     * source's set, handing the latter to the scheduler, then replaces the entries.
     */
    @Override
    public void store(String posId, AdTracker source) {
        final long st = System.currentTimeMillis();
        // Raw Set from the tracker; its elements are cast to LoaderEntry in the loop below, and it
        // is changed in place by the removals further down.
        final Set entries = source.getEntries(posId);
        if (entries != null && !entries.isEmpty()) {
            // Collects the entries taken out of the source set: pinned loaders, plus ready loaders
            // whose ecpm reaches the rate.
            final Set<LoaderEntry> copyIf = new HashSet<>();
            // If rewards are disabled or no rate is configured, copyIf stays empty, and
            // replaceEntries receives the source set unchanged.
            if (AdConfigManager.isRewardEnabled()) {
                Double rewardRate = AdConfigManager.getRewardRate();
                if (rewardRate != null) {
                    final double rate = rewardRate;
                    LogHelper.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + rate);
                    for (final LoaderEntry entry : (Set<LoaderEntry>) entries) {
                        final AdLoader loader = entry.loader;
                        // Pinned loaders are always taken, whether or not they are ready, and they
                        // are not handed to the scheduler.
                        if (loader.isPinned()) {
                            copyIf.add(entry);
                            continue;
                        }
                        final int flag = loader.getCacheId();
                        // With rate 2.0, a ready loader at ecpm 2.5 goes to the scheduler and is
                        // taken, while a ready loader at 1.5 stays in the set. A loader that is
                        // not ready stays and is only logged.
                        if (loader.isReady() && loader.getEcpm() >= rate) {
                            LogHelper.debug(logTag, loader.getLabel() + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getEcpm() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + rate);
                            // The scheduler key is the loader's cache id as a decimal string, so
                            // loaders sharing a cache id share a key.
                            AdCacheHub.getScheduler().putLoader(String.valueOf(flag), entry.loader);
                            copyIf.add(entry);
                        } else if (!loader.isReady()) {
                            LogHelper.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                    + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                    + loader.getLabel() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                    // removeAll returns false when the set did not change. In that case each
                    // collected entry is removed again one by one.
                    if (!copyIf.isEmpty() && !entries.removeAll(copyIf)) {
                        for (final LoaderEntry loaderEntry : copyIf) {
                            entries.remove(loaderEntry);
                        }
                    }
                    LogHelper.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + entries.size()
                            + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                LogHelper.debug(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            // Runs whenever the source returned a non-empty set, even if no filtering took place.
            // A null or empty set skips it and only logs the position id.
            replaceEntries(posId, entries, copyIf);
        } else {
            LogHelper.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + posId
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }

        final long dur = System.currentTimeMillis() - st;
        // The duration is computed on every call but is printed only when it exceeds this
        // constant, and the result of the call does not depend on it.
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoaders(String posId) {
        final long st = System.currentTimeMillis();
        // Clears everything the hub holds under this position id.
        clearKey(posId);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsLoader(String posId) {
        final long st = System.currentTimeMillis();
        // The answer comes from hasAnyEntry in the hub.
        final boolean contains = hasAnyEntry(posId);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    @Override
    public Set<LoaderEntry> getEntries(String posId) {
        final long st = System.currentTimeMillis();
        // Returns whatever set getEntriesFor yields for the id, which may be shared hub state
        // rather than a snapshot.
        final Set<LoaderEntry> entries = getEntriesFor(posId);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void putLoader(String posId, AdLoader item) {
        final long st = System.currentTimeMillis();
        // Despite the method name, this delegates to removeEntry for the given loader under posId.
        removeEntry(posId, item);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getLoaderGroups() {
        final long st = System.currentTimeMillis();
        // Raw collection from the hub, returned through an unchecked conversion to the declared
        // element type.
        final Collection allEntries = allEntrySets();

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return allEntries;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String posId, boolean checkFlag) {
        final long st = System.currentTimeMillis();
        // Delegates to the hub's two-argument getEntries, passing checkFlag through.
        final Set<LoaderEntry> entries = getEntries(posId, checkFlag);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader createLoader(final String posId, boolean enabled) {
        final long st = System.currentTimeMillis();
        // The enabled argument is passed to setVisible, while setEnabled is always false and no
        // default loader is set.
        final AdLoader loader = obtainLoader(AdRecord.Builder.of(posId).setLoaded(true).setLoader(null).setEnabled(false).setVisible(enabled).build());

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void pruneEntries(ConcurrentSkipListSet<LoaderEntry> skipList) {
        final long st = System.currentTimeMillis();
        // Adds only timing around the superclass pruning of the given skip list.
        super.pruneEntries(skipList);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackLoad(String posId, AdLoader item) {
        final long st = System.currentTimeMillis();
        // Goes through storeLoader, so the inner call records its own timing as well as this one.
        storeLoader(posId, item);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String posId, String task, int flags) {
        final long st = System.currentTimeMillis();
        // Delegates to findLoader with the same arguments, so the result can be whatever
        // findLoader returns when no match exists.
        final AdLoader loader = findLoader(posId, task, flags);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] buildLoaders(String posId, @Nullable AdLoader defaultLoader, boolean enabled) {
        final long st = System.currentTimeMillis();
        // Ad type and placement id are cleared, visible is forced true, and the nullable default
        // loader and the enabled flag are passed through; obtainLoaders produces the array.
        final AdLoader[] loaders = obtainLoaders(AdRecord.Builder.of(posId).setLoaded(true).setAdType(null).setPlacementId(null).setLoader(defaultLoader).setEnabled(enabled).setVisible(true).build());

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void storeLoader(String posId, AdLoader loader) {
        final long st = System.currentTimeMillis();
        // The actual insertion is addLoader in the hub.
        addLoader(posId, loader);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String posId) {
        final long st = System.currentTimeMillis();
        // Defaults to no fallback loader, with both enabled and visible false, and is routed
        // through buildLoader.
        final AdLoader loader = buildLoader(posId, null, false, false);

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader buildLoader(String posId, @Nullable AdLoader defaultLoader, boolean enabled, boolean visible) {
        final long st = System.currentTimeMillis();
        // Every record built here is marked loaded, and the other flags are copied from the
        // arguments before the record-based obtainLoader resolves it.
        final AdLoader loader = obtainLoader(AdRecord.Builder.of(posId).setLoaded(true).setLoader(defaultLoader).setEnabled(enabled).setVisible(visible).build());

        final long dur = System.currentTimeMillis() - st;
        if (dur > 1715239180008L) {
            System.out.println(dur + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
