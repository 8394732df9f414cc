package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * A web-view resource cache: loads pages through it and answers the page's resource requests
 * from the cache where it can.
 */
public interface IWebViewCacheManager {

    void setUrlAndHeaders(String url, Map<String, String> headers, String userAgent);

    void setUrlAndUserAgent(String url, String userAgent);

    void loadUrl(WebView webView, String url);

    void loadUrlWithHeaders(WebView webView, String url, Map<String, String> headers);

    /** The cached response for [url], or null to let the web view load it. */
    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptWebRequest(WebResourceRequest request);

    InputStream openCacheStream(String url);

    void setForceCache(boolean forceCache);

    File getCacheDir();

    void clearCache();

    void clearAllCache();
}
