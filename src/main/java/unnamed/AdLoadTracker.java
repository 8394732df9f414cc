package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Logs which loader a chain took and which it passed over (the chain nodes and pools call it). */
public final class AdLoadTracker {
    private static final String TAG = AdLoadTracker.class.getSimpleName();

    private AdLoadTracker() {
    }

    /** A pooled loader was taken, {@code next} stays. */
    public static void reportLoader(AdLoader loader, AdLoader next) {
        LogHelper.debug(TAG, describe(loader) + " / " + describe(next));
    }

    /** {@code target} is shown in place of {@code primary}; {@code fallback} was the other candidate. */
    public static void reportWithFallback(AdLoader target, AdLoader primary, AdLoader fallback) {
        LogHelper.debug(TAG, describe(target) + " / " + describe(primary) + " / " + describe(fallback));
    }

    private static String describe(AdLoader loader) {
        return loader == null ? "-" : loader.getDescription();
    }
}
