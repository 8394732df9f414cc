/*
 * Shows that a callback queued on DramaMineFragment's companion runs only after a
 * CommonWebViewFragment page has finished loading, not when it is added.
 * DramaMineFragmentCallbacks watches the page through the activity's fragment manager, and the
 * test fires the page-finished event itself.
 */
package com.syvetor.drama.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.syvetor.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/** The mine tab's H5 page: what waits for the tab (the tab-switch ad) runs once the page has loaded. */
@RunWith(RobolectricTestRunner.class)
public class H5TabTest {

    @Test
    public void whatWaitsForTheMineTabRunsOnceItsPageHasLoaded() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String url = "file:///android_asset/mine.html";
        CommonWebViewFragment page = CommonWebViewFragment.newInstance(url);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Registered before the page is added so the callbacks see its whole lifecycle; false
        // leaves child fragments unreported.
        fragments.registerFragmentLifecycleCallbacks(new DramaMineFragmentCallbacks(page), false);

        AtomicBoolean ran = new AtomicBoolean();
        // A Kotlin function type called from Java must return Unit.INSTANCE.
        DramaMineFragment.Companion.addFragmentLoadFinishCallback(() -> {
            ran.set(true);
            return Unit.INSTANCE;
        });
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        // Adding the page alone must not run the callback.
        assertFalse(ran.get());

        WebView web = page.mQuanWebView.getWebView();
        // Robolectric loads no real page, so the test calls onPageFinished on the client the page
        // installed.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(ran.get());
        assertTrue(DramaMineFragment.Companion.isFragmentLoadFinish().get());
    }
}
