/*
 * Stand-in for CacheWebView's CacheExtensionConfig (CacheWebView is not served by the registry),
 * written from the project's only caller (unnamed/WebViewCacheManager): which file extensions the
 * web-view cache keeps. The caller names its two checks by their obfuscated names.
 */
package ren.yale.android.cachewebviewlib.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CacheExtensionConfig {

    private final Set<String> staticExtensions = new HashSet<>(Arrays.asList(
            "js", "css", "png", "jpg", "jpeg", "gif", "webp", "bmp", "ico", "svg",
            "ttf", "otf", "woff", "woff2", "eot"));
    private final Set<String> pageExtensions = new HashSet<>(Arrays.asList("html", "htm"));

    private static String normalise(String ext) {
        return ext == null ? "" : ext.trim().toLowerCase(Locale.ROOT);
    }

    /** Whether a file with this extension may be cached at all (pages and static files). */
    public boolean l1I1(String ext) {
        String e = normalise(ext);
        return staticExtensions.contains(e) || pageExtensions.contains(e);
    }

    /** Whether a file with this extension is a static resource, cached by the configured cache type. */
    public boolean ll1l11l(String ext) {
        return staticExtensions.contains(normalise(ext));
    }
}
