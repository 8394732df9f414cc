/*
 * Wraps an ad position configuration together with the wall-clock time it was wrapped, and uses
 * the configuration's description as the entry's key. Entries can only be made through the static
 * factory. The factory refuses a null configuration or one with an empty description, so every
 * entry has non-null data and a non-empty key.
 */
package unnamed;

import android.text.TextUtils;

public class AdCacheEntry {
    //创建时间
    private final long createdAt;
    //缓存描述----说明
    private final String cacheKey;
    //广告位配置
    public final AdPositionConfig adData;

    /**
     * Private so that only createEntry builds entries, after it has checked adData. The
     * description is read once here, so the key stays fixed for the life of the entry.
     */
    private AdCacheEntry(AdPositionConfig adData, long createdAt) {
        this.createdAt = createdAt;
        this.cacheKey = adData.getDescription();
        this.adData = adData;
    }
    //创建简单包装缓存对象-广告位置配置
    public static AdCacheEntry createEntry(AdPositionConfig config) {
        // Each method times its own body and prints only when the elapsed time exceeds a fixed
        // threshold; this never changes the returned value.
        long startTime = System.currentTimeMillis();
        // A null configuration gives a null result instead of an exception, so callers must check
        // the result for null.
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239179964L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // TextUtils.isEmpty is true for both null and the empty string, and either would leave the
        // entry with no usable key.
        if (TextUtils.isEmpty(config.getDescription())) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239179964L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is taken after validation, so it records when the entry was actually
        // built.
        AdCacheEntry result = new AdCacheEntry(config, System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179964L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long result = createdAt;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179964L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String result = cacheKey;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179964L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
