package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The facade loads a position through the ad service, the worker, its config request (answered by the test's
 * server), the chain and a vendor loader on its SDK stand-in, then shows it; its listener hears load, show and
 * close. The platform names are hidden strings, so the test registers the vendor under its own key.
 */
@RunWith(RobolectricTestRunner.class)
public class AdEngineVendorTest {

    /** The test's platform key (the vendors' own keys are hidden). */
    static final String CSJ = "TEST-CSJ";

    /** The CSJ initialiser under the test's key: the source registry finds it by that key, its factory by its own name. */
    public static class TestCsjSdk extends AdSdkInitializer2 {
        @Override public String resolvePlacementId() { return CSJ; }
        @Override public String getAdPlatform() { return super.resolvePlacementId(); }
    }

    private final MockWebServer server = new MockWebServer();
    /** The CSJ ad type the server's answer names (2 reward video, 7 splash, 17 express feed). */
    private volatile int adType;
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                AdConfigProto.AdConfigResp config = AdConfigProto.AdConfigResp.newBuilder()
                        .addConfigs(AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                                .setAdId("csj-" + adType).setAdPlatform(CSJ).setAdType(adType).setEcpm(10).setOutSort("1"))
                        .setAdPositionType(1).setStgId("stg-1").setCpAdPosId("cp-reward").setSupportCacheStatus(true).build();
                return new MockResponse().setBody(new okio.Buffer().write(NetProtobuf.Response.newBuilder()
                        .setCode(0).setData(config.toByteString()).build().toByteArray()));
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Application app = RuntimeEnvironment.getApplication();
        TestSdkConfig.register(app, server.url("/").toString());
        MMKV.initialize(app);
        AppContext.init(app, AdConfig6.createBuilder().setAccountId("csj-app").build(), new AppContext.InitConfig());
        AdComponentService service = new AdComponentService();
        startAdService = services().get(IAdService.class);
        ComponentManager.Companion.getInstance().register(IAdService.class, service);
        service.init(app, null);
        // a show's counters (AdLoadManager: its revenue tracker and impression counter) and the bid records keep their
        // values under the same hidden store and key; the counters read theirs once, so they start here, before a
        // load writes a bid record there
        AdLoadManager.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdSourceInfo info = new AdSourceInfo();
        info.key = info.name = CSJ;
        info.sdkClass = TestCsjSdk.class;
        info.loaderClass = AdLoaderFactory7.class;
        AdSourceManager.registerSourceInfo(info);
        // the platform's ids, as the decrypted app config would hold them (its key and store name are hidden)
        AdSourceConfigManager.init(app);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = CSJ;
        ids.appId = "csj-app";
        sourceIdConfigs().put(CSJ, ids);
        AdSourceManager.getInstance(AppContext.getSettings()).loadAllConfigs();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<String, Object>) field.get(owner);
    }

    private Object startAdService;

    @SuppressWarnings("unchecked")
    private static Map<Object, Object> services() throws Exception {
        Field field = ComponentManager.class.getDeclaredField("services");
        field.setAccessible(true);
        return (Map<Object, Object>) field.get(ComponentManager.Companion.getInstance());
    }

    private static Map<String, Object> sourceIdConfigs() throws Exception {
        return field(AdSourceConfigManager.class, AdSourceConfigManager.getInstance(), "configs");
    }

    @After
    public void tearDown() throws Exception {
        field(AdSourceManager.class, null, "sourceInfos").remove(CSJ);
        field(AdSourceManager.class, AdSourceManager.getExistingInstance(), "loaders").remove(CSJ);
        Field names = AdSourceManager.class.getDeclaredField("successNames");
        names.setAccessible(true);
        ((java.util.Set<?>) names.get(AdSourceManager.getExistingInstance())).remove(CSJ);
        sourceIdConfigs().remove(CSJ);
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

    /** The events heard, each once (the chain tells a load when it picks the loader and again when its wait ends). */
    private String heard() {
        return new ArrayList<>(new java.util.LinkedHashSet<>(events)).toString();
    }

    private void await(String event) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!events.contains(event) && !events.contains("error") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void closeShownAd() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("no close button on the shown ad", !found.isEmpty());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdLoader2 facade(String positionId, ViewGroup container) {
        AdRequest request = request(positionId);
        request.setContainer(container);
        return new AdLoader2(request, new AdLoadListener2() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdError(String msg) { events.add("error"); }
            @Override public void onAdShow() { events.add("shown"); }
            @Override public void onAdReward() { events.add("rewarded"); }
            @Override public void onAdClose() { events.add("closed"); }
        });
    }

    /**
     * A facade's load is a preload (the worker's cache mode): the chain loads the vendor's ad into the pool. A later
     * load of the position takes it from the pool (no second config request), and its show plays it; the test closes
     * it. Answers what the second facade's listener heard.
     */
    private String loadIntoThePoolThenShow(int type, String positionId, ViewGroup container) throws Exception {
        adType = type;
        facade(positionId, container).loadWithTimeout(60_000L);
        await("loaded");
        assertEquals("[loaded]", heard());
        events.clear();

        AdLoader2 facade = facade(positionId, container);
        facade.loadWithTimeout(60_000L);
        await("loaded");
        assertEquals("the second load took the ad from the pool", 1, server.getRequestCount());

        facade.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(standin.PlainAd.PLAY_MILLIS - 500, TimeUnit.MILLISECONDS);
        closeShownAd();
        return heard();
    }

    /** The reward reaches the worker's listener but none of the listeners on the way hands it on (README, adcore). */
    @Test
    public void csjRewardVideoShowsThroughTheEngine() throws Exception {
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(2, "reward-1", null));
    }

    @Test
    public void csjSplashShowsInItsContainerThroughTheEngine() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(7, "splash-1", container));
    }

    /** The express feed loader sets no dislike callback, so its close is not reported. */
    @Test
    public void csjFeedAdShowsInItsContainerThroughTheEngine() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        assertEquals("[loaded, shown]", loadIntoThePoolThenShow(17, "feed-1", container));
    }
}
