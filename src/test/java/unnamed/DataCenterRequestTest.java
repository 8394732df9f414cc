package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IDeviceIdProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.WithdrawUtil;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** DataCenter asks the drama server on this machine for its data and hands the answer or the error on. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterRequestTest {

    private final MockWebServer server = new MockWebServer();

    /** DataCenter drops answers to requests sent before its last save; the clock starts again with each test. */
    public static void forgetLastSave() throws ReflectiveOperationException {
        java.lang.reflect.Field saved = com.syvetor.drama.datacenter.DataCenter.class.getDeclaredField("lastDetailTime");
        saved.setAccessible(true);
        saved.setLong(com.syvetor.drama.datacenter.DataCenter.getInstance(), -1L);
    }

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        ComponentManager.getInstance().register(IDeviceIdProvider.class, new IDeviceIdProvider() {
            @Override public MdidInfoBean getMdidInfo() { return null; }
            @Override public String encodeDeviceId(String deviceId) { return deviceId; }
            @Override public String getDeviceId() { return "device-1"; }
        });
        // the device JSON asks for the screen's window service under its hidden (here empty) name
        shadowOf(app).setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MmkvManager.getInstance().getMMKV("").removeValueForKey("");
    }

    private static <T> T await(AtomicReference<T> result) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return result.get();
    }

    /** Asks for the home data, whatever DataCenter holds already. */
    private static Boolean requestIndex() {
        AtomicReference<Boolean> result = new AtomicReference<>();
        DataCenter.getInstance().loadIndex(Long.MIN_VALUE, success -> {
            result.set(success);
            return Unit.INSTANCE;
        });
        return await(result);
    }

    private static Boolean withdrawThresholdReached(double balanceBeforeAward) {
        AtomicReference<Boolean> reached = new AtomicReference<>();
        WithdrawUtil.INSTANCE.isReachWithdrawThreshold(balanceBeforeAward, (isReached, threshold, info) -> {
            reached.set(isReached);
            return Unit.INSTANCE;
        });
        return await(reached);
    }

    @Test
    public void homeDataComesFromTheServerAndErrorsReachTheCaller() throws Exception {
        forgetLastSave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        assertFalse(requestIndex());
        RecordedRequest failed = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", failed.getMethod());

        // the answer's data (under its hidden key) is the user's home data: level, experience, balance
        server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"userLevel\\\":4,\\\"userExp\\\":120,"
                + "\\\"balanceInfo\\\":{\\\"balance\\\":6,\\\"withdrawMinMoney\\\":10,"
                + "\\\"userWithdrawInfo\\\":{\\\"withdrawRatio\\\":50}}}\"}"));
        assertTrue(requestIndex());
        AtomicReference<String> levelAndExp = new AtomicReference<>();
        DataCenter.getInstance().getUserExpAndLevel((exp, level) -> {
            levelAndExp.set(level + "/" + exp);
            return Unit.INSTANCE;
        });
        assertEquals("4/120", await(levelAndExp));
        // shown at the withdraw ratio (50 %: 6 shows as 12), the minimum of 10 is reached only by the award
        // that takes the shown balance across it
        assertTrue(withdrawThresholdReached(4));
        assertFalse(withdrawThresholdReached(5.5));
        assertEquals(2, server.getRequestCount());
    }

    /** The server's answer: the user's data (under its hidden key) as text. */
    private void answer(String data) {
        server.enqueue(new MockResponse().setBody("{\"\":" + org.json.JSONObject.quote(data) + "}"));
    }

    private void refuse() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
    }

    private static Object userInfo() {
        AtomicReference<Object> user = new AtomicReference<>();
        DataCenter.getInstance().fetchUserInfo(data -> {
            user.set(data == null ? "none" : data);
            return Unit.INSTANCE;
        });
        return await(user);
    }

    /** The ad config, asked once the home data held is out of date. */
    private static Object adConfig() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        AtomicReference<Object> adConfig = new AtomicReference<>();
        DataCenter.getInstance().fetchAdConfig(config -> {
            adConfig.set(config == null ? "none" : config);
            return Unit.INSTANCE;
        });
        return await(adConfig);
    }

    /** Reports the play of an episode: the answer's count reaches the status callback, an error the info one. */
    private static String reportPlay() {
        AtomicReference<String> heard = new AtomicReference<>();
        DataCenter.getInstance().requestDramaPlayInfo(new DramaItem(), "41", 3, 1, "Forty-one", "romance", 1,
                status -> {
                    heard.set(String.valueOf(status));
                    return Unit.INSTANCE;
                }, info -> {
                    heard.set("failed");
                    return Unit.INSTANCE;
                });
        return await(heard);
    }

    @Test
    public void userInfoAdConfigDramaDetailsAndPlayReportsReachTheirCallbacks() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        refuse();
        assertEquals("none", userInfo());
        answer("{\"userLevel\":3}");
        assertEquals(3, ((UserData) userInfo()).userLevel);

        // the ad config comes with the home data: none when that cannot be had
        answer("{\"userLevel\":3}");
        assertTrue(requestIndex());
        refuse();
        assertEquals("none", adConfig());
        answer("{\"fastAdConfig\":{\"firstAdMinEcpm\":12.5}}");
        assertEquals(12.5, ((UserData.AdConfig) adConfig()).firstAdMinEcpm, 0);

        // the server's own dramas come with the home data too
        answer("{\"configInfo\":{\"topDramaConfigs\":[{\"dramaId\":\"41\",\"dramaName\":\"Forty-one\"}]}}");
        AtomicReference<List<? extends DramaItem>> details = new AtomicReference<>();
        DataCenter.getInstance().requestDramaDetailZP(Collections.singletonList("41"), list -> {
            details.set(list);
            return Unit.INSTANCE;
        });
        assertEquals("41", await(details).get(0).getDramaId());

        // the play report is signed with the user's token: no user is signed in here, so it goes unsigned
        refuse();
        assertEquals("failed", reportPlay());
        server.enqueue(new MockResponse().setBody("{\"\":{\"viewOrder\":2}}"));
        assertEquals("0", reportPlay());
        assertEquals(8, server.getRequestCount());

        // a ticket: its answer updates the home data DataCenter cached, read back under keys that are hidden and
        // collapse into one (here the empty one): the test caches the home data there itself
        MmkvManager.getInstance().getMMKV("").encode("", "{}");
        refuse();
        assertEquals("failed", addTicket());
        answer("{\"balance\":7,\"currMovieTicket\":1}");
        assertEquals("1", addTicket());
    }

    /** Asks for a ticket for an episode: the answer's ticket count reaches the success callback, an error the other. */
    private static String addTicket() {
        AtomicReference<String> heard = new AtomicReference<>();
        DramaRequest request = new DramaRequest();
        request.dramaId = "41";
        request.episode = 2;
        DataCenter.getInstance().addMovieTicket(new DramaItem(), request, profile -> {
            heard.set(String.valueOf(profile.currMovieTicket));
            return Unit.INSTANCE;
        }, message -> {
            heard.set("failed");
            return Unit.INSTANCE;
        });
        return await(heard);
    }
}
