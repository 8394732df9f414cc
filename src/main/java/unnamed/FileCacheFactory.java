package unnamed;

import android.content.Context;

/** Hands out the in-house player's {@link FileCache}. */
public final class FileCacheFactory {
    private static FileCache cache;

    private FileCacheFactory() {
    }

    public static synchronized FileCache create(Context context) {
        if (cache == null) {
            cache = new FileCache(context.getApplicationContext());
        }
        return cache;
    }

    /** Drops what was kept of a video (after it failed to play). */
    public static void clearCache(Context context, String url) {
        if (url != null) {
            create(context).clear(url);
        }
    }
}
