/*
 * A Robolectric test that drives ad loads against a local MockWebServer whose queued answers are
 * all HTTP 500 errors. Setup registers a fresh AdComponentService in the process-wide
 * ComponentManager and initialises it; tearDown puts back whatever service was there before, so
 * other tests see the original registry. Each test hands a callback a one-element String array,
 * then polls the main looper until the callback fills it or a deadline passes, and asserts on what
 * arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A position loads through the ad service's component, the preloader, the worker and its config request; when
 * the server gives no config, the failure reaches the caller, through the facade too; nor is an error answer taken
 * for the strategy file.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineLoadTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        // Ten 500 answers are queued, so each config or strategy request the tests send here gets
        // an error instead of a body.
        for (int i = 0; i < 10; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        Application app = RuntimeEnvironment.getApplication();
        // MMKV must be initialised before any MMKV instance is opened, so this precedes the
        // service's init.
        MMKV.initialize(app);
        AdComponentService service = new AdComponentService();
        // Read before register replaces the entry, so tearDown can restore the service that was
        // registered first.
        startAdService = services().get(IAdService.class);
        ComponentManager.Companion.getInstance().register(IAdService.class, service);
        service.init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
    }

    /**
     * Stays null when no ad service was registered before setUp; tearDown then removes the test's
     * entry instead of restoring one.
     */
    private Object startAdService;

    @SuppressWarnings("unchecked")
    private static java.util.Map<Object, Object> services() throws Exception {
        // The registry's map is private, so it is reached by reflection under the field name
        // "services".
        java.lang.reflect.Field field = ComponentManager.class.getDeclaredField("services");
        field.setAccessible(true);
        return (java.util.Map<Object, Object>) field.get(ComponentManager.Companion.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        if (startAdService != null) {
            services().put(IAdService.class, startAdService);
        } else {
            services().remove(IAdService.class);
        }
        server.shutdown();
    }

    private static AdRequest request(String positionId) {
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setPositionId(positionId);
        return request;
    }

    /**
     * Polls every 50 ms, idling the main looper so callbacks posted there run; at the 15 s
     * deadline it returns quietly and leaves the assertion to report the missing result.
     */
    private static void await(String[] result) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void positionWithoutConfigFailsToItsListener() throws Exception {
        final String[] failure = {null};
        ComponentManager.Companion.getInstance().getAdService().loadAd(request("pos-1"), new AdLoadListener2() {
            @Override
            public void onFailed(String msg) {
                // A null message is stored as "", so a failure without text still counts as heard
                // (non-null).
                failure[0] = msg == null ? "" : msg;
            }
        }).load();
        await(failure);
        assertNotNull("the listener heard no failure", failure[0]);
    }

    @Test
    public void facadeHandsTheFailureToItsCaller() throws Exception {
        final String[] failure = {null};
        new AdLoader2(request("pos-2"), new AdLoadListener2() {
            @Override
            public void onAdError(String msg) {
                failure[0] = msg == null ? "" : msg;
            }
        }).loadWithTimeout(60_000L);
        await(failure);
        assertNotNull("the facade's caller heard no failure", failure[0]);
    }

    @Test
    public void strategyFileAnsweredWithAnErrorIsNoDownload() throws Exception {
        final String[] result = {null};
        // The URL points at the test server, whose answer is a 500, so the callback must report
        // failure rather than a downloaded path.
        AdStrategyManager.getInstance().fetchConfig("strategy-1", server.url("/strategy-1").toString(), new Callback5<String>() {
            @Override
            public void onSuccess(String path) {
                result[0] = "success";
            }

            @Override
            public void onFailure(String msg) {
                result[0] = "failure";
            }
        });
        await(result);
        assertEquals("failure", result[0]);
    }
}
