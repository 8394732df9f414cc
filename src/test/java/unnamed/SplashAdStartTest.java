/*
 * Launches the splash activity against a local HTTP server that answers only errors, with a proxy
 * for the business module, then pumps the main looper until the splash reports its dismissal. The
 * proxy records the splash hooks in a shared list. The test checks their order and that the next
 * started activity is the main screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The launch splash asks the ad engine for its position's ad; when none comes (here: no frequency caps are
 * configured, so the engine turns the position down), the business module hears of it and the start goes on
 * to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdStartTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        // Ten 500 replies are queued, so each of the first ten requests the start makes to the
        // local server fails.
        for (int i = 0; i < 10; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // as the app's start does
        ComponentManager.Companion.getInstance().register(IMainBusinessService.class, mainService());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The business module's hooks: the splash is allowed, the checks pass, the splash hooks are recorded. */
    private IMainBusinessService mainService() {
        return (IMainBusinessService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMainBusinessService.class}, (proxy, method, args) -> {
                    // Dispatch is by method name only, so overloads with the same name get the
                    // same answer.
                    switch (method.getName()) {
                        // The second argument is taken as the continuation and run at once, so the
                        // splash goes ahead without a real check.
                        case "checkBeforeSplash":
                            ((Runnable) args[1]).run();
                            return null;
                        // The first argument's callback is granted immediately, with no permission
                        // dialog.
                        case "checkPermission":
                            ((PermissionCallback) args[0]).onGranted();
                            return null;
                        case "isSplashEnabled":
                        case "canShowAd":
                            return true;
                        case "onSplashAdFailed":
                        case "onSplashAdClosed":
                        case "onSplashAdDismissed":
                            calls.add(method.getName());
                            // Recorded hooks break out to the shared return below, which gives
                            // them null.
                            break;
                        default:
                            break;
                    }
                    // A proxy may not return null for a primitive boolean result, because unboxing
                    // would throw, so any other boolean method answers false and the rest answer
                    // null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }

    @Test
    public void splashWithoutAdGoesOnToTheMainScreen() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        long deadline = System.currentTimeMillis() + 15_000;
        // The ad work may finish on other threads, so the loop both drains the main looper and
        // sleeps. It stops at the dismissal hook or after 15 seconds.
        while (!calls.contains("onSplashAdDismissed") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The failure hook must be the first recorded hook; a dismissal without a failure before
        // it would fail here.
        assertEquals("onSplashAdFailed", calls.get(0));
        assertTrue(calls.contains("onSplashAdDismissed"));
        // Robolectric records a started intent instead of launching it, so the next activity is
        // read from the splash's shadow.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
