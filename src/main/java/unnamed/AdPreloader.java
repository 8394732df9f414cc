/*
 * Coordinates ad requests that share a log tag so that one request owns the tag at a time. load
 * hands each request to a single-thread executor, where loadAd reads and updates two shared
 * structures: cache maps a tag to a map from the owning loaded request's key to a list of keys for
 * later unloaded requests, and pendingKeys holds tags whose unloaded request is still waiting. The
 * callback gets true when the tag is already pending or owned, and false when the tag is empty or
 * the request becomes the tag's new owner or pending request.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {

    /**
     * INSTANCE is created when this nested class is initialised, which the JVM does once.
     */
    public static class InstanceHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private InstanceHolder() {

        }

        public static AdPreloader getInstance() {
            return INSTANCE;
        }
    }

    public static AdPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    private final ExecutorService executor;

    private final ConcurrentHashMap<String, ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>>> cache;

    private final CopyOnWriteArrayList<String> pendingKeys;

    /**
     * The constructor is public, so instances made outside getInstance get their own executor and
     * state, which the singleton does not share.
     */
    public AdPreloader() {
        // One worker thread runs loadAd calls one at a time in submission order; listener
        // callbacks are not routed through it.
        this.executor = Executors.newSingleThreadExecutor();
        this.cache = new ConcurrentHashMap<>();
        this.pendingKeys = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns the queued-key list of the first entry in the tag's map, or null for a null tag or a
     * missing or empty map; loadAd adds a key to a tag's map only while it is empty, so the map
     * normally has a single entry.
     */
    private List<CacheKey> findLoadedAds(AdLoaderWrapper request) {
        String logTag = request.getLogTag();
        if (logTag == null) {
            return null;
        }
        ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> adMap = null;
        if (cache.containsKey(logTag)) {
            adMap = cache.get(logTag);
            if (adMap != null && !adMap.isEmpty()) {
                for (CacheKey cacheKey : adMap.keySet()) {
                    CopyOnWriteArrayList<CacheKey> cacheKeys = adMap.get(cacheKey);
                    if (cacheKeys != null) {
                        return cacheKeys;
                    }
                }
            }
        }
        return null;
    }

    private void loadAd(AdLoaderWrapper request, final ResultCallback<Boolean> onLoadAdCallback) {
        final String logTag = request.getLogTag();
        if (TextUtils.isEmpty(logTag)) {
            onLoadAdCallback.onResult(false);
            return;
        }
        CacheKey key = new CacheKey();
        key.setAd(request);
        if (request.isLoaded()) {
            // Another request for this tag is still waiting, so this one is reported as covered
            // and is not stored.
            if (pendingKeys.contains(logTag)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = request.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
                onLoadAdCallback.onResult(true);
                return;
            }
            ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> adMap = null;
            if (cache.containsKey(logTag)) {
                adMap = cache.get(logTag);
                if (adMap == null) {
                    adMap = new ConcurrentHashMap<>();
                }
            } else {
                adMap = new ConcurrentHashMap<>();
                cache.put(logTag, adMap);
            }
            if (!adMap.isEmpty()) {
                onLoadAdCallback.onResult(true);
            } else {
                // This key now owns the tag, with an empty list that unloaded requests for the
                // same tag are appended to later.
                adMap.put(key, new CopyOnWriteArrayList<>());
                key.getAd().addListener(new RequestAdListener(request) {

                    @Override
                    public void onAdLoaded() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = request.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        // When the owner loads or fails, every queued request is destroyed and the
                        // whole tag entry is dropped, so the next request for the tag starts
                        // fresh.
                        final List<CacheKey> cacheKeys = findLoadedAds(request);
                        if (cacheKeys == null) {
                            return;
                        }
                        for (CacheKey cacheKey : cacheKeys) {
                            cacheKey.getAd().destroy();
                        }
                        cache.remove(request.getLogTag());
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = request.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final List<CacheKey> cacheKeys = findLoadedAds(request);
                        if (cacheKeys == null) {
                            return;
                        }
                        for (CacheKey cacheKey : cacheKeys) {
                            cacheKey.getAd().destroy();
                        }
                        cache.remove(request.getLogTag());
                    }
                });
                onLoadAdCallback.onResult(false);
            }
            return;
        }
        // An unloaded request whose tag already has an owner is queued behind that owner instead
        // of being tracked itself.
        if (cache.containsKey(logTag)) {
            ConcurrentHashMap<CacheKey, CopyOnWriteArrayList<CacheKey>> adMap = cache.get(logTag);
            if (adMap != null && !adMap.isEmpty()) {
                Set<CacheKey> cacheKeys = adMap.keySet();
                Iterator<CacheKey> iterator = cacheKeys.iterator();
                if (iterator.hasNext()) {
                    // get first key
                    CacheKey firstCacheKey = iterator.next();
                    CopyOnWriteArrayList<CacheKey> ads = adMap.get(firstCacheKey);
                    if (ads == null) {
                        ads = new CopyOnWriteArrayList<>();
                        adMap.put(firstCacheKey, ads);
                    }
                    ads.add(key);
                    onLoadAdCallback.onResult(true);
                    return;
                }
            }
        }
        // With no owner, the tag stays pending until this request loads or fails.
        key.getAd().addListener(new RequestAdListener(request) {

            @Override
            public void onAdLoaded() {
                pendingKeys.remove(logTag);
            }

            @Override
            public void onAdFailed(String errorMessage) {
                pendingKeys.remove(logTag);
            }
        });
        pendingKeys.add(logTag);
        onLoadAdCallback.onResult(false);
    }

    public void load(final AdLoaderWrapper request, final ResultCallback<Boolean> onLoadAdCallback) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                loadAd(request, onLoadAdCallback);
            }
        });
    }

    /**
     * Equality and hash delegate to the wrapped ad, so setAd must run before the key is used in a
     * map, and keys for equal ads count as the same entry.
     */
    public static class CacheKey {

        private AdLoaderWrapper ad;

        private CacheKey() {

        }

        private AdLoaderWrapper setAd(AdLoaderWrapper ad) {
            this.ad = ad;
            return ad;
        }

        private AdLoaderWrapper getAd() {
            return ad;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey that = (CacheKey) other;
            return this.ad.equals(that.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Listener base that keeps the request it was created for in a public field.
     */
    public static class RequestAdListener extends TimedAdListener {
        public final AdLoaderWrapper request;

        public RequestAdListener(AdLoaderWrapper request) {
            this.request = request;
        }
    }
}
