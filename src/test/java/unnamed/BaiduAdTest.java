/*
 * Drives the Baidu source through AdLoaderFactory6. Each test builds a position item with a unit
 * id and an ad type, lets the factory choose the loader, and loads it. It then idles the main
 * looper so queued work runs, and checks the loader's class and the exact sequence of listener
 * events. Type 6 yields BaiduRewardVideoAd, type 15 yields SplashAd2, and type 4 yields a loader
 * whose adPresenter is a BaiduNativeAd. setUp initialises MMKV, the ad service's settings and
 * AdSourceConfigManager before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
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

/**
 * The Baidu source: its factory picks the reward video loader, which loads, shows, plays to its end and reports the
 * close, the splash loader, whose express ad renders, goes into the splash container and reports its show, and the
 * native loader, whose ad goes to its presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdTest {

    /**
     * Events are appended in callback order and the assertions compare the whole list, so a
     * missing, extra or reordered callback fails the test.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener2 listener = new AdListener2() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String message) { events.add("failed"); }
        @Override public void onAdShown() { events.add("shown"); }
        @Override public void onVideoComplete() { events.add("complete"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ComponentManager.Companion.getInstance().getAdService().init(RuntimeEnvironment.getApplication(), new AdRequest2()); // the SDK settings, as the app's start makes them
        AdSourceConfigManager.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only the unit id and the ad type are set, and the three tests differ only in these two
     * values.
     */
    private static PositionConfigBean.PositionConfigItem item(String unitId, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(unitId);
        item.setAdType(adType);
        return item;
    }

    @Test
    public void rewardVideoReportsShowEndAndClose() {
        AdLoader loader = AdLoaderFactory6.createAdLoader(activity, new AdSdkInitializer(), item("7001", 6), listener, new ViewStateHolder(), "r1");
        assertTrue(loader instanceof BaiduRewardVideoAd);
        loader.loadAd();
        // Idling runs any main-thread work the load queued before the events are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);

        loader.showAd(activity);
        // Five seconds of looper time are given so the video can play to its end, which adds
        // "complete".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The shown ad is the last view added to the content frame. Clicking its second child
        // closes it and adds "closed".
        View ad = content.getChildAt(content.getChildCount() - 1);
        ((ViewGroup) ad).getChildAt(1).performClick();
        assertEquals(List.of("loaded", "shown", "complete", "closed"), events);
    }

    @Test
    public void splashShowsInItsContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ViewStateHolder state = new ViewStateHolder();
        // The splash loader gets its container through the ViewStateHolder. After the show, that
        // container is expected to hold exactly one child.
        state.setContainer(container);
        AdLoader loader = AdLoaderFactory6.createAdLoader(activity, new AdSdkInitializer(), item("7002", 15), listener, state, "s1");
        assertTrue(loader instanceof SplashAd2);

        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loaded", "shown"), events);
    }

    @Test
    public void nativeAdLoadsIntoItsPresenter() {
        AdLoader loader = AdLoaderFactory6.createAdLoader(activity, new AdSdkInitializer(), item("7003", 4), listener, new ViewStateHolder(), "n1");
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);
        // For type 4 the loaded ad is checked through the loader's adPresenter field rather than
        // through a show.
        assertTrue(loader.adPresenter instanceof BaiduNativeAd);
    }
}
