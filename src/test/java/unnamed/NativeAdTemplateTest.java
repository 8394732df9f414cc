/*
 * Loads a feed ad through BaiduNativeManager with unit "7001". It wraps the first NativeResponse
 * in BaiduNativeAd3, whose listener records "shown" and "clicked". It then binds the ad to a
 * NewsAdView3 placed in the activity's content and checks the bound texts and the order of the
 * reports. Only the first loaded response is used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A native ad drawn in a template view: its texts are bound, its show and click reach the ad's listener. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTemplateTest {

    @Test
    public void baiduFeedAdInNewsTemplateShowsItsTextsAndReportsShowAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<NativeResponse> loaded = new ArrayList<>();
        new BaiduNativeManager(activity, "7001").loadFeedAd(new RequestParameters.Builder().build(), new BaiduNativeManager.FeedAdListener() {
            @Override public void onNativeLoad(List<NativeResponse> ads) { loaded.addAll(ads); }
            @Override public void onNativeFail(int code, String message) { }
            @Override public void onNoAd(int code, String message) { }
            @Override public void onVideoDownloadSuccess() { }
            @Override public void onVideoDownloadFailed() { }
            @Override public void onLpClosed() { }
        });
        // Idling the main looper delivers onNativeLoad. The fail and no-ad callbacks are empty, so
        // a failed load leaves the list empty and loaded.get(0) then throws.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> events = new ArrayList<>();
        BaiduNativeAd3 ad = new BaiduNativeAd3(activity, loaded.get(0), new AdListener2() {
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdClicked() { events.add("clicked"); }
        });
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // The template is given the parent, yet its root view is still added to the parent
        // explicitly.
        NewsAdView3 template = new NewsAdView3(activity, parent);
        parent.addView(template.getRootView());
        template.setNativeDate(ad);
        // A second of looper time after binding lets the show be reported, since the view is
        // attached by then.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // The expected texts are the ad's own headline and body, so the test does not depend on
        // what the load returned.
        assertEquals(ad.getHeadline(), template.getTitleView().getText().toString());
        assertEquals(ad.getBodyText(), template.getBodyView().getText().toString());
        assertEquals(List.of("shown"), events);

        // Clicking the title view should reach the listener as a click that comes after the show.
        template.getTitleView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown", "clicked"), events);
    }
}
