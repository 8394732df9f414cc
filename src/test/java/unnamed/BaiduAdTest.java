package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Baidu source: its factory picks the reward video loader, which loads, shows, plays to its end and reports the close. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdTest {

    @Test
    public void rewardVideoReportsShowEndAndClose() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication(), AdConfig6.createBuilder().build(), null);
        AdSourceConfigManager.init(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        AdListener2 listener = new AdListener2() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String message) { events.add("failed"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onVideoComplete() { events.add("complete"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("7001");
        item.setAdType(6);

        AdLoader loader = AdLoaderFactory6.createAdLoader(activity, new AdSdkInitializer(), item, listener, new ViewStateHolder(), "r1");
        assertTrue(loader instanceof BaiduRewardVideoAd);
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events);

        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ad = content.getChildAt(content.getChildCount() - 1);
        ((ViewGroup) ad).getChildAt(1).performClick();
        assertEquals(List.of("loaded", "shown", "complete", "closed"), events);
    }
}
