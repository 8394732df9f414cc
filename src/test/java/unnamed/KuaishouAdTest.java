package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The Kuaishou source: its factory picks the loader of the position item's ad type, the SDK started by its
 * initialiser loads the splash, which shows in its container and reports its end, and the reward video, which
 * reports its show, play end, reward and close, and the native ad into its presenter; a server-side bid answers a
 * price and the ad loads at it.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each overridden callback appends a fixed name, so the assertions check both which calls
     * happened and their order.
     */
    private final AdListener2 listener = new AdListener2() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String message) { events.add("failed"); }
        @Override public void onAdShown() { events.add("shown"); }
        @Override public void onVideoComplete() { events.add("complete"); }
        @Override public void onAdRewarded(Object extra) { events.add("rewarded"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ComponentManager.Companion.getInstance().getAdService().init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        AdSourceConfigManager.init(app);
        new KsSdkInitializer().initAd(app, AdConfig6.createBuilder().setSourceKey("1001").build());
    }

    /**
     * Only the unit id and the ad type are set; the tests expect type 5 to give KsSplashAdWrapper
     * and type 7 to give RewardVideoAdLoader.
     */
    private static PositionConfigBean.PositionConfigItem item(String unitId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(unitId);
        item.setAdType(adType);
        return item;
    }

    @Test
    public void splashLoadsShowsAndReportsItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewStateHolder state = new ViewStateHolder();
        // The splash reaches this container through ViewStateHolder, and showing the ad should add
        // exactly one child to it.
        state.setContainer(container);
        AdLoader loader = new AdLoaderFactoryB().createAdLoader(activity, new KsSdkInitializer(), item("5001", 5), listener, state, "s1");
        assertTrue(loader instanceof KsSplashAdWrapper);

        ((KsSplashAdWrapper) loader).startBiddingLoad();
        // Idling runs the posted load callback, so "loaded" is recorded before showAd is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);

        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // Advancing five seconds of looper time lets the splash run to its end, which reports
        // shown and then closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    @Test
    public void rewardVideoReportsShowEndRewardAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader loader = new AdLoaderFactoryB().createAdLoader(activity, new KsSdkInitializer(), item("5003", 7), listener, new ViewStateHolder(), "r1");
        assertTrue(loader instanceof RewardVideoAdLoader);

        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd(activity);
        // Five seconds of looper time let the video play through, which records shown, complete
        // and rewarded before the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The view last added to the content frame is taken as the video's view; clicking its
        // second child is expected to close the ad.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1).performClick();
        assertEquals(List.of("loaded", "shown", "complete", "rewarded", "closed"), events);
    }

    @Test
    public void nativeAdLoadsIntoItsPresenter() {
        // Unlike the splash and video tests, the native loader gets the application context, not
        // an activity.
        AdLoader loader = new AdLoaderFactoryB().createAdLoader(RuntimeEnvironment.getApplication(), new KsSdkInitializer(), item("5004", 4), listener, new ViewStateHolder(), "n2");
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);
        assertTrue(loader.adPresenter instanceof KuaishouNativeAdHolder);
    }

    @Test
    public void serverBidAnswersThePriceTheAdLoadsAt() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        // The bid answer has result 1 and one ad bid whose ecpm and bidEcpm are both 1234.
        KuaiShouS2SBiddingBean.Resp bid = KuaiShouS2SBiddingBean.Resp.newBuilder()
                .setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(1)
                        .addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(1234).setBidEcpm(1234)))
                .build();
        // The bid is wrapped as the data of a NetProtobuf.Response with code 0 and served as raw
        // bytes.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(
                NetProtobuf.Response.newBuilder().setCode(0).setData(bid.toByteString()).build().toByteArray())));
        try {
            Application app = RuntimeEnvironment.getApplication();
            KsNativeAdLoader loader = new KsNativeAdLoader(app, new KsSdkInitializer(), item("5002", 4), listener, new ViewStateHolder(), "n1");
            loader.applyBiddingMode();
            // The starting price of 1.0 is expected to be replaced by the price from the bid.
            loader.setEcpm(1.0);

            loader.requestBid();
            long deadline = System.currentTimeMillis() + 15_000;
            // The loop both idles the looper and sleeps the thread, so an answer that arrives over
            // the network can be delivered; it stops at the first event or after 15 seconds.
            while (events.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, server.getRequestCount());
            assertEquals(List.of("loaded"), events);
            // A bid of 1234 is read back as 12.34, meaning the value is divided by 100.
            assertEquals(12.34, loader.getEcpm(), 0.001);
        } finally {
            // Shutting down in finally releases port 8080 even when an assertion fails, since
            // other tests bind the same port.
            server.shutdown();
        }
    }

    @Test
    public void lostBidReportsTheWinnersPriceInCents() {
        Application app = RuntimeEnvironment.getApplication();
        KsNativeAdLoader loser = new KsNativeAdLoader(app, new KsSdkInitializer(), item("5002", 4), listener, new ViewStateHolder(), "n1");
        // Neither loader is loaded; only the winner's price of 1.5 matters to the loser's report.
        KsNativeAdLoader winner = new KsNativeAdLoader(app, new KsSdkInitializer(), item("5004", 4), listener, new ViewStateHolder(), "n2");
        winner.setEcpm(1.5);
        loser.notifyBidLoss(winner);
        assertEquals(250, loser.competitorPrice); // 1.5 and the ceiling price (1 by default), in cents
    }
}
