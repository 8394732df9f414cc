package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The CSJ and GDT loaders load and show on their SDK stand-ins: a CSJ reward video (made by the CSJ factory) reports show, reward
 * and close; a GDT interstitial loads, takes the price its ad answers (the client-side bid) and shows; a GDT
 * native ad loads into its presenter; a GDT server-side bid answers a price and the ad loads at it; a CSJ server-side bid
 * reaches the bid server.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjGdtLoaderTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final AdListener2 listener = new AdListener2() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String message) { events.add("failed"); }
        @Override public void onAdShown() { events.add("shown"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdRewarded(Object extra) { events.add("rewarded"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AdSourceConfigManager.init(RuntimeEnvironment.getApplication());
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("test-app").build());
    }

    private static PositionConfigBean.PositionConfigItem item(int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        item.setAdPositionID("pos-1");
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void closeShownAd() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        content.findViewsWithText(found, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue("no close button on the shown ad", !found.isEmpty());
        found.get(0).performClick();
        idle();
    }

    @Test
    public void csjRewardVideoLoadsShowsRewardsAndCloses() {
        // the CSJ factory makes the loader of a reward video item (type 2)
        AdLoader loader = new AdLoaderFactory7().createAdLoader(activity, new AdSdkInitializer2(), item(2, "csj-reward"), listener, new ViewStateHolder(), "s-1");
        assertTrue("the CSJ factory made no reward video loader", loader instanceof RewardVideoAd2);
        loader.prepareLoad();
        idle();
        assertEquals("[loaded]", events.toString());

        loader.showAd(activity);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(standin.PlainAd.PLAY_MILLIS, TimeUnit.MILLISECONDS);
        closeShownAd();
        assertEquals("[loaded, shown, rewarded, closed]", events.toString());
    }

    @Test
    public void gdtInterstitialLoadsAtItsAdsPriceAndShows() {
        GdtInterstitialAd loader = new GdtInterstitialAd(activity, new GdtSdkInitializer(), item(9, "gdt-interstitial"), listener, new ViewStateHolder(), "s-2");
        loader.prepareLoad();
        idle();
        assertEquals("[loaded]", events.toString());
        assertEquals(standin.PlainAd.PRICE, loader.getEcpm(), 0.001);

        loader.showAd(activity);
        idle();
        closeShownAd();
        assertEquals("[loaded, shown, closed]", events.toString());
    }

    @Test
    public void gdtNativeLoadsIntoItsPresenter() {
        GdtNativeAdapter loader = new GdtNativeAdapter(activity, new GdtSdkInitializer(), item(7, "gdt-native"), listener, new ViewStateHolder(), "s-3");
        loader.prepareLoad();
        idle();
        assertEquals("[loaded]", events.toString());
        assertTrue("the native ad has no presenter", loader.adPresenter instanceof AdLoadResult);
    }

    /** Starts the server-side bid {@code bid} makes against a local server answering {@code answer}; answers its loader. */
    private AdLoader bidAgainst(MockWebServer server, com.google.protobuf.ByteString answer, java.util.concurrent.Callable<AdLoader> bid) throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(
                NetProtobuf.Response.newBuilder().setCode(0).setData(answer).build().toByteArray())));
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdRequest2()); // the SDK settings, as the app's start makes them
        GDTAdSdk.init(RuntimeEnvironment.getApplication(), "gdt-app");
        AdLoader loader = bid.call();
        long deadline = System.currentTimeMillis() + 15_000;
        while (events.isEmpty() && !loader.isFailed() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(50);
        }
        return loader;
    }

    /** A GDT server-side bid of a bidding item (ad type 5 of its position). */
    private AdLoader gdtBid() {
        GdtInterstitialAd loader = new GdtInterstitialAd(activity, new GdtSdkInitializer(), item(5, "gdt-bid"), listener, new ViewStateHolder(), "s-4");
        loader.startBidding();
        return loader;
    }

    @Test
    public void gdtServerBidAnswersThePriceTheAdLoadsAt() throws Exception {
        MockWebServer server = new MockWebServer();
        GDTS2SBiddingBean.Resp bid = GDTS2SBiddingBean.Resp.newBuilder().setToken("won-token")
                .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(1234)))
                .build();
        try {
            AdLoader loader = bidAgainst(server, bid.toByteString(), this::gdtBid);
            assertEquals(1, server.getRequestCount());
            assertEquals("[loaded]", events.toString());
            assertEquals(12.34, loader.getEcpm(), 0.001);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void gdtServerBidWithoutABidFailsTheLoad() throws Exception {
        MockWebServer server = new MockWebServer();
        try {
            AdLoader loader = bidAgainst(server, GDTS2SBiddingBean.Resp.newBuilder().setNbr("1").build().toByteString(), this::gdtBid);
            assertTrue("a bid without a seat left the load open", loader.isFailed());
            assertEquals("[]", events.toString());
        } finally {
            server.shutdown();
        }
    }

    /**
     * A CSJ server-side bid (BaseAdLoader.startBidding) goes to the bid server through CsjBidRequester and ProtoBidClient,
     * and the loader reads its answer; the answer's success code is compared with a hidden string, so even a priced
     * answer fails the load.
     */
    @Test
    public void csjServerBidAsksTheBidServerAndStopsAtItsHiddenSuccessCode() throws Exception {
        MockWebServer server = new MockWebServer();
        CSJS2SBiddingBean.Resp bid = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(0).setPrice(12.34).setAdm("won-adm").build();
        try {
            AdLoader loader = bidAgainst(server, bid.toByteString(), () -> {
                RewardVideoAd2 csj = new RewardVideoAd2(activity, new AdSdkInitializer2(), item(2, "csj-bid"), listener, new ViewStateHolder(), "s-5");
                csj.applyBiddingMode();
                csj.setEcpm(1.0);
                csj.startBidding();
                return csj;
            });
            assertEquals(1, server.getRequestCount());
            assertTrue("the bid's answer left the load open", loader.isFailed());
            assertEquals("the load failed on the answer's own code", "0", loader.getFailReason());
            assertEquals("[]", events.toString());
        } finally {
            server.shutdown();
        }
    }
}
