package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.widget.FeedAdContainerView;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A feed ad a web page asks for loads through the ad service; when the engine can't fill it (the server gives
 * no config), the page is told it failed (state 2). The page's JSON keys are hidden strings (""), so the
 * position and the state stand under "".
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdControllerTest {

    private final MockWebServer server = new MockWebServer();
    private Map<Object, Object> services;
    private Object adService;

    @SuppressWarnings("unchecked")
    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        for (int i = 0; i < 10; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Field field = ComponentManager.class.getDeclaredField("services");
        field.setAccessible(true);
        services = (Map<Object, Object>) field.get(ComponentManager.Companion.getInstance());
        adService = services.get(IAdService.class);
        ComponentManager.Companion.getInstance().register(IAdService.class, new AdComponentService());
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // as the app's start does
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        if (adService == null) services.remove(IAdService.class); else services.put(IAdService.class, adService);
    }

    @Test
    public void anUnfilledFeedAdIsReportedFailedToThePage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedAdController controller = new FeedAdController(new FeedAdContainerView(activity), activity);
        List<String> answers = new ArrayList<>();

        controller.loadAd(new JSONObject().put("", "feed-1"), answers::add);
        long deadline = System.currentTimeMillis() + 15_000;
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(List.of("{\"\":2}"), answers);
    }
}
