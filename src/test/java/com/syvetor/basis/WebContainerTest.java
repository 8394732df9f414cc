/*
 * Opens a local temporary HTML page in CommonWebViewFragment and then drives the dsbridge
 * JavaScript interface directly, the way page script would. Methods are addressed as
 * "namespace.method", with "echo" being the name EchoPlugin is registered under. A synchronous
 * call answers a JSON string with code 0 and the result in "data", while a method the plugin lacks
 * answers code -1. An asynchronous call answers later through evaluated script that calls the
 * function named by "_dscbstub".
 */
package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.BaseWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.JsBridgePlugin;
import unnamed.JsInjectContainer;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    /**
     * Test plugin. onCreate keeps the container it is handed, twice answers synchronously, and
     * later answers through its CompletionHandler.
     */
    public static class EchoPlugin implements JsBridgePlugin {
        JsInjectContainer container;

        @Override
        public void onCreate(DWebView webView, JsInjectContainer container) {
            this.container = container;
        }

        @Override
        public void onDestroy(DWebView webView) {
        }

        @JavascriptInterface
        public String twice(JSONObject arg) {
            // The bridge hands over the "data" object of the call's argument: for {"w":"ab"} this
            // returns "abab".
            return arg.optString("w") + arg.optString("w");
        }

        @JavascriptInterface
        public void later(Object arg, CompletionHandler<String> handler) {
            // For the argument data 7 this completes with "got 7".
            handler.complete("got " + arg);
        }
    }

    /**
     * Fetches the object the web view registered under DWebView.BRIDGE_NAME from the shadow and
     * invokes its call(String, String) by reflection. setAccessible lets the call go through
     * whatever the access of the bridge's class.
     */
    private static String call(ShadowWebView web, String method, String args) throws Exception {
        Object bridge = web.getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }

    @Test
    public void webContainerLoadsALocalPageAndAnswersBridgeCalls() throws Exception {
        // Registered before the fragment is created, so the web view it builds can find the
        // plugin.
        BaseWebView.registerPlugin("echo", EchoPlugin.class);
        File page = File.createTempFile("page", ".html");
        Files.write(page.toPath(), "<html><body>hi</body></html>".getBytes(StandardCharsets.UTF_8));
        String url = page.toURI().toString();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonWebViewFragment fragment = CommonWebViewFragment.newInstance(url);
        // commitNow runs the fragment's lifecycle synchronously, so the web view exists and has
        // been asked to load the page before the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ShadowWebView web = shadowOf(fragment.mQuanWebView.getWebView());
        // ShadowWebView records the requested URL instead of rendering it.
        assertEquals(url, web.getLastLoadedUrl());

        JSONObject sync = new JSONObject(call(web, "echo.twice", "{\"data\":{\"w\":\"ab\"}}"));
        assertEquals(0, sync.getInt("code"));
        assertEquals("abab", sync.getString("data"));

        // "nothing" is not a method of EchoPlugin, so the bridge answers with code -1.
        JSONObject missing = new JSONObject(call(web, "echo.nothing", "{\"data\":1}"));
        assertEquals(-1, missing.getInt("code"));

        // The answer to an asynchronous call is posted to the main looper. The looper must be
        // idled before the evaluated script can be read.
        call(web, "echo.later", "{\"data\":7,\"_dscbstub\":\"cb1\"}");
        ShadowLooper.idleMainLooper();
        String script = web.getLastEvaluatedJavascript();
        assertNotNull(script);
        // The callback is window.cb1, named by "_dscbstub", and "complete":true marks the final
        // answer for that stub.
        assertTrue(script, script.contains("window.cb1({\"code\":0,\"data\":\"got 7\",\"complete\":true})"));
    }
}
