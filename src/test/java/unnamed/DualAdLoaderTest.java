/*
 * Each test puts a local MockWebServer where the app's server setting points and registers
 * AdComponentService as the ad service, which is then initialised. The loader is driven through
 * its ExternalListener, and each test counts calls on that listener. Network answers arrive on
 * other threads, so the waits mix idling the main looper with real sleeps. The first test expects
 * one fallback once both positions fail. The second makes every answer late, fires the timeouts
 * first, and expects the late failures to add no fallback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The dual loader loads two positions through the ad service; when both fail, its listener falls back, unless its
 * timeout has already told it.
 */
@RunWith(RobolectricTestRunner.class)
public class DualAdLoaderTest {

    private final MockWebServer server = new MockWebServer();
    private IAdService previousService;

    @Before
    public void setUp() throws Exception {
        // The port is fixed, so start throws and setUp fails if another process already holds
        // 8080.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        // Each request takes one queued 500 answer, and twenty leave room for more requests than
        // the two positions make.
        for (int i = 0; i < 20; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        Application app = RuntimeEnvironment.getApplication();
        // The service registered before this test is kept so tearDown can put it back. If there
        // was none, AdComponentService stays registered.
        previousService = ComponentManager.Companion.getInstance().getService(IAdService.class);
        MMKV.initialize(app);
        ComponentManager.Companion.getInstance().register(IAdService.class, new AdComponentService());
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // as the app's start does
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        if (previousService != null) {
            ComponentManager.Companion.getInstance().register(IAdService.class, previousService);
        }
    }

    @Test
    public void bothPositionsFailingFallBack() throws Exception {
        AtomicInteger fallbacks = new AtomicInteger();
        DualAdLoader loader = new DualAdLoader();
        loader.setExternalListener(new DualAdLoader.ExternalListener() {
            @Override public void onAdVisibilityChanged(boolean isValidShow) { }
            @Override public void onAdClosed() { }
            @Override public void onAdTimeout() { }
            @Override public void onAdFallback() { fallbacks.incrementAndGet(); }
            @Override public void onAdImpression() { }
            @Override public void onAdLoaded() { }
        });
        Application app = RuntimeEnvironment.getApplication();
        loader.loadAds(app, "dual-1", "dual-2", new FrameLayout(app));

        // Runs whatever is posted to the main looper, then sleeps so the network threads can
        // progress, for up to 15 s of real time.
        long deadline = System.currentTimeMillis() + 15_000;
        while (fallbacks.get() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Both positions failing must give exactly one fallback, not one per position.
        assertTrue("no fallback after both positions failed", fallbacks.get() == 1);
        loader.destroy();
    }

    @Test
    public void failuresAfterTheTimeoutDoNotFallBackToo() throws Exception {
        // The dispatcher replaces the queue filled in setUp, so every request now gets a 500 only
        // after one second of real time.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500).setHeadersDelay(1, TimeUnit.SECONDS); // after the timeout
            }
        });
        AtomicInteger timeouts = new AtomicInteger();
        AtomicInteger fallbacks = new AtomicInteger();
        DualAdLoader loader = new DualAdLoader();
        loader.setExternalListener(new DualAdLoader.ExternalListener() {
            @Override public void onAdVisibilityChanged(boolean isValidShow) { }
            @Override public void onAdClosed() { }
            @Override public void onAdTimeout() { timeouts.incrementAndGet(); }
            @Override public void onAdFallback() { fallbacks.incrementAndGet(); }
            @Override public void onAdImpression() { }
            @Override public void onAdLoaded() { }
        });
        Application app = RuntimeEnvironment.getApplication();
        loader.loadAds(app, "dual-1", "dual-2", new FrameLayout(app));
        loader.scheduleTimeouts();
        // idleFor advances the main looper's virtual clock by 13 s at once, so whatever
        // scheduleTimeouts posted runs before the delayed answers can arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));

        long deadline = System.currentTimeMillis() + 15_000;
        // Waits until both positions' requests have reached the server.
        while (server.getRequestCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Sixty rounds of 50 ms give about three seconds of real time, well past the one-second
        // delay, for both late failures to be delivered.
        for (int i = 0; i < 60; i++) { // both answers and their failures
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The timeout is reported once, and the failures that follow it must not also trigger a
        // fallback.
        assertEquals(1, timeouts.get());
        assertEquals("a fallback after the timeout", 0, fallbacks.get());
        loader.destroy();
    }
}
