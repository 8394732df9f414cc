package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Whether a position may swap a loader that is not replaceable by itself (pinned or shown) for
 * another: only when the loader can no longer serve (expired or invalid).
 */
public final class AdFilter {

    private AdFilter() {
    }

    public static boolean allowsSwap(AdLoader loader) {
        return loader != null && (loader.isExpired() || loader.isInvalid());
    }

    public static boolean allowsReplacement(AdLoader loader) {
        return allowsSwap(loader);
    }
}
