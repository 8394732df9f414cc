/*
 * Writes a script into a temporary cache directory under the key of its URL, then checks that the
 * cache manager built over that directory answers a request for the URL. It also checks that after
 * setForceCache(false) the manager returns null, which leaves the WebView to load the request
 * itself.
 */
package com.syvetor.basis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.webkit.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.IWebViewCacheManager;
import unnamed.DiskCacheLookup;
import unnamed.WebViewCacheManager;

@RunWith(RobolectricTestRunner.class)
public class WebCacheTest {

    @Test
    public void forcedCacheAnswersFromTheCacheDirectoryAndNormalModeLetsTheWebViewLoad() throws Exception {
        File dir = Files.createTempDirectory("webcache").toFile();
        // The "#top" fragment is absent from the URL used to name the cache file, so this lookup
        // only succeeds if the fragment is ignored when the key is computed.
        String url = "https://h.example/app/main.js#top";
        Files.write(new File(dir, DiskCacheLookup.keyOf("https://h.example/app/main.js")).toPath(),
                "var a=1;".getBytes(StandardCharsets.UTF_8));

        // No setForceCache call comes before the first lookup, so answering from disk here depends
        // on the mode the builder starts in.
        IWebViewCacheManager cache = new WebViewCacheManager.Builder(RuntimeEnvironment.getApplication())
                .setCacheDir(dir).build2();
        WebResourceResponse response = cache.interceptRequest(url);
        assertNotNull(response);
        assertEquals("var a=1;", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));

        cache.setForceCache(false);
        // A null response means no interception, so the WebView fetches the URL itself.
        assertNull(cache.interceptRequest(url));
    }
}
