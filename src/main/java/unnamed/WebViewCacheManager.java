package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.syvetor.web.webviewcache.GZCacheType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheManager implements IWebViewCacheManager {


    private Context context;
    private File cacheDir;
    private File sdkCacheDir;
    private long maxCacheSize;
    private long connectTimeout;
    private long readTimeout;
    private String sdkKey = null;
    private GZCacheType cacheType;
    private CacheFilter cacheFilter;
    private CacheExtensionConfig extensionConfig;
    private boolean allowAllHosts = false;
    private SSLSocketFactory sslSocketFactory = null;
    private X509TrustManager trustManager = null;
    private boolean logEnabled;
    private boolean sdkEnabled = false;
    private Dns dns = null;

    public final static String CACHE_TYPE_HEADER = StringDecoder.decode(new byte[]{}, new byte[]{});

    private OkHttpClient httpClient = null;
    private String currentUrl = "";
    private String pageUrl = "";
    private String userAgent = "";


    /**
     * Constructs an instance of WebViewCacheManager using the specified Builder.
     * The Builder object holds the configuration values set by the consumer.
     * This constructor initializes the cache directories, timeouts, caching behavior,
     * SSL settings, and other configurations.
     *
     * @param builder The Builder instance containing the cache settings.
     */
    public WebViewCacheManager(Builder builder) {
        // Get the extension configuration for caching.
        this.extensionConfig = Builder.getExtensionConfig(builder);

        // Get the main cache directory.
        this.cacheDir = Builder.getSdkDir(builder);

        // Get the optional directory that is searched before the network.
        this.sdkCacheDir = Builder.getCacheDir(builder);

        // Get the maximum allowed cache size.
        this.maxCacheSize = Builder.getMaxCacheSize(builder);

        // Get the forced cache type (e.g., whether caching is enforced).
        this.cacheType = Builder.getForceCacheType(builder);

        // Get the configured connection timeout for network requests.
        this.connectTimeout = Builder.getReadTimeout(builder);

        // Get the configured read timeout for network requests.
        this.readTimeout = Builder.getConnectTimeout(builder);

        // Get the application context.
        this.context = Builder.getContext(builder);

        // Check whether debug logging is enabled or not.
        this.logEnabled = Builder.isCacheEnabled(builder);

        // Retrieve the optional root used by the asset preloader.
        this.sdkKey = Builder.getUserAgent(builder);

        // Retrieve the trust manager used for SSL.
        this.trustManager = Builder.getTrustManager(builder);

        // Get the SSL socket factory for secure connections.
        this.sslSocketFactory = Builder.getSslSocketFactory(builder);

        // Check whether the platform's default hostname verifier is used.
        this.allowAllHosts = Builder.isForceNetwork(builder);

        // Get the cache filter configuration.
        this.cacheFilter = Builder.getCacheFilter(builder);

        // Check whether the asset preloader is enabled.
        this.sdkEnabled = Builder.isHostnameVerifyEnabled(builder);

        // Retrieve the DNS for custom domain resolution.
        this.dns = Builder.getDns(builder);

        // Initialize the HTTP client with the provided settings.
        buildHttpClient();

        // If the SDK key is available, initialize the cache SDK.
        if (hasSdkKey()) {
            initCacheSdk();
        }
    }


    /**
     * Initializes the asset preloader with the context and the SDK key.
     */
    private void initCacheSdk() {
        // Initialize the asset preloader instance using the provided context.
        AssetPreloader.getInstance()
                .init(context)  // Set the context for asset preloading.
                .setRootDir(sdkKey)  // Set the root directory.
                .setEnabled(sdkEnabled);  // Enable or disable the preloader based on the configuration.
    }

    /**
     * Checks if an SDK key is available.
     *
     * @return true if the SDK key is not null, otherwise false.
     */
    private boolean hasSdkKey() {
        return sdkKey != null;
    }

    /**
     * Builds and initializes the HTTP client used for making network requests.
     * Sets up caching, timeout settings, interceptors, hostname verification,
     * SSL configuration, and DNS settings as needed.
     */
    private void buildHttpClient() {
        // Create a cache for HTTP responses stored on disk.
        Cache cache = new Cache(cacheDir, maxCacheSize);

        // Create an OkHttpClient.Builder to configure the HTTP client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)  // Attach the cache.
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)  // Set connection timeout.
                .readTimeout(readTimeout, TimeUnit.SECONDS)  // Set read timeout.
                .addNetworkInterceptor(new WebCacheInterceptor());  // Add a network interceptor for caching.

        // If 'allowAllHosts' is enabled, verify hostnames with the platform's default verifier.
        if (allowAllHosts) {
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
        }

        // If SSL socket factory and trust manager are set, use them for secure connections.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        // If a custom DNS is provided, apply it to the HTTP client.
        if (dns != null) {
            builder.dns(dns);
        }

        // Build the final HTTP client with the configurations set.
        httpClient = builder.build();
    }

    private boolean shouldCache(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }

        if (cacheFilter != null && !cacheFilter.accept(url)) {
            return false;
        }

        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        String ext = UrlHelper.getExtension(url);
        if (TextUtils.isEmpty(ext)) {
            return false;
        }

        // Check if the file extension exists in the cache extension configuration
        if (!extensionConfig.l1I1(ext)) {
            return false;
        }

        return true;
    }

    /**
     * Builds a map of headers to be included in HTTP requests.
     * The headers include the current URL, page URL, and user-agent if they are not empty.
     *
     * @return A map containing the request headers.
     */
    private Map<String, String> buildExtraHeaders() {
        Map<String, String> headers = new HashMap<>();

        if (!TextUtils.isEmpty(currentUrl)) {
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUrl);
        }

        if (!TextUtils.isEmpty(pageUrl)) {
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageUrl);
        }

        if (!TextUtils.isEmpty(userAgent)) {
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
        }

        return headers;
    }

    /**
     * Loads a cached or freshly fetched response for the given URL.
     * Returns null if caching is off or the URL is not cacheable.
     *
     * @param url     The requested URL.
     * @param headers Optional headers to include in the request.
     * @return A WebResourceResponse containing the content, or null if not cached and fetch fails.
     */
    private WebResourceResponse loadCachedResponse(String url, Map<String, String> headers) {

        if (cacheType == GZCacheType.NORMAL) {
            return null;
        }

        if (!shouldCache(url)) {
            return null;
        }

        // Try to retrieve the resource from the lookup directory if available
        if (hasCacheDir()) {

            File cacheFile = DiskCacheLookup.getInstance().findFile(sdkCacheDir, url);

            if (cacheFile != null) {

                DebugLog.logIfEnabled(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), logEnabled);
                String mimeType = UrlHelper.getMimeType(url);
                InputStream stream = null;
                try {
                    stream = new FileInputStream(cacheFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return new WebResourceResponse(mimeType, "", stream);
            }
        }

        // If an SDK key is set, try loading from the asset preloader
        if (hasSdkKey()) {

            InputStream inputStream = AssetPreloader.getInstance().resolveAsset(url);

            if (inputStream != null) {

                DebugLog.logIfEnabled(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), logEnabled);

                // Create and return a WebResourceResponse with the inner stream
                String mimeType = UrlHelper.getMimeType(url);
                WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, "", inputStream);
                return webResourceResponse;
            }

        }


        WebResourceResponse webResourceResponse;

        try {
            Request.Builder builder = new Request.Builder().url(url);

            String ext = UrlHelper.getExtension(url);

            if (extensionConfig.ll1l11l(ext)) {
                headers.put(CACHE_TYPE_HEADER, String.valueOf(cacheType.ordinal()));
            }

            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headers.put(CACHE_TYPE_HEADER, String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()));
            }

            addHeaders(builder, headers);

            if (!NetworkUtils.isNetworkAvailable(context)) {
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
            Request request = builder.build();
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Use the cache when offline, otherwise always go to the network
                if (!NetworkUtils.isNetworkAvailable(AppHelper.getAppContext())) {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                } else {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
                }
            }

            final Call call = httpClient.newCall(request);
            final Response response = call.execute();

            // Log cache hit or miss based on the response source
            if (response.cacheResponse() != null) {
                DebugLog.logIfEnabled(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), logEnabled);
            } else {
                DebugLog.logIfEnabled(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), logEnabled);
            }

            // Create WebResourceResponse with MIME type and response body
            String mimeType = UrlHelper.getMimeType(url);
            webResourceResponse = new WebResourceResponse(mimeType, "", response.body().byteStream());

            // Handle gateway timeout if network is unavailable
            if (response.code() == 504 && !NetworkUtils.isNetworkAvailable(context)) {
                return null;
            }

            // Set status code and headers for the response if the SDK version supports it (API 21+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final String reasonPhrase = getReasonPhrase(response);

                try {
                    webResourceResponse.setStatusCodeAndReasonPhrase(response.code(), reasonPhrase);
                } catch (Exception e) {
                    return null;
                }

                webResourceResponse
                        .setResponseHeaders(NetworkUtils.convertHeaders(response.headers().toMultimap()));

            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return webResourceResponse;
    }

    private static String getReasonPhrase(Response response) {
        final String message = response.message();
        return TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
    }

    private boolean hasCacheDir() {
        return sdkCacheDir != null;
    }


    @Override
    public void setUrlAndHeaders(String url, Map<String, String> headers, String standard) {

        if (!isValidUrl(url)) {
            return;
        }
        pageUrl = url;
        currentUrl = NetworkUtils.normalizeUrl(url);
        userAgent = standard;

    }

    public void addHeaders(Request.Builder request, Map<String, String> headers) {

        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public InputStream openCacheStream(String url) {
        return FileCacheReader.openStream(cacheDir, url);
    }

    /**
     * Loads a URL into the provided web view with cache configuration.
     * If the provided URL is invalid, it will not load anything.
     * It also tracks the URL and user-agent for future reference.
     *
     * @param webView The web view to load the URL into.
     * @param url     The URL to load into the web view.
     */
    @Override
    public void loadUrl(WebView webView, String url) {

        if (!isValidUrl(url)) {
            return;
        }

        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        pageUrl = webView.getUrl();
        currentUrl = NetworkUtils.normalizeUrl(pageUrl);
        userAgent = webView.getSettings().getUserAgentString();

    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        return loadCachedResponse(url, buildExtraHeaders());
    }

    @Override
    public void setForceCache(boolean forceCache) {

        if (forceCache) {
            cacheType = GZCacheType.FORCE;
        } else {
            cacheType = GZCacheType.NORMAL;
        }
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public void clearCache() {
        AssetPreloader.getInstance().startPreload();
    }


    /**
     * Sets the current URL and user-agent for the cache manager.
     * The URL is checked for validity before being set.
     *
     * @param url       The URL to be set.
     * @param userAgent The user-agent string to be used.
     */
    @Override
    public void setUrlAndUserAgent(String url, String userAgent) {

        if (!isValidUrl(url)) {
            return;
        }
        pageUrl = url;
        currentUrl = NetworkUtils.normalizeUrl(url);
        this.userAgent = userAgent;

    }

    /**
     * Intercepts a web request and returns a cached response if available.
     * This method extracts the URL and headers from the web request and delegates
     * the response retrieval to the 'loadCachedResponse' method.
     *
     * @param request The web request to be intercepted.
     * @return A WebResourceResponse containing the cached response or the network response.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        return loadCachedResponse(request.getUrl().toString(), request.getRequestHeaders());
    }

    @Override
    public void clearAllCache() {
        CacheCleaner.deleteFiles(this.cacheDir.getAbsolutePath(), false);
        AssetPreloader.getInstance().cancel();
    }

    @Override
    public void loadUrlWithHeaders(WebView webView, String url, Map<String, String> headers) {
        if (!isValidUrl(url)) {
            return;
        }
        webView.loadUrl(url, headers);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
        pageUrl = webView.getUrl();
        currentUrl = NetworkUtils.normalizeUrl(pageUrl);
        userAgent = webView.getSettings().getUserAgentString();
    }


    public boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    /**
     * Builder class to construct a {@link WebViewCacheManager} instance.
     * This allows customization of various settings for caching, timeouts, and SSL configuration.
     */
    public static class Builder {
        private File cacheDir;
        private File sdkDir;
        private Context context;
        private long maxCacheSize = 104857600L;  // Default max cache size is 100 MB.
        private long connectTimeout = 20;  // Default connection timeout in seconds.
        private long readTimeout = 20;  // Default read timeout in seconds.
        private boolean cacheEnabled = true;  // Whether debug logging is enabled (default true).
        private GZCacheType forceCacheType = GZCacheType.FORCE;  // Default cache type is FORCE.
        private boolean forceNetwork = false;  // Whether the platform's default hostname verifier is used (default false).
        private CacheExtensionConfig extensionConfig;  // Custom configuration for cache extensions.
        private SSLSocketFactory sslSocketFactory = null;  // Custom SSL socket factory (null by default).
        private X509TrustManager trustManager = null;  // Custom SSL X509 trust manager (null by default).
        private String userAgent = null;  // Optional string for the asset preloader (null by default).
        private boolean hostnameVerifyEnabled = false;  // Whether the asset preloader is enabled.
        private CacheFilter cacheFilter;  // Filter for caching specific URLs (optional).
        private Dns dns = null;  // Custom DNS resolver (null by default).

        /**
         * Constructor for the Builder class.
         *
         * @param context The application context used for cache directory creation and other operations.
         */
        public Builder(Context context) {
            this.context = context;
            // Default HTTP cache directory below the application's cache directory.
            this.sdkDir = new File(context.getCacheDir().toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.extensionConfig = new CacheExtensionConfig();  // Initialize default extension config.
        }

        /**
         * Sets the read timeout for the HTTP client. Negative values are ignored.
         *
         * @param connectTimeout The timeout duration in seconds.
         * @return The builder instance to allow method chaining.
         */
        public Builder setConnectTimeout(long connectTimeout) {
            // Update the read timeout if a valid value is provided.
            if (connectTimeout >= 0) {
                this.readTimeout = connectTimeout;
            }
            return this;
        }

        /**
         * Sets the directory that is searched for cached files before the network.
         *
         * @param cacheDir The directory to search.
         * @return The builder instance to allow method chaining.
         */
        public Builder setCacheDir(File cacheDir) {
            // Set the cache directory if it is valid (non-null).
            if (cacheDir != null) {
                this.cacheDir = cacheDir;
            }
            return this;
        }

        /**
         * Sets the directory of the HTTP cache.
         *
         * @param sdkDir The directory for the HTTP cache.
         * @return The builder instance to allow method chaining.
         */
        public Builder setSdkDir(File sdkDir) {
            // Set the directory if it is valid (non-null).
            if (sdkDir != null) {
                this.sdkDir = sdkDir;
            }
            return this;
        }

        /**
         * Sets the filter for caching specific URLs.
         *
         * @param cacheFilter The filter to apply to cached URLs.
         */
        public void setCacheFilter(CacheFilter cacheFilter) {
            this.cacheFilter = cacheFilter;
        }

        /**
         * Enables or disables debug logging.
         *
         * @param cacheEnabled A boolean value to enable or disable logging.
         * @return The builder instance to allow method chaining.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        /**
         * Builds and returns an {@link IWebViewCacheManager} instance based on the current configuration.
         *
         * @return The constructed {@link IWebViewCacheManager} instance.
         */
        public IWebViewCacheManager build2() {
            return new WebViewCacheManager(this);
        }

        /**
         * Sets the SSL socket factory and trust manager for secure HTTPS connections.
         *
         * @param sslSocketFactory The SSL socket factory to be used for secure connections.
         * @param trustManager     The X509 trust manager to be used for verifying SSL certificates.
         * @return The builder instance to allow method chaining.
         */
        public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            // Ensure both SSLSocketFactory and X509TrustManager are provided.
            if (sslSocketFactory != null && trustManager != null) {
                this.sslSocketFactory = sslSocketFactory;
                this.trustManager = trustManager;
            }
            return this;
        }

        /**
         * Sets the DNS resolver to be used for network requests.
         *
         * @param dns The DNS resolver to be used.
         */
        public void setDns(Dns dns) {
            this.dns = dns;
        }

        /**
         * Sets the connection timeout for the HTTP client. Negative values are ignored.
         *
         * @param maxCacheSize The timeout duration in seconds.
         * @return The builder instance to allow method chaining.
         */
        public Builder setMaxCacheSize(long maxCacheSize) {
            // Update the connect timeout if a valid value is provided.
            if (maxCacheSize >= 0) {
                this.connectTimeout = maxCacheSize;
            }
            return this;
        }

        /**
         * Sets the forced cache type for caching resources.
         *
         * @param forceCacheType The type of cache to be used.
         * @return The builder instance to allow method chaining.
         */
        public Builder setForceCacheType(GZCacheType forceCacheType) {
            this.forceCacheType = forceCacheType;
            return this;
        }

        /**
         * Uses the platform's default hostname verifier for HTTPS requests.
         *
         * @return The builder instance to allow method chaining.
         */
        public Builder enableForceNetwork() {
            this.forceNetwork = true;
            return this;
        }

        /**
         * Sets the maximum size of the cache. Values of 1024 or below are ignored.
         *
         * @param readTimeout The maximum size of the cache in bytes.
         * @return The builder instance to allow method chaining.
         */
        public Builder setReadTimeout(long readTimeout) {
            // Update the max cache size if a valid value is provided.
            if (readTimeout > 1024) {
                this.maxCacheSize = readTimeout;
            }
            return this;
        }

        /**
         * Sets the cache file extension configuration.
         *
         * @param extensionConfig The configuration for the cache extensions.
         * @return The builder instance to allow method chaining.
         */
        public Builder setExtensionConfig(CacheExtensionConfig extensionConfig) {
            // Set the cache extension configuration if it is valid (non-null).
            if (extensionConfig != null) {
                this.extensionConfig = extensionConfig;
            }
            return this;
        }

        /**
         * Enables or disables the asset preloader.
         *
         * @param hostnameVerifyEnabled A boolean value to enable or disable the preloader.
         * @return The builder instance to allow method chaining.
         */
        public Builder setHostnameVerifyEnabled(boolean hostnameVerifyEnabled) {
            this.hostnameVerifyEnabled = hostnameVerifyEnabled;
            return this;
        }

        /**
         * Sets the string handed to the asset preloader; the preloader is only set up when it is present.
         *
         * @param userAgent The string for the asset preloader.
         * @return The builder instance to allow method chaining.
         */
        public Builder setUserAgent(String userAgent) {
            // Set the string if it is valid (non-null).
            if (userAgent != null) {
                this.userAgent = userAgent;
            }
            return this;
        }

        /**
         * Gets the context used to build the WebViewCacheManager instance.
         *
         * @param builder The builder instance.
         * @return The application context.
         */
        public static Context getContext(WebViewCacheManager.Builder builder) {
            return builder.context;
        }

        /**
         * Gets the maximum cache size for the WebViewCacheManager instance.
         *
         * @param builder The builder instance.
         * @return The maximum cache size in bytes.
         */
        public static long getMaxCacheSize(WebViewCacheManager.Builder builder) {
            return builder.maxCacheSize;
        }

        /**
         * Gets the forced cache type used by the WebViewCacheManager instance.
         *
         * @param builder The builder instance.
         * @return The forced cache type (e.g., NORMAL or FORCE).
         */
        public static GZCacheType getForceCacheType(WebViewCacheManager.Builder builder) {
            return builder.forceCacheType;
        }

        /**
         * Checks whether the platform's default hostname verifier is used.
         *
         * @param builder The builder instance.
         * @return True if the platform's default hostname verifier is used, false otherwise.
         */
        public static boolean isForceNetwork(WebViewCacheManager.Builder builder) {
            return builder.forceNetwork;
        }

        /**
         * Checks whether debug logging is enabled.
         *
         * @param builder The builder instance.
         * @return True if logging is enabled, false otherwise.
         */
        public static boolean isCacheEnabled(WebViewCacheManager.Builder builder) {
            return builder.cacheEnabled;
        }

        /**
         * Gets the directory of the HTTP cache.
         *
         * @param builder The builder instance.
         * @return The HTTP cache directory.
         */
        public static File getSdkDir(WebViewCacheManager.Builder builder) {
            return builder.sdkDir;
        }

        /**
         * Gets the extension configuration for the cache.
         *
         * @param builder The builder instance.
         * @return The extension configuration.
         */
        public static CacheExtensionConfig getExtensionConfig(WebViewCacheManager.Builder builder) {
            return builder.extensionConfig;
        }

        /**
         * Gets the read timeout for the HTTP client.
         *
         * @param builder The builder instance.
         * @return The read timeout in seconds.
         */
        public static long getConnectTimeout(WebViewCacheManager.Builder builder) {
            return builder.readTimeout;
        }

        /**
         * Gets the SSL socket factory used for secure network requests.
         *
         * @param builder The builder instance.
         * @return The SSL socket factory.
         */
        public static SSLSocketFactory getSslSocketFactory(WebViewCacheManager.Builder builder) {
            return builder.sslSocketFactory;
        }

        /**
         * Gets the connection timeout for the HTTP client.
         *
         * @param builder The builder instance.
         * @return The connection timeout in seconds.
         */
        public static long getReadTimeout(WebViewCacheManager.Builder builder) {
            return builder.connectTimeout;
        }

        /**
         * Gets the directory that is searched for cached files before the network.
         *
         * @param builder The builder instance.
         * @return The directory, or null if none was set.
         */
        public static File getCacheDir(WebViewCacheManager.Builder builder) {
            return builder.cacheDir;
        }

        /**
         * Gets the string handed to the asset preloader.
         *
         * @param builder The builder instance.
         * @return The string, or null if none was set.
         */
        public static String getUserAgent(WebViewCacheManager.Builder builder) {
            return builder.userAgent;
        }

        /**
         * Gets the trust manager used for SSL/TLS connections.
         *
         * @param builder The builder instance.
         * @return The X509 trust manager.
         */
        public static X509TrustManager getTrustManager(WebViewCacheManager.Builder builder) {
            return builder.trustManager;
        }

        /**
         * Gets the DNS resolver used for network requests.
         *
         * @param builder The builder instance.
         * @return The DNS resolver.
         */
        public static Dns getDns(WebViewCacheManager.Builder builder) {
            return builder.dns;
        }

        /**
         * Gets the cache filter used for excluding specific URLs from caching.
         *
         * @param builder The builder instance.
         * @return The cache filter.
         */
        public static CacheFilter getCacheFilter(WebViewCacheManager.Builder builder) {
            return builder.cacheFilter;
        }

        /**
         * Checks whether the asset preloader is enabled.
         *
         * @param builder The builder instance.
         * @return True if the asset preloader is enabled, false otherwise.
         */
        public static boolean isHostnameVerifyEnabled(WebViewCacheManager.Builder builder) {
            return builder.hostnameVerifyEnabled;
        }
    }
}
