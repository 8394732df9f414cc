/*
 * Static helpers that set up Android WebViews, call a fixed set of page JavaScript functions, post
 * JSON bodies, rewrite and classify URLs, and pass some URLs to other apps through intents.
 * initWebViewSettings and setupWebView apply two different settings profiles. Only
 * initWebViewSettings registers the view in the shared weak-reference list that addWebView
 * maintains and setBlockNetworkImageAll walks, both under the class lock. URL and script text is
 * built by joining strings from StringDecoder.decode with caller input, and postUrl and loadUrl
 * calls are mirrored to SensorsDataAutoTrackHelper.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper2 {
    /**
     * Fallback result of encodeUrl when the charset lookup throws, so callers get a string instead
     * of an exception.
     */
    public static final String defaultString = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Null until the first addWebView call. Weak references let registered views be collected
     * without being removed by hand. Cleared entries are dropped lazily when a later scan finds
     * them, and every access holds the WebViewHelper2 class monitor.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Returns true for null or for a URL starting with any of four decoded prefixes, tested in
     * order. openExternalUrl treats a true result as handled without starting an activity.
     */
    private static boolean isNonHttpUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Result is a decoded prefix followed by URLEncoder output in the decoded charset, so a space
     * becomes '+' (for example "a b" gives prefix + "a+b"). An unsupported charset prints the
     * trace and yields defaultString.
     */
    public static String encodeUrl(@NonNull String url) {
        try {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + URLEncoder.encode(url,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return defaultString;
        }
    }

    /**
     * Wraps data under one decoded key beside two other decoded keys set to 0, then posts the
     * UTF-8 bytes of that object. If a put throws, the trace is printed and whatever was already
     * added is still sent.
     */
    public static void postJson(WebView webView, String url, JSONObject data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    0);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    0);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] postData = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // Reports the same URL and byte array to analytics after the post has been issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * A URL with the first decoded prefix gets a second decoded string prepended. The result is
     * returned untouched if it fully matches the decoded pattern; otherwise it goes through
     * encodeUrl. A match returns the untrimmed string even though matching ignored surrounding
     * whitespace.
     */
    public static String normalizeUrl(@NonNull String url) {
        String result = url;
        if (result.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result;
        }
        if (matchesRegex(result)) {
            return result;
        }
        return encodeUrl(result);
    }

    /**
     * Compiles the pattern again on every call. It trims both pattern and input, and uses
     * matches(), so the whole trimmed input must match, not just a substring.
     */
    public static boolean matchesRegex(String str) {
        Pattern pattern =
                Pattern.compile(StringDecoder.decode(new byte[]{},
                        new byte[]{}).trim());
        Matcher m =
                pattern.matcher(str.trim());

        return m.matches();
    }

    /**
     * False for null; true if either decoded substring appears anywhere in the URL.
     */
    public static boolean containsKeyword(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})));
    }

    /**
     * Picks one of two decoded function names by the flag and runs it through runJsCall.
     */
    public static void callBooleanJs(DWebView wv, boolean on) {
        runJsCall(wv, on ? StringDecoder.decode(new byte[]{},
                new byte[]{}) :
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * Returns whether a history step was taken, so the caller can fall back (for example to
     * closing the screen) when there is no history.
     */
    public static boolean goBackIfPossible(WebView wv) {
        if (wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return false;
    }

    public static void callDefaultJs(DWebView wv) {
        runJsCall(wv,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * functionName is appended verbatim to a decoded prefix. On API 19+ it runs through
     * evaluateJavascript with no result callback. Older versions load the same text as a URL and
     * also report that load to analytics.
     */
    private static void runJsCall(DWebView wv, String functionName) {
        if (Build.VERSION.SDK_INT >= 19) {
            wv.evaluateJavascript(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + functionName, null);
        } else {
            String url =
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + functionName;
            wv.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(wv, url);
        }
    }

    public static void callPageShow(DWebView wv) {
        runJsCall(wv,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    public static void callPageHide(DWebView wv) {
        runJsCall(wv,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * Detaches the view from its parent before removeAllViews and destroy; the cast assumes the
     * parent is a ViewGroup. Null is ignored. The view is not removed from webViews; its weak
     * entry is pruned once it reads as cleared.
     */
    public static void destroyWebView(WebView wv) {
        if (wv != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewParent parent = wv.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(wv);
                }
            }
            wv.removeAllViews();
            wv.destroy();
        }
    }

    /**
     * Returns early for a null view. A null WebSettings stops after the debugging flag and chrome
     * client are set. This profile allows file and content access but blocks file-URL pages from
     * reaching other files or origins, enables database and geolocation, and keeps the database in
     * a private app directory (mode 0).
     */
    @TargetApi(19)
    public static void initWebViewSettings(Context context, DWebView webView
            , boolean isDebug) {
        if (webView == null) {
            return;
        }
        // Enable web debugging on Android 4.4+.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        // JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // App Cache
        webSettings.setAppCacheEnabled(true);

        // DOM Storage
        webSettings.setDomStorageEnabled(true);

        // Viewport
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Zoom
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Local file access
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Images
        webSettings.setLoadsImagesAutomatically(true);

        // Cache mode
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Multiple windows
        webSettings.setSupportMultipleWindows(false);

        // Database
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0).getPath());

        // Geolocation
        webSettings.setGeolocationEnabled(true);
        // Registering here is what makes this view reachable by setBlockNetworkImageAll;
        // setupWebView never registers its view.
        addWebView(webView);

        // Mixed content mode (API 21+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources, such as
            // images, while blocking others.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remove JS interfaces on API < 17
        removeLegacyJsInterfaces(webView);
        // Only this profile turns on analytics tracking for the WebView.
        SensorsAnalytics.enableWebViewTracking(webView);
        // Both setup paths pass the WebView user-agent string to DeviceInfo3.setStoredId before
        // changing the media gesture setting.
        DeviceInfo3.setStoredId(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Scans under the class lock and collects null or cleared entries. It stops at the first entry
     * holding this same instance (compared with ==) and returns without pruning. Otherwise it
     * drops the collected entries and appends the view, so repeated calls never add duplicates.
     * Example: with [A, cleared, B], adding B returns at B and the cleared entry stays; adding C
     * gives [A, B, C].
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper2.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Stale entries are removed after the loop because removing inside the for-each would
            // throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> needRemoved = new ArrayList<>();
            boolean find = false;
            for (WeakReference<DWebView> weakReference : webViews) {
                if (weakReference == null) {
                    needRemoved.add(weakReference);
                    continue;
                }
                WebView findWebView = weakReference.get();
                if (findWebView == null) {
                    needRemoved.add(weakReference);
                    continue;
                }
                if (findWebView == webView) {
                    find = true;
                    break;
                }
            }
            if (find) {
                return;
            }
            if (!needRemoved.isEmpty()) {
                webViews.removeAll(needRemoved);
            }
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Applies the flag to every live registered view and prunes the stale entries it met. Before
     * any registration this does nothing.
     */
    public static void setBlockNetworkImageAll(boolean blockNetworkImage) {
        synchronized (WebViewHelper2.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> needRemoved = new ArrayList<>();
            for (WeakReference<DWebView> weakReference : webViews) {
                if (weakReference == null) {
                    needRemoved.add(weakReference);
                    continue;
                }
                DWebView findWebView = weakReference.get();
                if (findWebView == null) {
                    needRemoved.add(weakReference);
                    continue;
                }
                WebSettings webSettings = findWebView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(blockNetworkImage);
                }
            }
            if (!needRemoved.isEmpty()) {
                webViews.removeAll(needRemoved);
            }
        }
    }

    /**
     * Stricter profile than initWebViewSettings: it also disables overscroll glow. File access,
     * database and geolocation are off, analytics tracking is not enabled, and the view is not
     * registered. It also installs a WebViewClient that forwards page events to pageListener,
     * which may be null.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView df_web_view, boolean isDebug, PageListener pageListener) {
        if (df_web_view == null) {
            return;
        }
        //设置WebView关闭阴影效果
        df_web_view.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Enable web debugging on Android 4.4+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            df_web_view.setWebContentsDebuggingEnabled(isDebug);
        }
        df_web_view.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = df_web_view.getSettings();
        if (webSettings == null) {
            return;
        }
        // JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Local file access
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);

        // App Cache
        webSettings.setAppCacheEnabled(true);

        // DOM Storage
        webSettings.setDomStorageEnabled(true);

        // Viewport
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Zoom
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Local file access
        webSettings.setAllowFileAccess(false);

        // Images
        webSettings.setLoadsImagesAutomatically(true);

        // Cache mode
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Multiple windows
        webSettings.setSupportMultipleWindows(false);

        // Database
        webSettings.setDatabaseEnabled(false);

        // Geolocation
        webSettings.setGeolocationEnabled(false);

        // Mixed content mode (API 21+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remove JS interfaces on API < 17
        removeLegacyJsInterfaces(df_web_view);
        DeviceInfo3.setStoredId(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Replaces any previously set WebViewClient on this view. With a null listener, both
        // callbacks fall back to default WebViewClient behaviour.
        df_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageListener != null) {
                    // The listener is notified before the superclass callback runs.
                    pageListener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在shouldOverrideUrlLoading回调中返回true则会导致url无法加载（即加载已停止）
                if (pageListener != null) {
                    // Returning true stops the WebView from loading the URL. A false answer defers
                    // to the superclass, so navigation proceeds normally.
                    boolean shouldOverrideUrl = pageListener.shouldOverrideUrl(view, url);
                    if (shouldOverrideUrl) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Callbacks used by the client that setupWebView installs. shouldOverrideUrl returning true
     * cancels the load.
     */
    public interface PageListener {
        boolean shouldOverrideUrl(WebView view, String url);

        void onPageFinished2(WebView view, String url);
    }

    /**
     * There are three branches. A URL with either of two decoded prefixes starts an activity with
     * a decoded action only when it also ends with a decoded suffix. It yields true only if
     * startActivity did not throw, so a prefixed URL without the suffix gives false. Otherwise, a
     * URL accepted by isNonHttpUrl yields true with no action. Any other URL is offered to an
     * activity and yields true even if starting it failed.
     */
    public static boolean openExternalUrl(Context context, String url) {
        boolean isActivityFind = false;
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Uri.parse(url)));
                    isActivityFind = true;
                } catch (Exception e) {
                }
            }
        } else if (isNonHttpUrl(url)) {
            isActivityFind = true;
        } else {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Uri.parse(url)));
            } catch (Exception e) {
            }
            isActivityFind = true;
        }
        return isActivityFind;
    }

    /**
     * Skips a null view and a null, empty or whitespace-only script. It passes the untrimmed
     * script on and swallows any exception from evaluateJavascript after printing it.
     */
    public static void runJavascript(BaseWebView view, String script) {
        try {
            if (view == null || script == null || TextUtils.isEmpty(script.trim())) {
                return;
            }
            view.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 17 it removes three decoded JavaScript interface names from the view. From API 17
     * on, nothing is removed.
     */
    public static void removeLegacyJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
