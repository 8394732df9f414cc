package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.drama.datacenter.DataCenter;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AdRequest2;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.MmkvManager;
import unnamed.ProcessStore;
import unnamed.UserService;

/**
 * The continue-watching notification: posted for the drama the play screen set, tapped into its activity.
 * The notification's tag and id are the app's product key (its configuration's sdk_key).
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        DataCenter.getInstance().setCurrentDrama(null);
        ComponentManager.getInstance().getUserService().clearUserInfo();
        // the drama requests keep the app they were first made with: its hidden name answers the window service again
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
    }

    private static <T> T await(AtomicReference<T> result) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return result.get();
    }

    /** The home data (the user's drama source) from the server on this machine. */
    private void loadHomeData(Application app) throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        ComponentManager.getInstance().register(IDeviceIdProvider.class, new IDeviceIdProvider() {
            @Override public MdidInfoBean getMdidInfo() { return null; }
            @Override public String encodeDeviceId(String deviceId) { return deviceId; }
            @Override public String getDeviceId() { return "device-1"; }
        });
        // the device JSON asks for the window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"dramaSourceType\\\":3}\"}"));
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        DataCenter.getInstance().loadIndex(Long.MIN_VALUE, success -> {
            loaded.set(success);
            return Unit.INSTANCE;
        });
        assertEquals(Boolean.TRUE, await(loaded));
    }

    /** Posts the notification for a drama on screen and answers the intent its tap sends. */
    private static Intent postAndTap(Application app) {
        // the notification manager is asked for under its hidden (here empty) name too
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(app).setSystemService("", manager);

        DramaItem drama = new DramaItem();
        drama.gzdpDrama = new DramaInfo();
        drama.gzdpDrama.title = "Forty-one";
        DataCenter.getInstance().setCurrentDrama(drama);
        DramaNotificationManagement.getInstance().showNotification();
        ShadowNotificationManager notifications = shadowOf(manager);
        String key = app.getString(com.rentetro.chyk.R.string.sdk_key);
        AtomicReference<Notification> posted = new AtomicReference<>();
        long deadline = System.currentTimeMillis() + 30_000;
        while (posted.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            posted.set(notifications.getNotification(key, Integer.parseInt(key) + 100000));
        }
        assertNotNull("the notification was not posted", posted.get());
        return shadowOf(posted.get().contentIntent).getSavedIntent();
    }

    /** Opens the tapped notification's activity with no drama left to go on with: the app opens from its launcher. */
    private static void assertTapOpensTheLauncher(Application app, Intent tap) {
        DataCenter.getInstance().setCurrentDrama(null);
        assertEquals(NotificationPolytechnicActivity.class.getName(), tap.getComponent().getClassName());
        NotificationPolytechnicActivity opened = Robolectric.buildActivity(NotificationPolytechnicActivity.class, tap)
                .create().get();
        assertTrue(opened.isFinishing());
        Intent next = null;
        long deadline = System.currentTimeMillis() + 30_000;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                next.getComponent());
    }

    @Test
    public void postedForTheDramaOnScreenAndTappedIntoTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loadHomeData(app);
        assertTapOpensTheLauncher(app, postAndTap(app));
    }

    /** A user signed in with WeChat (the user the app kept, the sign-in request failing) taps it: the app opens too. */
    @Test
    public void tappedByAWechatUserIntoTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        loadHomeData(app);
        server.enqueue(new MockResponse().setResponseCode(500));
        UserService users = ComponentManager.getInstance().getUserService();
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        users.requestUserInfo(user -> signedIn.set(true), error -> signedIn.set(false));
        // the user kept from an earlier sign-in, under its hidden store and key (its time shares that key, so it is
        // kept once the request is out, where the failed request reads it)
        ProcessStore.openStore("").encode("", "{\"bindWeixinFlag\":true}");
        assertEquals(Boolean.TRUE, await(signedIn));
        assertTrue(users.isLoggedIn());
        assertTapOpensTheLauncher(app, postAndTap(app));
    }
}
