/*
 * Gets review-mode home fragments through ARouter routes, with shadows that supply the route
 * table, and checks their ViewPager tabs. ShadowHiddenRoute.page is a static factory that the
 * tests set to return PlainPage for hidden sub-page routes. tearDown resets the factory and
 * restores the provider that was registered when the test object was made. The first test gives
 * the news tab a two-channel provider, then checks the page count, the tab bar's selection and the
 * news tab's channel tabs. The second test detaches and reattaches three other routed homes and
 * checks that their page count does not change.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.rentetro.chyk.ShadowRouteDexFile;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.drama.R;
import com.syvetor.drama.ShadowHiddenRoute;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The review-mode home opened by its own route (the mode switch's route is hidden): its pager holds its three tabs
 * and the tab bar switches them. Its first and last tabs are reached by hidden routes, for which this test's route
 * table opens plain pages; the news tab is the code's own (TabBaiduNewsFragment), which shows the provider's
 * channels. The tab titles are hidden strings (README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRouteDexFile.class, ShadowHiddenRoute.class}, instrumentedPackages = "com.alibaba.android.arouter.launcher")
public class ReviewFragmentTest {

    /** The page the test's route table opens for a hidden sub-page route. */
    public static class PlainPage extends LayoutBaseFragment {
        /**
         * With resource id 0, onCreateView returns a bare View instead of inflating a layout.
         */
        @Override public int layoutResID() { return 0; }
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return new View(inflater.getContext()); }
    }

    // Read when the test object is built, before a test registers its proxy; JUnit builds a new
    // object for each test.
    private final IThirdGGSdkService startProvider = ComponentManager.getInstance().getService(IThirdGGSdkService.class);

    @After
    public void tearDown() {
        // Resets the factory to return null, so later tests do not get PlainPage.
        ShadowHiddenRoute.page = extras -> null;
        // If nothing was registered at start this is null, nothing is restored and the test's
        // proxy stays registered.
        if (startProvider != null) ComponentManager.getInstance().register(IThirdGGSdkService.class, startProvider);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsItsTabsAndTheTabBarSwitchesThem() {
        Object provider = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IThirdGGSdkService.class, IThirdGGSdkService.NewsService.class},
                (proxy, method, args) -> {
                    // The proxy also implements NewsService, so it hands itself back as the news
                    // service.
                    if (method.getName().equals("getNewsService")) return proxy;
                    // The channel callback at argument 2 runs inside the call with two channel
                    // names, so no asynchronous delivery is needed.
                    if (method.getName().equals("loadChannels")) {
                        ((Function1<List<?>, Object>) args[2]).invoke(Arrays.asList("hot1022", "car1007"));
                    }
                    return null;
                });
        ComponentManager.getInstance().register(IThirdGGSdkService.class, (IThirdGGSdkService) provider);
        ShadowHiddenRoute.page = extras -> new PlainPage();

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The cast requires the route table to map this route to ReviewFragment.
        ReviewFragment review = (ReviewFragment) ARouter.getInstance().build("/Drama/ReviewFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, review).commitNow();
        ShadowLooper.idleMainLooper();

        ViewPager pager = review.requireView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Before any click the pager is on page 0 and the first tab's icon is selected.
        assertTrue(review.requireView().findViewById(R.id.iv_shoutianxia).isSelected());

        // A click on the second tab's view must move the pager to page 1 and move the selected
        // icon to it.
        review.requireView().findViewById(R.id.shouzixun).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(review.requireView().findViewById(R.id.iv_shouzixun).isSelected());
        // Gets the fragment on page 1; the cast requires it to be the news tab.
        TabBaiduNewsFragment news = (TabBaiduNewsFragment) pager.getAdapter().instantiateItem(pager, 1);
        // One tab for each of the two channels the provider returned.
        assertEquals(2, ((TabLayout) news.requireView().findViewById(R.id.news_top_tab)).getTabCount());
    }

    @Test
    public void theTabbedReviewHomesShowTheirTabsOnceWhenTheirViewIsMadeAgain() {
        ShadowHiddenRoute.page = extras -> new PlainPage();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (String route : Arrays.asList("/Drama/ReviewFragment2", "/Drama/ReviewFragment3", "/Drama/ReviewFragment4")) {
            LayoutBaseFragment review = (LayoutBaseFragment) ARouter.getInstance().build(route).navigation();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, review).commitNow();
            // The page count is taken after the view is first made, so it is the value to compare
            // against.
            int count = ((ViewPager) review.requireView().findViewById(R.id.viewPager)).getAdapter().getCount();
            // Detaching destroys the view but keeps the fragment; attaching makes the view again
            // on the same object, and an equal count shows the tabs were not added twice.
            activity.getSupportFragmentManager().beginTransaction().detach(review).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(review).commitNow();
            assertEquals(route, count, ((ViewPager) review.requireView().findViewById(R.id.viewPager)).getAdapter().getCount());
        }
    }
}
