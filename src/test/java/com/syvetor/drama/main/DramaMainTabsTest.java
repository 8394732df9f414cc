package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rentetro.chyk.ShadowRouteDexFile;
import com.syvetor.drama.R;
import com.syvetor.drama.ShadowHiddenColor;
import com.syvetor.drama.ShadowHiddenRoute;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.home.DramaHomeFragmentTest;
import com.syvetor.drama.mine.DramaMineFragment;
import com.syvetor.web.CommonWebViewFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen builds its own tab list from the drama source and operate mode DataCenter hands it (home,
 * welfare, mine), and the welfare and mine tabs show their H5 pages (what waits for the welfare tab runs once its
 * page has loaded; the mine tab's: H5TabTest). The tab colours are hidden strings
 * (ShadowHiddenColor answers them); the H5 page's route and its url extra's key are hidden: this test's route
 * table opens the web page for that route with the url the tab hands it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRouteDexFile.class, ShadowHiddenRoute.class, ShadowHiddenColor.class},
        instrumentedPackages = "com.alibaba.android.arouter.launcher")
public class DramaMainTabsTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        DramaHomeFragmentTest.arrange(server);
        ShadowHiddenRoute.page = extras -> CommonWebViewFragment.newInstance(extras.getString(""));
    }

    @After
    public void tearDown() throws Exception {
        ShadowHiddenRoute.page = extras -> null;
        DramaFuliFragment.Companion.getFragmentLoadFinish().set(false);
        DramaHomeFragmentTest.restore(server);
    }

    private static Fragment h5Page(Fragment tab) {
        DramaHomeFragmentTest.idleUntil(() -> tab.isAdded() && tab.getChildFragmentManager().findFragmentById(R.id.container) != null);
        return tab.getChildFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void buildsItsTabsAndTheWelfareAndMineTabsShowTheirH5Pages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DramaMainFragment main = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();

        RecyclerView bar = main.requireView().findViewById(R.id.weather_tab_container);
        ViewPager2 pager = main.requireView().findViewById(R.id.view_pager);
        DramaHomeFragmentTest.idleUntil(() -> bar.getAdapter() != null);
        assertEquals(3, bar.getAdapter().getItemCount());
        assertTrue(main.getChildFragmentManager().findFragmentByTag("f0") instanceof DramaHomeFragment);

        pager.setCurrentItem(1, false);
        Fragment fuli = main.getChildFragmentManager().findFragmentByTag("f1");
        assertTrue(fuli instanceof DramaFuliFragment);
        CommonWebViewFragment fuliPage = (CommonWebViewFragment) h5Page(fuli);
        // what waits for the welfare tab runs once its page has loaded
        WebView web = fuliPage.mQuanWebView.getWebView();
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(DramaFuliFragment.Companion.getFragmentLoadFinish().get());

        pager.setCurrentItem(2, false);
        Fragment mine = main.getChildFragmentManager().findFragmentByTag("f2");
        assertTrue(mine instanceof DramaMineFragment);
        assertTrue(h5Page(mine) instanceof CommonWebViewFragment);
    }
}
