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
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** DataCenter asks the drama server on this machine for the home data and hands the answer or the error on. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterRequestTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Application app = RuntimeEnvironment.getApplication();
        MmkvManager.getInstance().init();
        TestSdkConfig.register(app, server.url("/").toString());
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
    }

    private static <T> T await(AtomicReference<T> result) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return result.get();
    }

    private static Boolean requestIndex() {
        AtomicReference<Boolean> result = new AtomicReference<>();
        DataCenter.getInstance().requestIndex(success -> {
            result.set(success);
            return Unit.INSTANCE;
        });
        return await(result);
    }

    @Test
    public void homeDataComesFromTheServerAndErrorsReachTheCaller() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        assertFalse(requestIndex());
        RecordedRequest failed = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", failed.getMethod());

        // the answer's data (under its hidden key) is the user's home data
        server.enqueue(new MockResponse().setBody("{\"\":\"{\\\"userLevel\\\":4,\\\"userExp\\\":120}\"}"));
        assertTrue(requestIndex());
        AtomicReference<String> levelAndExp = new AtomicReference<>();
        DataCenter.getInstance().getUserExpAndLevel((exp, level) -> {
            levelAndExp.set(level + "/" + exp);
            return Unit.INSTANCE;
        });
        assertEquals("4/120", await(levelAndExp));
        assertEquals(2, server.getRequestCount());
    }
}
