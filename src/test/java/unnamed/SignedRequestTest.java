package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.convert.Convert;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** A signed request goes to the SDK server on this machine; its answer or error reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Sends the request, runs {@code meanwhile}, and runs the main looper until the answer or error is delivered. */
    private Object call(Runnable meanwhile) {
        AtomicReference<Object> result = new AtomicReference<>();
        new JsonApiRequest3(RuntimeEnvironment.getApplication())
                .sendRequest(response -> result.set(response == null ? "ok" : response), result::set);
        meanwhile.run();
        long deadline = System.currentTimeMillis() + 30_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return result.get();
    }

    @Test
    public void serverErrorCodeReachesTheErrorListener() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":7}"));
        Object result = call(() -> { });
        assertTrue(String.valueOf(result), result instanceof YGServerError);
        assertEquals(7, ((YGServerError) result).getErrorCode());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // the body is the SDK's compact encoding of the JSON parameters
        new JSONObject(Convert.decode(request.getBody().readUtf8()));
    }

    @Test
    public void destroyingAnotherClientOnTheSharedQueueLeavesTheRequestItsAnswer() {
        server.enqueue(new MockResponse().setBody("{\"\":7}"));
        Object result = call(() -> new ContentNetworkController(RuntimeEnvironment.getApplication()).destroy());
        assertTrue(String.valueOf(result), result instanceof YGServerError);
    }
}
