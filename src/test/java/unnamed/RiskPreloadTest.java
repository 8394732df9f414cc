/*
 * Puts a loaded PlatformAdLoader into AdCacheHub's pool under POOL_KEY. It then serves a risk
 * answer naming that loader's platform and unit from a MockWebServer on port 8080, and calls
 * AdLoaderManager2.startAdLoad. The test polls until the loader reports isRiskPreload or 30
 * seconds pass. setUp must initialise the ad service, MMKV and AdSourceConfigManager first.
 * tearDown shuts the server and clears the pool key, so the loader does not stay pooled for later
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The risk server's platforms mark the pooled ads of those platforms for a risk preload (AdLoaderManager2). */
@RunWith(RobolectricTestRunner.class)
public class RiskPreloadTest {

    /**
     * The same key is used to pool the loader and to clear it afterwards.
     */
    private static final String POOL_KEY = "risk-test";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        MMKV.initialize(app);
        AdSourceConfigManager.init(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ((AdCacheHub) AdCacheHub.getStrategy()).clearKey(POOL_KEY);
    }

    @Test
    public void riskyPlatformsPooledAdIsMarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // The loader's platform is "RiskyPlat" while the answer lists "riskyplat", so the match is
        // expected to ignore case.
        item.setAdPlatform("RiskyPlat");
        item.setAdId("unit-9");
        item.setAdPositionID("pos-r");
        // The SDK initialiser and the listener are null; only the item and the loader's state take
        // part in the check.
        AdLoader loader = new PlatformAdLoader(app, null, item, null, new ViewStateHolder(), "r1");
        loader.setEcpm(900);
        // The price of 900 and onLoadSucceeded make the loader a loaded ad before it is pooled.
        loader.onLoadSucceeded();
        // The loader is pooled before the risk request starts, so the answer can find it.
        AdCacheHub.getStrategy().cacheLoaderIfAbsent(POOL_KEY, loader);

        // the answer's code and data stand under one hidden key: a data object reads as code 0 (success)
        server.enqueue(new MockResponse().setBody("{\"\":{\"riskPlatforms\":[{\"platform\":\"riskyplat\","
                + "\"adIds\":[\"unit-9\"],\"adPosTypes\":[-99],\"ecpm\":100,\"includeBid\":true}]}}"));
        AdLoaderManager2.startAdLoad(app, 1000);

        long deadline = System.currentTimeMillis() + 30_000;
        // The loop idles the looper and sleeps the thread, so an answer arriving over the network
        // can be applied; it ends as soon as the mark is set.
        while (!loader.isRiskPreload() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the pooled ad of the risky platform was not marked", loader.isRiskPreload());
    }
}
