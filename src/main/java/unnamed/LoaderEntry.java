/*
 * Wraps an ad loader together with the moment it was cached, measured on the
 * SystemClock.elapsedRealtime clock, and answers two questions about it: how it ranks against
 * other cached entries, and whether it has outlived its cache lifetime. The constructor writes
 * that moment back into the loader through setCacheTime, so shouldRefresh can later rebuild an
 * entry from the loader alone and run the same expiry check. The expiry check reads the strategy
 * config from AdConfigCache and may ask the loader's cache owner or ad worker whether the loader
 * can be reused. Every method times its own body and prints the duration when it passes a fixed
 * threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Instances are ordered so that a negative compareTo result puts this entry ahead of the other,
 * which means the best candidate sorts first in a sorted collection.
 */
public class LoaderEntry implements Comparable {
    /**
     * Public so that compareWith can read the other entry's loader directly.
     */
    public final AdLoader loader;

    /**
     * Must come from SystemClock.elapsedRealtime, because isExpired and getRemainingTime subtract
     * it from that clock; a wall-clock value passed to create would produce meaningless elapsed
     * times.
     */
    private final long loadTime;

    /**
     * Only setUsed and isUsed touch this flag; no logic in this class reads it.
     */
    private boolean used;

    private final String logTag;

    /**
     * Private, so entries are built only through create, which makes creating an entry also stamp
     * its loader's cache time.
     */
    private LoaderEntry(AdLoader loader, long loadTime) {
        this.loader = loader;
        this.loadTime = loadTime;
        loader.setCacheTime(loadTime);

        used = false;
        // The tag combines a fixed prefix with the loader's position id, so log lines from
        // isExpired can be grouped by placement.
        logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * Returns true only for a non-null loader whose ad type is 0. This decides whether the global
     * bid cache time applies in isExpired and whether eCPM alone ranks the pair in compareWith.
     */
    private boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean valid = loader != null && loader.getAdType() == 0;
        // Prints the call duration when it exceeds the threshold.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Factory that accepts any load time, for example a time previously stored on the loader.
     */
    public static LoaderEntry create(AdLoader loader, long loadTime) {
        long startTime = System.currentTimeMillis();
        LoaderEntry entry = new LoaderEntry(loader, loadTime);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Stamps the entry with the current elapsedRealtime, so it starts with its full cache
     * lifetime.
     */
    public static LoaderEntry createNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LoaderEntry entry = create(loader, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * Returns false for a null loader or one whose cache time is still 0, meaning it was never
     * stamped. Otherwise it rebuilds an entry from the stored time, which writes the same value
     * back unchanged, and returns that entry's expiry verdict.
     */
    public static boolean shouldRefresh(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null || loader.getCacheTime() == 0L) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean result = create(loader, loader.getCacheTime()).isExpired();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setUsed(boolean used) {
        long startTime = System.currentTimeMillis();
        this.used = used;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int result = compareWith((LoaderEntry) o);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Applies rules in order: the same loader instance, then a shared bidding kind, then a type-0
     * loader on either side, then ad type, then style type, then hash code.
     */
    public int compareWith(LoaderEntry o) {
        long startTime = System.currentTimeMillis();
        int result;
        AdLoader l1 = this.loader;
        AdLoader l2 = o.loader;
        // Only identical loader instances, or a hash code tie at the end, produce 0.
        if (l1 == l2) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // When both loaders fall into the same bidding kind, the higher eCPM goes first: eCPM 5.0
        // against 3.0 returns -1 for this entry.
        if ((l1.isBidding() && l2.isBidding())
                || (l1.isServerBidding() && l2.isServerBidding())
                || (l1.isClientBidding() && l2.isClientBidding())) {
            if (l1.getEcpm() > l2.getEcpm()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715239180014L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (l1.getEcpm() < l2.getEcpm()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715239180014L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // For equal eCPM the earlier load time goes first, and equal load times also
                // return -1, so this branch never yields 0.
                result = loadTime <= o.getLoadTime() ? -1 : 1;
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715239180014L) {
                    System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        } else if (isLoaderValid(l1) || isLoaderValid(l2)) {
            result = l1.getEcpm() >= l2.getEcpm() ? -1 : 1;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (l1.getAdType() < l2.getAdType()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (l1.getAdType() > l2.getAdType()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else if (l1.getStyleType() < l2.getStyleType()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (l1.getStyleType() > l2.getStyleType()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            // Last resort; returns 0 when two distinct loaders have equal hash codes.
            result = Integer.compare(l1.hashCode(), l2.hashCode());
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715239180014L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns true once the loader has been cached for at least its TTL in minutes, where the TTL
     * is chosen from config and may be extended by a reuse check.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean valid = isLoaderValid(loader);
        int ttl;
        // Valid loaders may use the globally configured cache time instead of their own.
        AdStrategyConfig globalConfig = AdConfigCache.loadAdConfig();
        // The global bidCacheTime applies only when the loader is valid, the config and its
        // adReqFreqConfigDto are present, bidCacheStatus is on and bidCacheTime is positive;
        // otherwise the loader's own cache minutes apply.
        if (valid && globalConfig != null && globalConfig.adReqFreqConfigDto != null && globalConfig.adReqFreqConfigDto.bidCacheStatus) {
            if (globalConfig.bidCacheTime > 0) {
                ttl = globalConfig.bidCacheTime;
            } else {
                ttl = loader.getCacheMinutes();
            }
        } else {
            ttl = loader.getCacheMinutes();
        }
        // With a TTL of 30 minutes, the limit is 1,800,000 ms; an entry loaded 31 minutes ago has
        // elapsed 1,860,000 ms and is expired. A TTL of 0 makes any entry expired at once.
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        TimeUnit unit = TimeUnit.MINUTES;
        boolean expired = elapsed >= unit.toMillis(ttl);

        LogUtils.logd(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode())
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + valid
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (elapsed / 1000L)
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ttl
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        AdLoadManager2 adWorker = loader.getAdWorker();
        // A valid loader that has expired under the chosen TTL gets a second chance if its owner
        // allows reuse.
        if (expired && valid) {
            boolean canReuse;
            // For a null worker or the listed ad kinds only the cache owner is asked, and a
            // missing owner means no reuse; otherwise the cache owner is asked, falling back to
            // the ad worker.
            if (adWorker == null || adWorker.isSplash() || adWorker.isInterstitial() || adWorker.isFullVideo()
                    || adWorker.isRewardVideo() || adWorker.isNative() || adWorker.isBanner()) {
                canReuse = loader.getCacheOwner() != null && loader.getCacheOwner().canReuse(loader);
                LogUtils.logd(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + canReuse);
            } else {
                AdLoadManager2 owner = loader.getCacheOwner() != null ? loader.getCacheOwner() : loader.getAdWorker();
                canReuse = owner != null && owner.canReuse(loader);
                LogUtils.logd(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + canReuse);
            }
            // With reuse allowed, expiry is recomputed against the loader's own minutes: a global
            // TTL of 10, own TTL of 30 and 15 minutes elapsed go from expired to not expired.
            if (canReuse) {
                int configuredTtl = loader.getCacheMinutes();
                expired = elapsed >= unit.toMillis(configuredTtl);
                LogUtils.logd(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + configuredTtl
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expired);
            } else {
                LogUtils.logd(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getAdId()
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ttl
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            LogUtils.logd(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ttl
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Uses only the loader's own cache minutes, not the global bid cache time, and clamps at zero:
     * 30 minutes with 40 elapsed gives 0.
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        long ttl = loader.getCacheMinutes() * 60L * 1000L;
        long remaining = Math.max(0L, ttl - elapsed);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    public long getLoadTime() {
        long startTime = System.currentTimeMillis();
        long loadTime1 = loadTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return loadTime1;
    }

    public boolean isUsed() {
        long startTime = System.currentTimeMillis();
        boolean used1 = used;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return used1;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String parentStr;
        // The parent position id is left empty when the loader has no ad worker.
        if (loader.getAdWorker() == null) {
            parentStr = "";
        } else {
            parentStr = loader.getAdWorker().getPositionId();
        }

        // Calls loader.getAdSource() without a null check, so the loader must have an ad source.
        String str = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getAdType()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getStyleType()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceType()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + '}'
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + parentStr
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715239180014L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
