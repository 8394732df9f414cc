package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IAdService;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.loader.AdLoader;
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

    /** The test's platform keys (the vendors' own keys are hidden). */
    public static final String CSJ = "TEST-CSJ", GDT = "TEST-GDT", KS = "TEST-KS", BAIDU = "TEST-BAIDU";

    /** The CSJ initialiser under the test's key: the source registry finds it by that key, its factory by its own name. */
    public static class TestCsjSdk extends AdSdkInitializer2 {
        @Override public String resolvePlacementId() { return CSJ; }
        @Override public String getAdPlatform() { return super.resolvePlacementId(); }
    }

    /*
     * The Kuaishou, Baidu and GDT factories check the platform by the initialiser's resolvePlacementId, the name the
     * registry is keyed by too: the test's initialiser answers the test's key to the registry, and its factory hands
     * the vendor's factory the vendor's own initialiser, which answers the vendor's (hidden) name, as in the app.
     */
    public static class TestKsSdk extends KsSdkInitializer {
        @Override public String resolvePlacementId() { return KS; }
    }

    public static class TestKsFactory implements AdLoaderFactory2 {
        @Override public AdLoader createAdLoader(Context c, AdLifecycle sdk, PositionConfigBean.PositionConfigItem item, AdListener2 l, ViewStateHolder v, String s) {
            return new AdLoaderFactoryB().createAdLoader(c, new KsSdkInitializer(), item, l, v, s);
        }
    }

    public static class TestBaiduSdk extends AdSdkInitializer {
        @Override public String resolvePlacementId() { return BAIDU; }
    }

    public static class TestBaiduFactory implements AdLoaderFactory2 {
        @Override public AdLoader createAdLoader(Context c, AdLifecycle sdk, PositionConfigBean.PositionConfigItem item, AdListener2 l, ViewStateHolder v, String s) {
            return new AdLoaderDispatcher().createAdLoader(c, new AdSdkInitializer(), item, l, v, s);
        }
    }

    public static class TestGdtSdk extends GdtSdkInitializer {
        @Override public String resolvePlacementId() { return GDT; }
    }

    /**
     * AdLoaderFactory4 matches the GDT platform by a hash fixed in the code and by the hidden name, which "" cannot
     * both meet: the test's factory makes the loaders AdLoaderFactory4 names for the three types.
     */
    public static class TestGdtFactory implements AdLoaderFactory2 {
        @Override public AdLoader createAdLoader(Context c, AdLifecycle sdk, PositionConfigBean.PositionConfigItem item, AdListener2 l, ViewStateHolder v, String s) {
            AdLifecycle gdt = new GdtSdkInitializer();
            switch (item.getAdType()) {
                case 3: return new GdtNativeExpressAdLoader(c, gdt, item, l, v, s);
                case 6: return new RewardVideoAdapter(c, gdt, item, l, v, s);
                case 8: return new SplashAdAdapter(c, gdt, item, l, v, s);
                default: return null;
            }
        }
    }

    private final MockWebServer server = new MockWebServer();
    /** The platform and ad type the server's answer names. */
    private volatile String platform;
    private volatile int adType;
    /** The rules the answer holds: a waterfall rule, a bid rule alone (real-time bidding) or both. */
    private volatile int rules;
    static final int WATERFALL = 0, BID_ONLY = 1, BID_AND_WATERFALL = 2;
    /**
     * Whether each answer's rule has an eCPM 10 above the last one's (10, 20, …) and the position's cache off (no load
     * takes another load's ad from the pool: AHighEcpmPool's positions are hidden, here all one), else 10, cache on.
     */
    private volatile boolean rising;
    /** Whether the server answers each request with an error (500). */
    private volatile boolean down;
    private final java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    private final List<String> registered = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (down) {
                    return new MockResponse().setResponseCode(500);
                }
                AdConfigProto.AdConfigResp.AdRuleConfig rule = AdConfigProto.AdConfigResp.AdRuleConfig.newBuilder()
                        .setAdId(String.valueOf(7000 + adType)).setAdPlatform(platform).setAdType(adType)
                        .setEcpm(rising ? 10 * served.incrementAndGet() : 10).setOutSort("1").build();
                AdConfigProto.AdConfigResp.Builder config = AdConfigProto.AdConfigResp.newBuilder()
                        .setAdPositionType(1).setStgId("stg-1").setCpAdPosId("cp-reward").setSupportCacheStatus(!rising);
                if (rules == BID_ONLY) {
                    config.addBidConfigs(rule).setRealTimeBidType(1); // real-time bidding on
                } else if (rules == BID_AND_WATERFALL) {
                    config.addBidConfigs(rule).addConfigs(rule.toBuilder().setAdId("9" + adType));
                } else {
                    config.addConfigs(rule);
                }
                return new MockResponse().setBody(new okio.Buffer().write(NetProtobuf.Response.newBuilder()
                        .setCode(0).setData(config.build().toByteString()).build().toByteArray()));
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8080); // where the app's server setting (sdk_server_url) points
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AdComponentService service = new AdComponentService();
        startAdService = services().get(IAdService.class);
        ComponentManager.Companion.getInstance().register(IAdService.class, service);
        service.init(app, new AdRequest2()); // the SDK settings, as the app's start makes them
        // a load's bid record (BidRecordCache, written on a worker) is kept under the hidden store and key the next load
        // reads the ad strategy from (AdConfigCache.loadAdConfig): its parse fails, and the failure's report asks the SDK
        // config for the blocked events (SdkConfigImpl.getUrlList), which reads the strategy again, without end (README);
        // the test keeps the records in a store of their own, as their own store's name would
        Field records = BidRecordCache.class.getDeclaredField("storage");
        records.setAccessible(true);
        records.set(BidRecordCache.getInstance(), MMKV.mmkvWithID("bid-records"));
        // a show's counters (AdLoadManager: its revenue tracker and impression counter) and the bid records keep their
        // values under the same hidden store and key; the counters read theirs once, so they start here, before a
        // load writes a bid record there
        AdLoadManager.getInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceConfigManager.init(app);
    }

    /**
     * Registers a platform under the test's key, as its initialiser would under its own (hidden) key, and puts its
     * ids where the decrypted app config would hold them (its key and store name are hidden).
     */
    private void register(String key, Class<?> sdkClass, Class<?> factoryClass) throws Exception {
        registerVendor(key, sdkClass, factoryClass);
        registered.add(key);
        platform = key;
    }

    /** {@link #register}, for the tests of the engine's users (the play screen's); {@link #unregisterVendor} undoes it. */
    public static void registerVendor(String key, Class<?> sdkClass, Class<?> factoryClass) throws Exception {
        AdSourceInfo info = new AdSourceInfo();
        info.key = info.name = key;
        info.sdkClass = sdkClass;
        info.loaderClass = factoryClass;
        AdSourceManager.registerSourceInfo(info);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.platform = key;
        ids.appId = key + "-app";
        sourceIdConfigs().put(key, ids);
        sourceIdConfigs().put("", ids); // where the app's settings look its ids up: under the platform's hidden name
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

    public static void unregisterVendor(String key) throws Exception {
        Field names = AdSourceManager.class.getDeclaredField("successNames");
        names.setAccessible(true);
        field(AdSourceManager.class, null, "sourceInfos").remove(key);
        field(AdSourceManager.class, AdSourceManager.getExistingInstance(), "loaders").remove(key);
        ((java.util.Set<?>) names.get(AdSourceManager.getExistingInstance())).remove(key);
        sourceIdConfigs().remove(key);
        sourceIdConfigs().remove("");
    }

    @After
    public void tearDown() throws Exception {
        for (String key : registered) {
            unregisterVendor(key);
        }
        // a bidding position turns the engine's bid cache mode on for the whole process (AdConfigManager.disableAds)
        Field bidCache = AdConfigManager.class.getDeclaredField("adsDisabled");
        bidCache.setAccessible(true);
        bidCache.set(AdConfigManager.getInstance(), false);
        StorageOpener.openStorage("").removeValueForKey(""); // what the loads and shows left under the hidden store and key
        MmkvManager.getInstance().getMMKV("").removeValueForKey(""); // the user's data (userData)
        ((AdCacheHub) AdCacheHub.getMonitor()).entriesByKey.remove(""); // AHighEcpmPool's ads (its positions are hidden)
        if (startAdService != null) {
            services().put(IAdService.class, startAdService);
        } else {
            services().remove(IAdService.class);
        }
        server.shutdown();
    }

    /** A request from the test's screen (the SDKs that show a video without being handed an activity show it there). */
    private AdRequest request(String positionId) {
        AdRequest request = new AdRequest();
        request.setContext(activity);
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
        assertTrue("no close button on the shown ad " + heard(), !found.isEmpty());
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
     * it (where {@code close}; else the ad may end by itself). Answers what the second facade's listener heard.
     */
    private String loadIntoThePoolThenShow(int type, String positionId, ViewGroup container, boolean close) throws Exception {
        events.clear();
        adType = type;
        int before = server.getRequestCount();
        facade(positionId, container).loadWithTimeout(60_000L);
        await("loaded");
        assertEquals("[loaded]", heard());
        assertTrue("the first load asked for the position's config", server.getRequestCount() > before);
        events.clear();

        int requests = server.getRequestCount();
        AdLoader2 facade = facade(positionId, container);
        facade.loadWithTimeout(60_000L);
        await("loaded");
        assertEquals("the second load took the ad from the pool", requests, server.getRequestCount());

        facade.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(standin.PlainAd.PLAY_MILLIS - 500, TimeUnit.MILLISECONDS);
        if (close) {
            closeShownAd();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        }
        return heard();
    }

    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    /**
     * A reward video (type 2), a splash (7) and an express feed ad (17); the express feed loader sets no dislike
     * callback, so its close is not reported. The reward stops at the worker's listener (README, adcore).
     */
    @Test
    public void csjAdsShowThroughTheEngine() throws Exception {
        register(CSJ, TestCsjSdk.class, AdLoaderFactory7.class);
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(2, "reward-1", null, true));
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(7, "splash-1", container(), true));
        assertEquals("[loaded, shown]", loadIntoThePoolThenShow(17, "feed-1", container(), true));
    }

    /** A reward video (type 7), a splash (5, it ends by itself) and a native ad (4), which goes to its presenter for the app's views. */
    @Test
    public void kuaishouAdsLoadAndShowThroughTheEngine() throws Exception {
        register(KS, TestKsSdk.class, TestKsFactory.class);
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(7, "ks-reward", null, true));
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(5, "ks-splash", container(), false));
        assertEquals("[loaded]", loadIntoThePoolThenShow(4, "ks-native", container(), false));
    }

    /**
     * A splash (15) and an express feed ad (9); the two express loaders set no close callback. (A shown reward video,
     * type 6, stops the stats events as the code has it: README, sdkbase.)
     */
    @Test
    public void baiduAdsShowThroughTheEngine() throws Exception {
        register(BAIDU, TestBaiduSdk.class, TestBaiduFactory.class);
        assertEquals("[loaded, shown]", loadIntoThePoolThenShow(15, "bd-splash", container(), true));
        assertEquals("[loaded, shown]", loadIntoThePoolThenShow(9, "bd-feed", container(), true));
    }

    /** A splash (8) and an express feed ad (3). (A shown reward video, type 6, stops as Baidu's does.) */
    @Test
    public void gdtAdsShowThroughTheEngine() throws Exception {
        register(GDT, TestGdtSdk.class, TestGdtFactory.class);
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(8, "gdt-splash", container(), true));
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(3, "gdt-feed", container(), true));
    }

    /**
     * A Kuaishou splash (type 5) bids: its rule's loader goes to the bidding chain (BiddingAdStrategy) and its ad
     * shows, beside a waterfall rule and alone (real-time bidding: the chain waits out its bid window, sends the bid
     * to the SDK server, and with no waterfall in the answer shows the bidder). After that the engine is in its bid
     * cache mode, where a bid beside a waterfall waits for the waterfall's word, which hidden names keep (README).
     */
    @Test
    public void biddingPositionsShowTheBiddersAd() throws Exception {
        register(KS, TestKsSdk.class, TestKsFactory.class);
        rules = BID_AND_WATERFALL;
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(5, "ks-bid-waterfall-splash", container(), false));
        rules = BID_ONLY;
        assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(5, "ks-bid-splash", container(), false));
    }

    /**
     * With the server down, a position loads by the config its last answer left in the cache (the position's cache
     * off, so the load does not take the first load's ad): a bid rule alone (no waterfall) builds its chain and loads.
     */
    @Test
    public void aCachedBidOnlyConfigLoads() throws Exception {
        register(KS, TestKsSdk.class, TestKsFactory.class);
        rules = BID_ONLY;
        rising = true;
        adType = 5;
        for (int round = 0; round < 2; round++) {
            events.clear();
            facade("ks-bid-cached", container()).loadWithTimeout(60_000L);
            await("loaded");
            assertEquals("[loaded]", heard());
            down = true; // the second load reads the cached config
        }
    }

    /**
     * The ad catalog the engine reads (AdConfigCache.loadCatalog), with no copy in memory (as after a restart), loads
     * from storage with its records: the id list under its hidden key ("", its hidden separator cuts it into letters,
     * so the id is one letter) and each record under its id.
     */
    @Test
    public void theStoredCatalogLoadsWithItsRecords() throws Exception {
        Field memory = ItemCache.class.getDeclaredField("memoryCache");
        memory.setAccessible(true);
        Map<?, ?> inMemory = (Map<?, ?>) memory.get(null);
        inMemory.clear();
        MMKV store = StorageOpener.openStorage(ItemCache.mmkvId);
        store.encode("", "a");
        store.encode("a", "{\"title\":\"a\",\"id\":7}");
        try {
            Catalog catalog = AdConfigCache.loadCatalog();
            assertEquals(1, catalog.getPrimaryItems().size());
            assertEquals(7, catalog.getPrimaryItems().get(0).getId());
        } finally {
            store.removeValueForKey("a");
            inMemory.clear();
        }
    }

    /** Once an ad is loaded, the facade tells its eCPM: the eCPM of the rule it was loaded by (10 here). */
    @Test
    public void facadeTellsTheLoadedAdsEcpm() throws Exception {
        register(CSJ, TestCsjSdk.class, AdLoaderFactory7.class);
        adType = 2;
        AdLoader2 facade = facade("reward-ecpm", null);
        facade.loadWithTimeout(60_000L);
        await("loaded");
        assertEquals(10.0, facade.getAdInfo().getEcpm(), 0);
    }

    /**
     * A shown ad is never handed out again: each later round of a position asks for its config anew and shows a new
     * ad (a CSJ reward video, type 2, and full-screen video, 5; a Kuaishou reward video, 7).
     */
    @Test
    public void aShownAdIsNotHandedOutAgain() throws Exception {
        register(CSJ, TestCsjSdk.class, AdLoaderFactory7.class);
        for (int round = 0; round < 3; round++) {
            assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(2, "reward-rounds", null, true));
            assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(5, "full-rounds", null, true));
        }
        register(KS, TestKsSdk.class, TestKsFactory.class);
        for (int round = 0; round < 3; round++) {
            assertEquals("[loaded, shown, closed]", loadIntoThePoolThenShow(7, "ks-reward-rounds", null, true));
        }
    }

    /** Waits until the ad cache lists [count] ads of AHighEcpmPool's positions (hidden, here all one: ""); answers them. */
    private static List<ValidCache> awaitCached(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (cached().size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return cached();
    }

    private static List<ValidCache> cached() {
        return new ArrayList<>(com.syvetor.drama.a.AHighEcpmPool.Companion.getInstance().getValidCaches());
    }

    /**
     * The user's data as this build keeps it: the drama index (today's, with the radar's eCPM threshold [threshold])
     * and the reward statistics sit under one hidden (here empty) store and key (README, rewards).
     */
    private static void userData(String threshold) {
        MmkvManager.getInstance().getMMKV("").encode("", "{\"userStatisticalData\":{\"dataTime\":" + System.currentTimeMillis()
                + "},\"highEcpmJudgeList\":[{\"startVideoTimes\":0,\"endVideoTimes\":9,\"ecpm\":\"" + threshold + "\"}]}");
    }

    /**
     * The engine answers the ad cache (ISyhService) from its pools: AHighEcpmPool's four loads, highest eCPM first; the
     * unlock guide gets the first one's value for both its ads; a load of the position shows one of them, then unlisted.
     */
    @Test
    public void theAdCacheListsThePooledAdsUntilShown() throws Exception {
        register(CSJ, TestCsjSdk.class, AdLoaderFactory7.class);
        adType = 2;
        rising = true;
        com.syvetor.drama.a.AHighEcpmPool.Companion.getInstance().loadAll();
        List<ValidCache> listed = awaitCached(4);
        assertEquals(java.util.Arrays.asList(40.0, 30.0, 20.0, 10.0),
                listed.stream().map(ValidCache::getEcpm).collect(java.util.stream.Collectors.toList()));

        MmkvManager.getInstance().getMMKV("").removeValueForKey(""); // the count of ads shown (chooseAdByCoins) is kept there
        List<Double> guide = new ArrayList<>();
        new com.syvetor.drama.play.DramaPlayPresenter(null).queryBalanceAndCoins(activity, (balance, coins) -> {
            guide.add(balance);
            guide.add(coins);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(java.util.Arrays.asList(40.0, 40.0), guide);

        rising = false; // the position's cache on: the load takes a pooled ad
        AdLoader2 facade = facade("", null);
        facade.loadWithTimeout(60_000L);
        await("loaded");
        facade.show(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, cached().size());
        assertTrue(listed.containsAll(cached()));
    }

    private static int drawn(android.widget.ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The radar, started as the play screen starts it, loads AHighEcpmPool; a tap finds no red packet while the pooled
     * ads stay under the drama index's threshold, and finds one (the big red pocket) once it is reached. Its award
     * request stops where the ad's price is divided by a hidden divisor (README, rewards).
     */
    @Test
    public void theRadarFindsAPooledAdAtTheThreshold() throws Exception {
        register(CSJ, TestCsjSdk.class, AdLoaderFactory7.class);
        adType = 2;
        rising = true;
        com.syvetor.drama.play.RadarRedPacketsView radar = new com.syvetor.drama.play.RadarRedPacketsView(activity);
        RadarRedpackInfo info = new RadarRedpackInfo();
        info.setDetail(new RadarRedpackInfo.Detail());
        info.getDetail().setTotalCount(5);
        radar.setActivityData(info);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the radar starts its scan
        awaitCached(4);
        View tap = radar.findViewById(com.syvetor.drama.R.id.iv_radar_red_envelope_cirque_view);
        android.widget.ImageView pocket = radar.findViewById(com.syvetor.drama.R.id.iv_red_pocket);
        userData("50");
        tap.performClick();
        assertTrue(drawn(pocket) != com.syvetor.drama.R.drawable.hh_drama_detail_big_red_pocket);

        userData("35");
        org.junit.Assert.assertThrows(NumberFormatException.class, tap::performClick);
        assertEquals(com.syvetor.drama.R.drawable.hh_drama_detail_big_red_pocket, drawn(pocket));
    }

    /** The pause ad: with none pooled the presenter preloads it, with one pooled the screen shows it (operate mode 1). */
    @Test
    public void thePauseAdShowsWhenItsPositionHoldsAnAd() throws Exception {
        register(CSJ, TestCsjSdk.class, AdLoaderFactory7.class);
        adType = 2;
        rising = true;
        userData("0"); // the withdraw guide the pause reads first
        Field mode = com.syvetor.drama.util.OperateModeUtil.class.getDeclaredField("operateMode");
        mode.setAccessible(true);
        mode.set(null, 1);
        List<Object> shown = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.syvetor.drama.play.DramaPlayPresenter presenter = new com.syvetor.drama.play.DramaPlayPresenter((DramaPlayView)
                java.lang.reflect.Proxy.newProxyInstance(DramaPlayView.class.getClassLoader(), new Class<?>[]{DramaPlayView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showAOnPause")) shown.add(args[0]);
                    return method.getName().equals("getActivity") ? activity : null;
                }));
        presenter.showAOnPause(activity);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown.size());

        com.syvetor.drama.a.AHighEcpmPool.Companion.getInstance().loadAll();
        awaitCached(4);
        presenter.showAOnPause(activity);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(""), shown);
    }
}
