package com.syvetor.web.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.syvetor.basis.R;
import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

import unnamed.DisableTouchAreaReceiver;
import unnamed.JsInjectContainer;
import unnamed.ResultCallback;
import unnamed.WebViewCallback;

/**
 * The app's web container view: a bridged {@link BaseWebView} with a loading view while a page
 * loads and an error page (tap to retry) when it fails. The page's requests to the host reach the
 * {@link WebViewCallback}.
 */
public class QuanWebView extends FrameLayout implements JsInjectContainer, DisableTouchAreaReceiver {

    private final BaseWebView webView;
    private final View loadingView;
    private final View errorView;
    private WebViewCallback webViewCallback;
    private ResultCallback<Boolean> onPageCallback;
    private boolean loadingEnabled = true;
    private boolean errorPageEnabled = true;
    private boolean loadFailed;
    private String url;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.basis_quan_web_view, this, true);
        webView = findViewById(R.id.basis_web_view);
        loadingView = findViewById(R.id.basis_web_loading);
        errorView = findViewById(R.id.basis_web_error);
        errorView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                loadWebUrl(url, true);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                webView.setPageLoaded(false);
                loadFailed = false;
                loadingView.setVisibility(loadingEnabled ? VISIBLE : GONE);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                webView.setPageLoaded(!loadFailed);
                loadingView.setVisibility(GONE);
                errorView.setVisibility(loadFailed && errorPageEnabled ? VISIBLE : GONE);
                if (!loadFailed && webViewCallback != null) {
                    webViewCallback.onPageFinished(pageUrl);
                }
                if (onPageCallback != null) {
                    onPageCallback.onResult(!loadFailed);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request == null || request.isForMainFrame()) {
                    loadFailed = true;
                    errorView.setVisibility(errorPageEnabled ? VISIBLE : GONE);
                }
            }
        });
        webView.attachPlugins(this);
    }

    /** Loads [url]; with [force] also when it is the page already shown. */
    public void loadWebUrl(String url, boolean force) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!force && url.equals(this.url) && !loadFailed) {
            return;
        }
        this.url = url;
        errorView.setVisibility(GONE);
        webView.loadUrl(url);
    }

    public String getUrl() {
        return url;
    }

    public BaseWebView getWebView() {
        return webView;
    }

    /** Whether the last load failed and the page is to be loaded again. */
    public boolean needsReload() {
        return loadFailed || !webView.isPageLoaded();
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
        if (!loadingEnabled) {
            loadingView.setVisibility(GONE);
        }
    }

    public void setErrorPageEnabled(boolean errorPageEnabled) {
        this.errorPageEnabled = errorPageEnabled;
        if (!errorPageEnabled) {
            errorView.setVisibility(GONE);
        }
    }

    /** The container has no pull-to-refresh; a page may only ask for it to stay off. */
    public void enablePullToRefresh(boolean enabled) {
        if (enabled) {
            throw new UnsupportedOperationException("pull to refresh");
        }
    }

    public void setWebViewCallback(Activity activity, WebViewCallback callback) {
        this.webViewCallback = callback;
    }

    public void setWebViewCallback(WebViewCallback callback) {
        this.webViewCallback = callback;
    }

    /** Told, each time a page has finished, whether it loaded (true) or failed (false). */
    public void setOnPageCallback(ResultCallback<Boolean> onPageCallback) {
        this.onPageCallback = onPageCallback;
    }

    public void setCallback(WebViewCallback callback) {
        this.webViewCallback = callback;
    }

    /** The page asks for the back key, or gives it back. */
    public void enableOnBackPressed(boolean enable) {
        if (webViewCallback != null) {
            webViewCallback.enableOnBackPressed(enable);
        }
    }

    @Override
    public void setDisableTouchAreas(List<DisableTouchAreaBean> touchAreas) {
        if (webViewCallback != null) {
            webViewCallback.onDisableTouchAreas(touchAreas);
        }
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        removeView(webView);
        webView.destroy();
    }
}
