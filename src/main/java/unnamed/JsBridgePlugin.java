package unnamed;

import wendu.dsbridge.DWebView;

/**
 * A Java object whose @JavascriptInterface methods the H5 pages call through the JS bridge.
 * The web view hands it itself and its container when the page view is made, and tells it
 * when the view goes away.
 */
public interface JsBridgePlugin {

    void onCreate(DWebView webView, JsInjectContainer container);

    void onDestroy(DWebView webView);
}
