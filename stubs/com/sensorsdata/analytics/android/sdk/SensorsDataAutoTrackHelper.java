package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.Map;

/**
 * Stand-in at the package older Sensors SDKs used: the served SDK (6.6.1) keeps the auto-track
 * helper in com.sensorsdata.analytics.android.autotrack.aop, and the web-view hooks (called after
 * the page load, "…2") in JSHookAop; every call is handed on to them.
 */
public class SensorsDataAutoTrackHelper extends com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper {

    public static void loadUrl2(View webView, String url) {
        JSHookAop.loadUrl(webView, url);
    }

    public static void loadUrl2(View webView, String url, Map<String, String> additionalHttpHeaders) {
        JSHookAop.loadUrl(webView, url, additionalHttpHeaders);
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
        JSHookAop.postUrl(webView, url, postData);
    }
}
