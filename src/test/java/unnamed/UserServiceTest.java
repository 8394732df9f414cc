package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The user service (UserInfoFacade) signs the user in at the server on this machine and tells its listeners.
 * (An answer that signs in can't be read here: the reply's charset name is a hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        ServiceRegistry.register(UserService.class.getCanonicalName(), UserInfoFacade.class);
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void signIn(UserService users) {
        users.requestUserInfo(user -> events.add("user " + user.getUserId()),
                error -> events.add("error"));
        long deadline = System.currentTimeMillis() + 30_000;
        int before = events.size();
        while (events.size() == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void aFailedSignInReachesItsListeners() throws Exception {
        UserService users = ComponentManager.getInstance().getUserService();
        users.clearUserInfo();
        users.addLoginListener(signedIn -> events.add("login " + signedIn));

        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        signIn(users);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals(List.of("error", "login false"), events);

    }
}
