package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A tracked event is kept in the Room cache, then uploaded to the stats server on flush. */
@RunWith(RobolectricTestRunner.class)
public class StatsPipelineTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdRequest2()); // the SDK settings, as the app's start makes them
        PrivacyManager.markAgreedOn(PrivacyManager.getInstance()); // the user agrees in the privacy dialog: stats may be uploaded
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs a cache query off the main thread (Room refuses the main thread). */
    private static <T> T onWorker(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get(5, TimeUnit.SECONDS);
    }

    private static void awaitCount(int expected) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        int count = -1;
        while (System.currentTimeMillis() < deadline
                && (count = onWorker(() -> StatDatabaseHolder.getStatDao().count())) != expected) {
            Thread.sleep(50);
        }
        assertEquals(expected, count);
    }

    @Test
    public void eventIsStoredThenSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.enqueue(new MockResponse().setBody("{\"\":0}"));
        EventTracker2 tracker = EventTracker2.getInstance(app);
        tracker.attachLifecycle(new AdDataSourceFactory().createDataSource());

        tracker.logEvent("play_start", new JSONObject().put("drama_id", 42));
        awaitCount(1);

        tracker.flush();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no upload reached the server", request);
        byte[] body = request.getBody().readByteArray();
        String text = new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("play_start") && text.contains("42"));
        awaitCount(0);
    }

    @Test
    public void eventsOnTheServersFilterListAreNotUploaded() throws Exception {
        AdStrategyConfig config = new AdStrategyConfig();
        config.filterEventList = java.util.Collections.singletonList("ad_click");
        // the server's strategy config as AdConfigCache keeps it, under its hidden store and key ("" both; its save
        // also writes the update time under the same key, so the test writes the config alone)
        StorageOpener.openStorage("").encode("", com.alibaba.fastjson.JSON.toJSONString(config));
        server.enqueue(new MockResponse().setBody("{\"\":0}"));
        EventTracker2 tracker = EventTracker2.getInstance(RuntimeEnvironment.getApplication());
        tracker.attachLifecycle(new AdDataSourceFactory().createDataSource());

        tracker.logEvent("ad_click", new JSONObject());
        tracker.logEvent("play_start", new JSONObject());
        awaitCount(1);

        tracker.flush();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no upload reached the server", request);
        String text = new String(new GZIPInputStream(new ByteArrayInputStream(request.getBody().readByteArray())).readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("play_start") && !text.contains("ad_click"));
    }
}
