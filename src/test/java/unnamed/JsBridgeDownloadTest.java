/*
 * Calls JsBridgeApi.downloadFile against a local MockWebServer and collects what it reports
 * through the CompletionHandler: each setProgressData value goes into a list and the final
 * complete value into a reference. The test pumps the main looper until that final value arrives
 * or 30 seconds pass. It then checks that exactly one request reached the server, that the first
 * progress value was 0, that the result was -1, and that nothing remains at the path
 * FileCacheStore derives from the address.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import wendu.dsbridge.CompletionHandler;

/** A page's download call (JsBridgeApi.downloadFile) is answered: the start, then the end the file's check allows. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeDownloadTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so the address is read back through
        // server.url.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aDownloadThatIsNoPackageIsReportedFailedAndNotKept() throws Exception {
        // The body is plain text rather than a package, so the check after the download is
        // expected to reject it.
        server.enqueue(new MockResponse().setBody("not an installable package"));
        // the call's keys are hidden (empty here): address, title and folder read the one value
        String url = server.url("/game.apk").toString();
        List<String> progress = new ArrayList<>();
        AtomicReference<String> result = new AtomicReference<>();
        JsBridgeApi.downloadFile(new JSONObject().put("", url), new CompletionHandler<String>() {
            @Override public void complete(String retValue) { result.set(retValue); }
            @Override public void complete() { }
            @Override public void setProgressData(String value) { progress.add(value); }
        });
        long deadline = System.currentTimeMillis() + 30_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            // Each turn advances the main looper's clock by 20 ms and runs the tasks that fall due
            // in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        assertEquals(1, server.getRequestCount());
        assertEquals("{\"\":0}", progress.get(0));
        assertEquals("{\"\":-1}", result.get());
        assertFalse(new File(FileCacheStore.getDirectory(url), FileCacheStore.getFileName(url)).exists());
    }
}
