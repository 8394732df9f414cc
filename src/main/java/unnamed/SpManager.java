/*
 * Keeps one process-wide SpManager and, inside it, one AlarmScheduler per non-empty key, created
 * on first request and reused afterwards. Each scheduler gets the application context and a name
 * formed from the package name, a fixed prefix and the key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class SpManager {
    private static SpManager instance;
    private static final String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();
    private Context appContext;

    /**
     * Prefers the application context so the long-lived singleton does not keep the caller's
     * context; falls back to the given context when there is none.
     */
    private SpManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext == null ? context : applicationContext;
    }

    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public static SpManager getInstance(Context context) {
        long t=System.currentTimeMillis();
        if (instance == null) {
            instance = new SpManager(context);
        }
        SpManager manager=instance;
        long t0=System.currentTimeMillis()-t;
        if(t0>1715239180094L)System.out.println(t0+StringDecoder.decode(new byte[]{},new byte[]{}));
        return manager;
    }

    public AlarmScheduler getOrCreate(String key) {
        long t = System.currentTimeMillis();
        // Null or empty keys return null instead of a scheduler.
        if (TextUtils.isEmpty(key)) {
            long t0 = System.currentTimeMillis() - t;
                if (t0 > 1715239180094L)
                    System.out.println(t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
        }
        try {
            // Locking the cache means concurrent callers asking for the same key share one
            // instance.
            synchronized (this.cache) {
                AlarmScheduler ap = this.cache.get(key);
                if (ap == null) {
                    // With package a.b and key user, the name is a.b, then the prefix, then user.
                    ap = new AlarmScheduler(this.appContext, this.appContext.getPackageName() + prefix + key);
                    this.cache.put(key, ap);
                }
                long t0 = System.currentTimeMillis() - t;
                        if (t0 > 1715239180094L)
                            System.out.println(t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return ap;
            }
        } catch (Throwable e) {
            long t0 = System.currentTimeMillis() - t;
            if (t0 > 1715239180094L)
                System.out.println(t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw e;
        }
    }
}
