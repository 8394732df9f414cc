/*
 * Static registry that maps string keys to `AdVersion` constants, filled once when the class
 * loads, with a cache of `AdVersionInfo` results. `getAdInfo` takes code and name from
 * `AdSourceManager` and memoizes them. `createAdInfo` builds a fresh object from the enum each
 * call. `warmUpAll` runs `getAdInfo` over every key to fill the cache ahead of use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告版本注册中心
 * 维护 key -> AdVersion 的映射关系
 */
public class AdRegistry {

    public static final String DEFAULT_KEY = StringDecoder.decode(

        new byte[]{},

        new byte[]{}

    );

    public static final String DEFAULT_TEXT = StringDecoder.decode(

        new byte[]{},

        new byte[]{}

    );

    /**
     * Keys come from decoded strings, so lookups match only those exact keys. A later put with an
     * equal key replaces the earlier value.
     */
    public static final Map<String, AdVersion> adVersionMap = new HashMap<>();

    /**
     * Holds only successful lookups; a key whose source info is missing is never stored, so it is
     * queried again on each call.
     */
    public static final Map<String, AdVersionInfo> infoCache = new HashMap<>();

    static {
        // Fifteen puts follow; the map ends with fewer entries if two decoded keys are equal.
        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.CSJ);
        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.GDT);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.KuaiShou);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.MOBVISTA);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.BAIDU);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.Sigmob);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.Vloveplay);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.MUSTANG);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.CSJMediation);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.TopOn);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.Bingomobi);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.OPPO);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.VIVO);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.TANX);

        adVersionMap.put(StringDecoder.decode(

            new byte[]{},

            new byte[]{}

        ), AdVersion.ZJ);

    }

    /**
     * Results are discarded; the effect is filling `infoCache`. Iterating `keySet` works here
     * because `getAdInfo` writes only `infoCache`, never `adVersionMap`.
     */
    public static void warmUpAll() {

        final long __t = System.currentTimeMillis();
        for (String key : adVersionMap.keySet()) {

            getAdInfo(key);

        }

            final long __d = System.currentTimeMillis() - __t;

        if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns null for an unknown key or for missing source info, and otherwise returns a cached
     * or newly built info.
     */
    public static AdVersionInfo getAdInfo(String targetCode) {

        final long __t = System.currentTimeMillis();
        AdVersion version = adVersionMap.get(targetCode);

        // An unregistered key returns before the cache or `AdSourceManager` is touched.
        if (version == null) {

            final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;

        }

        if (infoCache.containsKey(targetCode)) {

            // Registered and already built: the cached object is returned.
            AdVersionInfo rep = infoCache.get(targetCode);

            final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return rep;

        }

        // Code and name come from the source manager's info rather than from the enum, unlike
        // `createAdInfo`.
        AdSourceInfo info = AdSourceManager.getSourceInfo(targetCode);

        if (info == null) {

            final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;

        }

        AdVersionInfo result = new AdVersionInfo();

        result.targetCode = info.targetCode;
        result.targetName = info.targetName;

        // Later calls for this key return this same object.
        infoCache.put(targetCode, result);

                    final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;

    }

    /**
     * Never returns null and never caches. An unknown code gives an empty info with `targetCode` 0
     * and `targetName` null.
     */
    @NonNull
    public static AdVersionInfo createAdInfo(String code) {

        final long __t = System.currentTimeMillis();
        AdVersionInfo info = new AdVersionInfo();

        AdVersion version = adVersionMap.get(code);

        if (version == null) {

            final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return info;

        }

        // Taken straight from the enum constant, with no call to `AdSourceManager`.
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();

                    final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return info;

    }

    // 广告版本信息
    public static final class AdVersionInfo {
        /**
         * Public fields, filled by the two factory methods; the getters return them unchanged.
         */
        public int targetCode;
        public String targetName;

        public String getTargetName() {

            final long __t = System.currentTimeMillis();

            String result = targetName;

            final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return result;

        }

        public int getTargetCode() {

            final long __t = System.currentTimeMillis();

            int result = targetCode;

            final long __d = System.currentTimeMillis() - __t;

            if (__d > 1715239179994L) System.out.println(__d + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return result;

        }

    }

}
