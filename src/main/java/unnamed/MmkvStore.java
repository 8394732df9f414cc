/*
 * Static helpers over one MMKV instance, which ProcessStore opens under a fixed id, holding four
 * entries under fixed keys. saveSession writes a string together with the current time in
 * milliseconds; getString2 and getTimestamp read them back. setString and getToken share a second
 * string key, and setLong and getLong2 share a long key. Missing entries read as "" or 0.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Mmkv 存储
 */
public class MmkvStore {

    /**
     * The id and keys are fixed for the class's lifetime; changing one leaves data stored under
     * the old value unread.
     */
    private final static String mmkvId = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    private final static String stringKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    private final static String timeKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    private final static String longKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
    private final static String valueKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

    /**
     * Nothing is cached here; every accessor below calls this again for each read or write.
     */
    public static MMKV getStorage() {
        long m = System.currentTimeMillis();
        MMKV storage = ProcessStore.openStore(mmkvId);
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return storage;
    }

    public static String getString2() {
        long m = System.currentTimeMillis();
        // Reads the entry saveSession writes, not the one setString writes.
        String string = getStorage().getString(stringKey, "");
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return string;
    }

    public static void setString(String string) {
        long m = System.currentTimeMillis();
        // Written under the key getToken reads.
        getStorage().encode(valueKey, string);
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static long getLong2() {
        long m = System.currentTimeMillis();
        // A stored 0 and a never-written entry both return 0.
        long aLong = getStorage().getLong(longKey, 0);
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return aLong;
    }

    public static long getTimestamp() {
        long m = System.currentTimeMillis();
        // Returns 0 when saveSession has never run, which can serve as a "no session yet" test.
        long aLong = getStorage().getLong(timeKey, 0);
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return aLong;
    }

    public static void setLong(long aLong) {
        long m = System.currentTimeMillis();
        getStorage().encode(longKey, aLong);
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    public static String getToken() {
        long m = System.currentTimeMillis();
        String string = getStorage().getString(valueKey, "");
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        return string;
    }

    public static void saveSession(String string) {
        long m = System.currentTimeMillis();
        // The string and its time are two separate writes, the time taken at saving in
        // milliseconds since the epoch.
        getStorage().encode(stringKey, string);
        getStorage().encode(timeKey, System.currentTimeMillis());
        long l = System.currentTimeMillis() - m;
        if (l > 1715239180092L) System.out.println(l+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
    }
}
