package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The consent answer is asked from the SDK server once a day and kept; a reset forgets it and sends the
 * device-id stat line to the same server (StatReporter through StatSender).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentCacheTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdRequest2()); // the SDK settings, as the app's start makes them
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Boolean load(CachedConsentStatus status) {
        AtomicReference<Boolean> result = new AtomicReference<>();
        status.load(result::set);
        long deadline = System.currentTimeMillis() + 30_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return result.get();
    }

    @Test
    public void consentIsCachedForTheDayUntilReset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CachedConsentStatus status = new CachedConsentStatus();
        // the answer's data object carries the consent flag (the code's keys are hidden and read as "")
        server.enqueue(new MockResponse().setBody("{\"\":{\"\":true}}"));
        assertEquals(Boolean.TRUE, load(status));
        assertEquals("POST", server.takeRequest(5, TimeUnit.SECONDS).getMethod());

        // same day: the kept answer, no new request
        assertEquals(Boolean.TRUE, load(status));
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        server.enqueue(new MockResponse().setBody("ok"));
        status.reset(app);
        RecordedRequest stat = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("the stat line did not reach the server", stat);
        assertEquals("GET", stat.getMethod());

        // forgotten: asked again; a server error answers "no consent"
        server.enqueue(new MockResponse().setBody("{\"\":7}"));
        assertEquals(Boolean.FALSE, load(status));
        assertEquals("POST", server.takeRequest(5, TimeUnit.SECONDS).getMethod());
    }
}
