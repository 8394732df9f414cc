package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.convert.Convert;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A shown ad is counted by the session statistics (AdLoadManager); the scheduled report (ReportScheduler)
 * sends today's count and the earnings to the report API.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionReportTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        for (int i = 0; i < 50; i++) {
            server.enqueue(new MockResponse().setBody("{}"));
        }
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        MMKV.initialize(app);
        AdSourceConfigManager.init(app);
        // the stats pipeline ReportScheduler reports into, attached by the start before it schedules the report
        EventReporter5.getInstance(app).reportSession();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void shownAdIsCountedAndReported() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(4);
        item.setAdPlatform("test");
        AdLoader loader = new PlatformAdLoader(RuntimeEnvironment.getApplication(), null, item, null,
                new ViewStateHolder(), "s-1");
        loader.setEcpm(2000);
        AdLoadManager.getInstance().loadAd(loader);

        // event id -> message, as the report API received them
        Map<Integer, String> reported = new HashMap<>();
        long deadline = System.currentTimeMillis() + 15_000;
        while (!(reported.containsKey(8) && reported.containsKey(9)) && System.currentTimeMillis() < deadline) {
            ReportScheduler.reportNow();
            RecordedRequest request;
            while ((request = server.takeRequest(300, TimeUnit.MILLISECONDS)) != null) {
                JSONObject body = new JSONObject(Convert.decode(request.getBody().readUtf8()));
                // the request builder wraps the parameters under a key of its own
                for (java.util.Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                    JSONObject params = body.optJSONObject(keys.next());
                    if (params != null && params.has("eventId")) {
                        reported.put(params.getInt("eventId"), params.optString("message"));
                    }
                }
            }
        }
        assertTrue(reported.toString(), reported.containsKey(9) && Integer.parseInt(reported.get(9)) >= 1);
        assertTrue(reported.toString(), reported.containsKey(8) && Double.parseDouble(reported.get(8)) >= 2);
    }
}
