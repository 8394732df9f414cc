/*
 * Static helpers configure Android WebViews, keep a shared list of them, and build or send URLs,
 * scripts and events for them. initWebView applies a fixed set of settings and then calls
 * registerWebView. registerWebView adds the view to a static weak-reference list, and
 * setNetworkImageBlocked walks that list to turn image loading on or off for every registered view
 * that is still alive. Both methods lock on the class and drop cleared references as they go.
 * formatArgs and insertValue splice values into a URL after a marker, postJson posts a wrapped
 * JSON body, and openUrl with isSpecialScheme decides whether a URL starts an activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Created lazily by registerWebView and read by setNetworkImageBlocked, both under the class
     * lock. Entries are weak, so registering a view does not keep it alive after its owner drops
     * it. Entries are removed only when one of those two methods finds them cleared.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * is Block Network Image
     * @param blocked blocked
     */
    public static void setNetworkImageBlocked(boolean blocked) {
        // Each method records its start time and, just before returning, prints the elapsed
        // milliseconds with a decoded suffix only when that value exceeds the fixed constant.
        long startTime = System.currentTimeMillis();

        synchronized (WebViewHelper.class) {
            // If initWebView or registerWebView has never registered a view, the list does not
            // exist yet and there is nothing to change.
            if (webViews == null) {
                return;
            }

            // Dead entries are collected here and removed after the loop, because removing them
            // while the for-each runs would throw ConcurrentModificationException.
            ArrayList<WeakReference<WebView>> temp = new ArrayList<>();

            for (WeakReference<WebView> wr : webViews) {
                if (wr == null) {
                    temp.add(wr);
                } else {
                    WebView wv = wr.get();
                    if (wv == null) {
                        temp.add(wr);
                    } else {
                        WebSettings webSettings = wv.getSettings();
                        if (webSettings != null) {
                            // The setting applies only to views that are still reachable; cleared
                            // entries are only queued for removal.
                            webSettings.setBlockNetworkImage(blocked);
                        }
                    }
                }
            }

            webViews.removeAll(temp);
        }

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * post Json
     * @param webView webView
     * @param url url
     * @param json json
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        long startTime = System.currentTimeMillis();

        // The body is a new object with three decoded keys: two set to 0 and the third holding the
        // caller's JSON. For example, a caller JSON of {"a":1} becomes the wrapper with that
        // object nested under the third key.
        JSONObject sjson = new JSONObject();
        try {
            sjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            sjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            sjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            // If a put fails, the exception is only printed, and whatever keys were already added
            // are still serialized and posted below.
            e.printStackTrace();
        }
        String postParams = sjson.toString();
        // getBytes() uses the platform default charset, so the posted bytes depend on it for
        // non-ASCII content.
        byte[] data = postParams.getBytes();
        webView.postUrl(url, data);
        // The same URL and bytes go to the SensorsDataAutoTrackHelper.postUrl2 call after the real
        // post has been issued.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * remove JavascriptInterfaces
     * @param webView webView
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // The three named interfaces are removed only below API 17; on API 17 and above this
            // method changes nothing.
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // Below API 15 the view is not detached from its parent before it is destroyed.
            if (Build.VERSION.SDK_INT >= 15) {
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    // The cast assumes the parent is a ViewGroup; any other ViewParent would throw
                    // ClassCastException here.
                    ViewGroup parent = (ViewGroup) viewParent;
                    parent.removeView(webView);
                }
            }
            // Child views are removed before destroy(), so destroy runs on a view that is already
            // empty and detached.
            webView.removeAllViews();
            webView.destroy();
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String formatArgs(String url, Object... args) {
        long startTime = System.currentTimeMillis();
        // A null, blank or whitespace-only URL, or a null args array, is returned unchanged.
        if (url != null && !TextUtils.isEmpty(url.trim()) && args != null) {
            // Only the first occurrence of the decoded marker is used, and a URL without it is
            // returned unchanged.
            int index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                StringBuffer sb = new StringBuffer();
                // substring(0, index + 1) keeps exactly one character at the marker's position.
                // For a 20-character URL with the marker at index 5, the result is characters 0–5,
                // then the joined args, then characters 6–19.
                sb.append(url.substring(0, index + 1));
                int i = 0;
                for (Object obj : args) {
                    // Null args are skipped and do not advance i, so the separator appears only
                    // between non-null values. For args ("x", null, 3) the output is the wrapped
                    // "x", then the separator, then 3.
                    if (obj != null) {
                        if (obj instanceof String) {
                            // Only String args are wrapped in the decoded prefix and suffix;
                            // numbers and other objects are appended with their toString().
                            obj = StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (i == 0)
                            sb.append(obj);
                        else {
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(obj);
                        }
                        i++;
                    }
                }
                sb.append(url.substring(index + 1, url.length()));
                url = sb.toString();
            }
        }

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    /**
     * evaluateScript
     * @param webView webView
     * @param sciprt sciprt
     */
    public static void evaluateScript(DWebView webView, String sciprt) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (sciprt != null) {
                try {
                    if (!TextUtils.isEmpty(sciprt.trim())) {
                        // This is DWebView's single-argument evaluateJavascript, so no result is
                        // returned to the caller.
                        webView.evaluateJavascript(sciprt);
                    }
                } catch (Exception e) {
                    // Failures while evaluating are printed and swallowed, so callers get no
                    // signal that the script did not run.
                    e.printStackTrace();
                }
            }
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean debug) {
        long startTime = System.currentTimeMillis();

        // A null view or context returns before any setting is applied, so the view is also never
        // registered.
        if (webView == null || context == null) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The application context, rather than the passed one, is used for the getDir lookup of
        // the database directory.
        Context appContext = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is a process-wide static switch, so the last call wins for every
            // WebView in the app.
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        // The chrome client is set before the settings null check, so it stays installed even if
        // the method returns early below.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // The database path is a private app directory whose name is decoded at runtime; getDir
        // creates it if it is absent.
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Registration comes after the settings and before the mixed-content and interface steps,
        // so later setNetworkImageBlocked calls also reach this view.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // On API 17 and above this call has no effect, as removeJavascriptInterfaces shows.
        WebViewHelper.removeJavascriptInterfaces(webView);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hasJsFunction(WebView webView, String key, final ValueCallback<Boolean> resultCallback) {
        long startTime = System.currentTimeMillis();
        // An empty or null key with a callback gets false at once. If the callback is null,
        // execution continues to the script path.
        if (TextUtils.isEmpty(key) && resultCallback != null) {
            resultCallback.onReceiveValue(false);
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats each decoded pattern as a regular expression, and both
                // patterns are removed from the key before it is put into the script.
                key = key.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The key fills both placeholders of the decoded format string. evaluateJavascript
                // is asynchronous, so the lambda runs later and the outer timing measures only the
                // dispatch.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), key, key), s -> {
                    long startTime1 = System.currentTimeMillis();
                    if (resultCallback != null) {
                        // The result is true only when the script's result string exactly equals
                        // the decoded value; any other string, including "null", gives false.
                        resultCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s));
                    }

                    long usedTime1 = System.currentTimeMillis() - startTime1;
                    if (usedTime1 > 1715239180076L) {
                        System.out.println(usedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                if (resultCallback != null) {
                    // Any exception while building or dispatching the script reports true, not
                    // false.
                    resultCallback.onReceiveValue(true);
                }
            }
        } else {
            // Below KITKAT, evaluateJavascript is unavailable, so the function is reported as
            // present without checking.
            if (resultCallback != null) {
                resultCallback.onReceiveValue(true);
            }
        }

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postEvent(int type, String param) {
        long startTime = System.currentTimeMillis();
        // Only a null param is dropped; an empty string is still posted.
        if (param == null) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ResultEvent event = new ResultEvent(type, param);
        // The ResultEvent goes to the default EventBus instance, so only subscribers registered
        // there receive it.
        EventBus.getDefault().post(event);

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (WebViewHelper.class) {
            // The list is created under the same lock that setNetworkImageBlocked holds, so
            // neither method sees it half-built.
            if (webViews == null) {
                webViews = new ArrayList<>();
            }

            ArrayList<WeakReference<WebView>> tempWebViews = new ArrayList<>();
            for (WeakReference<WebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    tempWebViews.add(webViewWeakReference);
                } else if (webViewWeakReference.get() == null) {
                    tempWebViews.add(webViewWeakReference);
                } else if (webViewWeakReference.get() == webView) {
                    // A view that is already registered returns at once from inside the lock. In
                    // that case the cleared entries collected so far are not removed, and the
                    // timing print is skipped.
                    return;
                }
            }
            webViews.removeAll(tempWebViews);

            // The new reference is appended after pruning, so each live view appears at most once.
            webViews.add(new WeakReference<>(webView));
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openUrl(Context context, String url) {

        long startTime = System.currentTimeMillis();
        // A URL with either decoded prefix returns false and starts no activity. A null url throws
        // here, before isSpecialScheme could treat null as special.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (isSpecialScheme(url)) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Special-scheme URLs report true without launching anything.
            return true;
        } else {
            try {
                // The intent's action string is decoded at runtime and the URL is parsed as its
                // data.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * This is the single-value form of formatArgs: a null, blank or whitespace-only URL, or a null
     * value, comes back unchanged.
     */
    public static String insertValue(String url, Object parma) {
        long startTime = System.currentTimeMillis();

        if (url != null && !TextUtils.isEmpty(url.trim()) && parma != null) {
            int index = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (index != -1) {
                if (parma instanceof String) {
                    parma = StringDecoder.decode(new byte[]{}, new byte[]{}) + parma + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // As in formatArgs, one character at the marker's index is kept before the
                // inserted value. For a marker at index 5, the value goes between characters 0–5
                // and the rest of the URL from 6.
                url = url.substring(0, index + 1) + parma + url.substring(index + 1, url.length());
            }
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180076L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    // True for a null URL or one starting with any of the handled prefixes
    private static boolean isSpecialScheme(String url) {

        // The prefixes are tested in order and the first match returns true. Only the last test's
        // own result can be false.
        long startTime = System.currentTimeMillis();
        // 特殊地址
        if (url == null) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean bool = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long usedTime = System.currentTimeMillis() - startTime;
            if (usedTime > 1715239180076L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bool;
        }
    }
}
